/*
 * LinearLayout that fills itself from the item_vehicle_desc layout and writes the description
 * field into its desc TextView. That text is set only once, in the constructor, so the view shows
 * whatever the field holds at construction time.
 */
package com.zenlenix.client.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.client.R;

/**
 * 关于车辆属性的描述控件，包含一个布局和TextView
 */
public class VehicleDescItemView extends LinearLayout {

    private TextView descView;

    private String description;

    public VehicleDescItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this view, so the root's layout_* attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_desc, this, true);
        descView = (TextView) view.findViewById(R.id.desc);
        descView.setText(description);
    }
}
