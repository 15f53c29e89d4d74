// Stand-in for the Alipay client SDK (not served by any registry). No payment is ever made: pay()
// answers that the user cancelled (resultStatus 6001), unless a test's own call has set the next
// answer with setNextResult, which is used once.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String USER_CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** Sets the answer of the next pay() call only (v1 format: resultStatus={..};memo={..};result={..}). */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    /** The callers run it on a worker thread, as the real (blocking) call requires. */
    public String pay(String orderInfo) {
        synchronized (PayTask.class) {
            String result = nextResult != null ? nextResult : USER_CANCELLED;
            nextResult = null;
            return result;
        }
    }
}
