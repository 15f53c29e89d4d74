/*
 * Carries an event for EventBus: a receiver checks isNeedRefresh and compares getClassName with
 * its own simple class name before it reloads.
 */
package com.zenlenix.client.event;

/**
 * Asks the page whose simple class name is className to reload its data.
 */
public class RefreshDataEvent extends BaseEvent {
    /**
     * Compared by exact string equality with getSimpleName(), so the sender must pass the simple
     * name, such as "MeFragment", not the full name.
     */
    private String className;
    /**
     * When false, receivers such as MeFragment ignore the event even if the name matches.
     */
    private boolean needRefresh;

    public RefreshDataEvent(String className, boolean needRefresh) {
        this.className = className;
        this.needRefresh = needRefresh;
    }

    public String getClassName() {
        return className;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    @Override
    public String toString() {
        return "RefreshDataEvent{" +
                "className='" + className + '\'' +
                ", needRefresh=" + needRefresh +
                '}';
    }
}
