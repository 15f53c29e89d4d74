/*
 * Shows a list of shops in a full-width popup at the bottom of the window. The constructor builds
 * the ListView, its adapter over the given list and the item click handler, then sets the popup up
 * so it closes on an outside tap. The caller sets a listener, which may come before or after
 * construction, then calls showAt. The shop list is read by position on every row draw and click,
 * so it must not change while the popup is open.
 */
package com.zenlenix.client.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlenix.client.bean.ShopBean;

import java.util.List;

/**
 * Bottom popup listing 4S shops (name and address). A tap reports the shop to the listener and
 * closes the list.
 */
public class ShopListDialog extends PopupWindow {

    public interface OnShopItemSelectedListener {
        void onShopItemSelected(ShopBean bean);
    }

    private OnShopItemSelectedListener listener;

    public ShopListDialog(Context context, final List<ShopBean> shops) {
        // Full window width; the height wraps the list, so a long list grows up the screen from
        // the bottom.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // simple_list_item_2 holds two TextViews, text1 and text2. The text1 id is passed because
        // ArrayAdapter needs one TextView to fill; it puts the shop's toString there, and getView
        // then overwrites it with the name.
        listView.setAdapter(new ArrayAdapter<ShopBean>(context, android.R.layout.simple_list_item_2, android.R.id.text1, shops) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(shops.get(position).getName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(shops.get(position).getAddress());
                return view;
            }
        });
        // The listener is read at click time, so one set after construction still receives the
        // pick. The popup closes after any tap, with or without a listener.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onShopItemSelected(shops.get(position));
                }
                dismiss();
            }
        });
        setContentView(listView);
        // Focusable takes the back key; outside-touchable plus a background drawable lets a tap
        // outside dismiss the popup. On older Android the outside dismiss does nothing without a
        // background.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Replaces any earlier listener; null turns a tap into just closing the list.
     */
    public void setOnShopItemSelectedListener(OnShopItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the list at the bottom of the window that holds the given view. */
    public void showAt(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
