/*
 * Event that asks a named activity to close, with both the requester and the target given as
 * strings. Only the target has a getter, and toString reports both.
 */
package com.zenlenix.client.event;

/**
 * 关闭{@link Activity}
 */
public class CloseActivityEvent extends BaseEvent {
    private String targetActivity;
    private String sourceActivity;

    public CloseActivityEvent() {

    }

    /**
     * Arguments come source first, target second; swapping them makes receivers see the sender as
     * the activity to close.
     */
    public CloseActivityEvent(String sourceActivity, String targetActivity) {
        this.targetActivity = targetActivity;
        this.sourceActivity = sourceActivity;
    }

    public String getTargetActivity() {
        return targetActivity;
    }

    @Override
    public String toString() {
        return "CloseActivityEvent{" +
                "targetActivity='" + targetActivity + '\'' +
                ", sourceActivity='" + sourceActivity + '\'' +
                '}';
    }
}
