/*
 * Works with the children given in XML: onFinishInflate takes child 0 as the header and child 1 as
 * the content, hides the content, and sends header clicks to the OnActionListener. Nothing here
 * expands on a click by itself; the listener must call expand or collapse. Both calls change
 * isExpand at once, then animate the content's layout height with one shared ValueAnimator, and a
 * new animation cancels a running one. Only an animation that ends without being cancelled
 * restores WRAP_CONTENT and, after a collapse, hides the content.
 */
package com.zenlenix.client.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout of a header (its first child) and a content part (its second child) that
 * starts collapsed. A click on the header goes to the OnActionListener, which decides whether to
 * expand or collapse; expand and collapse slide the content open or shut.
 */
public class ExpandableLayout extends LinearLayout {

    public interface OnActionListener {
        void onClick(View v);
    }

    private static final int DURATION = 200;

    private View header;
    private View content;
    /**
     * This flips as soon as expand or collapse starts, not when the animation ends, so a collapse
     * during an expand is accepted.
     */
    private boolean isExpand;
    private OnActionListener onActionListener;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children added in code after inflation are not picked up. With fewer than two children,
        // header or content stays null and the matching steps are skipped.
        header = getChildAt(0);
        content = getChildAt(1);
        if (content != null) {
            content.setVisibility(View.GONE);
        }
        if (header != null) {
            header.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActionListener != null) {
                        onActionListener.onClick(v);
                    }
                }
            });
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    public boolean getIsExpand() {
        return isExpand;
    }

    public void expand() {
        // Calling expand while already expanded does nothing.
        if (isExpand || content == null) {
            return;
        }
        isExpand = true;
        // Before the first layout the width is 0, so the content is measured with an unbounded
        // width instead of this layout's inner width.
        int width = getWidth() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : 0;
        // The height is measured unbounded so that getMeasuredHeight gives the full height the
        // animation has to reach.
        content.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Setting the height to 0 before making the content visible makes the animation open from
        // nothing.
        content.getLayoutParams().height = 0;
        content.setVisibility(View.VISIBLE);
        animateHeight(0, content.getMeasuredHeight(), false);
    }

    public void collapse() {
        if (!isExpand || content == null) {
            return;
        }
        isExpand = false;
        // The collapse starts from the current laid-out height, so a collapse during an expand
        // shrinks from wherever the expand had got to.
        animateHeight(content.getHeight(), 0, true);
    }

    /**
     * When done the content gets back its natural height, or is hidden after a collapse.
     */
    private void animateHeight(int from, int to, final boolean hideAtEnd) {
        if (animator != null) {
            // Cancelling calls onAnimationCancel and then onAnimationEnd on the old animator's
            // listener; its cancelled flag keeps that end from resetting the height or hiding the
            // content.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the height in pixels and requests layout, so the views around
                // the content move along with it.
                content.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                content.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // WRAP_CONTENT lets the content follow later size changes instead of keeping the
                // last animated pixel height.
                content.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (hideAtEnd) {
                    content.setVisibility(View.GONE);
                }
                content.requestLayout();
            }
        });
        animator.start();
    }
}
