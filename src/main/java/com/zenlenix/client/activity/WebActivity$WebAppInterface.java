package com.zenlenix.client.activity;

import android.content.Context;

/**
 * Bound as "Android" in setupWebView only when the page host matches.
 */
public class WebActivity$WebAppInterface {
	final WebActivity activity;
	Context context;

	WebActivity$WebAppInterface(WebActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
}
