package com.zenlenix.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Binds rows given as maps to layouts. Each row's "itemType" value picks its layout from viewKeys
 * (type 0 when absent). For that layout, keyTypes gives the row keys and idByViewKeys the view ids,
 * pair by pair: the value under the i-th key goes to the view with the i-th id. A click listener
 * value becomes the view's click listener; a TextView shows the value's text; an ImageView loads a
 * String value as an image uri (with the given options) or shows an Integer value as a resource.
 */
public class SocialStreamAdapter extends BaseAdapter {

    private final Context context;
    private final List<? extends Map<String, ?>> data;
    private final int[] viewKeys;
    private final Map<Integer, String[]> keyTypes;
    private final Map<Integer, int[]> idByViewKeys;
    private final DisplayImageOptions options;

    public SocialStreamAdapter(Context context, List<? extends Map<String, ?>> data, int[] viewKeys,
                               Map<Integer, String[]> keyTypes, Map<Integer, int[]> idByViewKeys,
                               DisplayImageOptions options) {
        this.context = context;
        this.data = data;
        this.viewKeys = viewKeys;
        this.keyTypes = keyTypes;
        this.idByViewKeys = idByViewKeys;
        this.options = options;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, viewKeys.length);
    }

    @Override
    public int getItemViewType(int position) {
        Object type = data.get(position).get("itemType");
        if (type instanceof Integer && (Integer) type >= 0 && (Integer) type < viewKeys.length) {
            return (Integer) type;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layout = viewKeys[getItemViewType(position)];
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        String[] keys = keyTypes.get(layout);
        int[] ids = idByViewKeys.get(layout);
        Map<String, ?> row = data.get(position);
        if (keys != null && ids != null) {
            for (int i = 0; i < keys.length && i < ids.length; i++) {
                View target = view.findViewById(ids[i]);
                if (target != null) {
                    bind(target, row.get(keys[i]));
                }
            }
        }
        return view;
    }

    private void bind(View target, Object value) {
        if (value instanceof View.OnClickListener) {
            target.setOnClickListener((View.OnClickListener) value);
        } else if (target instanceof TextView) {
            ((TextView) target).setText(value == null ? "" : value.toString());
        } else if (target instanceof ImageView) {
            ImageView imageView = (ImageView) target;
            if (value instanceof Integer) {
                imageView.setImageResource((Integer) value);
            } else {
                ImageLoader.getInstance().displayImage(value == null ? null : value.toString(), imageView, options);
            }
        }
    }
}
