/*
 * Card that shows one vehicle type: its icon, recommend count and starting price, plus a button
 * that opens the test-drive booking screen for that type. newInstance passes the model through a
 * field, not the arguments Bundle, so a fragment built any other way has carType null and bindData
 * leaves the card unfilled. onAttach keeps the activity as the context for Picasso and for
 * starting the next activity. onViewCreated binds the views before filling them.
 */
package com.zenlenix.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.AppointmentTestDriverActivity;
import com.zenlenix.client.model.CarTypeModel;
import com.zenlenix.client.utils.MoneyUtil;
import com.squareup.picasso.Picasso;

public class HotVehicleCardFragment extends Fragment {
    Context context;
    CarTypeModel carType;

    private LinearLayout containerLayout; // 布局
    private TextView recommendText; // 推荐
    private TextView titleText; // 标题
    private ImageView iconImage; // 图标
    private LinearLayout priceLayout; // 价格布局
    private TextView priceText; // 价格
    private TextView descText; // 描述
    private Button bookButton; // 预约
    private TextView footerText; // 底部

    /**
     * The model is not put into arguments, so it exists only as long as this fragment object does.
     */
    public static HotVehicleCardFragment newInstance(CarTypeModel carType) {
        HotVehicleCardFragment fragment = new HotVehicleCardFragment();

        fragment.carType = carType;

        return fragment;
    }

    /**
     * Each part is filled only when its data is present. An empty icon URL skips the image load, a
     * recommend count of 0 leaves the text as inflated, and a missing carCost leaves the price
     * unset. With carType null, nothing here runs, including setting the book button's listener.
     */
    private void bindData() {
        if (carType != null) {
            if (!TextUtils.isEmpty(carType.getTypeIconURL())) {
                Picasso.with(context).load(carType.getTypeIconURL()).into(iconImage);
            }

            if (carType.getRecommendNum() != 0) {
                recommendText.setText(String.valueOf(carType.getRecommendNum()));
            }

            if (carType.getCarCost() != null) {
                priceText.setText(MoneyUtil.formatMoneyWithoutUnit(carType.getCarCost().getStartPrice()));
            }

            bookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The model travels under the "carTypeModel" extra key, so any reader of this
                    // intent must use the same name.
                    intent.putExtra("carTypeModel", carType);
                    intent.setClass(context, AppointmentTestDriverActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * All lookups expect the fragment_hot_vehicle_card layout inflated in onCreateView, and
     * bindData must run after this method.
     */
    private void initViews(View view) {
        containerLayout = (LinearLayout) view.findViewById(R.id.ic_hot_vehicle_card_container);
        recommendText = (TextView) view.findViewById(R.id.ic_hot_vehicle_card_header_recommend);
        titleText = (TextView) view.findViewById(R.id.ic_hot_vehicle_card_title);

        iconImage = (ImageView) view.findViewById(R.id.ic_hot_vehicle_card_icon);

        priceLayout = (LinearLayout) view.findViewById(R.id.ic_hot_vehicle_card_price_layout);
        priceText = (TextView) view.findViewById(R.id.ic_hot_vehicle_card_price);

        descText = (TextView) view.findViewById(R.id.ic_hot_vehicle_card_desc);
        bookButton = (Button) view.findViewById(R.id.ic_hot_vehicle_card_button_book);
        footerText = (TextView) view.findViewById(R.id.ic_hot_vehicle_card_footer);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_vehicle_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        bindData();
    }
}
