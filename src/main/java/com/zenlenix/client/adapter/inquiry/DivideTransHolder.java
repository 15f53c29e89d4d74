/*
 * Row holder for a TypeDivide item: updateView leaves the inflated row untouched, and isClickable
 * reports the row to the adapter as not clickable.
 */
package com.zenlenix.client.adapter.inquiry;

import android.content.Context;
import android.view.View;

import com.zenlenix.client.bean.inquiry.TypeDivide;
import com.skocken.efficientadapter.lib.viewholder.EfficientViewHolder;

public class DivideTransHolder extends EfficientViewHolder<TypeDivide>{

    public DivideTransHolder( View itemView ) {
        super( itemView );
    }

    @Override protected void updateView( Context context , TypeDivide divide ) {

    }

    @Override public boolean isClickable() {
        return false;
    }
}
