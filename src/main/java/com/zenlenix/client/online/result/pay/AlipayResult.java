/*
 * Holds the Alipay payment response: the BaseResult fields plus an AlipayDataResult kept in the
 * field named result.
 */
package com.zenlenix.client.online.result.pay;

import com.zenlenix.client.online.result.BaseResult;

public class AlipayResult extends BaseResult {
    private AlipayDataResult result;

    public AlipayDataResult getResult() {
        return result;
    }

    public void setResult(AlipayDataResult result) {
        this.result = result;
    }
}
