/*
 * Lets the user find an address with the Baidu map search SDK and returns the chosen POI to the
 * caller as an activity result. Typing requests suggestions, and the suggestion handler starts a
 * POI search for the first suggestion in the current city. The search button runs a keyword search
 * instead. All POI searches share one PoiSearch whose listener is swapped before each request, so
 * the handler set last gets the result. Each handler fills the adapter, moves on to the next
 * stored suggestion, or shows the empty view. Result code 1 means cancelled, and 2 carries an
 * "address" extra.
 */
package com.zenlenix.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.zenlenix.client.R;
import com.zenlenix.client.adapter.SearchAddressAdapter;
import com.zenlenix.client.model.AddressFromWebEntity;
import com.zenlenix.client.view.JDProgress;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseActivity {

	protected static final String TAG = SearchAddressActivity.class.getSimpleName();

	/** 当前城市 */
	String city = "";

	/** 搜索结果列表 **/
	List<SuggestionResult.SuggestionInfo> suggestions;

	/** 建议搜索项 */
	int suggestionIndex = 0;

	/** 退化搜索项 */
	int fallbackIndex = 0;

	/** 地址list */
	ListView listView;

	/** 搜索Button */
	TextView searchButton;

	/** 搜索Input */
	EditText searchInput;

	/** 清空Input */
	TextView clearButton;

	/** 取消搜索 */
	TextView cancelButton;

	/**
	 * Shown when a search ends with no usable result, and hidden again when results arrive or the
	 * input is emptied.
	 */
	LinearLayout emptyView;

	/**
	 * Every path clears the list with setPoiInfos(null), and item clicks read the PoiInfo back
	 * from it by position.
	 */
	SearchAddressAdapter adapter;

	/**
	 * Created in onRetry and destroyed in onDestroy; each search method replaces its listener
	 * before sending a request.
	 */
	private PoiSearch poiSearch;

	/** 搜索类型 */
	int searchType;

	/** 是否起始搜索 */
	boolean isStart = false;

	/** 建议搜索 */
	SuggestionSearch suggestionSearch;

	/** 建议搜索Option */
	SuggestionSearchOption suggestionOption;

	/** 在当前城市搜索Poi */
	private OnGetPoiSearchResultListener allPoiListener = new OnGetPoiSearchResultListener() {
		@Override
		public void onGetPoiResult(PoiResult poiResult) {
			// Results are narrowed to POIs whose city contains the current city only when isStart
			// is set or searchType is 2; otherwise the raw list is used.
			List<PoiInfo> result = (isStart || searchType == 2) ?
					filterByCity(poiResult.getAllPoi(), city) : poiResult.getAllPoi();
			if (null != result && result.size() > 0) {
				// 显示数据
				JDProgress.dismiss();
				adapter.setPoiInfos(result);
				emptyView.setVisibility(View.GONE);
			} else {
				// With filtering on, an empty result ends the search with no suggestion fallback.
				if (isStart || searchType == 2) {
					// 显示无数据
					JDProgress.dismiss();
					adapter.setPoiInfos(null);
					emptyView.setVisibility(View.VISIBLE);
				} else {
					// Restarts the suggestion walk: suggestion 0 is searched in its own city and
					// the index moves to 1, so cityPoiListener continues from the second one. With
					// three stored suggestions and no hits, the searches go 0, 1, 2, and the empty
					// view appears after the third empty city search.
					suggestionIndex = 0;
					// 不是起始搜索则查找更多
					if (null != suggestions && suggestions.size() > 0) {
						searchPoiWithCity(
								suggestions.get(suggestionIndex).key,
								suggestions.get(suggestionIndex).city);
						suggestionIndex++;
					} else {
						// 显示无数据
						JDProgress.dismiss();
						adapter.setPoiInfos(null);
						emptyView.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult arg0) {
			Log.d(SearchAddressActivity.class.getSimpleName(), "PoiDetailResult : " + arg0);
		}
	};

	/** 在当前城市搜索Poi */
	private OnGetPoiSearchResultListener keywordPoiListener = new OnGetPoiSearchResultListener() {
		@Override
		public void onGetPoiResult(PoiResult poiResult) {
			// Suggestion-driven searches count only POIs whose city contains the current city as
			// hits.
			List<PoiInfo> result = filterByCity(poiResult.getAllPoi(), city);
			if (null != result && result.size() > 0) {
				// 显示数据
				JDProgress.dismiss();
				adapter.setPoiInfos(result);
				emptyView.setVisibility(View.GONE);
			} else {
				// 不是起始搜索则查找更多
				if (fallbackIndex < suggestions.size()) {
					searchPoiInCurrentCity(suggestions.get(fallbackIndex).key);
					fallbackIndex++;
				} else {
					// 显示无数据
					JDProgress.dismiss();
					adapter.setPoiInfos(null);
					emptyView.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult arg0) {
			Log.d(SearchAddressActivity.class.getSimpleName(), "PoiDetailResult : " + arg0);
		}
	};

	/** 在指定城市搜索Poi */
	private OnGetPoiSearchResultListener cityPoiListener = new OnGetPoiSearchResultListener() {
		@Override
		public void onGetPoiResult(PoiResult poiResult) {
			// These searches already target the suggestion's own city, so results are taken
			// without city filtering.
			List<PoiInfo> result = poiResult.getAllPoi();
			if (null != result && result.size() > 0) {
				// 显示数据
				JDProgress.dismiss();
				adapter.setPoiInfos(result);
				emptyView.setVisibility(View.GONE);
			} else {
				// 不是起始搜索则查找更多
				if (suggestionIndex < suggestions.size()) {
					searchPoiWithCity(
							suggestions.get(suggestionIndex).key,
							suggestions.get(suggestionIndex).city);
					suggestionIndex++;
				} else {
					// 显示无数据
					JDProgress.dismiss();
					adapter.setPoiInfos(null);
					emptyView.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult arg0) {
			Log.d(SearchAddressActivity.class.getSimpleName(), "PoiDetailResult : " + arg0);
		}
	};

	private OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
		@Override
		public void onGetSuggestionResult(SuggestionResult suggestionResult) {
			List<SuggestionResult.SuggestionInfo> result = suggestionResult
					.getAllSuggestions();
			// A new non-empty list replaces the stored suggestions and resets both walk indexes
			// before the first suggestion is searched in the current city.
			if (null != result && result.size() > 0) {
				suggestions = result;
				suggestionIndex = 0;
				fallbackIndex = 0;
				searchPoiInCurrentCity(result.get(0).key);
			} else {
				// With no suggestions, the list from an earlier input stays stored and only the
				// display is cleared.
				adapter.setPoiInfos(null);
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Returns null for null or empty input; otherwise a new, possibly empty, list of POIs whose
	 * non-empty city contains currentCity. Matching is by substring, so a POI with city "Shanghai
	 * City" is kept when currentCity is "Shanghai".
	 */
	private List<PoiInfo> filterByCity(List<PoiInfo> poiInfos, String currentCity) {
		List<PoiInfo> result = null;
		if (null != poiInfos && poiInfos.size() > 0) {
			result = new ArrayList<PoiInfo>();
			for (PoiInfo poiInfo : poiInfos) {
				if (!TextUtils.isEmpty(poiInfo.city) && poiInfo.city.contains(currentCity)) {
					result.add(poiInfo);
				}
			}
		}
		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which initViews calls, because Android rejects window
		// features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		// createStartIntent writes these extras; when they are absent, isStart defaults to false
		// and type defaults to 1.
		isStart = getIntent().getBooleanExtra("isStart", false);
		city = getIntent().getStringExtra("city");
		searchType = getIntent().getIntExtra("type", 1);
		initViews();
	}

	/**
	 * findViews must run before bindListeners and onRetry because both use the views it looks up.
	 * The listeners touch suggestionSearch and adapter only when events fire, after onRetry has
	 * created them.
	 */
	private void initViews() {
		setContentView(R.layout.activity_search_address);
		findViews();
		bindListeners();
		onRetry();
	}

	private void findViews() {
		listView = (ListView) findViewById(R.id.listView);
		searchInput = (EditText) findViewById(R.id.search_text);
		searchButton = (TextView) findViewById(R.id.search_button);
		clearButton = (TextView) findViewById(R.id.clear_text);
		cancelButton = (TextView) findViewById(R.id.cancel);
		emptyView = (LinearLayout) findViewById(R.id.text_empty);
	}

	private void bindListeners() {
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each non-empty change sends a suggestion request through the shared option,
				// which keeps the city set in onRetry and gets a new keyword here.
				if (s.length() > 0) {
					listView.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(View.GONE);
					searchButton.setVisibility(View.VISIBLE);
					clearButton.setVisibility(View.VISIBLE);
					suggestionSearch
							.requestSuggestion(suggestionOption
									.keyword(s.toString()));
				} else {
					// Emptying the input hides the results and the empty view and swaps the search
					// and clear buttons for cancel.
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
					adapter.setPoiInfos(null);
					cancelButton.setVisibility(View.VISIBLE);
					searchButton.setVisibility(View.GONE);
					clearButton.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setText fires onTextChanged with empty text, which resets the visible state.
				searchInput.setText("");
				adapter.setPoiInfos(null);
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setResult(1);
				finish();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Builds the returned address from the chosen POI, converts its coordinates to
				// strings, and returns it with result code 2.
				PoiInfo poi = (PoiInfo) adapter.getItem(i);
				Intent intent = new Intent();
				AddressFromWebEntity address = new AddressFromWebEntity();
				address.cityShort = AddressFromWebEntity.getCityShort(poi.city);
				address.address = poi.name;
				address.address_desc = poi.address;
				address.lat = String.valueOf(poi.location.latitude);
				address.lng = String.valueOf(poi.location.longitude);
				intent.putExtra("address", address);
				setResult(2, intent);
				finish();
			}
		});
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The input is trimmed, so whitespace-only text shows a toast instead of
				// searching. A search first shows a progress dialog, which the POI handlers
				// dismiss when they show results or the empty view.
				String key = searchInput.getText().toString().trim();
				if (TextUtils.isEmpty(key)) {
					Toast.makeText(getApplicationContext(), "请输入有效字符", Toast.LENGTH_SHORT).show();
				} else {
					JDProgress.show(SearchAddressActivity.this, "");
					searchPoiByKeyword(key);
				}
			}
		});
	}

	/**
	 * Closes with result code 1, the same cancel result used by the cancel button and the back
	 * key.
	 */
	public void clickOutSide(View view) {
		setResult(1);
		finish();
	}

	@Override
	protected void onRetry() {
		// Needs listView, so it runs after findViews; the suggestion option keeps the launch city
		// for every later request.
		poiSearch = PoiSearch.newInstance();
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
		suggestionOption = new SuggestionSearchOption();
		suggestionOption.city(city);
		adapter = new SearchAddressAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 *  在当前城市搜索Poi
	 * @param key 搜索关键字
	*/
	private void searchPoiInCurrentCity(String key) {
		// The listener is set first because the shared PoiSearch delivers to whichever listener
		// was set last. All three search methods ask for pages of 20.
		poiSearch.setOnGetPoiSearchResultListener(keywordPoiListener);
		poiSearch.searchInCity(
				new PoiCitySearchOption().city(city).keyword(key)
						.pageCapacity(20));
		Log.d(SearchAddressActivity.class.getSimpleName(),
				"searchPoiWithKey - city : " + city + ",keyWord : " + key);
	}

	/**
	 * 在指定城市搜索Poi
	 * @param key 搜索关键字
	 * @param city 查找Poi的城市
	 */
	private void searchPoiWithCity(String key, String city) {
		// The city parameter shadows the field, so this search targets the suggestion's own city.
		Log.d(SearchAddressActivity.class.getSimpleName(),
				"keyWord : " + key + ",city : " + city);
		poiSearch.setOnGetPoiSearchResultListener(cityPoiListener);
		poiSearch.searchInCity(
				new PoiCitySearchOption().city(city).keyword(key)
						.pageCapacity(20));
	}

	final void searchPoiByKeyword(String key) {
		// Button searches go to allPoiListener, which may fall back to the suggestion walk.
		poiSearch.setOnGetPoiSearchResultListener(allPoiListener);
		poiSearch.searchInCity(new PoiCitySearchOption().city(city)
				.keyword(key).pageCapacity(20));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null checks cover a destroy that happens before onRetry has run.
		if (null != poiSearch) {
			poiSearch.destroy();
		}
		if (null != suggestionSearch) {
			suggestionSearch.destroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true and is reported as result code 1; other keys get the
		// default handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(1);
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private static Intent createIntent(Activity act) {
		return new Intent(act, SearchAddressActivity.class);
	}

	/**
	 * Packs the extras that onCreate reads, using the same keys.
	 */
	public static Intent createStartIntent(Activity act, boolean isStart, int type, String currentCity) {
		Intent intent = createIntent(act);
		intent.putExtra("isStart", isStart);
		intent.putExtra("city", currentCity);
		intent.putExtra("type", type);
		return intent;
	}
}
