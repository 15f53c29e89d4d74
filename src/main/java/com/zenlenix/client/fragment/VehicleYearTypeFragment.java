/*
 * Builds one page that lists the vehicle types of a model year. The fragment's arguments hold a
 * title under "str" and a parcelable list under "list". getContentView inflates the layout, sets
 * the title and binds the list to a ListView through an anonymous JDBaseAdapter. Each row shows
 * CarUtil's year-style and type name and the guide price as formatted by MoneyUtil.
 */
package com.zenlenix.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.util.CarUtil;
import com.zenlenix.client.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One model year's page of VehicleYestTypeActivity: its title under "str" and its vehicle types
 * under "list", each shown with its guide price.
 */
public class VehicleYearTypeFragment extends BaseFragment {

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_year_type, container, false);
        Bundle args = getArguments();
        // When the arguments or their "list" entry are missing, an empty list is used instead, so
        // the adapter and the isEmpty check below never get null.
        List<VehicleTypeBean> types = args == null ? null : args.<VehicleTypeBean>getParcelableArrayList("list");
        if (types == null) {
            types = new ArrayList<VehicleTypeBean>();
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(args == null ? "" : args.getString("str"));
        ListView listView = (ListView) view.findViewById(R.id.listview);
        listView.setAdapter(new JDBaseAdapter<VehicleTypeBean>(holderAct, types, R.layout.item_vehicle_year_type) {
            @Override
            public void bindView(int position, View itemView) {
                VehicleTypeBean type = getItems().get(position);
                ((TextView) itemView.findViewById(R.id.tvName)).setText(CarUtil.getYearStyleAndTypeName(type));
                ((TextView) itemView.findViewById(R.id.suggestPrice)).setText("指导价：" + MoneyUtil.formatWanYuan(type.getPrice()));
            }
        });
        // With no types to show, loading state 0 is set; a non-empty list leaves the loading state
        // unchanged.
        if (types.isEmpty()) {
            setLoadingState(0);
        }
        return view;
    }
}
