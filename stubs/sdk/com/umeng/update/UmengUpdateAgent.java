// Stand-in for Umeng update (discontinued, no artifact). An update check always finds that there
// is no newer version: the listener gets UpdateStatus.No on the main looper, as the real SDK's
// callback arrives.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener updateListener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setDeltaUpdate(boolean deltaUpdate) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void update(Context context) {
        final UmengUpdateListener listener = updateListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onUpdateReturned(UpdateStatus.No, null);
                }
            });
        }
    }

    /** Never reached: there is never an update to show. */
    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
    }
}
