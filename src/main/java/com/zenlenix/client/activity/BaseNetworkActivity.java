package com.zenlenix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlenix.client.R;
import com.zenlenix.client.util.ProgressBarUtil;
import com.zenlenix.client.util.UserUtil;

/**
 * 基本网络请求的Activity
 * 
 */
public class BaseNetworkActivity extends BaseActivity {
	ProgressBarUtil progressBarUtil;

	@Override
	protected void onDestroy() {
		// Dismisses any open progress indicator before teardown.
		hideProgress();
		super.onDestroy();
	}

	/**
	 * 显示进度条
	 */
	public void showProgress() {
		// The indicator is created once, on first use, and reused. Errors while showing it are
		// swallowed.
		try {
			if (progressBarUtil == null) {
				progressBarUtil = new ProgressBarUtil(context);
			}

			progressBarUtil.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏掉网络提示条
	 */
	public void hideProgress() {
		// onRequestFinish runs even when no indicator was ever shown.
		onRequestFinish();

		if (progressBarUtil != null)
			progressBarUtil.dismiss();
	}

	/**
	 * Hook run when a request ends, whether or not an indicator was shown. The state views of the
	 * last request are taken down, so a screen that fails again shows them anew.
	 */
	protected void onRequestFinish() {
		hideStateViews();
	}

	// ---------- title bar and state views (the other version's screens) ----------

	private View titleBar;
	private TextView titleView;
	private View emptyView;
	private boolean titleHooksApplied;

	/**
	 * The screen's layout goes under the title bar, beneath the loading, error and empty views.
	 */
	@Override
	public void setContentView(int layoutResID) {
		setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		View page = LayoutInflater.from(this).inflate(R.layout.view_network_page, null);
		ViewGroup content = (ViewGroup) page.findViewById(R.id.page_content);
		content.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		super.setContentView(page);
		titleBar = page.findViewById(R.id.title_bar);
		titleView = (TextView) page.findViewById(R.id.center_title);
		loadingView = page.findViewById(R.id.common_loading);
		progressView = page.findViewById(R.id.common_progress);
		errorView = page.findViewById(R.id.common_error);
		emptyView = page.findViewById(R.id.text_empty);
		// A tap on the empty view asks again, as the error view's reload does.
		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRetry();
			}
		});
	}

	/**
	 * The hooks are read once the subclass's onCreate is done, so they may use what it set up.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (titleBar == null) {
			return;
		}
		titleBar.setVisibility(isTitleBarEnabled() && isTitleBarVisible() && !isTitleBarHidden()
				? View.VISIBLE : View.GONE);
		String title = getTitleText();
		if (title != null) {
			setTitleText(title);
		}
		View back = titleBar.findViewById(R.id.left_back);
		back.setVisibility(isBackEnabled() ? View.VISIBLE : View.INVISIBLE);
		View.OnClickListener leftListener = getLeftButtonListener();
		back.setOnClickListener(leftListener != null ? leftListener : new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView right = (TextView) titleBar.findViewById(R.id.right_title);
		View.OnClickListener rightListener = getRightButtonListener();
		if (rightListener == null) {
			rightListener = getRightClickListener();
		}
		if (rightListener == null) {
			rightListener = getShareClickListener();
		}
		if (getRightButtonText() != null) {
			right.setText(getRightButtonText());
		}
		if (getLayoutId() != 0) {
			right.setCompoundDrawablesWithIntrinsicBounds(getLayoutId(), 0, 0, 0);
		}
		right.setOnClickListener(rightListener);
		right.setVisibility(isRightButtonVisible() || rightListener != null ? View.VISIBLE : View.GONE);
		titleHooksApplied = true;
	}

	/** Title of the page; null leaves the title bar's text as it is. */
	public String getPageTitle() {
		return null;
	}

	public String getTitleText() {
		return getPageTitle();
	}

	public void setTitleText(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	/**
	 * A setTitle after the screen is set up (a web page's title, for one) shows in the title bar
	 * too; the activity's label that Android applies on start does not.
	 */
	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		if (titleHooksApplied) {
			setTitleText(title == null ? null : title.toString());
		}
	}

	public View getTitleBar() {
		return titleBar;
	}

	public boolean isTitleBarEnabled() {
		return true;
	}

	public boolean isTitleBarVisible() {
		return true;
	}

	public boolean isTitleBarHidden() {
		return false;
	}

	public boolean isBackEnabled() {
		return true;
	}

	/** Icon of the right button; 0 for none. */
	public int getLayoutId() {
		return 0;
	}

	public String getRightButtonText() {
		return null;
	}

	public boolean isRightButtonVisible() {
		return false;
	}

	public View.OnClickListener getRightButtonListener() {
		return null;
	}

	public View.OnClickListener getRightClickListener() {
		return null;
	}

	public View.OnClickListener getShareClickListener() {
		return null;
	}

	/** Null: the back button closes the screen. */
	public View.OnClickListener getLeftButtonListener() {
		return null;
	}

	/** Loads the screen's data; run again by reload. */
	protected void loadData() {
	}

	protected void refresh() {
		loadData();
	}

	/** Run by the error view's reload and a tap on the empty view. */
	protected void reload() {
		refresh();
	}

	@Override
	protected void onRetry() {
		hideStateViews();
		reload();
	}

	private void hideStateViews() {
		if (errorView != null && !(errorView instanceof android.view.ViewStub)) {
			errorView.setVisibility(View.GONE);
		}
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	public void showEmptyView() {
		if (emptyView != null) {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	public void showErrorView() {
		showNetworkError(true, this);
		if (errorView != null && !(errorView instanceof android.view.ViewStub)) {
			// Covers the content below it.
			errorView.setBackgroundResource(R.color.white);
			errorView.setClickable(true);
		}
	}

	public void showLoadError() {
		showErrorView();
	}

	public void showLoadFailed() {
		showErrorView();
	}

	public void onLoadFailed() {
		showErrorView();
	}

	public void onDataInvalid() {
		showErrorView();
	}

	public void onEmptyResult() {
		showEmptyView();
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void openActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	public void launchActivity(Class<?> cls) {
		openActivity(cls);
	}

	public void startActivity(Class<?> cls) {
		openActivity(cls);
	}

	/**
	 * Offers the page through the system's share sheet: title as subject, description, link and
	 * picture address as text.
	 */
	public void share(String imageUrl, String title, String desc, String url) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		StringBuilder text = new StringBuilder();
		text.append(desc == null ? "" : desc);
		if (url != null) {
			text.append(' ').append(url);
		}
		if (imageUrl != null) {
			text.append(' ').append(imageUrl);
		}
		intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
		startActivity(Intent.createChooser(intent, title));
	}

	/**
	 * 检查是否已经登陆
	 */
	public boolean isLoggedIn() {
		return UserUtil.isLoggedIn(context);
	}
}
