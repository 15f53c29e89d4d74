/*
 * GuideFragment posts this to end the guide; the constructor sets the inherited tag to this
 * class's simple name.
 */
package com.zenlenix.client.event;

public class GuideCloseEvent extends BaseEvent {
    private boolean dismissed = false;

    public GuideCloseEvent(boolean dismissed) {
        this.dismissed = dismissed;
        tag = GuideCloseEvent.class.getSimpleName();
    }
}
