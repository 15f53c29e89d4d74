package com.zenlenix.client.util;

import android.content.Context;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class AppUpdateUtil {

    public static void checkAppUpdate(final Context context, final boolean silent) {
        long lastUpdateTime = PreferenceUtil.getLong2(context, "last_update_time", 0);
        long now = System.currentTimeMillis();
        long interval = now - lastUpdateTime;
        // The check is skipped only when the stored time is not earlier than now; with the default
        // of 0, the first call always checks.
        if (interval > 0) {
            // With auto popup off, the dialog appears only from the listener and only when an
            // update exists.
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.setDeltaUpdate(false);
            UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                @Override
                public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                    switch (updateStatus) {
                        case com.umeng.update.UpdateStatus.Yes: // has update
                            // The time is stored only when an update is found, not on No or
                            // Timeout.
                            PreferenceUtil.putLong2(context, "last_update_time", System.currentTimeMillis());
                            UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                            break;
                        case com.umeng.update.UpdateStatus.No: // has no update
                            // The tip is shown only when the check is not silent.
                            if (!silent) {
                                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case com.umeng.update.UpdateStatus.Timeout: // time out
                            if (!silent) {
                                Toast.makeText(context, "检测失败", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            });
            UmengUpdateAgent.update(context);
        }
    }

}
