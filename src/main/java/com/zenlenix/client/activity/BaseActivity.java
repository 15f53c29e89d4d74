/*
 * Base screen for the app's activities: on create it registers with EventBus and the application,
 * hides the soft keyboard and starts feedback, and on pause and resume it reports page timing to
 * Umeng analytics and JPush. Subclasses that call setContentLayout with status views get a loading
 * view plus progress and error stubs that are inflated on first use, after which showLoadingView
 * and showNetworkError only toggle visibility. The error view's reload button retries lastRequest
 * through the shared httpService or falls back to the onRetry hook.
 */
package com.zenlenix.client.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.R;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.online.HttpManager;
import com.zenlenix.client.online.HttpService;
import com.zenlenix.client.utils.FeedBackUtil;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Static, so every activity instance shares one reference.
     */
    protected static HttpService httpService;

    protected MallApplication app;

    protected View loadingView;

    protected View progressView;

    protected View errorView;

    protected Activity activity;

    /**
     * Assigned when the object is constructed, so it is usable before onCreate; subclasses pass it
     * to helpers such as analytics calls.
     */
    public Context context = this;

    public FeedBackUtil feedBackUtil;

    /**
     * When non-null, the reload button resends this request instead of calling onRetry.
     */
    public HttpManager.QueuedRequest lastRequest = null;

    /**
     * getClass() is dynamic, so both names are the concrete subclass's, e.g.
     * AppointmentTestDriverActivity.
     */
    protected String pageName = this.getClass().getSimpleName();

    protected String TAG = getClass().getSimpleName();

    /**
     * Inflates without a parent and installs the result as the content. progressView and errorView
     * start as ViewStub placeholders; if hasStatusState is false all three stay null and the show
     * methods below do nothing, their errors being swallowed.
     */
    public void setContentLayout(int resId, boolean hasStatusState) {
        View contentView = LayoutInflater.from(this).inflate(resId, null);
        super.setContentView(contentView);
        this.activity = this;
        if (hasStatusState) {
            loadingView = contentView.findViewById(R.id.common_loading);
            progressView = (ViewStub) contentView.findViewById(R.id.common_progress);
            errorView = (ViewStub) contentView.findViewById(R.id.common_error);

        }
    }

    protected void showLoadingView(boolean visiable) {
        try {
            if (visiable) {
                // ViewStub.inflate replaces the stub and returns the real view, so the field is
                // swapped once and later calls only toggle visibility.
                if (progressView instanceof ViewStub) {
                    progressView = ((ViewStub) progressView).inflate();
                }
                progressView.setVisibility(View.VISIBLE);
            } else {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }

                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    public void showNetworkError(final boolean isError,final Context context) {
        try {
            if (isError) {
                if (errorView instanceof ViewStub) {
                    // The reload listener is attached only on this first inflation, so it is set
                    // once per activity.
                    errorView = ((ViewStub) errorView).inflate();
                    ((Button) errorView.findViewById(R.id.btn_common_error_reload))
                            .setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // With a connection and a saved request, the loading view
                                    // replaces the error view while the request is retried;
                                    // without a saved request the message switches to the loading
                                    // text and onRetry is called.
                                    if (NetworkUtil.isNetworkAvailable(context)) {
                                        if (lastRequest != null) {
                                            loadingView.setVisibility(View.VISIBLE);
                                            errorView.setVisibility(View.GONE);
                                            httpService.retryRequest(lastRequest);
                                        } else {
                                            ((TextView) errorView
                                                    .findViewById(R.id.tv_common_error_info))
                                                    .setText(R.string.common_loading);
                                            onRetry();
                                        }
                                    } else {
                                        if (context != null) {
                                            GlobalUtil.showToastResId(context,
                                                    R.string.no_network);
                                        }
                                    }
                                }
                            });
                }
                ((TextView) errorView.findViewById(R.id.tv_common_error_info))
                        .setText(R.string.common_error);
                // The message above is reset to the error text on every call, undoing any loading
                // text a previous reload set.
                errorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } else if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hook for reloading when there is no saved request; empty by default.
     */
    protected void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede any content being set, so it runs before super.onCreate and before
        // subclasses call setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  

        // EventBus 2 finds public methods named onEvent, so registering here subscribes onEvent
        // below; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        ((MallApplication) getApplication()).addActivity(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        app = MallApplication.getInstance();
        feedBackUtil = new FeedBackUtil(this);
        feedBackUtil.initFeedback();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(BaseEvent mEvent) {
        LogUtil.logError("Event", mEvent.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The menu key is consumed so no options menu opens; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Page end and page start are paired by pageName across pause and resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(getApplicationContext());
        JPushInterface.onResume(this);
    }
}
