package com.zenlenix.client.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {

    public static void dialPhone(Context context, String phone){
        String mobile = "tel:" + phone;
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(mobile));
        context.startActivity(intent);
    }

}
