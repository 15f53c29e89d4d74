package com.zenlenix.client.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivity$MyWebViewClient extends WebViewClient {
	final WebActivity activity;

	WebActivity$MyWebViewClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The header mirrors the title of each finished page.
		activity.titleTV.setText(view.getTitle());
		if (view.canGoBack()) {
			// The close button appears once history exists and is never hidden here.
			activity.closeLL.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		// URLs without a host (tel:, mailto:) are handed to other apps as well
		if ("www.autoshop.example".equals(uri.getHost())) {
			// Returning false lets the WebView load site pages itself. Returning true cancels the
			// WebView load after the intent is handed off.
			return false;
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No installed app handles this link; the load stays cancelled.
			}
		}
		return true;
	}
}
