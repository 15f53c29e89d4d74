/*
 * Wraps a received push payload for posting; the no-arg constructor leaves pushBean null, so
 * receivers must check it before use.
 */
package com.zenlenix.client.event;

import com.zenlenix.client.model.PushBean;

/**
 * 推送事件
 */
public class NotificationEvent extends BaseEvent {
    private PushBean pushBean;

    public NotificationEvent() {

    }

    public NotificationEvent(PushBean pushBean) {
        this.pushBean = pushBean;
    }

    public PushBean getPushBean() {
        return pushBean;
    }
}
