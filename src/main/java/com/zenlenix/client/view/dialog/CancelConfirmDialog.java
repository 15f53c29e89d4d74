/*
 * Builds a two-button dialog from a layout, fills in the message and both button labels, and sends
 * taps on either button to one click handler. That handler dismisses the dialog first and then
 * tells an optional listener which button was tapped.
 */
package com.zenlenix.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.client.R;

/**
 * A question with a cancel and a confirm button; either button closes the dialog and then tells
 * the listener.
 */
public class CancelConfirmDialog extends Dialog implements View.OnClickListener {

    public interface OnDialogButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Null until setOnDialogButtonClickListener is called; taps still close the dialog while it is
     * null.
     */
    private OnDialogButtonClickListener listener;

    public CancelConfirmDialog(Context context, String message, String cancelText, String confirmText) {
        super(context, R.style.dialog);
        setContentView(R.layout.view_alert_dialog);
        ((TextView) findViewById(R.id.tips_content_tv)).setText(message);
        TextView cancelView = (TextView) findViewById(R.id.dialog_cancel_tv);
        TextView confirmView = (TextView) findViewById(R.id.dialog_confirm_tv);
        cancelView.setText(cancelText);
        confirmView.setText(confirmText);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    /** Shows the dialog over the window the given view belongs to. */
    public void show(View parent) {
        show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means the dialog is already closed when the listener
        // runs, even if the listener throws or opens another dialog.
        dismiss();
        if (listener == null) {
            return;
        }
        // Only the confirm view's id selects onConfirm; any other view routed here, the cancel
        // view included, maps to onCancel.
        if (v.getId() == R.id.dialog_confirm_tv) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }
}
