/*
 * Hosts a WebView that loads an H5 page chosen from intent extras and turns the page's
 * custom-scheme navigations into native actions such as payment, login, recharge, city picking,
 * inquiry submission and test-drive booking. onCreate copies the extras into fields,
 * resolveUrlByType turns pageType and pageData into currentUrl, and initWebView installs the
 * clients; the first load happens only on a fresh start, because a restored activity gets its page
 * back from the saved WebView state. Payment is two-step: the page's JavaScript callback names are
 * kept in static fields, a server request fetches the pay data, and the outcome arrives as a
 * PayEvent on EventBus. onEvent then runs the stored success or failure function by loading a
 * javascript: URL. A login success and a completed reservation both reload through
 * resolveUrlByType, so the URL is rebuilt rather than reused.
 */
package com.zenlenix.client.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.zenlenix.client.R;
import com.zenlenix.client.bean.CityBean;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.bean.WebPayBean;
import com.zenlenix.client.dialog.CancelConfirmDialogFragment;
import com.zenlenix.client.dialog.CancelConfirmDialogFragment.DialogFragmentClickListener;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.LoginEvent;
import com.zenlenix.client.event.RequestRechargeEvent;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.pay.event.PayEvent;
import com.zenlenix.client.pay.result.AlipayDataResult;
import com.zenlenix.client.pay.result.PayResult;
import com.zenlenix.client.pay.result.WXPayDataResult;
import com.zenlenix.client.util.UserUtil;
import com.zenlenix.client.util.WebUtil;
import com.zenlenix.client.view.ProvinceAndCityPickerPopupWindow;
import com.zenlenix.client.view.ProvinceAndCityPickerPopupWindow.OnLocationSeletedChanged;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * WebView host for H5 pages, bridging their calls to native features
 * 
 */
public class WebViewActivity extends BaseNetworkActivity {
	/**
	 * Selects the URL builder in resolveUrlByType and also drives the right button and page title.
	 * onCreate overwrites it with the "type" extra, which can be null, so every check runs
	 * TextUtils.isEmpty first.
	 */
	String pageType = "";
	/**
	 * Analytics page name reported in onResume and onPause. It starts as TAG and is replaced by
	 * resolveUrlByType, and onKeyDown compares it with "ActivityDetail".
	 */
	String pageName = TAG;
	/**
	 * Raw "data" extra. It is passed to the WebUtil URL builders as an id and is parsed as an int
	 * key by reserveSpecialCar.
	 */
	String pageData = "";
	String shareImageUrl;
	/**
	 * Default share target, replaced in onCreate only when the "share" extra is non-empty.
	 */
	String shareUrl = "http://d.carshop.example";
	/**
	 * JavaScript function names stored by requestWxPay and requestAlipay and called once a
	 * PayEvent arrives. Because they are static, every instance of this activity shares them; they
	 * are also written to the saved state bundle.
	 */
	private static String paySuccessCallback;
	private static String payFailedCallback;
	WebView webView;
	/**
	 * url currently loaded
	 */
	private String currentUrl = "http://dev3.carshop.example";

	// 记录原始
	private String originalUrl;
	/**
	 * Read from the parcelable extra and forwarded to TestDriverActivity. When it is null, the
	 * driver link is ignored.
	 */
	VehicleTypeBean vehicleType;

	private WebSettings webSettings = null;

	private WebChromeClient webChromeClient = null;
	private WebViewClient webViewClient = null;
	/**
	 * Built once in onCreate, so the recharge link can show it without a null check. depositDialog
	 * is rebuilt by every showDepositDialog call.
	 */
	CancelConfirmDialogFragment rechargeDialog;
	CancelConfirmDialogFragment depositDialog;

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public String getRightButtonText() {
		// A pageType of "type_activity_detail" gives the share label (分享); any other value,
		// including null, gives the close label (关闭).
		return TextUtils.isEmpty(pageType) || !pageType.equals("type_activity_detail") ? "关闭" : "分享";
	}

	@Override
	public boolean isRightButtonVisible() {
		return true;
	}

	@Override
	public View.OnClickListener getRightButtonListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the same test as getRightButtonText, so the button's label and its action
				// stay in step.
				if (!TextUtils.isEmpty(pageType) && pageType.equals("type_activity_detail")) {
					String desc = "我发现了一款超值特价车，快来看看吧~";
					share(shareImageUrl, "示例商城特价车来袭", desc, shareUrl);
				} else {
					finish();
				}
			}
		};
	}

	@Override
	public android.view.View.OnClickListener getLeftButtonListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Walks back through the WebView history first and closes the activity only when
				// no history is left.
				if (webView != null && webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
			}
		};
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		System.out.println(newConfig.toString());

		super.onConfigurationChanged(newConfig);
	}

	/**
	 * create a recharge dialog
	 */
	private void createRechargeDialog() {
		CancelConfirmDialogFragment alertDialogFragment = new CancelConfirmDialogFragment();
		rechargeDialog = alertDialogFragment.newInstance(context, null, getString(R.string.recharge_confirm_msg), "取消", "确定");
		rechargeDialog.setDialogFragmentClickListener(new DialogFragmentClickListener() {

			@Override
			public void onCancelClick() {

			}

			@Override
			public void onConfirmClick() {
				// A user who is not logged in is sent to login instead of recharge.
				if (UserUtil.isLoggedIn(context)) {
					openActivity(RechargeActivity.class);
				} else {
					openActivity(LoginActivity.class);
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All extras are read before super.onCreate, so these fields are already set while the
		// base class initialises.
		pageType = getIntent().getStringExtra("type");
		pageData = getIntent().getStringExtra("data");
		shareImageUrl = getIntent().getStringExtra("key_image_share");
		if (!TextUtils.isEmpty(getIntent().getStringExtra("share"))) {
			shareUrl = getIntent().getStringExtra("share");
		}
		// Only a non-empty url extra replaces the default currentUrl. Without it, originalUrl
		// stays null and resolveUrlByType builds from null.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
			currentUrl = getIntent().getStringExtra("url");
			originalUrl = currentUrl;
		}
		super.onCreate(savedInstanceState);
		createRechargeDialog();

		// A failed parcelable read is logged and leaves vehicleType null.
		try {
			vehicleType = getIntent().getParcelableExtra(VehicleTypeBean.class.getSimpleName());
		} catch (Exception e) {
			e.printStackTrace();
		}

		setContentView(R.layout.activity_webview);
		payRequest = new PayReq();
		// Registered here with a fixed id; sendWxPayRequest registers again with the app id
		// returned by the server.
		wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		ButterKnife.inject(this);

		// Both steps must run before loadInitialUrl, which needs webView set and currentUrl
		// resolved.
		resolveUrlByType();
		initWebView();

		// On restore the page comes back through webView.restoreState in onRestoreInstanceState,
		// so it is not loaded a second time.
		if (savedInstanceState == null) {
			loadInitialUrl();
		}
	}

	/**
	 * Rebuilds currentUrl from originalUrl and pageData, never from the page currently shown, and
	 * is called again by reloadPage. For example, "/mall/product/detail" builds from pageData
	 * alone, "type_activity_detail" uses originalUrl unchanged, and an empty or unknown type falls
	 * back to buildUrlWithId with pageName "WebView".
	 */
	private void resolveUrlByType() {
		if (!TextUtils.isEmpty(pageType)) {
			switch (pageType) {
			case "/mall/product/detail":
				currentUrl = WebUtil.buildProductDetailUrl(context, pageData);
				pageName = "WebSellCarDetail";
				break;
			case "/mall/product/inquiry-detail":
				currentUrl = WebUtil.buildInquiryDetailUrl(context, pageData);
				pageName = "WebInquiryCarDetail";
				break;
			case "/product/question":
				currentUrl = WebUtil.buildUrlWithId(context, originalUrl, pageData);
				pageName = "question";
				break;
			case "baofei":
				currentUrl = WebUtil.buildUrl(context, originalUrl);
				pageName = "WebBaoFei";
				break;
			case "/user-journal/bill-detail":
				currentUrl = WebUtil.buildUrlWithId(context, originalUrl, pageData);
				pageName = "BillDetail";
				break;
			case "type_activity_detail":
				currentUrl = originalUrl;
				pageName = "ActivityDetail";
				break;
			case "TYPE_MONEY_SERVICE":
				currentUrl = WebUtil.buildUrlWithId(context, originalUrl, pageData);
				pageName = "MoneyService";
				break;
			default:
				pageName = "WebView";
				currentUrl = WebUtil.buildUrlWithId(context, originalUrl, pageData);
			}
		} else {
			pageName = "WebView";
			currentUrl = WebUtil.buildUrlWithId(context, originalUrl, pageData);
		}

		System.out.println(currentUrl);
	}

	/**
	 * load initial url
	 */
	private void loadInitialUrl() {
		webView.loadUrl(currentUrl);
		hideTitleBarForH5(currentUrl);

	}

	/**
	 * Only the initial load checks this. Later navigations and reloadPage do not touch the title
	 * bar.
	 */
	private void hideTitleBarForH5(String url) {
		if (url.contains("zuikuh5")) {
			getTitleBar().setVisibility(View.GONE);
		}
	}

	/**
	 * JavaScript is turned on because the page's scripts drive the bridge and receive callbacks
	 * through javascript: URLs. Downloads are handed to other apps, and cookies are accepted,
	 * including file-scheme cookies.
	 */
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView);
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(true);

		webView.setDownloadListener(new DownloadListenerImpl());
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new MyWebChromeClient());

		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptFileSchemeCookies(true);
	}

	/**
	 * Pauses, clears, detaches from the parent and then destroys the WebView. Any exception is
	 * logged, so onDestroy still reaches super.onDestroy.
	 */
	private void releaseWebView() {
		if (webView != null) {
			try {
				webView.onPause();
				webView.clearHistory();
				webView.clearCache(true);
				if (webView.getParent() instanceof ViewGroup) {
					((ViewGroup) webView.getParent()).removeView(webView);
				}
				webView.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * pageData must parse as an int. Otherwise the method returns before showing progress, and the
	 * user gets no message.
	 */
	final void reserveSpecialCar() {
		int key = 0;
		try {
			key = Integer.parseInt(pageData);
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
			return;
		}

		showProgress();
		TypeReference<JDResult<String>> type = new TypeReference<JDResult<String>>() {
		};

		HttpRequest.getInstance().lockActivity(context, key, new JDHttpResponseHandler<String>(type) {

			@Override
			public void onRequestCallback(JDResult<String> result) {
				super.onRequestCallback(result);

				hideProgress();

				// A successful reservation reloads the page through resolveUrlByType.
				if (result.isSuccess()) {
					showToast("预定特惠车型成功");
					reloadPage();

				} else {
					showToast(result.getMessage());
				}
			}
		});
	}

	void showCityPicker(Map<String, Object> map) {
		// "type" is parsed outside the try block, so a missing or non-numeric value throws. The
		// ids inside the try fall back to 0 when they are missing or unparsable.
		final int type = Integer.parseInt(map.get("type").toString());
		int cityId = 0;
		int provinceId = 0;
		try {
			cityId = Integer.parseInt(map.get("cityid").toString());
			provinceId = Integer.parseInt(map.get("shengid").toString());
			Integer.parseInt(map.get("areaid").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		ProvinceAndCityPickerPopupWindow addressSelectWindow = new ProvinceAndCityPickerPopupWindow(this,
				provinceId, cityId);
		addressSelectWindow.setOnLocationSelectedListener(new OnLocationSeletedChanged() {

			@Override
			public void onLocationSelected(CityBean province, CityBean city) {
				int provinceId = 0;
				int cityId = 0;
				int disId = 0;
				provinceId = province.getId();
				cityId = city.getId();
				disId = city.getId();
				// Passes seven quoted arguments to the page's adressType function: the ids, the
				// type, and the names from CityBean.toString.
				String result = "javascript:adressType('" + provinceId + "','" + cityId + "','" + disId + "','"
						+ type + "','" + province.toString() + "','" + city.toString() + "','" + city.toString()
						+ "')";
				System.out.println(result);
				webView.loadUrl(result);
			}
		});
	}

	/**
	 * resolve the url again and reload the page
	 */
	final void reloadPage() {
		resolveUrlByType();
		webView.loadUrl(currentUrl);
	}

	/**
	 * Copies the server's pay data field by field into the PayReq and sends it. wxPayData must
	 * already be set by the callback in requestWxPay.
	 */
	final void fillPayRequest() {
		payRequest.appId = wxPayData.getAppId();
		payRequest.partnerId = wxPayData.getMcgId();
		payRequest.prepayId = wxPayData.getPrepayId();
		payRequest.packageValue = wxPayData.getPackageValue();
		payRequest.nonceStr = wxPayData.getNonce();
		payRequest.timeStamp = wxPayData.getTimestamp();
		payRequest.sign = wxPayData.getClientSign();

		sendWxPayRequest();
	}

	WXPayDataResult wxPayData;
	private PayReq payRequest;
	private IWXAPI wxApi;

	/**
	 * The boolean from sendReq is only logged; the pay outcome is not handled here.
	 */
	private void sendWxPayRequest() {
		wxApi.registerApp(wxPayData.getAppId());
		boolean isOK = wxApi.sendReq(payRequest);

		Log.d("tag-isOK:", isOK + "");
	}

	@Override
	public void onEvent(BaseEvent event) {
		super.onEvent(event);

		if (event instanceof LoginEvent) {
			LoginEvent loginEvent = (LoginEvent) event;
			// History and cache are cleared before the reload, so going back cannot return to
			// pages loaded before login.
			if (loginEvent.isLoginSuccess()) {
				webView.clearHistory();
				webView.clearCache(true);
				reloadPage();
			}
		}

		if (event instanceof PayEvent) {
			PayEvent payEvent = (PayEvent) event;
			// Result code 0 calls the success function. Code -2, which payHandler maps from Alipay
			// status 6001, only shows the message. Every other code, for example -3 from status
			// 8000, shows the message and calls the failure function.
			if (payEvent.getResultCode() == 0) {
				showToast("支付成功");
				callPaySuccessJs();
			} else if (payEvent.getResultCode() == -2) {
				showToast(payEvent.getErrorMsg());
			} else {
				showToast(payEvent.getErrorMsg());
				callPayFailedJs();
			}
		}

		if (event instanceof RequestRechargeEvent) {
			RequestRechargeEvent requestRechargeEvent = (RequestRechargeEvent) event;
			if (requestRechargeEvent.isNeedRecharge()) {
				// Created on the first request and reused after that.
				if (insufficientBalanceDialog == null) {
					insufficientBalanceDialog = CancelConfirmDialogFragment.newInstance(context, "余额不足",
							getString(R.string.no_enough_balance), "取消", "去充值");
					insufficientBalanceDialog.setDialogFragmentClickListener(new DialogFragmentClickListener() {

						@Override
						public void onCancelClick() {

						}

						@Override
						public void onConfirmClick() {
							openActivity(RechargeActivity.class);
						}
					});

				}
				insufficientBalanceDialog.show(getSupportFragmentManager(), TAG + "recharge");
			}

		}

	}

	private CancelConfirmDialogFragment insufficientBalanceDialog;

	private void callPayFailedJs() {
		// Built from the stored name; for example, "onPaid" becomes "javascript:onPaid()".
		String result = "javascript:" + payFailedCallback + "()";
		System.out.println(result);
		webView.loadUrl(result);
	}

	private void callPaySuccessJs() {
		String result = "javascript:" + paySuccessCallback + "()";
		System.out.println(result);
		webView.loadUrl(result);
	}

	/**
	 * Every download URL is handed to an ACTION_VIEW intent instead of being fetched inside the
	 * app.
	 */
	class DownloadListenerImpl implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
				long contentLength) {
			Log.i(TAG, "onDownloadStart:" + url + " " + userAgent + " " + contentDisposition + " " + mimetype + " "
					+ contentLength);
			Uri uri = Uri.parse(url);

			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}

	}

	/**
	 * show deposit dialog
	 */
	public void showDepositDialog(String deposit) {
		// With a deposit such as "100", the format argument names the deduction; with an empty
		// deposit, a single space is passed. The caller shows the dialog, and confirming it runs
		// reserveSpecialCar.
		String message = !TextUtils.isEmpty(deposit) ? getString(R.string.really_to_be_in_activity, "需要扣除保证金" + deposit
				+ "。") : getString(R.string.really_to_be_in_activity, " ");

		CancelConfirmDialogFragment alertDialogFragment = new CancelConfirmDialogFragment();
		depositDialog = alertDialogFragment.newInstance(context, null, message, "取消", "确定");
		depositDialog.setDialogFragmentClickListener(new DialogFragmentClickListener() {

			@Override
			public void onCancelClick() {

			}

			@Override
			public void onConfirmClick() {
				reserveSpecialCar();
			}
		});
	}

	class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			// Only the baofei and question pages copy the web page title into the native title.
			if (!TextUtils.isEmpty(pageType)
					&& (pageType.equals("baofei") || pageType
							.equals("/product/question"))) {
				setTitle(view.getTitle());
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, android.net.http.SslError error) {
			// Any certificate error cancels the load instead of proceeding.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			System.out.println(url);

			boolean needToReload = true;
			if (url.startsWith("zenlenix://")) {
				if (url.contains("wxpay?")) {
					WebPayBean payBean = WebUtil.parseWebPayBean(url);
					requestWxPay(payBean.getPayType(), payBean.getOrder_id(), payBean.getSuccess(), payBean.getFailed());
				} else if (url.contains("alipay?")) {
					WebPayBean payBean = WebUtil.parseWebPayBean(url);
					requestAlipay(payBean.getPayType(), payBean.getOrder_id(), payBean.getSuccess(), payBean.getFailed());
				} else if (url.endsWith("finish")) {
					finish();
				} else if (url.contains("activity-in")) {
					if (UserUtil.isLoggedIn(context)) {
						String deposit = WebUtil.formatPrice(url);
						// showDepositDialog must run first because it creates depositDialog.
						showDepositDialog(deposit);
						depositDialog.show(getSupportFragmentManager(), "beInActivity");
					} else {
						openActivity(LoginActivity.class);
					}
				}
			} else if (url.startsWith("shijia")) {
				if (url.endsWith("login")) {
					openActivity(LoginActivity.class);
				} else if (url.contains("/query?")) {
					Map<String, Object> m = WebUtil.parseUrlParams(url);
					submitUserInfo(m);
				} else if (url.endsWith("/driver")) {
					if (vehicleType != null) {
						Intent intent = new Intent(context, TestDriverActivity.class);
						intent.putExtra(VehicleTypeBean.class.getSimpleName(), vehicleType);
						startActivity(intent);
					}
				} else if (url.endsWith("recharge")) {
					rechargeDialog.show(getSupportFragmentManager(), CancelConfirmDialogFragment.class.getSimpleName());
				} else if (url.contains("selectcity?")) {
					Map<String, Object> m = WebUtil.parseUrlParams(url);
					showCityPicker(m);
				}

			} else {
				try {
					Uri uri = Uri.parse(url);
					String host = uri.getHost();
					// Returning false lets the WebView load the site's own hosts. A null host
					// throws here; the exception is caught, and the URL falls through to an
					// outside app like any other host.
					if (host.equals("carshop.example") || host.endsWith(".carshop.example")) {
						return false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return needToReload;
		}

	}

	class MyWebChromeClient extends WebChromeClient {
		/**
		 * confirm is wired to the button, to cancel and to dismiss, so the page's script resumes
		 * however the dialog closes. Returning true tells the WebView this alert is handled here.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
			builder.setTitle("示例商城");
			builder.setMessage(message);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					result.confirm();
				}
			});

			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					result.confirm();
				}
			});

			builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					result.confirm();
				}
			});

			builder.show();

			return true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page timing starts and ends under pageName, which resolveUrlByType has already set by
		// the time onResume runs.
		MobclickAgent.onPageStart(pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		Log.d(TAG, "activity onPause");
	}

	@Override
	protected void onDestroy() {
		// The WebView is released before the base class tears down the activity.
		releaseWebView();
		super.onDestroy();
	}

	public void submitUserInfo(Map<String, Object> m) {
		// A null or empty parameter map shows an error toast and closes the activity without
		// sending a request.
		if (m == null || m.size() == 0) {
			showToast(getString(R.string.add_inquiry_order_error));
			finish();
			return;
		}
		showProgress();
		TypeReference<JDResult<String>> type = new TypeReference<JDResult<String>>() {
		};

		HttpRequest.getInstance().addInquiryOrder(context, m, new JDHttpResponseHandler<String>(type) {

			@Override
			public void onRequestCallback(JDResult<String> result) {
				super.onRequestCallback(result);

				hideProgress();
				if (result.isSuccess()) {
					showToast(getString(R.string.add_inquiry_order_success));
					// On success the user goes to the personal center, and this page closes.
					Intent intent = new Intent(context, PersonalCenterActivity.class);
					startActivity(intent);
					finish();
				} else {
					showToast(result.getMessage());
				}
			}
		});
	}

	/**
	 * 微信支付
	 * 
	 * @param payType
	 * @param orderId
	 * @param successCallback
	 * @param failedCallback
	 */
	public void requestWxPay(int payType, String orderId, String successCallback, String failedCallback) {
		if (validatePayInfo(payType, orderId, successCallback, failedCallback)) {
			// The callback names are stored only after WeChat is confirmed installed and
			// supporting the API, so an early return keeps the previous names.
			if ((wxApi == null) || !wxApi.isWXAppInstalled() || !wxApi.isWXAppSupportAPI()) {
				showToast(getString(R.string.can_not_use_weixin));
				return;
			}
			payFailedCallback = failedCallback;
			paySuccessCallback = successCallback;
			showProgress();
			HttpRequest.getInstance().requestWxPay(context, payType, orderId,
					new JDHttpResponseHandler<WXPayDataResult>(new TypeReference<JDResult<WXPayDataResult>>() {
					}) {

						@Override
						public void onRequestCallback(JDResult<WXPayDataResult> result) {
							super.onRequestCallback(result);

							hideProgress();
							if (result.isSuccess()) {
								wxPayData = result.getResult();
								fillPayRequest();
							} else {
								showToast(result.getMessage());
							}
						}
					});
		}
	}

	/**
	 * Checks only the three strings; payType is not examined. For example, an empty orderId shows
	 * a toast and returns false.
	 */
	private boolean validatePayInfo(int payType, String orderId, String successCallback, String failedCallback) {
		if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(successCallback) || TextUtils.isEmpty(failedCallback)) {
			showToast("支付信息有误");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 支付宝支付
	 * 
	 * @param payType
	 * @param orderId
	 * @param successCallback
	 * @param failedCallback
	 */
	public void requestAlipay(int payType, String orderId, String successCallback, String failedCallback) {
		if (validatePayInfo(payType, orderId, successCallback, failedCallback)) {
			payFailedCallback = failedCallback;
			paySuccessCallback = successCallback;
			showProgress();
			// Unlike the WeChat path, this one makes no app check; the server's order info string
			// goes straight to payWithAlipay.
			HttpRequest.getInstance().createAlipayOrderById(context, payType, orderId,
					new JDHttpResponseHandler<AlipayDataResult>(new TypeReference<JDResult<AlipayDataResult>>() {
					}) {

						@Override
						public void onRequestCallback(JDResult<AlipayDataResult> result) {
							super.onRequestCallback(result);

							hideProgress();
							if (result.isSuccess()) {
								payWithAlipay(result.getResult().getOrderInfo());
							} else {
								showToast(result.getMessage());
							}
						}
					});
		}
	}

	/**
	 * Runs on the thread that created the activity and receives message 1 from the pay thread. It
	 * maps resultStatus 9000 to 0, 8000 to -3 and 6001 to -2, and anything else to -1. It then
	 * posts the event, which reaches onEvent.
	 */
	Handler payHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			PayEvent payEvent = PayEvent.getInstance();
			payEvent.setPaymentMethod(0);
			hideProgress();
			switch (msg.what) {
			case 1: {
				PayResult payResult = new PayResult((String) msg.obj);
				String resultInfo = payResult.getResult();

				Log.e("Pay: ", "Alipay Result: " + payResult.toString());

				// Stays empty when resultInfo is null or empty.
				String prePayId = "";
				// 从支付结果中取出支付宝订单号
				if (null != resultInfo && !resultInfo.equals("")) {
					String[] arr = resultInfo.split("&")[2].split("=");
					prePayId = arr[1].split("\"")[1];
				}

				payEvent.setPrepayId(prePayId);

				String resultStatus = payResult.getResultStatus();
				if (TextUtils.equals(resultStatus, "9000")) {
					payEvent.setResultCode(0);
				} else if (TextUtils.equals(resultStatus, "8000")) {
					payEvent.setResultCode(-3);
				} else if (TextUtils.equals(resultStatus, "6001")) {
					payEvent.setResultCode(-2);
				} else {
					payEvent.setResultCode(-1);
				}
				payEvent.setErrorMsg(payResult.getMemo());
				EventBus.getDefault().post(payEvent);

				break;
			}
			}
		};
	};

	/**
	 * PayTask.pay blocks until the payment finishes, so it runs on a new thread and hands its
	 * result string back through payHandler as message 1.
	 */
	public void payWithAlipay(final String orderInfo) {
		System.out.println("Pay Order Info : " + orderInfo);
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask payTask = new PayTask(WebViewActivity.this);
				String result = payTask.pay(orderInfo);

				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				payHandler.sendMessage(msg);
			}
		};

		// 开线程调用支付宝
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Each callback name is saved only when it is non-empty, and the WebView state goes into
		// the same bundle.
		if (!TextUtils.isEmpty(paySuccessCallback)) {
			outState.putString("KEY_PAY_SUCCESS", paySuccessCallback);
		}

		if (!TextUtils.isEmpty(payFailedCallback)) {
			outState.putString("KEY_PAY_FAILED", payFailedCallback);
		}

		webView.saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// The WebView state is restored first. A callback name is read from the bundle only when
		// its static field is empty, because the static fields keep their values while the process
		// survives.
		webView.restoreState(savedInstanceState);

		if (TextUtils.isEmpty(paySuccessCallback)) {
			paySuccessCallback = savedInstanceState.getString("KEY_PAY_SUCCESS");
		}

		if (TextUtils.isEmpty(payFailedCallback)) {
			payFailedCallback = savedInstanceState.getString("KEY_PAY_FAILED");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the activity-detail page, back closes the activity at once and skips the history.
		// Other pages step back through the history first. Returning true consumes the key either
		// way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (pageName.equals("ActivityDetail")) {
				finish();
			} else if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
