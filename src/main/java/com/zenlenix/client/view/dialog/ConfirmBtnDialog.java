package com.zenlenix.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.client.R;

/**
 * A notice with one button; the button closes the dialog and then tells the listener.
 */
public class ConfirmBtnDialog extends Dialog implements View.OnClickListener {

    public interface OnDialogButtonClickListener {
        void onConfirm();
    }

    private OnDialogButtonClickListener listener;

    public ConfirmBtnDialog(Context context, String title, String buttonText) {
        super(context, R.style.dialog);
        setContentView(R.layout.view_tips_dialog);
        ((TextView) findViewById(R.id.tips_content_tv)).setText(title);
        TextView button = (TextView) findViewById(R.id.dialog_cancel_tv);
        button.setText(buttonText);
        button.setOnClickListener(this);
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
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
