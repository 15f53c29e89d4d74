// Stand-in for EfficientAdapter (com.skocken.efficientadapter, not served by any registry).
package com.skocken.efficientadapter.lib.adapter;

import android.view.View;

public interface EfficientAdapter<T> {

    interface OnItemClickListener<T> {
        void onItemClick(EfficientAdapter<T> adapter, View view, T object, int position);
    }

    T get(int position);

    void setOnItemClickListener(OnItemClickListener<T> listener);
}
