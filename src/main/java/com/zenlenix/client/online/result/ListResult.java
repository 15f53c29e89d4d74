package com.zenlenix.client.online.result;

/**
 * Base of the answers whose result is a list page (OrderListResult).
 */
public class ListResult extends BaseResult {
}
