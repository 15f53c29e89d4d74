package com.zenlenix.client.event;

/**
 * The stored red points changed: badges and lists redraw.
 */
public class RedPointEvent extends BaseEvent {
}
