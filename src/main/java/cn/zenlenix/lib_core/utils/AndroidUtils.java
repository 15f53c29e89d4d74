/*
 * Resizes a ListView to the full height of all its rows plus dividers, measuring every adapter
 * row; also holds weekday name tables.
 */
package cn.zenlenix.lib_core.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AndroidUtils {

    public static final void setListViewHeightBasedOnChildren(final ListView listView) {
        final ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view goes back in as convertView, so the adapter may reuse one view
            // for every measurement.
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0) {
                listItem.setLayoutParams(new
                        ViewGroup.LayoutParams(widthSpec, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // A height spec of 0 is UNSPECIFIED with size 0, so each row reports its full content
            // height.
            listItem.measure(widthSpec, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // Dividers sit only between rows: three 50px rows with a 2px divider give 150 + 2 * 2 =
        // 154; with no rows this adds minus one divider height.
        totalHeight = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = totalHeight;
        listView.setLayoutParams(layoutParams);
        listView.requestLayout();
    }

    //日期转换
    private static final String[] weekdayNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] shortWeekdayNames = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    private static long lastTime = 0L;
}
