/*
 * Shows the model years of one vehicle line as swipeable tabs. onCreate reads the line from the
 * intent, inflates the tab strip into its wrapper, looks up the pager and tab layout, then starts
 * loadYearTypes; reload runs the same request again. On success each year becomes one
 * VehicleYearTypeFragment page whose arguments carry its title and type list. An empty result
 * shows the empty view, and a failed request shows a toast and the error view.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.bean.VehicleLineBean;
import com.zenlenix.client.bean.result.YearTypeResult;
import com.zenlenix.client.fragment.VehicleYearTypeFragment;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.view.custom.smartlayout.util.v4.FragmentPagerItem;
import com.zenlenix.client.view.custom.smartlayout.util.v4.FragmentPagerItemAdapter;
import com.zenlenix.client.view.custom.smartlayout.util.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VehicleYestTypeActivity extends BaseNetworkActivity {

    /**
     * Set with findViewById in onCreate after the tab view is added, before the request whose
     * callback uses it starts.
     */
    ViewPager viewPager;
    SmartTabLayout tabLayout;
    FragmentPagerItemAdapter pagerAdapter;

    /**
     * Rebuilt on each successful load, so a reload replaces the pages instead of appending to
     * them.
     */
    FragmentPagerItems pagerItems;

    private VehicleLineBean vehicleLine;

    private void showYearTypes(List<YearTypeResult> yearTypes) {
        hideProgress();
        // A null list and an empty list both show the empty view, and no adapter is set.
        if(yearTypes == null || yearTypes.size() == 0) {
            showEmptyView();
            return;
        }

        pagerItems = new FragmentPagerItems(this);
        for(YearTypeResult yearTypeResult : yearTypes) {
            // The year style followed by 款 serves as both the tab title and the fragment's "str"
            // argument.
            String title = yearTypeResult.getYear_style() + "款";
            Bundle bundle = new Bundle();
            bundle.putString("str", title);
            bundle.putParcelableArrayList("list", yearTypeResult.getType_list());

            pagerItems.add(FragmentPagerItem.of(title, VehicleYearTypeFragment.class, bundle));
        }

        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
        viewPager.setAdapter(pagerAdapter);
        // The tabs are bound after the adapter is set, so the tab strip can take its titles from
        // the pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_activity_vehicle_year_type);
    }

    @Override
    protected void reload() {
        loadYearTypes();
    }

    private void loadYearTypes() {
        showProgress();
        // Without a line in the intent, the request falls back to the fixed id "18".
        String vehicleLineId = vehicleLine!=null?vehicleLine.getId()+"":"18";
        HttpRequest.getInstance().getYearTypesByLine(context,
                vehicleLineId,
                new JDHttpResponseHandler<List<YearTypeResult>>(new TypeReference<JDResult<List<YearTypeResult>>>() {}) {
                    @Override
                    public void onRequestCallback(JDResult<List<YearTypeResult>> result) {
                        super.onRequestCallback(result);
                        // On success showYearTypes calls hideProgress again, so it runs twice.
                        hideProgress();
                        if (result.isSuccess()) {
                            showYearTypes(result.getResult());
                        } else {
                            showToast(result.getMessage());
                            showErrorView();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_year_type);
        ButterKnife.inject(this);
        // Read as Serializable under "vehicleLineBean". It may be null, which loadYearTypes
        // handles.
        vehicleLine = (VehicleLineBean) getIntent().getSerializableExtra("vehicleLineBean");

        ViewGroup wrapper = (ViewGroup) findViewById(R.id.tab_view_wrapper);
        // Inflated with attachToRoot false and then added explicitly, so the wrapper's layout
        // params are applied.
        wrapper.addView(LayoutInflater.from(this).inflate(R.layout.view_year_type_tabs, wrapper, false));

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.smart_tab_layout);

        // The request starts only after both views are found, because its callback sets the
        // adapter and binds the tabs.
        loadYearTypes();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }
}
