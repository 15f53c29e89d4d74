package com.zenlenix.client.activity;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.event.RefreshDataEvent;
import com.zenlenix.client.fragment.MeFragment;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;

import de.greenrobot.event.EventBus;

class ExtAlipayActivity$3 extends JDHttpResponseHandler<String> {

	final ExtAlipayActivity activity;

	ExtAlipayActivity$3(ExtAlipayActivity param, TypeReference p1) {
		super(p1);
		activity = param;
	}

	@Override
	public void onRequestCallback(JDResult<String> result) {
		super.onRequestCallback(result);
		activity.hideProgress();
		// On success, asks MeFragment to refresh, opens the bill detail list and closes this page;
		// on failure only the message is shown and the page stays open.
		if (result.isSuccess()) {
			EventBus.getDefault().post(
					new RefreshDataEvent(MeFragment.class
							.getSimpleName(), true));
			// 成功后，跳转详情列表页面并关闭当前页面
			activity.openActivity(BillDetailListActivity.class);
			activity.finish();
		} else {
			activity.showToast(result.getMessage());
		}
	}
}
