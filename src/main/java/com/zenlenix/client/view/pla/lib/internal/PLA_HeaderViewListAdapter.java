/*
 * Presents a wrapped ListAdapter with fixed header views before its items and footer views after
 * them, as one flat position range: headers take [0, h), wrapped items [h, h+n) and footers the
 * rest. Every position-based method subtracts the header count first and then the wrapped count,
 * so the three ranges must agree with getCount. Header and footer lists are held by reference, and
 * a null list becomes the shared emptyList. allItemsEnabled caches whether every fixed view is
 * selectable. Observers and filtering go to the wrapped adapter.
 */
package com.zenlenix.client.view.pla.lib.internal;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.zenlenix.client.utils.Log;

import java.util.ArrayList;

public class PLA_HeaderViewListAdapter implements Filterable, WrapperListAdapter {
    /**
     * Assigned by reference, not copied, so removeFooter changes the caller's list and the
     * caller's later changes show up here.
     */
    ArrayList<PLA_ListView.FixedViewInfo> headerViewInfos;
    ArrayList<PLA_ListView.FixedViewInfo> footerViewInfos;

    /**
     * Adapter that is actually wrapped
     */
    private final ListAdapter wrappedAdapter;

    /**
     * Recomputed only in the constructor and removeFooter, so it goes stale if the lists change
     * elsewhere.
     */
    boolean allItemsEnabled;

    private final boolean wrappedIsFilterable;

    /**
     * Shared by every instance given a null list; nothing here adds to it, and removeFooter finds
     * no match in an empty list, so it stays empty.
     */
    final static ArrayList<PLA_ListView.FixedViewInfo> emptyList = new ArrayList<PLA_ListView.FixedViewInfo>();

    public PLA_HeaderViewListAdapter(ArrayList<PLA_ListView.FixedViewInfo> headers,
                                     ArrayList<PLA_ListView.FixedViewInfo> footers, ListAdapter adapter) {
        wrappedAdapter = adapter;
        wrappedIsFilterable = adapter instanceof Filterable;

        if (headers == null) {
            headerViewInfos = emptyList;
        } else {
            headerViewInfos = headers;
        }

        if (footers == null) {
            footerViewInfos = emptyList;
        } else {
            footerViewInfos = footers;
        }

        allItemsEnabled = areAllViewsEnabled(headerViewInfos) && areAllViewsEnabled(footerViewInfos);
    }

    public int getHeadersCount() {
        return headerViewInfos.size();
    }

    /**
     * Matches by identity (==), removes only the first match, refreshes allItemsEnabled, and
     * returns whether a footer was removed.
     */
    public boolean removeFooter(View v) {
        for (int i = 0; i < footerViewInfos.size(); i++) {
            PLA_ListView.FixedViewInfo fi = footerViewInfos.get(i);
            if (fi.view == v) {
                footerViewInfos.remove(i);
                allItemsEnabled = areAllViewsEnabled(headerViewInfos) && areAllViewsEnabled(footerViewInfos);
                return true;
            }
        }
        return false;
    }

    /**
     * True for a null or empty list; false as soon as one entry is not selectable.
     */
    private boolean areAllViewsEnabled(ArrayList<PLA_ListView.FixedViewInfo> infoList) {
        if (infoList != null) {
            for (PLA_ListView.FixedViewInfo info : infoList) {
                if (!info.isSelectable) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // With no wrapped adapter the answer is true whatever the headers and footers hold;
        // otherwise all three sources must agree.
        return wrappedAdapter == null || (allItemsEnabled && wrappedAdapter.areAllItemsEnabled());
    }

    @Override
    public boolean isEnabled(int position) {
        // Header (negative positions will throw an IndexOutOfBoundsException)
        int numHeaders = getHeadersCount();
        // With 2 headers, 5 items and 1 footer: position 1 is header 1; position 4 gives
        // adjPosition 2, wrapped item 2; position 7 gives adjPosition 5, and 5 - 5 picks footer 0.
        if (position < numHeaders) {
            return headerViewInfos.get(position).isSelectable;
        }
        // Adapter
        final int adjPosition = position - numHeaders;
        int adapterCount = 0;
        if (wrappedAdapter != null) {
            adapterCount = wrappedAdapter.getCount();
            if (adjPosition < adapterCount) {
                return wrappedAdapter.isEnabled(adjPosition);
            }
        }
        // A position past the last footer is caught and logged, and false is returned instead of
        // an exception.
        try {
            return footerViewInfos.get(adjPosition - adapterCount).isSelectable;
        } catch (IndexOutOfBoundsException e) {
            Log.info("IndexOutOfBoundsException", "IndexOutOfBoundsException");
        }
        return false;

    }

    @Override
    public Object getItem(int position) {
        // Header (negative positions will throw an IndexOutOfBoundsException)
        int numHeaders = getHeadersCount();
        if (position < numHeaders) {
            return headerViewInfos.get(position).data;
        }

        // Adapter
        final int adjPosition = position - numHeaders;
        // adjPosition minus adapterCount gives the footer index. adapterCount stays 0 without a
        // wrapped adapter, so positions past the headers go straight to the footers. Here an
        // out-of-range position throws IndexOutOfBoundsException.
        int adapterCount = 0;
        if (wrappedAdapter != null) {
            adapterCount = wrappedAdapter.getCount();
            if (adjPosition < adapterCount) {
                return wrappedAdapter.getItem(adjPosition);
            }
        }

        // Footer
        return footerViewInfos.get(adjPosition - adapterCount).data;
    }

    @Override
    public long getItemId(int position) {
        int numHeaders = getHeadersCount();
        // Headers and footers, and every position when there is no wrapped adapter, get -1.
        if (wrappedAdapter != null && position >= numHeaders) {
            int adjPosition = position - numHeaders;
            int adapterCount = wrappedAdapter.getCount();
            if (adjPosition < adapterCount) {
                return wrappedAdapter.getItemId(adjPosition);
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        int numHeaders = getHeadersCount();
        if (wrappedAdapter != null && position >= numHeaders) {
            int adjPosition = position - numHeaders;
            int adapterCount = wrappedAdapter.getCount();
            if (adjPosition < adapterCount) {
                return wrappedAdapter.getItemViewType(adjPosition);
            }
        }

        // A negative constant, so it cannot collide with the wrapped adapter's types, which run
        // from 0 to getViewTypeCount() - 1.
        return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
    }

    @Override
    public int getViewTypeCount() {
        if (wrappedAdapter != null) {
            // The header/footer type sits outside this count, so only the wrapped adapter's types
            // are counted.
            return wrappedAdapter.getViewTypeCount();
        }
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        if (wrappedAdapter != null) {
            return wrappedAdapter.hasStableIds();
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Header?
        int numHeaders = getHeadersCount();
        if (position < numHeaders) {
            // Fixed views are returned as stored and convertView is ignored, so each header or
            // footer is one view instance.
            return headerViewInfos.get(position).view;
        }

        // Adapter
        final int adjPosition = position - numHeaders;
        int adapterCount = 0;
        if (wrappedAdapter != null) {
            adapterCount = wrappedAdapter.getCount();
            if (adjPosition < adapterCount) {
                return wrappedAdapter.getView(adjPosition, convertView, parent);
            }
        }
        // Footer (off-limits positions will throw an IndexOutOfBoundsException)
        return footerViewInfos.get(adjPosition - adapterCount).view;
    }

    @Override
    public boolean isEmpty() {
        // Looks only at the wrapped data, so a list with headers or footers but no items still
        // reports empty.
        return wrappedAdapter == null || wrappedAdapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Without a wrapped adapter the observer is dropped, and nothing here notifies observers
        // of header or footer changes.
        if (wrappedAdapter != null) {
            wrappedAdapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (wrappedAdapter != null) {
            wrappedAdapter.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public Filter getFilter() {
        // Decided once at construction from the adapter's type; null when it is not Filterable.
        if (wrappedIsFilterable) {
            return ((Filterable) wrappedAdapter).getFilter();
        }
        return null;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public int getFootersCount() {
        return footerViewInfos.size();
    }

    @Override
    public int getCount() {

        int count;
        // For 2 headers, 5 items and 1 footer this returns 8, covering positions 0 to 7.
        if (wrappedAdapter != null) {
            int footerCount = getFootersCount();
            int headerCount = getHeadersCount();
            int adapterCount = wrappedAdapter.getCount();
            count = footerCount + headerCount + adapterCount;
        } else {
            int footerCount = getFootersCount();
            int headerCount = getHeadersCount();
            count = footerCount + headerCount;
        }
        return count;
    }

}
