/*
 * Holds the rate activity response: the BaseResult fields plus a RateActivityModel in result,
 * matched by field name. toString joins result by string concatenation, so an unset value prints
 * as null.
 */
package com.zenlenix.client.online.result.rate;

import com.zenlenix.client.model.rate.RateActivityModel;
import com.zenlenix.client.online.result.BaseResult;

public class RateActivityResult extends BaseResult {
    private RateActivityModel result;

    public RateActivityModel getResult() {
        return result;
    }

    public void setResult(RateActivityModel result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "RateActivityResult{" +
                "result=" + result +
                '}';
    }
}
