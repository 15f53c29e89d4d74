/*
 * Shows one car brand handed over in the launching Intent, along with that brand's car types in a
 * list. onCreate first fills the header from the brand. It then sets up the list, whose adapter
 * reads the carTypeList field, and shows any car types cached in preferences under the brand id.
 * Last, it asks the server for the brand. onResult swaps the list for the fresh types and stores
 * the whole brand again as JSON, so the next visit starts from the newest data. Each row's appoint
 * button opens AppointmentTestDriverActivity for that type, and both the back key and the back
 * image finish with the same transition.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.NetworkImageView;
import com.zenlenix.client.R;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.model.CarBrandModel;
import com.zenlenix.client.model.CarTypeModel;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.car.CarBrandResult;
import com.zenlenix.client.utils.GlobalUtil;
import android.util.Log;
import com.zenlenix.client.util.PreferenceUtil;
import com.zenlenix.client.view.pla.XListView;

import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.view.View;
import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.UmengUtil;
import com.zenlenix.client.view.pla.lib.internal.PLA_AdapterView;
import android.content.Context;
import android.widget.Button;
import com.squareup.picasso.Picasso;

public class CarBrandInfoActivity extends BaseNetworkActivity {
    /**
     * Read from the "carBrandModel" extra in onCreate before anything else uses it; its brand id
     * is the key for both the server request and the preference cache.
     */
    private CarBrandModel brandModel;

    private NetworkImageView brandIconView;
    private TextView brandNameView;
    private TextView brandDescView;
    private XListView carTypeListView;
    private JDBaseAdapter<CarTypeModel> carTypeAdapter;
    private ImageView backButton;
    /**
     * The one list the adapter and both nested listeners index into. It is only cleared and
     * refilled in place, never replaced, so positions handed out by the adapter stay valid.
     */
    List<CarTypeModel> carTypeList;


    private void bindBrandInfo(CarBrandModel brandModel) {
        // imageLoader is inherited from the base activity; NetworkImageView needs it to fetch the
        // icon URL.
        brandIconView.setImageUrl(brandModel.getBrandIconURL(), imageLoader);
        brandNameView.setText(brandModel.getBrandName());
        brandDescView.setText(brandModel.getBrandDiscription());
    }

    private void initViews() {
        carTypeListView = (XListView) findViewById(R.id.car_brand_listview);
        brandIconView = (NetworkImageView) findViewById(R.id.car_brand_icon);
        brandNameView = (TextView) findViewById(R.id.car_brand_name);
        brandDescView = (TextView) findViewById(R.id.car_brand_desc);
        backButton = (ImageView) findViewById(R.id.car_brand_left_title);
    }


    /**
     * The parameter hides the field, so the field is reached through this. A brand whose type list
     * is null leaves the shown list empty rather than keeping old rows.
     */
    private void showCarTypes(CarBrandModel brandModel) {
        List<CarTypeModel> carTypeList = brandModel.getCarTypeList();
        this.carTypeList.clear();
        if (carTypeList != null) {
            this.carTypeList.addAll(carTypeList);
        }
        carTypeAdapter.notifyDataSetChanged();
    }

    private void initListView() {
        initAdapter();
        carTypeListView.setAdapter(carTypeAdapter);
        // Both pull gestures are off because one request returns the brand's full type list and
        // there is no paging to load.
        carTypeListView.setPullRefreshEnable(false);
        carTypeListView.setPullLoadEnable(false);
        carTypeListView.stopRefresh();
        carTypeListView.setOnItemClickListener(new TypeItemClickListener(this));
    }

    /**
     * Stores the whole brand, car types included, as a JSON string under its brand id; every
     * successful result overwrites the previous entry.
     */
    private void cacheBrand(CarBrandModel brandModel) {
        String string = JSON.toJSONString(brandModel);
        PreferenceUtil.putString(this, brandModel.getBrandId(), string);
    }


    private void initAdapter() {
        carTypeList = new ArrayList<>();
        // The activity goes in twice: once so bindView can reach carTypeList and context, and once
        // as the adapter's Context.
        carTypeAdapter = new CarTypeAdapter(this, this, carTypeList, R.layout.layout_car_list_item);
    }

    private void initBackButton() {
        backButton.setOnClickListener(new BackClickListener(this));
    }

    // Shows the car types cached for this brand until the request returns.
    private void loadCachedBrand() {
        // The empty default stands for "nothing stored", so a brand that has never been fetched
        // shows no types until onResult runs.
        String cacheBrand = PreferenceUtil.getString(this, brandModel.getBrandId(), "");
        if (!cacheBrand.equals("")) {
            CarBrandModel cachedBrandModel = JSON.parseObject(cacheBrand, CarBrandModel.class);
            showCarTypes(cachedBrandModel);
        }
    }

    public void requestBrandInfo() {
        // The reply comes back through messageHandler to onResult or onError below.
        scheduleProgressBar();
        System.out.println("carBrand.getBrandId():"+this.brandModel.getBrandId());
        httpService.getCarBrandInfo(brandModel.getBrandId(), messageHandler);
    }

    @Override
    public void onResult(String mark, BaseResult result) {
        // The cast relies on this activity sending only the brand-info request, so every result
        // that arrives is a CarBrandResult.
        CarBrandResult carBrandResult = (CarBrandResult) result;
        CarBrandModel carBrandModel = carBrandResult.getCarBrandModel();
        Log.d("HTTP MODEL", carBrandModel.toString());
        // The list is shown before caching, so the screen updates even though the JSON write runs
        // after it.
        showCarTypes(carBrandModel);
        cacheBrand(carBrandModel);
    }

    @Override
    public void onError(String mark, BaseResult result) {
        // On failure the cached types stay on screen; the user only sees the server's message as a
        // toast.
        Log.d("HTTP Result Error", "Action: " + mark + " CODE: " + result.getCode()
                + " Message: " + result.getMessage());
        GlobalUtil.showToast(this, result.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardetail);

        // This must come before bindBrandInfo, loadCachedBrand and requestBrandInfo, because all
        // three call brandModel getters.
        brandModel = (CarBrandModel) getIntent().getSerializableExtra("carBrandModel");

        initViews();
        bindBrandInfo(brandModel);
        initListView();
        initBackButton();
        // initListView has to run before this, because showCarTypes writes to carTypeList and
        // notifies carTypeAdapter, and both are created there.
        loadCachedBrand();
        requestBrandInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed here, so the default back handling never runs; every
                // other key goes to the superclass.
                finish();
                overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    static class TypeItemClickListener implements PLA_AdapterView.OnItemClickListener {
        final CarBrandInfoActivity activity;

        TypeItemClickListener(CarBrandInfoActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
            // A row tap only records an analytics event and a log line; the appoint button inside
            // each row handles navigation.
            UmengUtil.recordEvent(this.activity.context, "home_hot_vehicle_item");
            LogUtil.logError(this.activity.pageName, "Item CLick");
        }
    }

    static class CarTypeAdapter extends JDBaseAdapter<CarTypeModel> {
        final CarBrandInfoActivity activity;

        CarTypeAdapter(CarBrandInfoActivity activity, Context context, List<CarTypeModel> data, int layout) {
            super(context, data, layout);
            this.activity = activity;
        }


        @Override
        public void bindView(int position, View view) {
            // Gets the item from the activity's list rather than from the adapter, which works
            // because that is the same list passed to super.
            CarTypeModel carTypeModel = activity.carTypeList.get(position);
            ImageView icon = (ImageView) view.findViewById(R.id.car_list_item_img);
            TextView name = (TextView) view.findViewById(R.id.car_list_item_txt);
            TextView subbrandName = (TextView)view.findViewById(R.id.car_list_item_sub_txt);
            Picasso.with(activity.context).load(carTypeModel.getTypeIconURL()).placeholder(R.drawable.img_failure).into(icon);
            name.setText(carTypeModel.getTypeName());
            subbrandName.setText(carTypeModel.getTypeSubbrandName());
            Button appointButton = (Button) view.findViewById(R.id.appoint_sale);
            // The row position goes in the button's tag so the click listener can find its car
            // type later, and a fresh listener is attached on each bind.
            appointButton.setTag(position);
            appointButton.setOnClickListener(new TestDriveClickListener(this));
        }
    }

    static class TestDriveClickListener implements View.OnClickListener {
        final CarTypeAdapter adapter;

        TestDriveClickListener(CarTypeAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            UmengUtil.recordEvent(this.adapter.activity.context, "home_hot_vehicle_button");
            LogUtil.logError(this.adapter.activity.pageName, "Btn CLick");
            Intent intent = new Intent(this.adapter.activity, AppointmentTestDriverActivity.class);
            // The type is looked up from the list when the click happens, so it reflects the
            // list's contents at that moment rather than at bind time.
            intent.putExtra("carTypeModel", adapter.activity.carTypeList.get((Integer) v.getTag()));
            adapter.activity.startActivity(intent);
        }
    }

    static class BackClickListener implements View.OnClickListener {
        final CarBrandInfoActivity activity;

        BackClickListener(CarBrandInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Matches the KEYCODE_BACK branch in onKeyDown, so the back image and the back key
            // leave with the same animation.
            activity.finish();
            activity.overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
        }
    }
}
