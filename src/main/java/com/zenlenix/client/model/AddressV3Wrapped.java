/*
 * Serializable holder for an array of AddressEntity. It also carries two cache file name
 * constants, each with a static getter that returns it.
 */
package com.zenlenix.client.model;

import java.io.Serializable;

public class AddressV3Wrapped implements Serializable {

    private static final long serialVersionUID = -7748878390979804145L;

    public static final String CACHE_FILE_ADDRESS_NAME = "cache_address_file_";
    public static final String CACHE_FILE_HISTORY_ADDRESS_NAME = "cache_history_address_file_";

    public AddressEntity[] addressArray;

    public AddressV3Wrapped() {
    }

    public static String getCacheFileAddressName() {
        return CACHE_FILE_ADDRESS_NAME;
    }

    public static String getCacheFileHistoryAddressName() {
        return CACHE_FILE_HISTORY_ADDRESS_NAME;
    }
}
