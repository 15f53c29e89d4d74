package com.zenlenix.client.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A dialog with a message, an optional title, and cancel and confirm buttons, reporting the
 * button pressed to its DialogFragmentClickListener.
 */
public class CancelConfirmDialogFragment extends DialogFragment {

    public interface DialogFragmentClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    private DialogFragmentClickListener listener;

    /** title may be null (no title). */
    public static CancelConfirmDialogFragment newInstance(Context context, String title, String msg,
                                                          String cancelText, String okText) {
        CancelConfirmDialogFragment fragment = new CancelConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("cancel", cancelText);
        args.putString("ok", okText);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogFragmentClickListener(DialogFragmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after its screen was recreated, the dialog has lost its listener, so it closes
        // rather than offer buttons that do nothing; the screen opens its own dialog again.
        if (savedInstanceState != null && listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(args.getString("msg"))
                .setNegativeButton(args.getString("cancel"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancelClick();
                        }
                    }
                })
                .setPositiveButton(args.getString("ok"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirmClick();
                        }
                    }
                });
        if (args.getString("title") != null) {
            builder.setTitle(args.getString("title"));
        }
        return builder.create();
    }
}
