/*
 * Row holder for a TypeDate item that writes the item's date text into the row's divide TextView
 * and reports the row to the adapter as not clickable.
 */
package com.zenlenix.client.adapter.inquiry;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.bean.inquiry.TypeDate;
import com.skocken.efficientadapter.lib.viewholder.EfficientViewHolder;

public class DivideYearHolder extends EfficientViewHolder<TypeDate> {

    public DivideYearHolder( View itemView ) {
        super( itemView );
    }


    @Override protected void updateView( Context context , TypeDate divide ) {
        TextView divideTxt = findViewByIdEfficient( R.id.item_inquiry_divide_txt );
        // The value of getDate() goes straight to setText, so it is shown exactly as returned,
        // with no formatting.
        divideTxt.setText( divide.getDate() );
    }

    @Override public boolean isClickable() {
        return false;
    }
}
