/*
 * Shows a web page in an embedded WebView under a title bar with back and close buttons. onCreate
 * binds the views and reads the URL and options from the intent. It then sets the title and
 * configures and loads the WebView, in that order, since setupWebView needs the url that
 * loadIntentExtras sets. In detail mode an order id, a vehicle line id and the user id are
 * appended as a query string. Links on the site's host stay in the WebView, other links go to
 * other apps, and both back controls walk the page history before leaving.
 */
package com.zenlenix.client.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.connection.Params;
import com.zenlenix.client.utils.UserUtil;

import java.net.URLEncoder;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebViewClient;
import android.content.Context;

public class WebActivity extends BaseActivity {

	@InjectView(R.id.activity_web_title)
	TextView titleTV;

	@InjectView(R.id.activity_web_right_function_button)
	TextView forwardTV;

	@InjectView(R.id.activity_web_right_close_button)
	LinearLayout closeLL;

	@InjectView(R.id.activity_web_webview)
	WebView webView;

	/**
	 * Replaced by the intent's "url" extra in loadIntentExtras before the page is loaded.
	 */
	private String url = "www.autoshop.example";
	private String extraParam = "";
	private String extraValue = "";
	private boolean detailMode = false;

	private void loadIntentExtras() {
		try {
			url = getIntent().getStringExtra("url");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			extraParam = getIntent().getStringExtra(Params.vehicleLineIdKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			extraValue = getIntent().getStringExtra(Params.orderIdKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			detailMode = getIntent().getBooleanExtra("detail", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For example, order "7", vehicle line "3" and user "u1" give
		// "?{orderIdKey}=7&{vehicleLineIdKey}=3&{userIdKey}=u1", and a value "a b" is encoded as
		// "a+b".
		if (detailMode) {
			String tail = "";
			try {
				tail = "?" + Params.orderIdKey + "=" + URLEncoder.encode(extraValue, "UTF-8") + "&" + Params.vehicleLineIdKey + "="
						+ URLEncoder.encode(extraParam, "UTF-8") + "&" + Params.userIdKey + "="
						+ URLEncoder.encode(UserUtil.getUserId(this), "UTF-8");
			} catch (Exception e) {
				// If any encode call throws, for instance on a null value, tail stays empty and
				// url is left without a query string.
				e.printStackTrace();
			}
			url += tail;
		}
	}

	private void setupWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		// The "Android" JavaScript bridge is added only for pages whose host is exactly the site's
		// host.
		if (isSiteHost(url)) {
			webView.addJavascriptInterface(new WebAppInterface(this, this), "Android");
		}
		webView.setWebViewClient(new MyWebViewClient(this));
		webView.loadUrl(url);
	}

	private static boolean isSiteHost(String pageUrl) {
		return pageUrl != null && "www.autoshop.example".equals(Uri.parse(pageUrl).getHost());
	}

	private void setupTitle() {
		forwardTV.setVisibility(View.GONE);
		titleTV.setText(getString(R.string.order_detail_title_text));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		ButterKnife.inject(this);

		loadIntentExtras();
		setupTitle();
		setupWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key while the WebView has history, so it steps back a page instead of
		// closing the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick(R.id.activity_web_left_back_button)
	public void backwardClick() {
		// Same history rule as the back key; once no history is left, the button closes the
		// screen.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@OnClick(R.id.activity_web_right_close_button)
	public void closeActivity() {
		WebActivity.this.finish();
	}

	static class MyWebViewClient extends WebViewClient {
		final WebActivity activity;

		MyWebViewClient(WebActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The title bar follows the loaded page's title after every page load.
			activity.titleTV.setText(view.getTitle());
			// The close button becomes visible once there is history to step back through, and
			// nothing here hides it again.
			if (view.canGoBack()) {
				activity.closeLL.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Uri uri = Uri.parse(url);
			// URLs without a host (tel:, mailto:) are handed to other apps as well
			if ("www.autoshop.example".equals(uri.getHost())) {
				// Returning false lets the WebView load pages on the site's own host itself.
				return false;
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				try {
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No installed app handles this link; the load stays cancelled.
				}
			}
			// Any other URL is not loaded in the WebView, whether or not an app opened it.
			return true;
		}
	}

	/**
	 * Object registered as the page's "Android" bridge; setupWebView passes the same activity as
	 * both arguments.
	 */
	public static class WebAppInterface {
		final WebActivity activity;
		Context context;

		WebAppInterface(WebActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}
	}
}
