/*
 * ListView that can cap its own measured height and hold a reference to an enclosing ScrollView.
 * onMeasure swaps the height spec for an AT_MOST spec of maxHeight when a cap is set. Touch
 * interception is left to ListView.
 */
package com.zenlenix.client.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

public class InnerListView extends ListView {

    /**
     * Any value above -1 caps the height in onMeasure. The default -1, or any lower value,
     * measures normally.
     */
    private int maxHeight = -1;

    /**
     * 父ScrollView
     */
    ScrollView parentScrollView;

    public InnerListView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * true lets the parent ScrollView intercept touches again and false stops it; parentScrollView
     * must be set through setParentScrollView first.
     */
    private void setParentScrollAble(boolean flag) {
        parentScrollView.requestDisallowInterceptTouchEvent(!flag);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public ScrollView getParentScrollView() {
        return this.parentScrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Neither case acts; both fall through to ListView's own interception.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With setMaxHeight(600), the list takes at most 600 px even if the parent offers more,
        // and shorter content keeps its smaller height.
        super.onMeasure(widthMeasureSpec,
                maxHeight > -1 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
        System.out.println(getChildAt(0));
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setParentScrollView(ScrollView parentScroll) {
        this.parentScrollView = parentScroll;
    }

}
