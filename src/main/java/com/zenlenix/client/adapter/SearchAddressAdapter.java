/*
 * List adapter for point-of-interest results from the Baidu map SDK. setPoiInfos filters and
 * stores the results and triggers a redraw. getView fills a row with name and address, reusing
 * rows through a ViewHolder kept in the view's tag.
 */
package com.zenlenix.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.zenlenix.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索结果列表适配器
 * 
 */
public class SearchAddressAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<PoiInfo> poiInfos;

	public SearchAddressAdapter(Context context) {
		poiInfos = new ArrayList<PoiInfo>();
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 更新地址搜索结果列表，忽略没有坐标的结果
	 * 
	 * @param poiInfos
	 */
	public void setPoiInfos(List<PoiInfo> poiInfos) {
		// A null list empties the current results in place.
		if (poiInfos == null) {
			this.poiInfos.clear();
		} else {
			// Filtering into a new list leaves the caller's list untouched; for example, three
			// results of which one has no location give a count of two.
			List<PoiInfo> validPoiInfos = new ArrayList<PoiInfo>();
			for (PoiInfo info : poiInfos) {
				if (info.location != null) {
					validPoiInfos.add(info);
				}
			}
			this.poiInfos = validPoiInfos;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.poiInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return this.poiInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.station_search_item, null);
			viewHolder = new ViewHolder();
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.search_key);
			viewHolder.addressView = (TextView) convertView
					.findViewById(R.id.search_address);
			// The holder saved in the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		PoiInfo info = poiInfos.get(position);
		viewHolder.nameView.setText(info.name);
		viewHolder.addressView.setText(info.address);
		return convertView;
	}

	/**
	 * Holds the two text views found once per inflated row.
	 */
	static class ViewHolder {
		TextView nameView;
		TextView addressView;
	}

}
