/*
 * A ViewPager whose swiping can be switched off with setScrollable. When disabled, it neither
 * intercepts move events nor handles touches itself.
 */
package cn.zenlenix.lib_core.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class JViewPager extends ViewPager {
    public JViewPager(Context context) {
        super(context);
    }

    public JViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        switch (arg0.getAction())
        {
            case MotionEvent.ACTION_MOVE:
            {
                // Only MOVE is blocked. When scrollable, MOVE falls through to default, and other
                // actions still reach the superclass so its gesture tracking continues.
                if(!scrollable) {
                    return false;
                }
            }
            default:
                return super.onInterceptTouchEvent(arg0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!scrollable) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean scrollable = true;

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

}
