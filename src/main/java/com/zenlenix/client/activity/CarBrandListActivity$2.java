package com.zenlenix.client.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Passes the tapped brand under "carBrandModel", the key CarBrandInfoActivity reads. The model
 * must be Serializable.
 */
class CarBrandListActivity$2 implements AdapterView.OnItemClickListener {
    final CarBrandListActivity activity;

    CarBrandListActivity$2(CarBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, CarBrandInfoActivity.class);
        intent.putExtra("carBrandModel", activity.brandList.get(position));
        activity.startActivity(intent);
    }
}
