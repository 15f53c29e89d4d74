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

/**
 * Shows the brand passed in the "carBrandModel" extra and lists its car types. The last server
 * reply is cached per brand id.
 */
public class CarBrandInfoActivity extends BaseNetworkActivity {
    private CarBrandModel brandModel;

    private NetworkImageView brandIconView;
    private TextView brandNameView;
    private TextView brandDescView;
    private XListView carTypeListView;
    private JDBaseAdapter<CarTypeModel> carTypeAdapter;
    private ImageView backButton;
    List<CarTypeModel> carTypeList;


    /**
     * Needs views from initViews. brandModel must be non-null, because every getter is called on
     * it.
     */
    private void bindBrandInfo(CarBrandModel brandModel) {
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


    private void showCarTypes(CarBrandModel brandModel) {
        List<CarTypeModel> carTypeList = brandModel.getCarTypeList();
        // The list is cleared and refilled in place because the adapter was built on this same
        // object. If the model has no type list, the list is left empty.
        this.carTypeList.clear();
        if (carTypeList != null) {
            this.carTypeList.addAll(carTypeList);
        }
        carTypeAdapter.notifyDataSetChanged();
    }

    private void initListView() {
        initAdapter();
        carTypeListView.setAdapter(carTypeAdapter);
        carTypeListView.setPullRefreshEnable(false);
        carTypeListView.setPullLoadEnable(false);
        // Pull refresh and load are both off, so this only puts the list in its idle state.
        carTypeListView.stopRefresh();
        carTypeListView.setOnItemClickListener(new CarBrandInfoActivity$1(this));
    }

    private void cacheBrand(CarBrandModel brandModel) {
        // One preference entry per brand, keyed by the brand id. A newer reply overwrites the
        // older one.
        String string = JSON.toJSONString(brandModel);
        PreferenceUtil.putString(this, brandModel.getBrandId(), string);
    }


    private void initAdapter() {
        carTypeList = new ArrayList<>();
        carTypeAdapter = new CarBrandInfoActivity$2(this, this, carTypeList, R.layout.layout_car_list_item);
    }

    private void initBackButton() {
        backButton.setOnClickListener(new CarBrandInfoActivity$3(this));
    }

    // Shows the car types cached for this brand until the request returns.
    private void loadCachedBrand() {
        // The empty-string default means nothing is cached yet, so parsing is skipped.
        String cacheBrand = PreferenceUtil.getString(this, brandModel.getBrandId(), "");
        if (!cacheBrand.equals("")) {
            CarBrandModel cachedBrandModel = JSON.parseObject(cacheBrand, CarBrandModel.class);
            showCarTypes(cachedBrandModel);
        }
    }

    public void requestBrandInfo() {
        scheduleProgressBar();
        System.out.println("carBrand.getBrandId():"+this.brandModel.getBrandId());
        httpService.getCarBrandInfo(brandModel.getBrandId(), messageHandler);
    }

    @Override
    public void onResult(String mark, BaseResult result) {
        // Assumes every result delivered here is a CarBrandResult.
        CarBrandResult carBrandResult = (CarBrandResult) result;
        CarBrandModel carBrandModel = carBrandResult.getCarBrandModel();
        Log.d("HTTP MODEL", carBrandModel.toString());
        showCarTypes(carBrandModel);
        // Cached after display, so the stored copy is always the latest server reply.
        cacheBrand(carBrandModel);
    }

    @Override
    public void onError(String mark, BaseResult result) {
        Log.d("HTTP Result Error", "Action: " + mark + " CODE: " + result.getCode()
                + " Message: " + result.getMessage());
        GlobalUtil.showToast(this, result.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardetail);

        // The extra must be present; bindBrandInfo and loadCachedBrand both read from it.
        brandModel = (CarBrandModel) getIntent().getSerializableExtra("carBrandModel");

        initViews();
        bindBrandInfo(brandModel);
        // Must run before loadCachedBrand, because showCarTypes fills the list and adapter that
        // initAdapter creates.
        initListView();
        initBackButton();
        // Cached types appear at once. The request reply then replaces them.
        loadCachedBrand();
        requestBrandInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch(keyCode) {
            // Consumed here, so default back handling does not run a second time.
            case KeyEvent.KEYCODE_BACK:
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
}
