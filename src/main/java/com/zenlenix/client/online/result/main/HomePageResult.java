/*
 * Wraps the home page call: the shared BaseResult fields plus the HomePageDataResult found under
 * the JSON key result.
 */
package com.zenlenix.client.online.result.main;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlenix.client.online.result.BaseResult;

public class HomePageResult extends BaseResult{

    @JSONField(name = "result")
    private HomePageDataResult dataResult;

    public HomePageDataResult getDataResult() {
        return dataResult;
    }

    public void setDataResult(HomePageDataResult dataResult) {
        this.dataResult = dataResult;
    }
}
