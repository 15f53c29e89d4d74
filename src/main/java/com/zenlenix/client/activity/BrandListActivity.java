/*
 * Shows vehicle brands in one list, grouped by uppercased spell name, with a side index bar and
 * pull-to-refresh. onCreate binds the views, builds the adapter over the rows list and starts a
 * load. loadBrands sends the request, and BrandListHandler stores the returned brands and calls
 * rebuildRows. rebuildRows sorts the brands and fills rows with a header entry before each new
 * spell value plus one entry per brand. It fills sectionTitles in the same order, then notifies
 * the adapter, which refreshes the index bar. The adapter's SectionIndexer methods read rows and
 * sectionTitles from the activity, so the two lists must be rebuilt together.
 */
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
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.util.ListUtil;
import android.text.TextUtils;
import java.util.Comparator;
import android.content.Intent;
import android.view.View;
import cn.zenlenix.lib_core.listener.OnContinuousClickListener;
import android.content.Context;
import android.widget.SectionIndexer;
import com.zenlenix.client.adapter.SocialStreamAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class BrandListActivity extends BaseNetworkActivity {
	
	private final int pageLimit =100;
	
	// 品牌行布局与首字母分组布局
	private static final int[] viewKeys = { R.layout.item_brand_row, R.layout.item_brand_section };
	
	@InjectView(R.id.brandListLV)		IndexableListView brandListLV;

	private  MyAdapter adapter = null;

	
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
	
	/**
	 * Turns the pull-refresh indicator on before the request; BrandListHandler turns it off when
	 * any response arrives, whether it succeeded, was empty or failed.
	 */
	private void loadBrands() {
		if ( brandListLV != null ) {
			brandListLV.setPullRefreshing(true);
		}

		HttpRequest.getInstance().getAllHotBrands(this.context,
				new BrandListHandler(this, new BrandListType(this)));
	}
	
	//=========================****************品牌适配器数据****************=========================
	List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
	
	/**
	 * rebuildRows fills brand row maps under rowKeys and header maps under sectionKeys;
	 * setupAdapter registers rowKeys with rowViewIds for the row layout and sectionKeys with
	 * sectionViewIds for the section layout, so keep each pair in the same length and order.
	 */
	private final String rowKeys[] = { "IMAGE_CONTENT_PATH", "brand", "点击事件"};
	private final String sectionKeys[] = { "首字母" };
	private int rowViewIds[] = { R.id.cellIcon, R.id.cellTitle, R.id.cellIndicate };
	private int sectionViewIds[] = {R.id.sectionText }; 
	
	/**
	 * Holds one title per header row, in list order; getSections returns these and
	 * getPositionForSection looks them up by section index.
	 */
	List<String> sectionTitles = new ArrayList<String>();
	
	/**
	 * 将品牌数据封装为需要适配的数据map
     */
	final void rebuildRows() {
		// Clearing both lists first makes a reload replace the old entries instead of appending to
		// them.
		rows.clear();
		sectionTitles.clear();
		if ( ! ListUtils.isEmpty(brands)) {
			// Sorting puts equal spell names next to each other, which the lastsection check
			// relies on to add one header per group; unsorted spells A, B, A would produce two A
			// headers.
			Collections.sort(brands, new SpellNameComparator(this));
			// Because this starts empty, brands whose spell name is null or empty get no header;
			// they sort first and match this initial value.
			String lastsection = "";
			for (VehicleBrandBean brand : brands) {
				String spell = brand.getSpell_name() == null ? "" : brand.getSpell_name().toUpperCase();
				if (!lastsection.equals(spell)) {
					Map<String, Object> sectionData = new HashMap<String, Object>();
					lastsection = spell;
					sectionData.put(sectionKeys[0], lastsection);
					sectionData.put("spell", lastsection);
					//添加品牌标题
					sectionTitles.add(lastsection);
					// itemType 1 marks a header and 0 marks a brand row; both kinds carry their
					// group's spell, which getPositionForSection matches against.
					sectionData.put("itemType", 1);
					rows.add(sectionData);
				}
				Map<String, Object> listData = new HashMap<String, Object>();
				listData.put(rowKeys[0], brand.getIcon());
				listData.put(rowKeys[1], brand.getName());
				// Each brand row gets its own listener bound to that brand, so a click opens the
				// detail page for the brand in that row.
				listData.put(rowKeys[2], new BrandClickListener(this, brand));
				listData.put("spell", lastsection);
				listData.put("itemType", 0);
				rows.add(listData);
			}
		}
		// rows stays empty only when brands is null or empty; the empty view is then shown and the
		// adapter is not notified.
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
		// Maps each layout id in viewKeys to the keys it displays and to the view ids inside it,
		// so the adapter can fill a header or a brand row from a row map.
		Map<Integer, String[]> viewKeyMap = new HashMap<Integer,String[]>();
		viewKeyMap.put(viewKeys[0], rowKeys);
		viewKeyMap.put(viewKeys[1], sectionKeys);
		
		Map<Integer, int[]> viewIdMap = new HashMap<Integer,int[]>();
		viewIdMap.put(viewKeys[0], rowViewIds);
		viewIdMap.put(viewKeys[1], sectionViewIds);
		
		// The adapter receives this rows list; rebuildRows clears and refills it, then notifies
		// the adapter.
		adapter = new MyAdapter(this,this,rows,viewKeys,viewKeyMap,viewIdMap,ImageLoaderUtils.defaultOptions);
		brandListLV.setFastScrollEnabled(true);
		brandListLV.setFastScrollAlwaysVisible(true);
		brandListLV.setAdapter(adapter);
		brandListLV.setOnPullRefreshListener(new BrandRefreshListener(this));
	}

	/**
	 * Pull-to-refresh calls refresh, which runs loadBrands again.
	 */
	static class BrandRefreshListener implements OnRefreshListener {
		final BrandListActivity activity;

		BrandRefreshListener(BrandListActivity param) {
			activity = param;
		}

		@Override
		public void onRefresh() {
			activity.refresh();
		}
	}

	/**
	 * Captures the full generic type JDResult<List<VehicleBrandBean>> so the response handler can
	 * parse the reply into a list of brands.
	 */
	static class BrandListType extends TypeReference
	<JDResult<List<VehicleBrandBean>>> {
		final BrandListActivity activity;

		BrandListType(BrandListActivity param) {
			super();
			activity = param;
		}
	}

	static class BrandListHandler extends JDHttpResponseHandler<
	List<VehicleBrandBean>> {
		final BrandListActivity activity;

		BrandListHandler(BrandListActivity param, TypeReference p1) {
			super(p1);
			activity = param;
		}

		@Override
		public void onRequestCallback(JDResult<List<VehicleBrandBean>> result) {
			super.onRequestCallback(result);

			// The indicator is cleared before the result is checked, so it stops in every case.
			if (activity.brandListLV != null) {
				activity.brandListLV.setPullRefreshing(
						false);
			}

			if (result.isSuccess()) {
				// An empty result goes to onEmptyResult and leaves brands and rows unchanged.
				if (ListUtil.isEmpty(result.getResult())) {
					activity.onEmptyResult();
				} else {
					activity.brands = result.getResult();
					activity.rebuildRows();
				}
			} else {
				activity.showToast(result.getMessage());
				activity.onLoadFailed();
			}
		}
	}

	static class SpellNameComparator implements Comparator<VehicleBrandBean> {
		final BrandListActivity activity;

		SpellNameComparator(BrandListActivity param) {
			activity = param;
		}

		/**
		 * 品牌的名称进行排序
		 * 
		 * @param lhs
		 * @param rhs
		 * @return
		 */
		public int compareSpellNames(VehicleBrandBean lhs,
				VehicleBrandBean rhs) {
			// Null beans and null or empty spell names sort before all others and count as equal
			// to each other. Other names are compared with case-sensitive String.compareTo, so "Z"
			// sorts before "a".
			if (lhs == null
					|| TextUtils.isEmpty(lhs.getSpell_name()))
				return (rhs == null || TextUtils.isEmpty(rhs.getSpell_name())) ? 0 : -1;
			if (rhs == null
					|| TextUtils.isEmpty(rhs.getSpell_name()))
				return 1;
			return lhs.getSpell_name().compareTo(
					rhs.getSpell_name());
		}

		@Override
		public int compare(VehicleBrandBean lhs, VehicleBrandBean rhs) {
			return compareSpellNames(lhs, rhs);
		}
	}

	static class BrandClickListener extends OnContinuousClickListener {

		final BrandListActivity activity;
		final VehicleBrandBean bean;

		BrandClickListener(BrandListActivity param,
				VehicleBrandBean vehicleBrandBean) {
			super();
			activity = param;
			bean = vehicleBrandBean;
		}

		@Override
		public void onContinuousClick(View v) {
			Intent intent = new Intent(activity,
					BrandDetailActivity.class);
			intent.putExtra("carBrandModel", bean);
			activity.startActivity(intent);
		}
	}

	static class MyAdapter extends SocialStreamAdapter implements
			SectionIndexer {

		final BrandListActivity activity;

		public MyAdapter(BrandListActivity param,
				Context context, List<? extends Map<String, ?>> data,
				int[] viewKeys, Map<Integer, String[]> keyTypes,
				Map<Integer, int[]> idByViewKeys, DisplayImageOptions options) {
			super(context, data, viewKeys, keyTypes, idByViewKeys, options);
			activity = param;
		}

		/**
		 * 获取索引对应的item中的位置，索引0对应以数字开头的品牌
		 * 
		 * @param section
		 */
		@Override
		public int getPositionForSection(int section) {
			// Searches from the requested section back toward 0. For each section it scans the
			// rows from the top and returns the first row whose spell matches, so a section with
			// no row falls back to an earlier one. With row spells 1, 1, A, A and titles 1, A,
			// section 1 returns 2.
			for (int i = section; i >= 0; i--) {// 如果找不到首字母，继续向前面的索引查找
				for (int j = 0; j < getCount(); j++) {
					// Section 0 does not use sectionTitles.get(0). It returns the first row whose
					// spell is a single digit from 0 to 9; if none is found, the loop ends and 0
					// is returned.
					if (i == 0) {
						for (int k = 0; k <= 9; k++) {
							// 此部分处理数字开头的分组
							if (String.valueOf(k).toUpperCase()
									.equals(activity.rows.get(j).get("spell")
											.toString())) {
								return j;
							}
						}
					} else {
						if (String.valueOf(activity.sectionTitles.get(i)).equals(
								activity.rows.get(j).get("spell").toString())) {
							return j;
						}
					}
				}
			}
			return 0;
		}

		/**
		 * 始终返回0
		 * 
		 * @param position
		 * @return
		 */
		@Override
		public int getSectionForPosition(int position) {
			return 0;
		}

		/**
		 * 返回侧边索引栏的各项
		 * 
		 * @return
		 */
		@Override
		public Object[] getSections() {
			// 显示有多少个首字母索引的容器
			String[] sections = new String[activity.sectionTitles.size()];
			for (int i = 0; i < activity.sectionTitles.size(); i++) {
				// A new array is built on each call, one entry per section title in list order, so
				// index i lines up with the section argument of getPositionForSection.
				sections[i] = activity.sectionTitles.get(i).toUpperCase();
			}
			return sections;
		}

		@Override
		public void notifyDataSetChanged() {
			// Every data change also rebuilds the side letter bar from the current sectionTitles;
			// brandListLV must already be bound, which onCreate ensures by injecting views before
			// setupAdapter.
			super.notifyDataSetChanged();
			// 字母的侧边栏生成
			activity.brandListLV.refreshIndexBar();
		}
	}
}
