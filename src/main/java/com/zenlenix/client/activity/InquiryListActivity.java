/*
 * Shows the signed-in user's inquiry orders as one vertical list that is fetched again on every
 * resume. onResume calls loadData, whose callback hands the returned orders to loadItems.
 * loadItems rebuilds the shared items list into a flat run of date headers, orders and divider
 * rows, then installs a fresh InquiryAdapter. The nested adapter maps each entry's class to a view
 * type, holder and layout, and tapping an order opens InquiryResultListActivity with that order as
 * the "bean" extra.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.adapter.inquiry.DivideTransHolder;
import com.zenlenix.client.adapter.inquiry.DivideYearHolder;
import com.zenlenix.client.adapter.inquiry.InquiryInfoHolder;
import com.zenlenix.client.bean.inquiry.Item;
import com.zenlenix.client.bean.inquiry.TypeDate;
import com.zenlenix.client.bean.inquiry.TypeDivide;
import com.zenlenix.client.bean.result.InquiryOrderResult;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.RedPointUtil;
import com.skocken.efficientadapter.lib.adapter.EfficientAdapter;
import com.skocken.efficientadapter.lib.adapter.EfficientRecyclerAdapter;
import com.skocken.efficientadapter.lib.viewholder.EfficientViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class InquiryListActivity extends BaseNetworkActivity {

	RecyclerView recyclerView;

	EfficientRecyclerAdapter<Item> adapter;
	/**
	 * Reused across loads: loadItems clears it first and then passes it to each new adapter.
	 */
	List<Item> items = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		recyclerView = new RecyclerView(this);
		recyclerView.setHasFixedSize(false);
		setContentView(recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RedPointUtil.syncRedPoint(context, false);
		MobclickAgent.onPageStart(pageName);
		// Reloading on every resume refreshes the list when the user comes back from the detail
		// screen.
		loadData();
	}

	@Override
	public String getPageTitle() {
		return getString(R.string.profile_inquiry);
	}

	@Override
	protected void loadData() {
		showProgress();
		// The anonymous TypeReference subclass keeps the full generic type, so fastjson can parse
		// the response into a list of InquiryOrderResult.
		HttpRequest.getInstance().getInquiryOrders(context, new JDHttpResponseHandler<List<InquiryOrderResult>>(new TypeReference<JDResult<List<InquiryOrderResult>>>() {
		}) {
			@Override
			public void onRequestCallback(JDResult<List<InquiryOrderResult>> result) {
				super.onRequestCallback(result);
				hideProgress();
				if (result.isSuccess()) {
					loadItems(result.getResult());
				} else {
					showToast(result.getMessage());
					showLoadError();
				}
			}});
	}

	private void loadItems(List<InquiryOrderResult> inquiryOrders) {
		items.clear();
		// With no orders the list is emptied and an existing adapter is notified so old rows
		// disappear; if no adapter exists yet, nothing is shown.
		if (inquiryOrders == null || inquiryOrders.isEmpty()) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			return;
		}
		// Headers are only added when an order's date differs from the one before it. For dates A,
		// A, B the list becomes header A, order 0, divider, order 1, header B, order 2, divider.
		// Non-adjacent orders with the same date therefore get separate headers.
		String tempDateString = inquiryOrders.get(0).getOrder().getDateString();
		TypeDate typeDate = new TypeDate();
		typeDate.setDate(tempDateString);
		items.add(typeDate);
		for (int i = 0; i < inquiryOrders.size(); i++) {
			InquiryOrderResult inquiryOrderResult = inquiryOrders.get(i);
			if (inquiryOrderResult.getOrder().getDateString().equals(tempDateString)) {
				items.add(inquiryOrderResult);
				TypeDivide typeDivide = new TypeDivide();
				// Each divider carries the index of the order it follows.
				typeDivide.setId(i);
				items.add(typeDivide);
			} else {
				tempDateString = inquiryOrderResult.getOrder().getDateString();
				TypeDate tempTypeDate = new TypeDate();
				tempTypeDate.setDate(tempDateString);
				// Drops the divider that would otherwise sit directly above the new date header,
				// so groups end without one; the last group keeps its trailing divider.
				if (items.get(items.size() - 1) instanceof TypeDivide) {
					items.remove(items.size() - 1);
				}
				items.add(tempTypeDate);
				items.add(inquiryOrderResult);
				TypeDivide typeDivide = new TypeDivide();
				typeDivide.setId(i);
				items.add(typeDivide);
			}
		}
		// A new adapter is built on each successful load, so the click listener must be attached
		// again here.
		adapter = new InquiryAdapter(this, items);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new EfficientAdapter.OnItemClickListener<Item>() {
			@Override
			public void onItemClick(EfficientAdapter<Item> adapter, View view, Item item, int position) {
				// Headers and dividers ignore clicks; only order rows open the detail screen.
				if (item instanceof InquiryOrderResult) {
					InquiryOrderResult inquiryOrderResult = (InquiryOrderResult)item;
					Intent intent = new Intent(context, InquiryResultListActivity.class);
					intent.putExtra("bean", inquiryOrderResult);
					startActivity(intent);
				}
			}
		});
	}

	class InquiryAdapter extends EfficientRecyclerAdapter<Item> {

		final InquiryListActivity activity;

		public InquiryAdapter(InquiryListActivity activity, List list) {
			super(list);
			this.activity = activity;
		}

		@Override
		public Class<? extends EfficientViewHolder<? extends Item>> getViewHolderClass(int viewType) {
			Class clz = null;
			switch (viewType) {
				case 0:
					clz = DivideYearHolder.class;
					break;
				case 1:
					clz = InquiryInfoHolder.class;
					break;
				case 2:
					clz = DivideTransHolder.class;
					break;
			}
			return clz;
		}

		@Override
		public int getLayoutResId(int viewType) {
			int layoutId = 0;
			switch (viewType) {
				case 0:
					layoutId = R.layout.view_list_item_divide_year;
					break;
				case 1:
					layoutId = R.layout.view_list_item_inquiry_info;
					break;
				case 2:
					layoutId = R.layout.view_list_item_divide_trans;
					break;
			}
			return layoutId;
		}

		@Override
		public int getItemViewType(int position) {
			// Order rows map to 1, date headers to 0 and dividers to 2; these numbers must match
			// the cases in getViewHolderClass and getLayoutResId.
			return get(position) instanceof InquiryOrderResult ? 1 : get(position) instanceof TypeDate ? 0 : get(position) instanceof TypeDivide ? 2 : -1;
		}
	}

}
