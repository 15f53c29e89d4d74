/*
 * Holds the WeChat Pay response: the BaseResult fields plus the WXPayDataResult in result, which
 * is a package-private field.
 */
package com.zenlenix.client.online.result.pay;

import com.zenlenix.client.online.result.BaseResult;

public class WXPayResult extends BaseResult {
    WXPayDataResult result;

    public WXPayDataResult getResult() {
        return result;
    }

    public void setResult(WXPayDataResult result) {
        this.result = result;
    }
}
