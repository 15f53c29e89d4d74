package com.zenlenix.client.view.pla.lib.internal;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A scrolling single-column list: the header views, then one view per adapter item, then the
 * footer views, stacked top to bottom. It builds every row (no recycling) and rebuilds them when
 * the adapter's data changes. A click on an enabled row that has no click listener of its own goes
 * to the item click listener, with the position counted from the first header.
 */
public class PLA_ListView extends PLA_AdapterView<ListAdapter> {

    /**
     * A header or footer view, the data getItem returns for it, and whether it can be clicked.
     */
    public static class FixedViewInfo {
        public View view;
        public Object data;
        public boolean isSelectable;
    }

    private final ArrayList<FixedViewInfo> headerViewInfos = new ArrayList<FixedViewInfo>();
    private final ArrayList<FixedViewInfo> footerViewInfos = new ArrayList<FixedViewInfo>();
    private final LinearLayout column;
    private PLA_HeaderViewListAdapter adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutRows();
        }

        @Override
        public void onInvalidated() {
            layoutRows();
        }
    };

    public PLA_ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(column, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addHeaderView(View v) {
        FixedViewInfo info = new FixedViewInfo();
        info.view = v;
        info.data = null;
        info.isSelectable = true;
        headerViewInfos.add(info);
        if (adapter != null) {
            // a new wrapper recomputes which rows are enabled
            setAdapter(adapter.getWrappedAdapter());
        }
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = new PLA_HeaderViewListAdapter(headerViewInfos, footerViewInfos, listAdapter);
        adapter.registerDataSetObserver(observer);
        layoutRows();
    }

    private void layoutRows() {
        column.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, column);
            if (row.getParent() instanceof ViewGroup) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (adapter.isEnabled(i) && !row.hasOnClickListeners()) {
                final int position = i;
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performItemClick(v, position, adapter.getItemId(position));
                    }
                });
            }
        }
    }
}
