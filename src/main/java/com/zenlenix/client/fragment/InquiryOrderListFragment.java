/*
 * Shows the user's inquiry orders as a pull-to-refresh list, each row showing vehicle, plate city,
 * lowest quoted price, number of quotes and relative creation time. getContentView wires the list,
 * adapter, tap and pull-down handlers and starts the first load; initDataSource fetches all
 * inquiries and replaceInquiries refills the list the adapter holds. A tap hands the whole
 * InquiryOrderResult to the quote list screen. A RefreshDataEvent naming this class reloads the
 * data while the view exists.
 */
package com.zenlenix.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.zenlenix.lib_core.widget.FanrRefreshListView;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.activity.InquiryResultListActivity;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.bean.InqueryOrderBean;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.bean.result.InquiryOrderResult;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.RefreshDataEvent;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.CalendarUtil;
import com.zenlenix.client.util.CarUtil;
import com.zenlenix.client.util.ListUtil;
import com.zenlenix.client.util.MoneyUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价订单的Fragment
 */
public class InquiryOrderListFragment extends BaseFragment {

	FanrRefreshListView listView;
	JDBaseAdapter<InquiryOrderResult> adapter;

	/**
	 * Shared with the adapter as its item list, so it is changed only by clearing and refilling.
	 */
	private ArrayList<InquiryOrderResult> orders;

	@Override
	public View getContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent the root layout's own layout_ attributes are not applied when it is
		// inflated.
		View view = inflater.inflate(R.layout.fragment_inquiry_order_list, null);
		listView = (FanrRefreshListView) view.findViewById(R.id.listView);
		orders = new ArrayList<InquiryOrderResult>();
		adapter = new JDBaseAdapter<InquiryOrderResult>(holderAct, orders,
				R.layout.item_inquiry) {
			@Override
			public void bindView(int position, View convertView) {
				// Reads through adapter.getItems(), which is the same list held in orders.
				InquiryOrderResult orderResult = (InquiryOrderResult) adapter.getItems().get(position);
				InqueryOrderBean order = orderResult.getOrder();
				VehicleTypeBean type = orderResult.getVehicle_type();

				TextView lineTv = (TextView) convertView
						.findViewById(R.id.item_inquiry_line);
				TextView typeTv = (TextView) convertView
						.findViewById(R.id.item_inquiry_type);
				TextView priceTv = (TextView) convertView
						.findViewById(R.id.item_inquiry_price);
				TextView countTv = (TextView) convertView
						.findViewById(R.id.count);
				TextView timeTv = (TextView) convertView.findViewById(R.id.time);
				TextView cityTv = (TextView) convertView.findViewById(R.id.city);
				cityTv.setText(order.getPlate_city_name());
				lineTv.setText(CarUtil.getVehicleLineTitle(type));
				typeTv.setText(CarUtil.getYearStyleAndTypeLabel(type));
				// A count of zero means no quotes yet, so placeholder text is shown instead of a
				// minimum price; for example a count of 3 shows the formatted min price and
				// "3人报价".
				if(order.getCount() != 0)
					priceTv.setText(MoneyUtil.formatWanYuan(order.getMin_price()));
				else
					priceTv.setText("暂无报价");
				countTv.setText(order.getCount() + "人报价");
				timeTv.setText(CalendarUtil.getRelativeDateTime(order
						.getCreate_time()));

			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				InquiryOrderResult inquiryBean = (InquiryOrderResult) adapter.getItems().get(position);
				Intent intent = new Intent(holderAct,
						InquiryResultListActivity.class);
				// The full result object travels in the intent under "bean"; putExtra accepts it
				// only because the type is Serializable or Parcelable.
				intent.putExtra("bean", inquiryBean);
				startActivity(intent);
			}
		});
		listView.setOnPullRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				initDataSource();
			}
		});
		listView.setCanLoadMore(false);
		// Data loads once when the view is built; onResume does not reload, so later updates come
		// from pull-down or a RefreshDataEvent.
		initDataSource();
		return view;
	}

	@Override
	protected void initDataSource() {
		// Skips the request while a load is in progress, so pull-down and events cannot stack
		// requests.
		if (!listView.isLoading()) {
			if (listView != null) {
				listView.setPullRefreshing(true);
			}
			HttpRequest.getInstance().getInquiryOrders(holderAct,
					new JDHttpResponseHandler<List<InquiryOrderResult>>(
							new TypeReference<JDResult<List<InquiryOrderResult>>>() {
							}) {
						@Override
						public void onRequestCallback(
								JDResult<List<InquiryOrderResult>> r) {
							// On failure the message from the server result is shown as a toast
							// and the loading state is set to 2; on success the rows are replaced.
							super.onRequestCallback(r);
							if (listView != null) {
								listView.setPullRefreshing(false);
							}
							dismissLoadingView();
							if (r.isSuccess()) {
								replaceInquiries(r.getResult());
							} else {
								showToast(r.getMessage());
								setLoadingState(2);
							}
						}
					});
		}
	}

	final void replaceInquiries(List<InquiryOrderResult> orders) {
		this.orders.clear();
		// An empty result still clears the old rows and sets loading state 0 before the redraw.
		if (!ListUtil.isEmpty(orders)) {
			this.orders.addAll(orders);
		} else {
			setLoadingState(0);
		}
		adapter.notifyDataSetChanged();
	}

	public InquiryOrderListFragment() {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Pairs with the unregister in onDestroyView, so events reach this fragment only while its
		// view exists.
		EventBus.getDefault().register(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();

	}

	@Override
	public void onEvent(BaseEvent event) {
		super.onEvent(event);
		if (event instanceof RefreshDataEvent) {
			System.out.println("Event " + event.toString());
			RefreshDataEvent refreshDataEvent = (RefreshDataEvent) event;
			// Only a refresh event carrying this class's simple name and asking for a refresh
			// reloads the list.
			if (refreshDataEvent.getClassName().equals(
					InquiryOrderListFragment.class.getSimpleName())) {
				if (refreshDataEvent.isNeedRefresh()) {
					initDataSource();
				}
			}
		}

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}
}
