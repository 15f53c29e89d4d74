// Stand-in for Umeng feedback (discontinued, no artifact). The conversation lives in memory: user
// replies wait until sync(), which reports them as sent, and no developer reply ever comes. Both
// lists go to the listener as ArrayLists on the main looper, as the real SDK's callbacks do.
package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Conversation {

    private final String id = UUID.randomUUID().toString();
    private final List<Reply> replies = new ArrayList<Reply>();

    public String getId() {
        return id;
    }

    public synchronized void addUserReply(String content) {
        replies.add(new Reply(content));
    }

    public void sync(final SyncListener listener) {
        final ArrayList<Reply> sent = new ArrayList<Reply>();
        synchronized (this) {
            for (Reply reply : replies) {
                if (!reply.sent) {
                    reply.sent = true;
                    sent.add(reply);
                }
            }
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSendUserReply(sent);
                listener.onReceiveDevReply(new ArrayList<Reply>());
            }
        });
    }
}
