package com.zenlenix.client.util;

import android.content.Context;
import android.view.WindowManager;

import com.zenlenix.client.R;
import com.zenlenix.client.view.custom.KProgressDialog;

public class ProgressBarUtil {

    private Context context;
    private KProgressDialog dialog;

    private ProgressDialogCallback callback;

    public ProgressBarUtil(Context context) {
        this.context = context;
    }

    private void createDialog() {
        dialog = new KProgressDialog(context, R.style.myDialogTheme);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog fills the window, and touching outside it does not cancel it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Any earlier dialog from this instance is cancelled first, so at most one is showing.
     */
    public void show() {
        if(context!=null){
            dismiss();
        }

        createDialog();
        if (dialog != null) {
            dialog.show();
            dialog.showProgress();
        }
    }

    /**
     * When no dialog has been created, this only clears the callback.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }

        if(callback !=null){
            callback =null;
        }
    }

    public interface ProgressDialogCallback {

    }

}
