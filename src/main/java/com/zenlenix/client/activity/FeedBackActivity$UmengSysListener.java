package com.zenlenix.client.activity;

import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.ToastUtil;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * Reports feedback sync progress back to FeedBackActivity.
 */
class FeedBackActivity$UmengSysListener implements SyncListener {
    final FeedBackActivity activity;

    FeedBackActivity$UmengSysListener(FeedBackActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSendUserReply(List<Reply> list) {
        // Clearing here, not at submit, keeps the text until the send is confirmed.
        activity.inputEdit.setText("");
        ToastUtil.showShort(activity.context, "提交成功");
    }

    @Override
    public void onReceiveDevReply(List<Reply> list) {
        // Developer replies are only logged, never shown. A null list is skipped.
        if (list != null) {
            LogUtil.logError("Feedback", list.toString());
        }
    }
}
