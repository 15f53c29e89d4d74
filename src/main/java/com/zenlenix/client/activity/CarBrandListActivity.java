/*
 * Shows a grid of car brands fetched from the server, with swipe-to-refresh. onCreate finds the
 * views, makes the adapter over brandList, sets the title bar, attaches listeners and then loads.
 * The first load and every swipe both go through loadBrands, and onResult and onError each stop
 * the refresh spinner if it is running. Tapping a brand opens CarBrandInfoActivity with that brand
 * under the "carBrandModel" extra.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.model.CarBrandModel;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.car.CarBrandDataResult;
import com.zenlenix.client.online.result.car.CarBrandListResult;
import com.zenlenix.client.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.widget.AdapterView;
import android.content.Context;
import com.android.volley.toolbox.NetworkImageView;
import com.squareup.picasso.Picasso;

public class CarBrandListActivity extends BaseNetworkActivity implements View.OnClickListener {

    /**
     * This class never assigns it, so it is sent with the int default of 0.
     */
    private int brandTypeId;

    /**
     * The list backing the adapter and read by the click listener; it is refilled in place on each
     * result.
     */
    List<CarBrandModel> brandList;

    private GridView gridView;
    private JDBaseAdapter<CarBrandModel> brandAdapter;
    private SwipeRefreshLayout refreshLayout;

    private ImageView backButton;
    private TextView leftTextView;
    private TextView titleView;
    private TextView rightTextView;
    private View backArea;

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.carbrandlist_swipe);
        gridView = (GridView) findViewById(R.id.carbrand_gridview);
        backButton = (ImageView) findViewById(R.id.left_back);
        leftTextView = (TextView) findViewById(R.id.left_back_text);
        titleView = (TextView) findViewById(R.id.center_title);
        rightTextView = (TextView) findViewById(R.id.right_title);
        backArea = findViewById(R.id.left_back_area);
    }

    private void initTitle() {
        // The title bar shows the text back label and hides the arrow image; the back area around
        // them is what takes the click.
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        titleView.setText("品牌");
        rightTextView.setVisibility(View.GONE);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new BrandRefreshListener(this));
        backArea = findViewById(R.id.left_back_area);
        backArea.setOnClickListener(this);

    }


    private void initGridView() {
        initAdapter();
        gridView.setAdapter(brandAdapter);

        gridView.setOnItemClickListener(new BrandClickListener(this));
    }

    private void initAdapter() {
        brandList = new ArrayList<>();
        // The activity is passed both as the owner, so bindView can reach brandList and context,
        // and as the Context.
        brandAdapter = new BrandGridAdapter(this, this, brandList, R.layout.layout_brand_item);
    }

    final void loadBrands() {
        scheduleProgressBar();
        // Asks for brands of brandTypeId with a page size of pageSize. Only this one page is ever
        // requested, so at most pageSize brands are shown if the server honours the size.
        httpService.getCarBrandList(brandTypeId, pageSize, messageHandler);
    }

    /**
     * A final field initialised at construction, so it already holds 100 when onCreate calls
     * loadBrands.
     */
    private final int pageSize = 100;


    @Override
    public void onResult(String mark, BaseResult result) {
        CarBrandListResult carBrandListResult = (CarBrandListResult) result;
        CarBrandDataResult brandDataResult = carBrandListResult.getCarBrandData();
        brandList.clear();
        // Replaces the whole grid with the returned brands; a refresh shows no leftovers from the
        // earlier load.
        brandList.addAll(brandDataResult.getCarBramdList());
        brandAdapter.notifyDataSetChanged();
        // The spinner only runs after a swipe; the first load from onCreate uses the progress bar
        // instead.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(String mark, BaseResult result) {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the
        // default_failure string.
        if(!TextUtils.isEmpty(result.getMessage())) {
            GlobalUtil.showToast(context, result.getMessage());
        } else {
            GlobalUtil.showToast(context, getString(R.string.default_failure));
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Of the two views registered here, only the back area has a branch; any other id does
        // nothing.
        switch(v.getId()) {
            case R.id.left_back_area:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carbrandlist);

        initViews();
        initGridView();
        initTitle();
        initListeners();
        loadBrands();
    }

    static class BrandRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final CarBrandListActivity activity;

        BrandRefreshListener(CarBrandListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.loadBrands();
        }
    }

    static class BrandClickListener implements AdapterView.OnItemClickListener {
        final CarBrandListActivity activity;

        BrandClickListener(CarBrandListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(activity, CarBrandInfoActivity.class);
            // The tapped brand goes in whole under the key that CarBrandInfoActivity reads in its
            // onCreate.
            intent.putExtra("carBrandModel", activity.brandList.get(position));
            activity.startActivity(intent);
        }
    }

    static class BrandGridAdapter extends JDBaseAdapter<CarBrandModel> {
        final CarBrandListActivity activity;

        BrandGridAdapter(CarBrandListActivity activity, Context context, List<CarBrandModel> data, int layout) {
            super(context, data, layout);
            this.activity = activity;
        }

        @Override
        public void bindView(int position, View view) {
            CarBrandModel brandModel = activity.brandList.get(position);
            NetworkImageView icon = (NetworkImageView) view.findViewById(R.id.car_brand_item_icon);
            TextView name = (TextView) view.findViewById(R.id.car_brand_item_txt);
            // The icon is loaded with Picasso even though the view is a NetworkImageView, which
            // works because that class is an ImageView.
            Picasso.with(activity.context).load(brandModel.getBrandIconURL()).into(icon);
            name.setText(brandModel.getBrandName());
        }
    }
}
