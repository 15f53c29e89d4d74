/*
 * Shows one seller's quote for a vehicle inquiry. onCreate binds the views, readies the map and
 * reads the order and quote from the intent, then fillViews writes them into the screen. The order
 * gives the vehicle, its base price and the user's tip; the quote gives the shop, seller, price,
 * time and its own tip. When the shop's coordinates parse, they get a red marker and an animated
 * camera move. The activity forwards its lifecycle calls to the map view and reports page start
 * and end to analytics.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.CancelableCallback;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.zenlenix.client.R;
import com.zenlenix.client.bean.result.InquiryDetailResult;
import com.zenlenix.client.bean.result.InquiryOrderResult;
import com.zenlenix.client.util.CalendarUtil;
import com.zenlenix.client.util.ChatUtils;
import com.zenlenix.client.util.MoneyUtil;
import com.zenlenix.client.util.PhoneUtil;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class InquiryResultDetailActivity extends BaseNetworkActivity {
    private MapView mapView;
    /**
     * Fetched once from mapView by initMap; the marker and camera helpers need it set before
     * fillViews runs.
     */
    private AMap aMap;

    @InjectView(R.id.other_save_layout)
    LinearLayout otherSaveLayout;//有其它优惠的布局

    @InjectView(R.id.shop_info_layout)
    LinearLayout shopInfoLayout;//4s店信息的布局

    @InjectView(R.id.other_save_tv)
    TextView userTipTV;//特殊优惠

    @InjectView(R.id.vehicle_price_tv)
    TextView vehicleNameTV;//车型信息

    @InjectView(R.id.shop_name_tv)
    TextView shopNameTV;//4S店名字

    @InjectView(R.id.shop_detail_address_tv)
    TextView shopAddressTV;//4S店地址

    @InjectView(R.id.regular_tv)
    TextView tipTV;//4s店备注

    @InjectView(R.id.portrait)
    ImageView icon;//销售头像

    @InjectView(R.id.sales_name)
    TextView name;//销售名字

    @InjectView(R.id.offer)
    TextView price;//报价金额

    @InjectView(R.id.sales_datetime)
    TextView time;//报价时间

    @InjectView(R.id.save)
    TextView save;//节省金额

    @InjectView(R.id.call)
    LinearLayout call;//呼叫销售

    @InjectView(R.id.chat)
    LinearLayout chat;//聊天

    /**
     * fillViews dereferences both, so the intent must carry the order as a Parcelable and the
     * quote as a Serializable, each keyed by its class simple name.
     */
    private InquiryOrderResult orderResult;
    InquiryDetailResult detailResult;
    public static final LatLng DEFAULT_LOCATION = new LatLng(39.989614,
            116.481763);

    private void loadIntentExtras() {
        orderResult = getIntent().getParcelableExtra(InquiryOrderResult.class.getSimpleName());
        detailResult = (InquiryDetailResult) getIntent().getSerializableExtra(InquiryDetailResult.class.getSimpleName());
    }

    private void animateCamera(final CameraUpdate cameraUpdate,
                               final CancelableCallback cancelableCallback) {
        // The camera move lasts 1000 ms.
        aMap.animateCamera(cameraUpdate, 1000, cancelableCallback);
    }

    private void addMarker(final LatLng position) {
        aMap.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory
                        .defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }


    private void fillViews() {
        // The offer block is hidden only when both the order tip and the quote tip are empty, and
        // nothing here makes it visible again.
        if (TextUtils.isEmpty(orderResult.getOrder().getTip()) && TextUtils.isEmpty(detailResult.getDispatch().getTip())) {
            otherSaveLayout.setVisibility(View.GONE);//没有特殊优惠时为隐藏
        }
        if (detailResult.getShop() == null) {
            shopInfoLayout.setVisibility(View.GONE);//有Shop对象才显示4s店信息
        } else {
            shopInfoLayout.setVisibility(View.VISIBLE);
        }
        try {
            // A missing shop or an unparsable coordinate throws here. The catch leaves the map
            // unmoved and without a marker, while the rest of the screen still fills.
            moveToLocation(Double.parseDouble(detailResult.getShop().getAddr_lat()), Double.parseDouble(detailResult.getShop().getAddr_lng()));
        } catch (Exception e) {//经纬度信息有误时不移动地图
            e.printStackTrace();
        }
        //主品牌 车系名 年款+车型名
        vehicleNameTV.setText(orderResult.getVehicle_type().getBrand_name() + " " + orderResult.getVehicle_type().getVehicle_line_name()
                + " " + orderResult.getVehicle_type().getYear_style()
                + "款 " + orderResult.getVehicle_type().getVehicle_type_name());

        try {
            shopNameTV.setText(detailResult.getShop().getName());
            shopAddressTV.setText(detailResult.getShop().getAddress());
        } catch (Exception e) {
            shopNameTV.setText("");
            shopAddressTV.setText("");
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(detailResult.getDispatch().getTip())) {
            tipTV.setText(detailResult.getDispatch().getTip());//4s店备注
        } else {
            tipTV.setText("");//4s店备注为空时设为空
        }
        name.setText(detailResult.getSeller().getName());//名字
        // Picasso loads only when a portrait URL exists, and shows the default portrait while
        // loading and if loading fails.
        if (!TextUtils.isEmpty(detailResult.getSeller().getPortrait())) {
            Picasso.with(context)
                    .load(detailResult.getSeller().getPortrait())
                    .placeholder(R.drawable.default_portrait)
                    .error(R.drawable.default_portrait)
                    .into(icon);//icon
        }
        // A result of zero or more means the quote is at or below the base price. For example,
        // base 200000 and quote 185000 give diff 15000, shown as 节省 followed by 15000 formatted. A
        // quote of 210000 gives -10000, which is negated to show 超出 followed by 10000.
        int diff = orderResult.getVehicle_type().getPrice() - detailResult.getDispatch().getPrice();
        String saveText = "";
        if (diff >= 0) {
            //节省金额=基准价-销售报价
            saveText = "节省" + MoneyUtil.formatWanYuan(diff);
        } else {
            //超出金额=销售报价-基准价
            saveText = "超出" + MoneyUtil.formatWanYuan(-diff);
        }
        save.setText(saveText);//保存的金额
        // With an empty order tip, userTipTV keeps its layout text, and the block stays visible if
        // the quote has a tip.
        if (!TextUtils.isEmpty(orderResult.getOrder().getTip())) {
            userTipTV.setText(orderResult.getOrder().getTip());//用户的特殊备注
        }
        try {
            // A failure here leaves the time view unchanged rather than stopping the rest of
            // fillViews.
            time.setText(CalendarUtil.getRelativeDateTime(detailResult.getDispatch().getUpdate_time()));//报价时间
        } catch (Exception e) {
            e.printStackTrace();
        }
        price.setText(MoneyUtil.formatWanYuan(detailResult.getDispatch().getPrice()));

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.dialPhone(context, detailResult.getSeller().getMobile());
            }
        });

        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatUtils.startChat(context, detailResult.getSeller());
            }
        });
    }

    public void moveToLocation(final double latitude,
                               final double longitude) {

        final LatLng latLng = new LatLng(latitude, longitude);

        addMarker(latLng);

        moveCamera(latLng);
    }

    public void moveCamera(final LatLng latLng) {
        // Zoom 18, tilt 0 and bearing 30, centred on the given point.
        animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0,
                        30)
        ), null);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_activity_inquiry_result_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these calls matters. Views exist only after setContentView and are bound
        // afterwards, getMap is called only after the map view's onCreate, and fillViews needs
        // both the map and the extras.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_result_detail);
        ButterKnife.inject(this);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initMap();
        loadIntentExtras();
        fillViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle call is forwarded to the map view so it creates, pauses, resumes, saves
        // and frees its state together with the activity.
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so that each visible stretch of the screen is
        // reported.
        MobclickAgent.onPageEnd(pageName);
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
