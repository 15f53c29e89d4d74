/*
 * Declares a class with no fields or methods, holding no state.
 */
package com.zenlenix.client.bean;

public class LockResult {
}
