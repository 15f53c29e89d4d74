// Stand-in for EfficientAdapter (com.skocken.efficientadapter, not served by any registry): a
// RecyclerView holder that binds one object through updateView and caches its view lookups.
package com.skocken.efficientadapter.lib.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public abstract class EfficientViewHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> viewCache = new SparseArray<View>();

    public EfficientViewHolder(View itemView) {
        super(itemView);
    }

    /** Called by the adapter with the object of this row. */
    public void onBindView(T object, int position) {
        updateView(itemView.getContext(), object);
    }

    protected abstract void updateView(Context context, T object);

    /** Whether a tap on the row goes to the adapter's item click listener. */
    public boolean isClickable() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewByIdEfficient(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            viewCache.put(id, view);
        }
        return (V) view;
    }
}
