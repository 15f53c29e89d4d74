/*
 * Shows one full-screen progress dialog at a time, held in static fields: show replaces any dialog
 * from an earlier call, and dismiss cancels it.
 */
package com.zenlenix.client.utils;

import android.content.Context;
import android.view.WindowManager;

import com.zenlenix.client.R;
import com.zenlenix.client.view.custom.KProgressDialog;

public class ProgressBarUtil {
	private static Context context;
	private static ProgressBarUtil.ProgressDialogCallback callback;
	private static KProgressDialog progressDialog;

	public static void dismiss() {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		callback = null;
	}

	/**
	 * A null context only dismisses the current dialog. The prior dialog is dismissed only once
	 * context is set, which the first createDialog does.
	 */
	public static void show(Context ctx) {
		if (ctx == null) {
			if (context != null) {
				dismiss();
			}
		} else {
			if (context != null) {
				dismiss();
			}
			createDialog(ctx);
			if (progressDialog != null) {
				progressDialog.show();
				progressDialog.showProgress();
			}
		}
	}

	/**
	 * Fills the whole window and ignores outside touches, so the dialog covers the screen until it
	 * is dismissed.
	 */
	private static void createDialog(Context ctx) {
		context = ctx;
		progressDialog = new KProgressDialog(context, R.style.dialog);
		WindowManager.LayoutParams attributes = progressDialog.getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.FILL_PARENT;
		attributes.height = WindowManager.LayoutParams.FILL_PARENT;
		progressDialog.getWindow().setAttributes(attributes);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	public static interface ProgressDialogCallback {

	}

}
