// Stand-in for Umeng feedback (discontinued, no artifact): one message of a conversation.
package com.umeng.fb.model;

public class Reply {
    public String content;
    boolean sent;

    Reply(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content;
    }
}
