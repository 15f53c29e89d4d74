/*
 * Builds toasts that use the inflated layout_my_toast as their view, placed at the bottom centre.
 * Text goes to that layout's text view instead of the platform default view.
 */
package cn.zenlenix.lib_core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenlenix.lib_core.R;

public class JDToast extends Toast {
    private TextView messageView = null;

    public JDToast(Context context) {
        super(context);

        View toastView = LayoutInflater.from(context).inflate(R.layout.layout_my_toast, null);
        messageView = (TextView) toastView.findViewById(R.id.text);

        setView(toastView);
        // The 92 offset is in dp and is scaled by density, so at density 2.0 it becomes 184 pixels
        // above the bottom edge.
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (92 * context.getResources().getDisplayMetrics().density));
    }

    public static JDToast createToastFromResource(Context context, int resId, int duration) {

        return createToast(context, context.getString(resId), duration);
    }

    public static JDToast createToast(Context context, CharSequence message, int duration) {
        JDToast toast = new JDToast(context);
        toast.messageView.setText(message);
        toast.setDuration(duration);
        return toast;
    }

    @Override
    public void setText(CharSequence s) {
        messageView.setText(s);
    }

    @Override
    public void setText(int resId) {
        messageView.setText(resId);
    }

    @Override
    public void show() {
        try {
            // Exceptions thrown while showing are printed and not rethrown.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
