/*
 * Shows a paged list of vehicle offers for the vehicle line id passed in the intent, each row with
 * image, price, market price, difference, stock and a status-driven button, and opens an offer's
 * web page on tap. onCreate reads the id, builds the confirm dialog, sends the first request, then
 * builds the adapter and wires the list view. requestActivities sends pageIndex; on success it
 * advances pageIndex and hands the page to handleActivities, which replaces the rows on the first
 * page and appends on later ones, then redraws. The rows share the activities list and the image
 * size measured once into itemWidth and itemHeight. pendingActivityId carries a chosen offer from
 * the row button to the dialog's confirm, which books it through bookVehicle; markActivityPaid
 * then flags the matching row.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zenlenix.lib_core.utils.UIUtils;
import cn.zenlenix.lib_core.widget.FanrRefreshListView;
import cn.zenlenix.lib_core.widget.FanrRefreshListView.NoMoreHandler;
import cn.zenlenix.lib_core.widget.FanrRefreshListView.OnLoadMoreListener;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.bean.SellerActivityBean;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.bean.result.GetActivityListResult;
import com.zenlenix.client.dialog.CancelConfirmDialogFragment;
import com.zenlenix.client.dialog.CancelConfirmDialogFragment.DialogFragmentClickListener;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.CalendarUtil;
import com.zenlenix.client.util.CarUtil;
import com.zenlenix.client.util.ListUtil;
import com.zenlenix.client.utils.MoneyUtil;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表的界面
 */
public class ActivitiesListActivity extends BaseNetworkActivity {

	@InjectView(R.id.listView)
	FanrRefreshListView listView;

	/**
	 * Image size shared by every row, 0 until the first image is measured; bindView treats an
	 * itemHeight of 0 as not yet measured.
	 */
	int itemWidth = 0;
	int itemHeight = 0;
	/**
	 * Page number sent with the next request; it rises only after a successful response, so a
	 * failed page is asked for again, and a pull refresh sets it back to 0.
	 */
	int pageIndex = 0;
	// 正在预约的活动id
	int pendingActivityId = 0;
	// 特惠车型的列表
	private ArrayList<GetActivityListResult> activities = new ArrayList<>();
	// 取消确认的弹窗
	private CancelConfirmDialogFragment cancelConfirmDialog;
	/**
	 * Built in initAdapter over the activities list; handleActivities and markActivityPaid edit
	 * that list and then call notifyDataSetChanged.
	 */
	JDBaseAdapter<GetActivityListResult> adapter;
	// 当前车系id
	private String vehicleLineId;

	private void initAdapter() {
		// 特惠车型列表的适配器
		adapter = new JDBaseAdapter<GetActivityListResult>(context, activities,
				R.layout.item_activity) {

			@Override
			public void bindView(int position, View view) {
				final ImageView ivImage = (ImageView) view
						.findViewById(R.id.ivImage);
				TextView tvVehicle = (TextView) view
						.findViewById(R.id.tvVehicle);
				TextView tvDetail = (TextView) view.findViewById(R.id.tvDetail);
				TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
				TextView tvMsrp = (TextView) view.findViewById(R.id.tvMsrp);
				TextView tvDiff = (TextView) view.findViewById(R.id.tvDiff);
				TextView tvTime = (TextView) view
						.findViewById(R.id.tvTimeLable);
				TextView tvStock = (TextView) view.findViewById(R.id.tvStock);
				final Button button = (Button) view.findViewById(R.id.btFollow);

				ViewGroup viewMoneyStock = (ViewGroup) view
						.findViewById(R.id.viewMoneyStock);
				// Hidden on every bind and shown again below only for a row whose hadLocked
				// returns true.
				viewMoneyStock.setVisibility(View.GONE);

				// 尚未测量时，等到绘制前获取图片宽度
				if (itemHeight == 0) {
					// Until a size is known, the image is measured just before its first draw;
					// later binds skip this and apply the stored size.
					ivImage.getViewTreeObserver().addOnPreDrawListener(
							new ViewTreeObserver.OnPreDrawListener() {
								public boolean onPreDraw() {
									// Height keeps a 996:588 width-to-height ratio, multiplying
									// before dividing to keep integer precision; a width of 1080
									// gives 1080 * 588 / 996 = 637.
									itemWidth = ivImage.getMeasuredWidth();
									// 宽高比
									itemHeight = itemWidth * 588 / 996;
									// Removed after one run; the notify below rebinds the rows,
									// which then take the else branch and get the stored size.
									ivImage.getViewTreeObserver()
											.removeOnPreDrawListener(this);

									// 由于是Pre的异步绘制，在此需要通知adapter
									adapter.notifyDataSetChanged();

									return true;
								}
							});
				} else {
					// 直接设置已存储的数据
					ViewGroup.LayoutParams ivImageLayoutParams = ivImage
							.getLayoutParams();
					ivImageLayoutParams.width = itemWidth;
					ivImageLayoutParams.height = itemHeight;
					ivImage.setLayoutParams(ivImageLayoutParams);
				}

				// Rows are read from the adapter's items by position; a null entry leaves the
				// row's views as set above.
				final GetActivityListResult result = getItems().get(position);
				if ((result != null)) {
					final SellerActivityBean activity = result.getActivity();
					VehicleTypeBean vehicle = result.getVehicle_type();

					// 设置剩余库存
					if (activity != null && activity.getStock() > 0) {
						// Stock above 0 shows as a count; zero, a negative value or a missing
						// activity all show as sold out.
						tvStock.setText(activity.getStock() + "辆");
					} else {
						tvStock.setText("已售罄");
					}

					// 设置预约按钮的状态
					if (result.hadLocked()) {
						// A locked row gets the disabled style and its money and stock block;
						// other rows start as bookable and may be changed by status below.
						button.setBackgroundResource(R.drawable.disabled_button_mini);
						viewMoneyStock.setVisibility(View.VISIBLE);
						button.setText("已预订");
					} else {
						button.setBackgroundResource(R.drawable.orange_button_mini);
						viewMoneyStock.setVisibility(View.GONE);
						button.setText("预定");
					}

					if ((activity != null)) {
						// 设置活动详情
						RelativeLayout.LayoutParams tvDetailLayoutParams = null;
						// Non-empty detail gets wrap-content height with a 12dp top margin
						// converted to pixels; empty detail is hidden by a height of 0.
						if (!TextUtils.isEmpty(activity.getDetail())) {
							tvDetailLayoutParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);
							// 上边距12DP
							tvDetailLayoutParams.setMargins(0, UIUtils.dip2px(
									12.0F, ActivitiesListActivity.this.context), 0, 0);

							// 设置活动详情内容
							tvDetail.setText(activity.getDetail());
						} else {
							// 隐藏
							tvDetailLayoutParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT, 0);
						}
						// Applied in both cases, replacing whatever params the view had.
						tvDetail.setLayoutParams(tvDetailLayoutParams);

						// 设置活动图片
						if (!TextUtils.isEmpty(activity.getImg_url())) {
							// Picasso loads the picture into the row image only when the row has a
							// URL.
							Picasso.with(ActivitiesListActivity.this.context).load(activity.getImg_url())
									.into(ivImage);
						}

						// 设置时间
						tvTime.setText("时间："
								+ CalendarUtil.formatDotDate(Long.parseLong(activity
										.getStart_time()))
								+ "至"
								+ CalendarUtil.formatDotDate(Long.parseLong(activity
										.getEnd_time())));

						// 设置价格
						tvPrice.setText(MoneyUtil.formatMoney(activity.getPrice()));
						// 设置厂商价格
						tvMsrp.setText("市场价："
								+ MoneyUtil.formatMoney(activity.getMsrp()));
						// The strike-through flag is OR-ed into the existing paint flags so the
						// other flags the text uses are kept.
						tvMsrp.getPaint().setFlags(tvMsrp.getPaint().getFlags()
								| Paint.STRIKE_THRU_TEXT_FLAG);
						// 设置差价
						tvDiff.setText(MoneyUtil.formatMoney(activity.getDiff_price()));

						// Status only changes rows not yet locked: 2 disables with 敬请期待, 3 shows
						// 去看看 and is the only status the button's click acts on, 4 disables as
						// ended; any other status keeps 预定.
						if (!result.hadLocked()) {
							if (activity.getStatus() == 2) {
								// 敬请期待
								button.setBackgroundResource(R.drawable.disabled_button_mini);
								button.setText("敬请期待");
							} else if (activity.getStatus() == 3) {
								// 去看看
								button.setBackgroundResource(R.drawable.orange_button_mini);
								button.setText("去看看");
							} else if (activity.getStatus() == 4) {
								// 已结束
								button.setBackgroundResource(R.drawable.disabled_button_mini);
								button.setText("已结束");
							}
						}

						// The click acts only for an unlocked row with status 3: it stores the id
						// in pendingActivityId and opens WebViewActivity with the id, page URL,
						// share URL and image URL as extras.
						button.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View clickedView) {
								// 已经预约过或者异常的活动一律不点击了
								if ((result != null) && !result.hadLocked()
										&& result.getActivity() != null
										&& result.getActivity().getStatus() == 3) {
									// 预约的时候记录正在预约的ID，成功时再将此订单变为已预订
									pendingActivityId = activity.getId();
									// 去往webView逻辑
									Intent intent = new Intent(ActivitiesListActivity.this.context,
											WebViewActivity.class);
									intent.putExtra("type",
											"type_activity_detail");

									intent.putExtra(
											"data",
											result.getActivity().getId() + "");
									intent.putExtra("url", result.getUrl());
									intent.putExtra("share",
											result.getShare_url());
									intent.putExtra("key_image_share",
											result.getActivity()
													.getImg_url());
									ActivitiesListActivity.this.startActivity(intent);
								}

							}
						});
					}

					// The vehicle name is set only when the row has a vehicle.
					if (vehicle != null) {
						// 设置车型车系
						tvVehicle.setText(CarUtil
								.getFullCarName(vehicle));

					}
				}
			}

		};

	}

	/**
	 * 网络请求特惠车型列表
	 */
	private void requestActivities() {
		// Shows the refresh indicator for every request, first page and load-more alike; the
		// callback turns it off.
		listView.setPullRefreshing(true);
		HttpRequest
				.getInstance()
				.getActivityList(context, pageIndex, vehicleLineId,
						new JDHttpResponseHandler<List<GetActivityListResult>>(
								new TypeReference<JDResult<List<GetActivityListResult>>>() {
								}) {

							@Override
							public void onRequestCallback(
									JDResult<List<GetActivityListResult>> response) {
								super.onRequestCallback(response);
								// hideProgress also runs onRequestFinish, which hides the state
								// views, so an error view from an earlier failure is cleared
								// before this result is handled.
								hideProgress();
								listView.setPullRefreshing(false);

								// Success advances pageIndex before handleActivities reads it, so
								// the first page arrives there as 1; a failure keeps pageIndex,
								// and only a failure at page 0 shows the error view.
								if (response.isSuccess()) {
									pageIndex++;
									handleActivities(response.getResult());
								} else {
									showToast(response
											.getMessage());

									// 加载失败提示
									if (pageIndex == 0) {
										showLoadFailed();
									}

								}
							}

						});
	}

	// 处理特惠车型数据
	private void handleActivities(List<GetActivityListResult> lists) {
		// pageIndex 1 means page 0 was just loaded, by the first request or after a pull refresh,
		// so the old rows are cleared; an empty first page shows the load-failed view.
		if (pageIndex == 1) {
			activities.clear();

			if (!ListUtil.isEmpty(lists)) {
				activities.addAll(lists);
				// A page under 20 rows, for example 7, sets the no-more footer; 20 or more leaves
				// load-more enabled.
				if (lists.size() < 20) {
					listView.setNoMore(NoMoreHandler.NO_MORE_LOAD_SHOW_FOOTER_VIEW);
				} else {
					listView.setHasMore();
				}
			} else {
				// 加载失败提示
				showLoadFailed();
			}
		} else {
			if (!ListUtil.isEmpty(lists)) {
				activities.addAll(lists);

				if (lists.size() < 20) {
					listView.setNoMore(NoMoreHandler.NO_MORE_LOAD_SHOW_FOOTER_VIEW);
				} else {
					listView.setHasMore();
				}
			} else {
				// An empty later page ends paging with the footer and keeps the rows already
				// shown.
				listView
						.setNoMore(NoMoreHandler.NO_MORE_LOAD_SHOW_FOOTER_VIEW);
			}

		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * 预约车型
	 * 
	 * @param activityId
	 */
	private void bookVehicle(int activityId) {
		// Shows the progress indicator, asks the server to lock the activity and, on success,
		// passes the returned string to markActivityPaid.
		showProgress();

		HttpRequest.getInstance().lockActivity(context, activityId,
				new JDHttpResponseHandler<String>(
						new TypeReference<JDResult<String>>() {
						}) {

					@Override
					public void onRequestCallback(
							JDResult<String> response) {
						super.onRequestCallback(response);
						hideProgress();

						if (response.isSuccess()) {
							showToast("预定特惠车型成功");
							// 刷新当前列表
							markActivityPaid(response.getResult());
						} else {
							showToast(response
									.getMessage());
						}
					}
				});
	}

	/**
	 * 标记已支付
	 */
	final void markActivityPaid(String orderId) {
		// The id is parsed as an int and compared with each row's activity id; only the first
		// match gets has_paid set to 1, then the list is redrawn. An empty id does nothing; a
		// non-numeric id, or a row without an activity before the match, ends in the catch and
		// nothing is redrawn.
		if (!TextUtils.isEmpty(orderId)) {
			try {
				int orderIdInt = Integer.parseInt(orderId);
				for (int index = 0; index < activities.size(); index++) {
					if (activities.get(index).getActivity().getId() == orderIdInt) {
						// 将此item设置为盖戳
						GetActivityListResult item = activities.get(index);
						item.setHas_paid(1);
						activities.set(index, item);
						break;
					}
				}
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 初始化取消重新确认的弹框
	private void initCancelDialog() {
		new CancelConfirmDialogFragment();
		cancelConfirmDialog = CancelConfirmDialogFragment
				.newInstance(context, null,
						getString(R.string.pay_confirm_text), "取消",
						"确定");
		// pendingActivityId 0 means nothing pending: cancel clears it, and confirm books only a
		// non-zero id and then clears it, so one confirmation books once.
		cancelConfirmDialog.setDialogFragmentClickListener(new DialogFragmentClickListener() {

			@Override
			public void onCancelClick() {
				// 取消
				pendingActivityId = 0;
			}

			@Override
			public void onConfirmClick() {
				// 重新确认
				if (pendingActivityId != 0) {
					bookVehicle(pendingActivityId);
					pendingActivityId = 0;
				}
			}
		});
	}

	/**
	 * 初始化ListView
	 */
	private void initListView() {
		// 设置适配器
		listView.setAdapter(adapter);

		// 下拉刷新事件
		listView.setOnPullRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull refresh restarts at page 0, so handling its response clears the list
				// before adding rows.
				pageIndex = 0;

				loadData();
			}
		});
		listView.setPullRefreshing(true);

		// 设置增加加载更多监听
		listView.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// Load more asks for the current pageIndex, the page after the last successful
				// one.
				loadData();
			}
		});
		// A row tap opens the same web page as the button, for any status and without the share
		// URL extra; rows lacking a result or activity are ignored.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				GetActivityListResult result = adapter.getItems()
						.get(position);
				if (result == null || result.getActivity() == null) {
					return;
				}
				// 去往webView逻辑
				Intent intent = new Intent(context,
						WebViewActivity.class);
				intent.putExtra("type",
						"type_activity_detail");

				intent.putExtra("data", result.getActivity()
						.getId() + "");
				intent.putExtra("url", result.getUrl());
				intent.putExtra("key_image_share",
						result.getActivity().getImg_url());
				startActivity(intent);
			}

		});
	}

	@Override
	public String getPageTitle() {
		// Read by the base class's title hooks after onCreate to fill the title bar.
		return getString(R.string.car_special);
	};

	@Override
	protected void loadData() {
		// Also reached from the base class's reload, so a retry from the error or empty view
		// re-requests the current pageIndex.
		requestActivities();
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_activities_list);
		ButterKnife.inject(this);

		// 获取车系
		vehicleLineId = getIntent().getStringExtra(
				"key_vehicle_line_id");

		// 初始化dialog
		initCancelDialog();

		// Needs the injected listView, so it follows ButterKnife.inject; the adapter that
		// handleActivities updates is built on the lines after it.
		requestActivities();

		// 初始化特惠车型的adapter
		initAdapter();

		// 初始化ListView
		initListView();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page timing is paired: started under pageName in onResume and ended under the
		// same name here.
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
	}

}
