/*
 * Generic list adapter that holds a list of items and one layout resource, inflating that layout
 * only when no recycled row is offered and passing every row to the subclass's bindView to fill.
 */
package com.zenlenix.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class JDBaseAdapter<T> extends BaseAdapter {

	private List<T> items;

	public List<T> getItems() {
		return items;
	}

	private final Context context;

	private final int layoutResId;

	public JDBaseAdapter(Context context, List<T> items, int layoutResId) {
		this.context = context;
		this.setItems(items);
		this.layoutResId = layoutResId;
	}

	/**
	 * Called for every row, whether new or recycled, so implementations must set every field of
	 * the view.
	 */
	public abstract void bindView(int position, View view);

	/**
	 * Replaces the list without calling notifyDataSetChanged, so callers trigger the redraw
	 * themselves.
	 */
	public void setItems(List<T> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = View.inflate(context, layoutResId, null);
		}
		bindView(position, view);
		return view;
	}

}
