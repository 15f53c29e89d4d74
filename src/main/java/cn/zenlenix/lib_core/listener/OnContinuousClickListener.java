/*
 * Debounces clicks: onClick passes a click to onContinuousClick only when at least
 * minClickInterval ms (500) have passed since the last click that got through.
 */
package cn.zenlenix.lib_core.listener;

import android.view.View;

/**
 * 连续点击监听
 */
public abstract class OnContinuousClickListener implements View.OnClickListener {
    // 上次点击的时间
    private long lastClickTime;

    // 可再次有效点击的时间 单位（ms）
    private int minClickInterval = 500;

    @Override
    public void onClick(View view) {
        if (!isFastClick()) {
            onContinuousClick(view);
        }
    }

    /**
     * 实际的点击回调方法
     */
    abstract public void onContinuousClick(View view);

    /**
     * 是否已经进入快速点击区间
     */
    private boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Last click at 1000 and now 1300 gives 300 < 500, so it is dropped and lastClickTime is
        // kept; a gap of zero or less counts as a new click.
        if ((curClickTime - lastClickTime) < minClickInterval && (curClickTime - lastClickTime) > 0) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

}
