/*
 * Empty marker interface; InquiryOrderResult implements it, so its instances can be held wherever
 * an Item is expected.
 */
package com.zenlenix.client.bean.inquiry;

public interface Item {
}
