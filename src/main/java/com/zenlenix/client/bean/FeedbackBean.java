/*
 * Holds one feedback message: its content, creation time, sender and receiver user ids, and int
 * source and status codes. Each has a plain getter and setter.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

public class FeedbackBean implements Serializable{
    private String content;
    /**
     * Here create_time is a String, not a long as in AccountBean, so it is kept as text and this
     * class never parses it.
     */
    private String create_time;
    private String from_user_id;
    private int source;
    private int status;
    private String to_user_id;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFrom_user_id(String from_user_id) {
        this.from_user_id = from_user_id;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }
}
