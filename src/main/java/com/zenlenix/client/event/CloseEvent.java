package com.zenlenix.client.event;

/**
 * Posted by StartActivity on a second back press within 2 s (leave the app).
 */
public class CloseEvent extends BaseEvent {
    private boolean close = false;

    public CloseEvent(boolean close) {
        this.close = close;
        tag = CloseEvent.class.getSimpleName();
    }
}
