package com.zenlenix.client.event;

import java.io.Serializable;

/**
 * Base of every event posted on EventBus; receivers get it in onEvent(BaseEvent) and tell the
 * kinds apart with instanceof. tag optionally names the sender.
 */
public class BaseEvent implements Serializable {
    protected String tag;

    @Override
    public String toString() {
        return "BaseEvent{" +
                "tag='" + tag + '\'' +
                '}';
    }
}
