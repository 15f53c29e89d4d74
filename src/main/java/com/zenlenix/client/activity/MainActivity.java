package com.zenlenix.client.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenlenix.client.R;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.adapter.JDPageAdapter;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.LoginEvent;
import com.zenlenix.client.model.BannerModel;
import com.zenlenix.client.model.CarBrandModel;
import com.zenlenix.client.model.CarTypeModel;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.main.HomePageDataResult;
import com.zenlenix.client.online.result.main.HomePageResult;
import com.zenlenix.client.utils.GlobalUtil;
import android.util.Log;
import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.util.PreferenceUtil;
import com.zenlenix.client.utils.UmengUtil;
import com.zenlenix.client.utils.UserUtil;
import com.zenlenix.client.view.custom.RefreshLayout;
import com.zenlenix.client.view.pla.XListView;
import com.zenlenix.client.view.pla.lib.internal.PLA_AdapterView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseNetworkActivity implements View.OnClickListener {

	List<CarTypeModel> carTypeList;
	private boolean needRead;
	private JDBaseAdapter<CarTypeModel> carTypeAdapter;
	private XListView listView;
	private RelativeLayout headerView;
	private RefreshLayout<ListView> refreshLayout;
	private boolean moreBrand;
	private JDBaseAdapter<CarBrandModel> brandAdapter;
	List<CarBrandModel> brandList;
	private GridView brandGrid;
	private TextView moreBrandView;
	private boolean visible;
	private boolean pendingPersonalCenter;
	private ImageView messageIcon, unreadDot;
	private final String cacheKey = "MAIN_PAGE_DATA";
	
	//=======================================Banner Defines============================================================
	/**
	 * Banner Defines
	 */
	private List<View> bannerViews;
	ViewPager bannerPager;
	private LinearLayout indicatorLayout;
	List<ImageView> indicatorViews;
	private JDPageAdapter bannerAdapter;
	private int bannerIndex, bannerStep = 1;
	int bannerCount;
	private final int bannerDelayMs = 1000, bannerTickLimit = 5;
	int bannerTick;
	/**
	 * Handler for banner auto-scroll
	 */
	Handler bannerHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 0:
				advanceBanner();
				break;
			default:
				break;
			}
		}
	};
	//==================================Defines/Properties End===========================================================

	/**
	 * This method is used to initialize views
	 */
	private void initViews() {

		//Initialize header & refresh layout & banners
		refreshLayout = (RefreshLayout<ListView>)findViewById(R.id.refresh_layout);
		listView = (XListView)findViewById(R.id.car_type_list);
		// The header is inflated without a parent so it can be attached later as the list header.
		headerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.main_page_header, null);
		bannerPager = (ViewPager)headerView.findViewById(R.id.banner_pager);
		brandGrid = (GridView)headerView.findViewById(R.id.brand_grid);
		indicatorLayout = (LinearLayout)headerView.findViewById(R.id.banner_selected);
		messageIcon = (ImageView)findViewById(R.id.message_icon);
		unreadDot = (ImageView)findViewById(R.id.unread_dot);
		moreBrandView = (TextView)headerView.findViewById(R.id.more_brand);
	}

	/**
	 * This method is used to show home page data
	 * @param dataResult dataResult
	 */
	private void showHomePageData(HomePageDataResult dataResult) {

		//Show banner with dataResult
		showBanners(dataResult.getBannerList());
		
		//Show carBrand
		List<CarBrandModel> carBrandList = dataResult.getHotCarBrandResult().getCarBrandList();
		if (carBrandList.size() < 8) {
			for (int i=carBrandList.size();i<8;i++) {
				CarBrandModel carBrandModel = new CarBrandModel();
				carBrandModel.setBrandIconURL("");
				// This placeholder name marks padding entries, and the grid click handler compares
				// against the same text. The empty icon URL makes bindView show the wait drawable
				// instead of loading an image.
				carBrandModel.setBrandName("敬请期待");
				carBrandList.add(carBrandModel);
			}
		}
		// Clearing and refilling keeps the same list instance the adapter was built with, so
		// notifyDataSetChanged sees the new data.
		brandList.clear();
		brandList.addAll(carBrandList);
		brandAdapter.notifyDataSetChanged();
		//Get if more brands
		moreBrand = dataResult.getHotCarBrandResult().isMoreBrand();
		//Get if user has messages
		needRead = dataResult.isNeedRead();
		
		//Show car type list
		List<CarTypeModel> list = dataResult.getHotTypeList();
		// The same list instance is kept here for the same reason as the brand list.
		carTypeList.clear();
		carTypeList.addAll(list);
		carTypeAdapter.notifyDataSetChanged();
		
		//Get if the user has messages
		needRead = dataResult.isNeedRead();
		
		//Show more brand entry if available
		if (moreBrand){
			//If more brand exists
			moreBrandView.setVisibility(View.VISIBLE);
		}else {
			//No more brand
			moreBrandView.setVisibility(View.GONE);
		}
		
		//Finish refresh if exists
		if (refreshLayout.isRefreshing()) {
			// Stops the swipe-refresh spinner started by a pull, but only if one is running.
			refreshLayout.setRefreshing(false);
		}
	}

	/**
	 * This method is used to show banner images
	 * @param bannerList banner list
	 */
	private void showBanners(List<BannerModel> bannerList) {
		
		//Initialize indicator views
		indicatorViews = new ArrayList<ImageView>();
		// Old dots are removed so that repeated loads do not stack indicators.
		indicatorLayout.removeAllViews();
		
		//Get banner count
		bannerCount = bannerList.size();
		
		//Initialize indicator views
		for (int i=0;i<bannerCount;i++) {
			ImageView indicatorView = new ImageView(this);
			// The first dot starts selected because the starting page is a multiple of
			// bannerCount, which shows banner 0.
			if (i == 0) {
				indicatorView.setImageResource(R.drawable.dot_selected);
			}else {
				indicatorView.setImageResource(R.drawable.dot_unselected);
			}
			indicatorView.setPadding(5, 0, 5, 0);
			indicatorLayout.addView(indicatorView);
			indicatorViews.add(indicatorView);
		}
		
		// Each banner is added ten times, so the pager holds 10 × bannerCount pages. With 3
		// banners that is 30 pages, which leaves room to swipe both ways from the middle.
		bannerViews.clear();
		for (int w=0;w<10;w++) {
			for (final BannerModel model:bannerList) {
				
				//Load banner url
				ImageView imageView = new ImageView(this);
				Picasso.with(context).load(model.getImgURL()).into(imageView);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				bannerViews.add(imageView);
				
				//Set the click listener
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//Would go to WebActivity
						UmengUtil.recordEvent(context, "home_focus");
						// The type must be a numeric string, or parseInt throws
						// NumberFormatException inside the click.
						int type = Integer.parseInt(model.getType());
						if (type != 0) {
							//Only non-zero types link to a page
							if (!TextUtils.isEmpty(model.getToURL())) {
								//Url not empty
								Intent intent = new Intent(MainActivity.this, WebActivity.class);
								intent.putExtra("url", model.getToURL());
								startActivity(intent);
							}
						}
					}
				});
			}
		}
		
		//Banner size smaller than 2
		if (bannerList == null || bannerList.size() < 2) {
			indicatorLayout.setVisibility(View.GONE);
		}else {
			indicatorLayout.setVisibility(View.VISIBLE);
		}
		
		//Notify adapter data changed
		bannerAdapter.notifyDataSetChanged();
		
		//Set current banner
		bannerPager.setCurrentItem(bannerList.size()*5);
		
		//Message next banner update
		bannerHandler.removeMessages(0);
		if (visible) {
			bannerHandler.sendEmptyMessageDelayed(0, bannerDelayMs);
		}
		
		bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			boolean userDragging = false;
			
			@Override
			public void onPageSelected(int position) {
				
				// Maps a pager page back to its dot. With 3 banners, page 16 gives dot 1.
				int selectItem = position % bannerCount;
				
				for (int i=0;i<indicatorViews.size();i++) {
					ImageView imageView = (ImageView)indicatorViews.get(i);
						if (i == selectItem) {
							imageView.setImageResource(R.drawable.dot_selected);
						}else {
							imageView.setImageResource(R.drawable.dot_unselected);
						}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageScrollStateChanged(int pageStatus) {
				// The cases 0, 1 and 2 are ViewPager's idle, dragging and settling scroll states.
				switch (pageStatus) {
				case 0:
					userDragging = false;
					// Going idle resets the tick count, so after a user swipe the auto-advance
					// waits a full cycle.
					bannerTick = 0;
					break;
				case 1:
					userDragging = true;
					break;
				case 2:
					// When the pager settles on the last page without a drag, it jumps back to
					// page 0.
					if (bannerPager.getCurrentItem()==(bannerPager.getAdapter().getCount()-1) & !userDragging){
						bannerPager.setCurrentItem(0);
					}else if(bannerPager.getCurrentItem()==0 & !userDragging){
						bannerPager.setCurrentItem(bannerPager.getCurrentItem()-1);
					}
					break;

				default:
					break;
				}
			}
		});
	}

	/**
	 * This method is used to set listeners
	 */
	private void setListeners() {
		messageIcon.setOnClickListener(this);
		moreBrandView.setOnClickListener(this);
		
		//Refresh layout set load more
		refreshLayout.setLoadMore(false);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				loadHomePage();
			}
		});
	}
	
	/**
	 * This method is used to cache home page data
	 * @param dataResult dataResult
	 */
	private void cacheHomePageData(HomePageDataResult dataResult) {
		// Stored as JSON under cacheKey and parsed back into HomePageDataResult by
		// loadCachedHomePage.
		String json = JSON.toJSONString(dataResult);
		PreferenceUtil.putString(this, cacheKey, json);
	}
	
	/**
	 * This method is used to initialize banner pager
	 */
	private void initBannerPager() {
		bannerViews = new ArrayList<View>();
		bannerAdapter = new JDPageAdapter(bannerViews);
		bannerPager.setAdapter(bannerAdapter);
	}

	/**
	 * This method is used to initialize brand grid view
	 */
	private void initBrandGrid() {
		initBrandAdapter();
		brandGrid.setAdapter(brandAdapter);
		brandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UmengUtil.recordEvent(context, "home_hot_brand");
				CarBrandModel model = brandList.get(position);
				//Enter carBrandInfoActivity if it is a real brand
				if (!model.getBrandName().equals("敬请期待")) {
					Intent intent = new Intent(MainActivity.this, CarBrandInfoActivity.class);
					intent.putExtra("carBrandModel", model);
					startActivity(intent);
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}
			}
		});
	}

	/**
	 * This method is used to initialize brand adapter
	 */
	private void initBrandAdapter() {
		brandList = new ArrayList<CarBrandModel>();
		brandAdapter = new JDBaseAdapter<CarBrandModel>(this, brandList, R.layout.car_brand_view) {
			
			@Override
			public void bindView(int pos, View view) {
				CarBrandModel model = brandList.get(pos);
				ImageView brandIcon = (ImageView)view.findViewById(R.id.car_brand_icon);
				TextView carBrandText = (TextView)view.findViewById(R.id.car_brand_text);
				// An empty URL means a padding entry, so Picasso is not asked to load it.
				if (model.getBrandIconURL().equals("")) {
					brandIcon.setImageResource(R.drawable.wait);
				}else {
					Picasso.with(context).load(model.getBrandIconURL()).placeholder(R.drawable.wait).into(brandIcon);
				}
				carBrandText.setText(model.getBrandName());
			}
		};
	}

	/**
	 * This method is used to initiliaze list view
	 */
	private void initListView() {
		initCarTypeAdapter();
		listView.setHeaderView(headerView);
		listView.setAdapter(carTypeAdapter);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.stopRefresh();
		listView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
				UmengUtil.recordEvent(context, "home_hot_vehicle_item");
				LogUtil.logError(pageName, "Item CLick");
			}

		});
	}

	/**
	 * This method is used to initialize car type list adapter
	 */
	private void initCarTypeAdapter() {
		carTypeList = new ArrayList<CarTypeModel>();
		carTypeAdapter = new JDBaseAdapter<CarTypeModel>(this, carTypeList, R.layout.car_type_main_page_view) {

			@Override
			public void bindView(int pos, View view) {
				CarTypeModel model = carTypeList.get(pos);
				ImageView carTypePic = (ImageView)view.findViewById(R.id.car_type_pic);
				TextView carTypeName = (TextView)view.findViewById(R.id.car_type_name);
				TextView subbrandName = (TextView)view.findViewById(R.id.car_type_subbrand);
				
				//Set data
				Picasso.with(context).load(model.getTypeIconURL()).placeholder(R.drawable.default_car).into(carTypePic);
				carTypeName.setText(model.getTypeName());
				subbrandName.setText(model.getTypeSubbrandName());
				
				//Set listeners on button
				Button button = (Button)view.findViewById(R.id.call_now);
				// The position is stored on the button and read back at click time, so the
				// listener uses the row the view is currently bound to.
				button.setTag(pos);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						UmengUtil.recordEvent(context, "home_hot_vehicle_button");
						LogUtil.logError(pageName, "Btn CLick");
						Intent intent = new Intent(MainActivity.this, AppointmentTestDriverActivity.class);
						intent.putExtra("carTypeModel", carTypeList.get((Integer)view.getTag()));
						startActivity(intent);
					}
				});
			}
		};
	}

	/**
	 * This method is used to load home page
	 */
	final void loadHomePage() {
		// The progress indicator is scheduled before the request is sent. onResult and the error
		// callbacks end the swipe refresh.
		scheduleProgressBar();
		httpService.getHomepageData(UserUtil.getUserId(this), messageHandler);
	}

	/**
	 * This method is used to check order status
	 */
	private void checkOrderStatus() {
		httpService.checkOrderStatus(UserUtil.getUserId(this), messageHandler);
	}

	/**
	 * This method is used to advance banner
	 */
	@SuppressLint("NewApi")
	final void advanceBanner() {
		// Each message adds one tick, and the pager advances on the message after the fifth. With
		// 1000 ms per message, the banner moves about every 6 seconds.
		if (bannerTick == bannerTickLimit) {
			//Move to next banner
			bannerIndex = bannerPager.getCurrentItem() + bannerStep;
			if (bannerIndex > bannerViews.size()-1) {
				bannerIndex = 0;
			}
			bannerPager.setCurrentItem(bannerIndex);
			bannerTick = 0;
		}else {
			bannerTick ++;
		}
		// The handler re-posts itself after every message, so the cycle keeps running until its
		// messages are removed.
		bannerHandler.sendEmptyMessageDelayed(0, bannerDelayMs);
	}

	/**
	 * This method is to open brand list
	 */
	private void openBrandList() {
		startActivity(new Intent(this, CarBrandListActivity.class));
	}

	/**
	 * This method is used to load local data
	 */
	private void loadCachedHomePage() {
		// An empty default stands for "nothing cached", and in that case nothing is shown.
		String json = PreferenceUtil.getString(this, cacheKey, "");
		if (!json.equals("")) {
			HomePageDataResult dataResult = JSON.parseObject(json, HomePageDataResult.class);
			showHomePageData(dataResult);
		}
	}

	//=================================== HTTP Listeners =============================================================
	@Override
	public void onResult(String action, BaseResult result) {
		if (action.equals("URL_HOME_PAGE")) {
			//Successfully get home page data
			HomePageResult pageResult = (HomePageResult)result;
			//Get home page data
			HomePageDataResult dataResult = pageResult.getDataResult();
			//Show home page data
			showHomePageData(dataResult);
			//Cache home page data
			cacheHomePageData(dataResult);
		}else if (action.equals("URL_CHECK_ORDER_STATUS")) {
			//Successfully get needRead message from check order status
			HomePageResult pageResult = (HomePageResult)result;
			HomePageDataResult dataResult = pageResult.getDataResult();
			needRead = dataResult.isNeedRead();
		}
		
		//Show unread dot if needed
		if (needRead) {
			unreadDot.setVisibility(View.VISIBLE);
		}else {
			unreadDot.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onNetworkError(String action) {
		super.onNetworkError(action);
		//Finish refresh if exists
		if (refreshLayout.isRefreshing()) {
			// A network failure also ends the pull-to-refresh spinner.
			refreshLayout.setRefreshing(false);
		}
	}
	@Override
	public void onError(String action, BaseResult result) {
		Log.d("HTTP Result Error", "Action: " + action + " CODE: " + result.getCode() + " Message: " + result.getMessage());
		//Finish refresh if exists
		if (refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}
		GlobalUtil.showToast(this, result.getMessage());
	}
	//======================================= HTTP Results End ======================================================
	
	//===================================== View Listeners ==========================================================
	/**
	 * On Click for view
	 * @param view view
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.message_icon:
			// Set before the login check, so onEvent can open the personal center once login
			// succeeds.
			pendingPersonalCenter = !isLoggedIn();
			if (isLoggedIn()) {
				startActivity(new Intent(MainActivity.this, PersonalCenterActivity.class));
				unreadDot.setVisibility(View.GONE);
			}else {
				//Jump to login if user not loggedIn
				goToLogin();
			}
			break;
		case R.id.more_brand:
			openBrandList();
			break;
		default:
			break;
		}
	}
	//============================ View Listeners End ==============================================
	
	//=========================== Activity Life Circle =========================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initViews();
		setListeners();
		initListView();
		initBannerPager();
		initBrandGrid();
		// Cached data is shown first and the network result replaces it later. Both calls must
		// come after the init methods, because showHomePageData uses the adapters and pager they
		// create.
		loadCachedHomePage();
		loadHomePage();
	}
	

	@Override
	public void onEvent(BaseEvent event) {
		super.onEvent(event);
		// Login events are handled only while visible, that is between onResume and onStop.
		if (event instanceof LoginEvent && visible) {
			boolean isLoginSuccess = ((LoginEvent)event).isLoginSuccess();
			if (isLoginSuccess) {
				if (pendingPersonalCenter) {
					pendingPersonalCenter = false;
					startActivity(new Intent(MainActivity.this, PersonalCenterActivity.class));
					unreadDot.setVisibility(View.GONE);
				}else {
					// A login that did not come from the message icon reloads the home page, so
					// the data reflects the signed-in user.
					loadHomePage();
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GlobalUtil.exitApp(this);
			// Back is consumed here and never passed to super.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		visible = true;
		bannerHandler.removeMessages(0);
		if (bannerCount > 0) {
			bannerHandler.sendEmptyMessageDelayed(0, bannerDelayMs);
		}
		// Re-queried on every resume so the unread dot is current after returning from other
		// screens.
		checkOrderStatus();
		GlobalUtil.checkUpdate(context, true);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		visible = false;
		bannerHandler.removeMessages(0);
	}
	//=========================== Activity Life Circle end ==========================================
}
