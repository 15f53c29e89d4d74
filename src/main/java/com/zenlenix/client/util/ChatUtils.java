package com.zenlenix.client.util;

import android.content.Context;

import com.zenlenix.client.bean.SellerInfoBean;

public class ChatUtils {


    /**
     * Does nothing. Callers get no chat screen and no error.
     */
    public static void startChat(Context context, SellerInfoBean userChat) {
        // no-op
    }

}
