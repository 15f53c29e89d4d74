package com.zenlenix.client.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zenlenix.client.R;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.model.CarBrandModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid adapter over the activity's brandList. It binds each brand's icon and name.
 */
class CarBrandListActivity$3 extends JDBaseAdapter<CarBrandModel> {
    final CarBrandListActivity activity;

    CarBrandListActivity$3(CarBrandListActivity activity, Context context, List<CarBrandModel> data, int layout) {
        super(context, data, layout);
        this.activity = activity;
    }

    @Override
    public void bindView(int position, View view) {
        CarBrandModel brandModel = activity.brandList.get(position);
        NetworkImageView icon = (NetworkImageView) view.findViewById(R.id.car_brand_item_icon);
        TextView name = (TextView) view.findViewById(R.id.car_brand_item_txt);
        // The icon loads into the NetworkImageView as a plain ImageView. No placeholder is set,
        // unlike car type rows.
        Picasso.with(activity.context).load(brandModel.getBrandIconURL()).into(icon);
        name.setText(brandModel.getBrandName());
    }
}
