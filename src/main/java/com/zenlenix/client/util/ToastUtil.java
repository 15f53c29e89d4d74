package com.zenlenix.client.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private Context context;
    private Toast toast;

    public ToastUtil(Context ctx) {
        context = ctx;
    }

    /**
     * Show a short toast.
     */
    public void show(String msg) {
        showWithDuration(msg, Toast.LENGTH_SHORT);
    }

    public void showWithDuration(String msg, int length) {
        if(context !=null){
            // A single Toast is reused, so each new message replaces the current text instead of
            // queueing behind it.
            if (toast == null) {
                // The application context lets the toast outlive the passed context.
                toast = Toast.makeText(context.getApplicationContext(), msg, length);
            } else {
                toast.setText(msg);
                toast.setDuration(length);
            }
            // The toast sits at the bottom centre, 150 px above the edge.
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 150);
            toast.show();
        }

    }
}
