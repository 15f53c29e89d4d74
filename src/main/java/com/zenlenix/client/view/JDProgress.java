package com.zenlenix.client.view;

import android.content.Context;

/**
 * Both calls go to the one static LoadingDialog, so a show and a later dismiss act on the same
 * dialog.
 */
public class JDProgress {
    public static void dismiss() {
        LoadingDialog.dismissLoading();
    }

    public static void show(Context context,CharSequence charSequence){
        LoadingDialog.showLoading(context);
    }
}
