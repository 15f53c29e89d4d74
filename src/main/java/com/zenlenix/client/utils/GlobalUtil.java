/*
 * A set of app-wide helpers: device and package info, channel lookup, toasts, the Umeng update
 * check, and exit on a second back press. The only shared state is the reused Toast and the
 * isExiting flag, which exitApp sets and a timer clears.
 */
package com.zenlenix.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.JDConstants;
import com.zenlenix.client.R;
import com.zenlenix.client.util.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.Timer;
import java.util.TimerTask;

public class GlobalUtil {
	private static Toast toast = null;

	/**
	 * Parses the string form of the API level; a non-numeric value gives 0.
	 */
	public static int getSdkVersion() {
		int sdkVersion = 0;
		try {
			String sdkString = Build.VERSION.SDK;
			sdkVersion = Integer.valueOf(sdkString);
		} catch (NumberFormatException e) {
		}
		return sdkVersion;
	}

	/**
	 * The preference copy is read first, so the manifest is only consulted while it is empty. The
	 * UMENG_CHANNEL meta-data of JDConstants.packageName is then saved back. A null channel gives
	 * "no channel", while a failure after an empty preference read returns "".
	 */
	public static String getChannel(Context context) {
		String channel = "";
		try {
			channel = PreferenceUtil.getString(context, "channel", "");
			if (StringUtil.isEmpty(channel)) {
				ApplicationInfo appInfo = context.getPackageManager()
						.getApplicationInfo(JDConstants.packageName,
								PackageManager.GET_META_DATA);
				Bundle metaData = appInfo.metaData;
				if (metaData != null) {
					channel = metaData.getString("UMENG_CHANNEL");
					PreferenceUtil.putString(context, "channel", channel);
				}
			}
		} catch (Throwable e) {

			e.printStackTrace();
		}
		return channel == null ? "no channel" : channel;
	}

	/**
	 * True during the two seconds after a first exitApp call; a Timer task resets it.
	 */
	static Boolean isExiting = false;

	/**
	 * 两秒内连续调用两次时退出程序
	 */
	public static void exitApp(Activity ctx) {
		// First call: show the warning and open the two-second window. Second call inside it:
		// finish the activity, let MobclickAgent record the kill, then end the process.
		if (!isExiting) {
			isExiting = true;
			showToast(ctx, "再按一次退出程序");
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					isExiting = false;
				}
			};
			Timer timer = new Timer();
			timer.schedule(task, 2000);
		} else {
			ctx.finish();
			MobclickAgent.onKillProcess(ctx);
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}

	/**
	 * A fresh layout is inflated on each call and set on the one static Toast, which is created
	 * with the first context passed in and reused afterwards.
	 */
	public static void showToastResId(Context context, int resId) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.toast_broadcast, null);
		TextView text = (TextView) layout.findViewById(R.id.tvTitle);

		if (toast == null) {
			toast = new Toast(context);
			text.setText(context.getText(resId));
			toast.setView(layout);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
		} else {
			text.setText(context.getText(resId));
			toast.setView(layout);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
		}
	}

	public static void showToast(Context context, String text) {
		ToastUtil.showShort(context, text);
	}

	/**
	 * The result listener is registered before update starts the check. Status 0 stores the time,
	 * tells MallApplication and shows the update dialog; this path casts context to Activity, so
	 * it must be one. Statuses 1 and 3 show a toast unless silent, and any other status does
	 * nothing.
	 */
	public static void checkUpdate(final Context context, final boolean silent) {
		final Context ctx = context;
		PreferenceUtil.getLong(context, "last_update_time", 0L);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setDeltaUpdate(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {

				switch (updateStatus) {
				case 0: // has update
					PreferenceUtil.putLong(context, "last_update_time",
							System.currentTimeMillis());
					((MallApplication) ((Activity) ctx).getApplication()).onUpdateFound();
					UmengUpdateAgent.showUpdateDialog(ctx, updateInfo);
					break;
				case 1: // has no update
					if (!silent) {
						showToast(ctx, "已是最新版本");
					}
					break;
				case 3: // time out
					if (!silent) {
						showToast(ctx, "网络异常");
					}
					break;
				}
			}
		});
		UmengUpdateAgent.update(context);
	}

	/**
	 * The added 0.5 lets a caller that truncates to int round to nearest: 7 dp at density 1.5
	 * gives 10.5 + 0.5 = 11.0.
	 */
	public static float dp2px(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density + 0.5f;
	}

	/**
	 * Screen size in pixels as "widthxheight".
	 */
	public static String getResolution(Context context) {
		android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	/**
	 * Current time in epoch seconds.
	 */
	public static long getTimestamp() {
		return System.currentTimeMillis() / 1000;
	}

	public static String getDeviceId(Context context) {
		return DeviceUtil.getDeviceId();
	}

	/**
	 * Empty string if the package info cannot be read.
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			versionName = info.versionName;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 0 if the package is not found.
	 */
	public static int getVersionCode(Context context) {
		PackageInfo packageInfo;
		int code = 0;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			code = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}

}
