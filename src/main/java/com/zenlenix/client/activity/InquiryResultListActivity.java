/*
 * Shows the quotes received for one inquiry order and lets the user act on them. onCreate reads
 * the order from the "bean" extra, builds the confirm dialogs, sets the top status line, attaches
 * the adapter to the pull-to-refresh list and calls loadDetails. loadDetails fetches the quote
 * list by order id and refills the shared details list in place. A row whose dispatch status is 2
 * shows an action button that stores that dispatch in selectedDispatch and opens
 * cancelDispatchDialog; confirming sends the id to cancelDispatch, which reloads the list. A
 * RequestRechargeEvent that asks for a recharge opens a dialog leading to RechargeActivity.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zenlenix.lib_core.widget.FanrRefreshListView;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.bean.InqueryDispatchBean;
import com.zenlenix.client.bean.SellerInfoBean;
import com.zenlenix.client.bean.result.InquiryDetailResult;
import com.zenlenix.client.bean.result.InquiryOrderResult;
import com.zenlenix.client.dialog.CancelConfirmDialogFragment;
import com.zenlenix.client.dialog.CancelConfirmDialogFragment.DialogFragmentClickListener;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.RequestRechargeEvent;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.CalendarUtil;
import com.zenlenix.client.util.ListUtil;
import com.zenlenix.client.util.MoneyUtil;
import com.zenlenix.client.util.RedPointUtil;
import com.zenlenix.client.util.imageloader.ImageLoaderUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class InquiryResultListActivity extends BaseNetworkActivity {

	@InjectView(R.id.rootView)
	ViewGroup rootView;
	@InjectView(R.id.dispatchStatusTV)
	TextView topStatusTV;
	@InjectView(R.id.resultListLV)
	FanrRefreshListView resultListLV;

	/**
	 * Backing list handed to the adapter once; updateDetails refills this same instance rather
	 * than replacing it, so the adapter keeps seeing the current data.
	 */
	private ArrayList<InquiryDetailResult> details = new ArrayList<InquiryDetailResult>();
	private JDBaseAdapter<InquiryDetailResult> adapter;
	private CancelConfirmDialogFragment cancelOrderDialog;
	CancelConfirmDialogFragment cancelDispatchDialog;
	private CancelConfirmDialogFragment rechargeDialog;
	InquiryOrderResult order;

	/**
	 * Set by a row's action button and read by cancelDispatchDialog's confirm; both dialog buttons
	 * reset it to null so a later confirm cannot act on an old row.
	 */
	InqueryDispatchBean selectedDispatch = null;

	@Override
	public String getPageTitle() {
		return getString(R.string.inquiry_detail_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inquiry_result);
		ButterKnife.inject(this);
		// getParcelableExtra can throw when the extra cannot be unparcelled, so a throw takes the
		// same onDataInvalid exit as missing data.
		try {
			order = getIntent().getParcelableExtra("bean");
			// Both the wrapper and its inner order are required, because the dialogs, the top
			// status and every request read order.getOrder().
			if (order == null || order.getOrder() == null) {
				onDataInvalid();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			onDataInvalid();
			return;
		}

		// Must run after the order check, since the dispatch dialog's message is built from the
		// order's score.
		initDialogs();

		updateTopStatus(order);

		// The adapter must exist before initListView, which passes it to the list.
		initAdapter();
		initListView();
		loadDetails();
	}

	@Override
	protected void refresh() {
		loadDetails();
	}

	@Override
	public void onEvent(BaseEvent event) {
		super.onEvent(event);
		if (event instanceof RequestRechargeEvent) {
			boolean needRecharge = ((RequestRechargeEvent) event)
					.isNeedRecharge();
			if (needRecharge) {
				// Built lazily on the first recharge request and reused for later events.
				if (rechargeDialog == null) {
					rechargeDialog = CancelConfirmDialogFragment.newInstance(context,
							"余额不足",
							getString(R.string.description_recharge_not_enough),
							"取消", "去充值");
					rechargeDialog
							.setDialogFragmentClickListener(new DialogFragmentClickListener() {

								@Override
								public void onConfirmClick() {
									launchActivity(RechargeActivity.class);
								}

								@Override
								public void onCancelClick() {

								}
							});
				}
				rechargeDialog.show(getSupportFragmentManager(), TAG
						+ "recharge");
			}
		}
	}

	final void cancelOrder() {
		// The numeric order id is sent as a string by concatenating it with "".
		HttpRequest.getInstance().orderInquiryAgain(context, order.getOrder().getId() + "",
				new JDHttpResponseHandler<String>(
						new TypeReference<JDResult<String>>() {
						}) {

					@Override
					public void onRequestCallback(JDResult<String> result) {
						super.onRequestCallback(result);
						hideProgress();
						if (result.isSuccess()) {
							showToast(getString(R.string.inquiry_success));
						} else {
							showToast(result.getMessage());
						}
					}
				});
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		// Called on every pause, so it depends on order having been set in onCreate.
		RedPointUtil.deleteRedPoint("" + order.getOrder().getId(), 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

	private void initAdapter() {
		adapter = new JDBaseAdapter<InquiryDetailResult>(context, details,
				R.layout.item_result_detail) {

			@Override
			public void bindView(int position, View view) {
				// Rows are recycled, so every view below is reset before it is filled, otherwise a
				// row could show the previous item's status, button, avatar or name.
				final InquiryDetailResult result = getItems().get(position);
				final SellerInfoBean seller = result.getSeller();
				final InqueryDispatchBean dispatch = result.getDispatch();
				ImageView avatarIV = (ImageView) view
						.findViewById(R.id.avatarIV);
				TextView statusTV = (TextView) view
						.findViewById(R.id.statusTV);
				TextView actionTV = (TextView) view
						.findViewById(R.id.actionTV);
				LinearLayout leftLayout = (LinearLayout) view
						.findViewById(R.id.leftLayout);
				LinearLayout rightLayout = (LinearLayout) view
						.findViewById(R.id.rightLayout);
				actionTV.setVisibility(View.GONE);
				statusTV.setVisibility(View.GONE);
				
				TextView nameTV = (TextView) view
						.findViewById(R.id.nameTV);
				TextView savingTV = (TextView) view
						.findViewById(R.id.savingTV);
				TextView timeTV = (TextView) view
						.findViewById(R.id.timeTV);
				
				TextView priceTV = (TextView) view.findViewById(R.id.priceTV);
				avatarIV.setImageDrawable(null);
				nameTV.setText("");

				// Status 2 shows only the action button and leaves avatar and name blank; 4 and 5
				// show a status label plus the seller's avatar and name when a seller is present;
				// any other status hides both the label and the button.
				switch (dispatch.getStatus()) {
				case 2:
					statusTV.setVisibility(View.GONE);
					actionTV.setVisibility(View.VISIBLE);
					actionTV.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							selectedDispatch = dispatch;
							cancelDispatchDialog.show(
									getSupportFragmentManager(),
									CancelConfirmDialogFragment.class
											.getSimpleName());
						}
					});
					break;
				case 4:
					statusTV.setVisibility(View.VISIBLE);
					statusTV.setText(getString(R.string.inquiry_status_canceled));
					actionTV.setVisibility(View.GONE);
					if (seller != null) {
						ImageLoaderUtils.displayImage(
								avatarIV, seller.getPortrait());
						if (!TextUtils.isEmpty(seller.getName())) {
							nameTV.setText(seller.getName());
						}else{
							nameTV.setText("");
						}
					}
					break;
				case 5:
					statusTV.setVisibility(View.VISIBLE);
					statusTV.setText(getString(R.string.inquiry_status_expired));
					actionTV.setVisibility(View.GONE);
					if (seller != null) {
						ImageLoaderUtils.displayImage(
								avatarIV, seller.getPortrait());
						if (!TextUtils.isEmpty(seller.getName())) {
							nameTV.setText(seller.getName());
						}else{
							nameTV.setText("");
						}
					}
					
					break;
				default:
					break;
				}
				
				// Example: vehicle price 200000 and quote 190000 give 10000, shown as "节省" plus
				// the formatted 10000; a quote of 210000 gives -10000, which is negated so "超出" is
				// followed by a positive amount.
				int diffPrice = order.getVehicle_type().getPrice() - dispatch.getPrice();
				savingTV.setText(diffPrice >= 0 ? "节省" + MoneyUtil.formatWanYuan(diffPrice) : "超出" + MoneyUtil.formatWanYuan(-diffPrice));
				
				// A failure to format the update time is only logged, and timeTV keeps whatever
				// text it already had.
				try {
					timeTV.setText(CalendarUtil.getRelativeDateTime(dispatch.getUpdate_time()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				priceTV.setText(MoneyUtil.formatWanYuan(dispatch.getPrice()));
			}
		};
	}

	private void updateTopStatus(InquiryOrderResult result) {
		// A single space stays on screen for any order status other than 1, 2 or 3.
		String status = " ";
		switch (result.getOrder().getStatus()) {
		case 1:
			
			status = "本轮询价正在进行中,已收到" + result.getOrder().getCount() + "人报价";
			break;
		case 2:
		// Statuses 2 and 3 share the ended message.
		case 3:
			status = "本轮询价已结束,共收到" + result.getOrder().getCount() + "人报价";
			if (!ListUtil.isEmpty(details)) {
				for (InquiryDetailResult detail : details) {
					if(detail != null && detail.getDispatch() != null && detail.getDispatch().getStatus() == 4){
						
					}
				}
			}
			break;
		default:
			break;
		}
		topStatusTV.setText(status);
	}

	/**
	 * Null checks keep these calls harmless if the list view was never bound.
	 */
	private void showRefreshing() {
		if (resultListLV != null) {
			resultListLV.setPullRefreshing(true);
		}
	}

	final void hideRefreshing() {
		if (resultListLV != null) {
			resultListLV.setPullRefreshing(false);
		}
	}

	/**
	 * The response handler hides both the pull spinner and the progress indicator whatever the
	 * outcome; on failure it shows the server message and calls onLoadFailed.
	 */
	private void loadDetails() {
		showRefreshing();
		HttpRequest.getInstance().getInquiryDetail(context, order.getOrder().getId() + "",
				new JDHttpResponseHandler<List<InquiryDetailResult>>(
						new TypeReference<JDResult<List<InquiryDetailResult>>>() {
						}) {

					@Override
					public void onRequestCallback(
							JDResult<List<InquiryDetailResult>> result) {
						super.onRequestCallback(result);
						hideRefreshing();
						hideProgress();
						if (result.isSuccess()) {
							updateDetails(result.getResult());
						} else {
							showToast(result.getMessage());
							onLoadFailed();
						}
					}

				});
	}

	/**
	 * Clears and refills the list in place, then notifies the adapter so the rows redraw.
	 */
	private void updateDetails(List<InquiryDetailResult> list) {
		details.clear();
		details.addAll(list);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Shows progress and sends the dispatch id to lockInquiryDispatch; on success it prints the
	 * returned detail and reloads the list through refresh, on failure it shows the server
	 * message.
	 */
	private void cancelDispatch(int id) {
		showProgress();
		HttpRequest.getInstance().lockInquiryDispatch(context, id,
				new JDHttpResponseHandler<InquiryDetailResult>(
						new TypeReference<JDResult<InquiryDetailResult>>() {
						}) {

					@Override
					public void onRequestCallback(
							JDResult<InquiryDetailResult> result) {
						super.onRequestCallback(result);
						hideProgress();
						if (result.isSuccess()) {
							InquiryDetailResult detail = result.getResult();
							System.out.println(detail.toString());
							refresh();
						} else {
							showToast(result.getMessage());
						}
					}

				});
	}

	private void initDialogs() {
		// init dialogs
		CancelConfirmDialogFragment dialog = new CancelConfirmDialogFragment();
		// Confirming this dialog calls cancelOrder.
		cancelOrderDialog = CancelConfirmDialogFragment.newInstance(context, null,
				getString(R.string.cancel_inquiry_confirm_msg), "取消", "确定");
		cancelOrderDialog.setDialogFragmentClickListener(new DialogFragmentClickListener() {

			@Override
			public void onConfirmClick() {
				cancelOrder();
			}

			@Override
			public void onCancelClick() {

			}
		});

		// cancel a dispatch
		dialog = new CancelConfirmDialogFragment();
		// The message passes the order's score, formatted by formatYuanWithoutUnit, into the
		// not_lock_confirm string.
		cancelDispatchDialog = CancelConfirmDialogFragment
				.newInstance(context, null, getString(R.string.not_lock_confirm,
						MoneyUtil.formatYuanWithoutUnit(order.getOrder()
								.getScore())), "取消", "确定");
		cancelDispatchDialog.setDialogFragmentClickListener(new DialogFragmentClickListener() {

			@Override
			public void onConfirmClick() {
				// Guards against a confirm when no row has been chosen, then clears the choice
				// once the request is sent.
				if (selectedDispatch != null) {
					cancelDispatch(selectedDispatch.getId());
					selectedDispatch = null;
				}
			}

			@Override
			public void onCancelClick() {
				selectedDispatch = null;
			}
		});
	}

	

	private void initListView() {
	
		resultListLV
				.setOnPullRefreshListener(new OnRefreshListener() {

					@Override
					public void onRefresh() {
						// A pull gesture runs the same reload as refresh, which calls loadDetails.
						refresh();
					}
				});

		resultListLV.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});

		resultListLV.setAdapter(adapter);

	}
}
