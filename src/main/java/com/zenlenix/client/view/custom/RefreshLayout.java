/*
 * SwipeRefreshLayout with load-more for a list. It listens to its list's scroll, and when the last
 * row is on screen and scrolling has stopped or is flinging, it shows a footer and calls
 * OnLoadListener.onLoadMore. The list comes either from setAbsListView, which must be given a
 * ListView and adds the footer, or from the first child found at first layout, which only
 * registers the scroll listener. The loading flag blocks further triggers until the caller calls
 * setLoading(false) once the page is loaded. While a pull-to-refresh is running, scroll callbacks
 * are ignored.
 */
package com.zenlenix.client.view.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.Util;

/**
 * 添加了自定义的加载更多功能的下拉刷新SwipeRefreshLayout
 */
public class RefreshLayout<T extends AbsListView> extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    protected View footerView;
    protected TextView loadingText;
    protected T absListView;
    /**
     * Public and set by setLoading; true means a load is in progress, so no new one starts.
     */
    public boolean loading = false;
    private boolean loadMoreEnabled = true;
    private OnLoadListener loadListener;
    protected ProgressBar loadingProgress;
    private Context context;

    /**
     * -1 means no state since the last trigger; onScroll alone cannot start a load until
     * onScrollStateChanged stores a real state.
     */
    private int scrollState = -1;
    private int firstVisibleItem = -1;
    private int visibleItemCount = -1;
    private int totalItemCount = -1;
    private AbsListView.OnScrollListener scrollListener;
    protected int pageIndex;
    protected int pageCount;

    private int touchSlop;

    public RefreshLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        LayoutInflater inflater = LayoutInflater.from(context);
        View loadingView = inflater.inflate(R.layout.item_loading_footer, null);
        footerView = (RelativeLayout) loadingView.findViewById(R.id.loading_layout);
        loadingText = (TextView) loadingView.findViewById(R.id.footer_loading_text);
        loadingProgress = (ProgressBar) loadingView.findViewById(R.id.progress);
        loadingText.setText("加载中");
        footerView.setVisibility(View.GONE);
        // A no-op listener still makes the footer clickable, so the footer itself takes a tap on
        // it.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 触发加载
     */
    private void triggerLoadMore() {
        if (loadListener != null && loadMoreEnabled) {
            // setLoading runs before onLoadMore, so a listener that finishes at once and calls
            // setLoading(false) leaves the state cleared.
            setLoading(true);
            loadListener.onLoadMore();
        }
    }

    /**
     * 获取布局中的AbsListView控件
     */
    private void getRefreshView() {
        int count = getChildCount();
        // Only the first child is checked; if it is not an AbsListView, the field stays null and
        // this repeats on each layout.
        if (count > 0) {
            View child = getChildAt(0);
            if (child instanceof AbsListView) {
                absListView = (T) child;
                absListView.setOnScrollListener(this);
                Log.d(VIEW_LOG_TAG, "### 找到listview = " + absListView);
            }
        }
    }

    public T getAbsListView() {
        return absListView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs on every layout until a list is found, so the colour scheme is set again each
        // time until then.
        if (absListView == null) {
            getRefreshView();
            setColorScheme(R.color.holo_green_light, R.color.holo_blue_bright, R.color.holo_orange_light, R.color.holo_red_light);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 如果 isRefreshing() 返回 true，表明列表视图正在刷新，根本就没有必要执行后方代码
        if (isRefreshing()) {
            LogUtil.logError("", "正在刷新");
            return; // 根本就不需要执行，所以直接return
        }

        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;

        if (scrollListener != null) {
            scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // 要注意，下面这个判断条件中，是 scrollState == SCROLL_STATE_FLING(惯性滚动)
        // 或是 scrollState == SCROLL_STATE_IDLE(停止滚动) 都会触发的。

        if (loadListener != null && !loading && this.totalItemCount > 0) {
            // 根据最后一个可见项的位置与 listView 中 item 的总数做比较，看看是否已到底部
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                // Example: first visible 15 with 5 visible and 20 in total gives 15 + 5 == 20, so
                // the last row is on screen.
                if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_IDLE) {
                    LogUtil.logError("", "滑到底部");
                    triggerLoadMore();
                    // Resetting to -1 stops later onScroll calls in the same gesture from firing
                    // again.
                    scrollState = -1;
                }
            }
        }

        if (firstVisibleItem == 0) {

            if (scrollState == SCROLL_STATE_IDLE) {

            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        Log.d(VIEW_LOG_TAG, "@@@@ state = " + scrollState);
        if (isRefreshing()) {
            LogUtil.logError("", "正在刷新_");
            return; // 根本就不需要执行，所以直接return
        }
        // The state is stored before the bottom check, so a list already at the bottom starts a
        // load as soon as scrolling settles to idle or starts a fling.
        this.scrollState = scrollState;

        if (loadListener != null && !loading && this.totalItemCount > 0) {
            // 根据最后一个可见项的位置与 listView 中 item 的总数做比较，看看是否已到底部
            if (this.firstVisibleItem + this.visibleItemCount == this.totalItemCount) {
                if (this.scrollState == SCROLL_STATE_FLING || this.scrollState == SCROLL_STATE_IDLE) {
                    LogUtil.logError("", "滑到底部_");
                    triggerLoadMore();
                    this.scrollState = -1;
                }
            }
        }

        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    public void setAbsListView(T absListView) {
        this.absListView = absListView;
        // The cast below means T must be a ListView here, or it throws ClassCastException.
        this.absListView.setOnScrollListener(this);
        ((ListView) this.absListView).addFooterView(footerView);
        footerView.setVisibility(View.GONE);//加完footer后立即设为gone
        int loadMorePadding = -Util.dpToPx(context, 48);
        // A negative top padding of 48 dp hides the footer's height: at density 2, dpToPx gives
        // 96, so the padding is -96 px.
        footerView.setPadding(0, loadMorePadding, 0, 0);
    }

    public void setLoadMore(boolean isLoadMore) {
        this.loadMoreEnabled = isLoadMore;
    }

    /**
     * 设置加载更多的状态，加载中时显示footer，否则隐藏footer
     */
    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
        if (this.loading) {
            // With load-more disabled, the flag still changes but the footer is left as it is.
            if (loadMoreEnabled) {
                loadingProgress.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.VISIBLE);
                footerView.setPadding(0, 0, 0, 0);
                ((ListView) absListView).setSelection(((ListView) absListView).getAdapter().getCount());
            }
        } else {
            if (loadMoreEnabled) {
                loadingProgress.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                int loadMorePadding = -Util.dpToPx(context, 48);
                footerView.setPadding(0, loadMorePadding, 0, 0);
            }
            // The page counters are zeroed on every stop, even with load-more disabled.
            pageCount = 0;
            pageIndex = 0;
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    public interface OnLoadListener {
        void onLoadMore();
    }
}
