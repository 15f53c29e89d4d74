/*
 * Base fragment that switches among three state views (content, loading and error) and joins the
 * fragment to the default EventBus. contentView and errorView may start as ViewStubs; the first
 * time one is shown it is inflated, and the field is replaced by the inflated view. The error
 * view's retry button reads pendingRequest and the static httpService, which a subclass must fill
 * before a retry can resend anything. The context field is filled in onAttach.
 */
package com.zenlenix.client.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.R;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.online.HttpManager;
import com.zenlenix.client.online.HttpService;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment {
    /*子类用来显示正常视图的View (ViewStub/View)*/
    protected View contentView;
    /*子类用来显示加载动画的View (ViewStub/View)*/
    protected View loadingView;
    /*子类用来显示错误信息的View (ViewStub/View)*/
    protected View errorView;

    /**
     * Reassigned in onAttach once an activity is attached; the setters below read it for the retry
     * button and toasts.
     */
    protected Context context = getActivity();

    /**
     * The request to resend when retry is pressed; while it is null, retry only shows the
     * unknown-error text.
     */
    protected HttpManager.QueuedRequest pendingRequest = null;

    /**
     * Static, so one instance is shared by every fragment of this class family; subclasses assign
     * it.
     */
    protected static HttpService httpService;
    protected MallApplication application;

    //显示或隐藏内容视图，隐藏时同时隐藏加载视图和错误视图
    protected void setContentVisible(boolean visible) {
        // Any exception, such as a missing view, is caught and ignored, so a failing step leaves
        // the views partly updated.
        try {
            if (visible) {
                if (contentView instanceof ViewStub) {
                    ViewStub stub = (ViewStub) contentView;
                    // The inflated view replaces the stub in the field, so later calls skip
                    // inflation and act on the real view.
                    contentView = stub.inflate();
                }
                // Showing the content does not hide the loading or error views; callers hide those
                // themselves.
                contentView.setVisibility(View.VISIBLE);
            } else {
                if (contentView != null)
                    contentView.setVisibility(View.GONE);

                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
                if (errorView != null)
                    errorView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    //显示或隐藏错误视图，首次显示时加载并绑定重试按钮
    protected void setErrorVisible(boolean visible, final Context context) {
        // Exceptions are swallowed as in setContentVisible; a failure after the error view is
        // shown leaves it visible.
        try {
            if (visible) {
                if (errorView instanceof ViewStub) {
                    ViewStub stub = (ViewStub) errorView;
                    errorView = stub.inflate();

                    // The retry listener is bound only on the call that inflates the stub, so it
                    // is attached once per error view.
                    Button btnRetry = (Button) errorView.findViewById(R.id.btnRetry);
                    btnRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a network connection the pending request is resent and the
                            // loading view replaces the error view; without one, only a toast is
                            // shown.
                            if (NetworkUtil.checkNetwork(context)) {
                                //重试
                                if (pendingRequest != null) {
                                    loadingView.setVisibility(View.VISIBLE);
                                    errorView.setVisibility(View.GONE);
                                    httpService.retryRequest(pendingRequest);
                                } else {
                                    TextView errorTxtView = (TextView) errorView.findViewById(R.id.txtview_error);
                                    errorTxtView.setText(R.string.error_unknown);
                                }
                            } else {
                                if (context != null)
                                    GlobalUtil.showToastResId(context, R.string.common_network_invalid);
                            }
                        }
                    });
                }
                // Runs on every show, so the text is reset to the network error even after retry
                // set it to the unknown error.
                TextView errorTxtView = (TextView) errorView.findViewById(R.id.txtview_error);
                errorTxtView.setText(R.string.error_network);
                errorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } else {
                if (errorView != null)
                    errorView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = this.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers before super.onCreate, and onDestroy unregisters, so events are delivered only
        // between these two callbacks.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        application = MallApplication.getInstance();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * An EventBus 2 subscriber method found by its onEvent name; it gives every subclass at least
     * one handler, and each BaseEvent posted is logged here.
     */
    public void onEvent(BaseEvent event) {
        LogUtil.logError("Event", event.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
