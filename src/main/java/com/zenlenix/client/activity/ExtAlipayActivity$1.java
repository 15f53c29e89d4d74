package com.zenlenix.client.activity;

import com.zenlenix.client.dialog.CancelConfirmDialogFragment;

class ExtAlipayActivity$1 implements
CancelConfirmDialogFragment.DialogFragmentClickListener {

	final ExtAlipayActivity activity;

	ExtAlipayActivity$1(ExtAlipayActivity param) {
		activity = param;
	}

	@Override
	public void onCancelClick() {
	}

	/**
	 * Submits the name and number stored by the last successful validateInput; cancel does
	 * nothing.
	 */
	@Override
	public void onConfirmClick() {
		activity.submitWithdraw(activity.accountName,
				activity.accountNum);
	}
}
