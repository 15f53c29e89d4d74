package cn.zenlenix.lib_core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh and load-more.
 * <p>
 * Pull-to-refresh: dragging down by 64dp or more while the list shows its top marks the list as
 * refreshing (a band over the top says so) and calls the OnRefreshListener; the caller ends it
 * with setPullRefreshing(false).
 * <p>
 * Load-more: when the last row comes into view, the list may load more (setCanLoadMore, on by
 * default), has more (setHasMore; after setNoMore it has none), is not already loading or
 * refreshing and holds at least one row, a footer shows a progress line and OnLoadMoreListener is
 * called. finishLoadMore, setHasMore, setNoMore/showNoMore each end the running request, whether
 * it was a load-more or a refresh. The footer is not clickable, so item positions are those of
 * the adapter.
 */
public class FanrRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * How setNoMore/showNoMore tell that the list has no more pages.
     */
    public interface NoMoreHandler {
        /** Show "no more" in the footer. Any other value hides the footer. */
        int NO_MORE_LOAD_SHOW_FOOTER_VIEW = 1;
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private boolean refreshing;
    private boolean loadingMore;
    private boolean canLoadMore = true;
    private boolean hasMore = true;

    private LinearLayout footerContent;
    private ProgressBar footerProgress;
    private TextView footerText;

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float pullStartY = -1;
    private float pullDistance;
    private int pullThreshold;

    public FanrRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public FanrRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FanrRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        pullThreshold = dp(64);
        bandPaint.setColor(0xEEF5F5F5);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));

        LinearLayout footer = new LinearLayout(context);
        footerContent = new LinearLayout(context);
        footerContent.setGravity(Gravity.CENTER);
        footerContent.setPadding(0, dp(12), 0, dp(12));
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerContent.addView(footerProgress);
        footerText = new TextView(context);
        footerText.setTextColor(Color.GRAY);
        footerText.setPadding(dp(8), 0, 0, 0);
        footerContent.addView(footerText);
        footer.addView(footerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerContent.setVisibility(View.GONE);
        addFooterView(footer, null, false);

        super.setOnScrollListener(this);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnPullRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * Shows or hides the refreshing band. false also ends a running load-more.
     */
    public void setPullRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (!refreshing && loadingMore) {
            finishLoadMore();
        }
        invalidate();
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (!canLoadMore) {
            loadingMore = false;
            footerContent.setVisibility(View.GONE);
        }
    }

    /**
     * True while a load-more runs.
     */
    public boolean isLoading() {
        return loadingMore;
    }

    /**
     * The last request is done and more pages may follow.
     */
    public void finishLoadMore() {
        loadingMore = false;
        refreshing = false;
        footerContent.setVisibility(View.GONE);
        invalidate();
    }

    public void setHasMore() {
        hasMore = true;
        finishLoadMore();
    }

    /**
     * The last request is done and no page follows: load-more stops until setHasMore.
     */
    public void setNoMore(int noMoreHandler) {
        finishLoadMore();
        hasMore = false;
        if (noMoreHandler == NoMoreHandler.NO_MORE_LOAD_SHOW_FOOTER_VIEW) {
            footerProgress.setVisibility(View.GONE);
            footerText.setText("没有更多了");
            footerContent.setVisibility(View.VISIBLE);
        }
    }

    public void showNoMore(int noMoreHandler) {
        setNoMore(noMoreHandler);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int rows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (rows > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    private void loadMore() {
        if (onLoadMoreListener == null || !canLoadMore || !hasMore || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        footerProgress.setVisibility(View.VISIBLE);
        footerText.setText("正在加载...");
        footerContent.setVisibility(View.VISIBLE);
        onLoadMoreListener.onLoadMore();
    }

    private boolean atTop() {
        return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullDistance = 0;
                pullStartY = onRefreshListener != null && !refreshing && atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY < 0 && onRefreshListener != null && !refreshing && atTop()) {
                    pullStartY = ev.getY();
                }
                if (pullStartY >= 0) {
                    pullDistance = Math.max(0, ev.getY() - pullStartY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = ev.getActionMasked() == MotionEvent.ACTION_UP && pullStartY >= 0 && pullDistance >= pullThreshold;
                pullStartY = -1;
                pullDistance = 0;
                invalidate();
                if (pulled && !refreshing && onRefreshListener != null) {
                    setPullRefreshing(true);
                    onRefreshListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        String text = null;
        float height = 0;
        if (refreshing) {
            text = "正在刷新...";
            height = pullThreshold * 0.75f;
        } else if (pullDistance > 0) {
            text = pullDistance >= pullThreshold ? "松开刷新" : "下拉刷新";
            height = Math.min(pullDistance / 2, pullThreshold * 0.75f);
        }
        if (text != null && height > 0) {
            canvas.drawRect(0, 0, getWidth(), height, bandPaint);
            canvas.drawText(text, getWidth() / 2f, height / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }
}
