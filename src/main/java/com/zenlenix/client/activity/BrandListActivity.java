package com.zenlenix.client.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zenlenix.lib_core.utils.ListUtils;
import cn.zenlenix.lib_core.widget.IndexableListView;

import com.zenlenix.client.R;
import com.zenlenix.client.bean.VehicleBrandBean;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.util.imageloader.ImageLoaderUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows all hot brands grouped under the upper-cased first spelling letter, with a fast-scroll
 * index bar built from sectionTitles.
 */
public class BrandListActivity extends BaseNetworkActivity {
	
	private final int pageLimit =100;
	
	// 品牌行布局与首字母分组布局
	private static final int[] viewKeys = { 2130968663, 2130968674 };
	
	@InjectView(R.id.brandListLV)		IndexableListView brandListLV;

	private  BrandListActivity$MyAdapter adapter = null;

	
	@Override
	public String getPageTitle() {
		return this.getResources().getString(R.string.activity_title_10);
	}

	@Override
	protected void refresh() {
		loadBrands();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_brand);
		ButterKnife.inject(this);
		// Runs after ButterKnife.inject because setupAdapter uses brandListLV, which is null
		// before injection.
		setupAdapter();
		loadBrands();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
	}
	
	
	//=========================****************加载品牌****************=========================
	List<VehicleBrandBean> brands;
	
	private void loadBrands() {
		// The spinner is shown only once the list view is bound; the response handler turns it off
		// on every outcome.
		if ( brandListLV != null ) {
			brandListLV.setPullRefreshing(true);
		}

		HttpRequest.getInstance().getAllHotBrands(this.context,
				new BrandListActivity$3(this, new BrandListActivity$2(this)));
	}
	
	//=========================****************品牌适配器数据****************=========================
	List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
	
	/**
	 * Order must match rowViewIds: the icon path, name and click listener fill cellIcon, cellTitle
	 * and cellIndicate.
	 */
	private final String rowKeys[] = { "IMAGE_CONTENT_PATH", "brand", "点击事件"};
	private final String sectionKeys[] = { "首字母" };
	private int rowViewIds[] = { R.id.cellIcon, R.id.cellTitle, R.id.cellIndicate };
	private int sectionViewIds[] = {R.id.sectionText }; 
	
	List<String> sectionTitles = new ArrayList<String>();
	
	/**
	 * 将品牌数据封装为需要适配的数据map
     */
	final void rebuildRows() {
		// Both lists are rebuilt from scratch, so headers from an earlier load never remain.
		rows.clear();
		sectionTitles.clear();
		if ( ! ListUtils.isEmpty(brands)) {
			// Sorting by spelling keeps brands of one letter together, so each letter gets one
			// header row.
			Collections.sort(brands, new BrandListActivity$4(this));
			String lastsection = "";
			for (VehicleBrandBean brand : brands) {
				// A header row opens whenever the spelling changes; the header and every brand row
				// under it carry the same upper-cased "spell" value used by the index lookup.
				String spell = brand.getSpell_name() == null ? "" : brand.getSpell_name().toUpperCase();
				if (!lastsection.equals(spell)) {
					Map<String, Object> sectionData = new HashMap<String, Object>();
					lastsection = spell;
					sectionData.put(sectionKeys[0], lastsection);
					sectionData.put("spell", lastsection);
					//添加品牌标题
					sectionTitles.add(lastsection);
					// itemType 1 marks a header row and 0 marks a brand row.
					sectionData.put("itemType", 1);
					rows.add(sectionData);
				}
				Map<String, Object> listData = new HashMap<String, Object>();
				listData.put(rowKeys[0], brand.getIcon());
				listData.put(rowKeys[1], brand.getName());
				listData.put(rowKeys[2], new BrandListActivity$5(this, brand));
				listData.put("spell", lastsection);
				listData.put("itemType", 0);
				rows.add(listData);
			}
		}
		// An empty result shows the empty view instead of refreshing the adapter.
		if (ListUtils.isEmpty(rows)) {
			showEmptyView();
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 给MyAdapter做适配初始化并设置到brandListLV
     */
	private void setupAdapter() {
		Map<Integer, String[]> viewKeyMap = new HashMap<Integer,String[]>();
		viewKeyMap.put(viewKeys[0], rowKeys);
		viewKeyMap.put(viewKeys[1], sectionKeys);
		
		Map<Integer, int[]> viewIdMap = new HashMap<Integer,int[]>();
		viewIdMap.put(viewKeys[0], rowViewIds);
		viewIdMap.put(viewKeys[1], sectionViewIds);
		
		adapter = new BrandListActivity$MyAdapter(this,this,rows,viewKeys,viewKeyMap,viewIdMap,ImageLoaderUtils.defaultOptions);
		brandListLV.setFastScrollEnabled(true);
		brandListLV.setFastScrollAlwaysVisible(true);
		brandListLV.setAdapter(adapter);
		brandListLV.setOnPullRefreshListener(new BrandListActivity$1(this));
	}
}
