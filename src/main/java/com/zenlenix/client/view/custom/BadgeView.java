package com.zenlenix.client.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red badge shown at the top-right corner of a target view. A count above 0 is written in
 * it; with 0 it is a plain dot.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackgroundDrawable(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int min = (int) (8 * density + 0.5f);
        setMinWidth(min);
        setMinHeight(min);
        setPadding((int) (3 * density), 0, (int) (3 * density), 0);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        setLayoutParams(lp);
        setVisibility(View.GONE);
    }

    /**
     * Puts the badge over the target: the target moves into a new FrameLayout that takes its place
     * (and layout params) in its parent, and the badge is added to that frame. A target whose
     * parent is already a FrameLayout gets the badge added to that parent.
     */
    public void setTargetView(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        parent.addView(frame, index, targetParams);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this);
    }

    public void setBadgeCount(int count) {
        setText(count > 0 ? String.valueOf(count) : "");
        setVisibility(View.VISIBLE);
    }

    public void hideBadge() {
        setVisibility(View.GONE);
    }
}
