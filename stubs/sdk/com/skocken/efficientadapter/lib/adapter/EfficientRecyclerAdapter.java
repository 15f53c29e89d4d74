// Stand-in for EfficientAdapter (com.skocken.efficientadapter, not served by any registry): a
// RecyclerView adapter over a list that inflates getLayoutResId(viewType), builds the holder class
// of getViewHolderClass(viewType) through its public (View) constructor, binds each row's object,
// and reports taps on clickable rows to the item click listener.
package com.skocken.efficientadapter.lib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.skocken.efficientadapter.lib.viewholder.EfficientViewHolder;

import java.util.List;

/**
 * Binds rows from the list by position; a clickable row reads its adapter position at tap time, so
 * later inserts or removals still report the right object, and a tap while it has none is dropped.
 */
public abstract class EfficientRecyclerAdapter<T> extends RecyclerView.Adapter<EfficientViewHolder>
        implements EfficientAdapter<T> {

    private final List<T> objects;
    private OnItemClickListener<T> onItemClickListener;

    public EfficientRecyclerAdapter(List<T> objects) {
        this.objects = objects;
    }

    public abstract int getLayoutResId(int viewType);

    public abstract Class<? extends EfficientViewHolder<? extends T>> getViewHolderClass(int viewType);

    @Override
    public T get(int position) {
        return objects.get(position);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return objects == null ? 0 : objects.size();
    }

    @Override
    public EfficientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        try {
            return getViewHolderClass(viewType).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build the view holder of view type " + viewType, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final EfficientViewHolder holder, int position) {
        holder.onBindView(get(position), position);
        if (holder.isClickable()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(EfficientRecyclerAdapter.this, v, get(pos), pos);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }
}
