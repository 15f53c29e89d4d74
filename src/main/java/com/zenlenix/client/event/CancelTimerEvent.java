/*
 * Event that asks a countdown timer to stop; fromPage names the sender, and PayFragment fills it
 * with the prepay id before posting.
 */
package com.zenlenix.client.event;

public class CancelTimerEvent extends BaseEvent {
    private String fromPage;

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    @Override
    public String toString() {
        return "CancelTimerEvent{" +
                "fromPage='" + fromPage + '\'' +
                '}';
    }
}
