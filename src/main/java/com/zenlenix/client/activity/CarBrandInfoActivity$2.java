package com.zenlenix.client.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.model.CarTypeModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter over the activity's carTypeList, the same list passed to super. Rows read from it by
 * position.
 */
class CarBrandInfoActivity$2 extends JDBaseAdapter<CarTypeModel> {
    final CarBrandInfoActivity activity;

    CarBrandInfoActivity$2(CarBrandInfoActivity activity, Context context, List<CarTypeModel> data, int layout) {
        super(context, data, layout);
        this.activity = activity;
    }


    @Override
    public void bindView(int position, View view) {
        CarTypeModel carTypeModel = activity.carTypeList.get(position);
        ImageView icon = (ImageView) view.findViewById(R.id.car_list_item_img);
        TextView name = (TextView) view.findViewById(R.id.car_list_item_txt);
        TextView subbrandName = (TextView)view.findViewById(R.id.car_list_item_sub_txt);
        // img_failure is shown while the icon loads.
        Picasso.with(activity.context).load(carTypeModel.getTypeIconURL()).placeholder(R.drawable.img_failure).into(icon);
        name.setText(carTypeModel.getTypeName());
        subbrandName.setText(carTypeModel.getTypeSubbrandName());
        Button appointButton = (Button) view.findViewById(R.id.appoint_sale);
        // Rewritten on every bind, so a recycled row's button always points at its current
        // position.
        appointButton.setTag(position);
        appointButton.setOnClickListener(new CarBrandInfoActivity$2$1(this));
    }
}
