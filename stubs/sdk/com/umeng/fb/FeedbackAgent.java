// Stand-in for Umeng feedback (discontinued, no artifact). One conversation and one user info are
// kept in memory for the whole process, shared by every agent, as the real SDK keeps them per app.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {

    private static Conversation defaultConversation;
    private static UserInfo userInfo;

    public FeedbackAgent(Context context) {
    }

    public void closeAudioFeedback() {
    }

    public void setWelcomeInfo(String welcome) {
    }

    public Conversation getDefaultConversation() {
        synchronized (FeedbackAgent.class) {
            if (defaultConversation == null) {
                defaultConversation = new Conversation();
            }
            return defaultConversation;
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    /** Nothing to upload to: the user info is already kept. */
    public boolean updateUserInfo() {
        return true;
    }
}
