/*
 * An index bar sits over the right barWidth pixels of the pull-to-refresh list. Its sections come
 * from the adapter's SectionIndexer, reached through the header wrapper, and are kept in sections,
 * which dispatchDraw and the touch code both read. A down inside the bar is intercepted and sets
 * indexing; while indexing, every move maps y to a section and selects its first row, and up or
 * cancel ends it. Other touches fall through to the parent's scroll and pull handling.
 */
package cn.zenlenix.lib_core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

/**
 * A pull-to-refresh list with an index bar down its right edge. The bar shows the sections of the
 * adapter, which must be a SectionIndexer, spread evenly over the list's height; touching or
 * dragging on a section jumps to the adapter's position for it. The bar reads the sections again
 * on refreshIndexBar, which the adapter calls after its data changes.
 */
public class IndexableListView extends FanrRefreshListView {

    private final Paint indexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Object[] sections = new Object[0];
    private int barWidth;
    private boolean indexing;

    public IndexableListView(Context context) {
        super(context);
        init();
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 24dp rounded to the nearest pixel.
        barWidth = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
        indexPaint.setColor(Color.DKGRAY);
        indexPaint.setTextAlign(Paint.Align.CENTER);
        indexPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The parent adds a footer, so ListView wraps this adapter in a HeaderViewListAdapter;
        // getSectionIndexer unwraps it.
        refreshIndexBar();
    }

    /**
     * Re-reads the sections from the adapter and redraws the bar.
     */
    public void refreshIndexBar() {
        SectionIndexer indexer = getSectionIndexer();
        Object[] s = indexer == null ? null : indexer.getSections();
        // A missing indexer or null sections give an empty array, which hides the bar and makes
        // inBar false.
        sections = s == null ? new Object[0] : s;
        invalidate();
    }

    private SectionIndexer getSectionIndexer() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    private float sectionHeight() {
        // Callers check for empty sections first, so this never divides by zero. Example: 1300px
        // of height over 26 sections gives 50px each.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / sections.length;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (sections.length == 0) {
            return;
        }
        float h = sectionHeight();
        float x = getWidth() - barWidth / 2f;
        // Offset from a section's middle to the text baseline, so each label is centered
        // vertically in its slot.
        float baseline = -(indexPaint.ascent() + indexPaint.descent()) / 2f;
        for (int i = 0; i < sections.length; i++) {
            // Example: with h = 50 and no top padding, section 2 is centered at y = 125.
            float y = getPaddingTop() + h * i + h / 2f + baseline;
            canvas.drawText(String.valueOf(sections[i]), x, y, indexPaint);
        }
    }

    private boolean inBar(MotionEvent ev) {
        return sections.length > 0 && ev.getX() >= getWidth() - barWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking the down here keeps rows under the bar from receiving it, so onTouchEvent sees
        // the whole gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && inBar(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inBar(ev)) {
                    indexing = true;
                    jumpTo(ev.getY());
                    // super is not called, so the list neither scrolls nor starts a pull for this
                    // gesture.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (indexing) {
                    jumpTo(ev.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (indexing) {
                    indexing = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void jumpTo(float y) {
        SectionIndexer indexer = getSectionIndexer();
        if (indexer == null || sections.length == 0) {
            return;
        }
        // Example: y = 130 with h = 50 gives section 2; the clamp keeps drags above or below the
        // bar on the first or last section.
        int section = (int) ((y - getPaddingTop()) / sectionHeight());
        section = Math.max(0, Math.min(sections.length - 1, section));
        // getPositionForSection counts adapter rows, while setSelection counts list rows including
        // headers.
        setSelection(indexer.getPositionForSection(section) + getHeaderViewsCount());
    }
}
