/*
 * Lets the user withdraw one balance to a payment account. onCreate binds the views, then
 * initFromIntent picks the balance from the "type" extra and restoreSavedInfo shows it and
 * prefills the saved account. showConfirmDialog then builds the dialog in advance, so typeLabel
 * must already be set. A click validates the account number and name, saves them and shows the
 * dialog. Confirming calls submitWithdraw; on success its handler posts a refresh event, opens the
 * bill list and finishes.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.bean.AccountBean;
import com.zenlenix.client.dialog.CancelConfirmDialogFragment;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.util.IMMUtil;
import com.zenlenix.client.util.MoneyUtil;
import com.zenlenix.client.util.PreferenceUtil;
import com.zenlenix.client.util.UserUtil;
import com.zenlenix.client.util.Validator;
import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.event.RefreshDataEvent;
import com.zenlenix.client.fragment.MeFragment;
import com.zenlenix.client.http.JDHttpResponseHandler;
import de.greenrobot.event.EventBus;

public class ExtAlipayActivity extends BaseNetworkActivity{
	/**
	 * Preference keys for the last entered account number and name, written by saveInput and read
	 * back by restoreSavedInfo on the next visit.
	 */
	private static String accountNumKey = "KEY_USER_NUM_ALIPAY";
	private static String accountNameKey = "KEY_USER_NAME_ALIPAY";
	
	@InjectView(R.id.ext_tv_type)			TextView	extTypeTv;	//账户类型
	@InjectView(R.id.ext_tv_money)			TextView	extMoneyTv;	//账户金额
	@InjectView(R.id.edit_ext_alipay_num)	EditText	extAlipayNumEdit;		//账户id
	@InjectView(R.id.edit_ext_alipay_name)	EditText	extAlipayNameEdit;		//账户名称
	@InjectView(R.id.btn_extract)			Button		extBtn;		//提取金额
	
	private String payTypeName = "支付宝";	//支付方式名称
	String accountNum;	//支付帐号
	String accountName;	//支付名称
	
	String typeLabel = "";	//类型名称
	int typeCode = 0;		//类型码
	/**
	 * Set from the account in initFromIntent and sent as the order amount; it stays 0 for an
	 * unrecognised type.
	 */
	int amount = 0;			//账户类型对应的金额
	private CancelConfirmDialogFragment confirmDialog;
	
	private void restoreSavedInfo() {
		extTypeTv.setText(typeLabel);
		extMoneyTv.setText(MoneyUtil.formatYuan(amount));
		
		// These locals shadow the fields, so restoring only fills the edit texts; the accountNum
		// and accountName fields stay unset until validateInput reads them.
		String accountNum = PreferenceUtil.getString2(context, accountNumKey , "");//账户帐号
		String accountName = PreferenceUtil.getString2(context, accountNameKey , "");//账户名称
		
		if ( ! TextUtils.isEmpty(accountNum) ) {
			extAlipayNumEdit.setText(accountNum);
		}
		
		if ( ! TextUtils.isEmpty(accountName) ) {
			extAlipayNameEdit.setText(accountName);
		}
	}
	
	/**
	 * 从提取入口页面跳转执行
	 */
	private void initFromIntent() {
		AccountBean myAccount = UserUtil.getAccount(context);
		String type = getIntent().getStringExtra("type");
		// The button is made clickable first and disabled only in the default branch. An
		// unrecognised type therefore leaves typeCode 0, an empty label, amount 0 and a button
		// that cannot be clicked.
		extBtn.setClickable(true);
		switch (type) {
			case "recharge":
				typeCode = 1;
				typeLabel = "充值金额";
				amount = myAccount.getRecharge();
				break;
			case "baofei":
				typeCode = 2;
				typeLabel = "报废残值";
				amount = myAccount.getResidual();
				break;
			case "return":
				typeCode = 3;
				typeLabel = "返现";
				amount = myAccount.getCashback();
				break;
			default:
				extBtn.setClickable(false);
				break;
		}
	}
	
	private boolean validateInput() {
		boolean isValid = false;
		
		accountName = extAlipayNameEdit.getText().toString();
		accountNum = extAlipayNumEdit.getText().toString();
		
		// The account must look like a mobile number or an email address; the name is checked only
		// after that, and each failed check shows one toast.
		if ( Validator.isMobileNumber(accountNum) || Validator.isValidEmail(accountNum) ) {
			if ( TextUtils.isEmpty(accountName) ) {
				Toast.makeText(context, "请输入支付宝开户人姓名", Toast.LENGTH_SHORT).show();
			} else {
				isValid = true;
			}
		} else {
			Toast.makeText(context, "请正确输入输入支付宝帐号", Toast.LENGTH_SHORT).show();
		}
		
		return isValid;
	}
	
	private void saveInput() {
		PreferenceUtil.putString2(context , accountNumKey , accountNum);
		PreferenceUtil.putString2(context , accountNameKey , accountName);
	}
	
	@Override
	public String getPageTitle() {
		return getString(R.string.activity_title_ext_alipay);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ext_alipay);
		ButterKnife.inject(this);
		
		extAlipayNumEdit.setHintTextColor(getResources().getColor(R.color.text_light_grey));
		extAlipayNameEdit.setHintTextColor(getResources().getColor(R.color.text_light_grey));
		
		initFromIntent();
		restoreSavedInfo();
		// This only builds the dialog; it is shown after a valid click. Its title uses typeLabel,
		// so initFromIntent must run before it.
		showConfirmDialog();
		IMMUtil.hideKeyboard(this);
	}
	
	/**
	 * 开始提取操作
	 */
	@OnClick(R.id.btn_extract)
	public void onWithdrawClick() {
		IMMUtil.hideKeyboard(this);
		if ( validateInput() ) {
			// Input is saved once it validates and before the user confirms, so a cancelled
			// withdrawal still keeps the entered account.
			saveInput();
			confirmDialog.show(getSupportFragmentManager(), "Ext");
		}
	}
	
	private void showConfirmDialog() {
		// For type "recharge" the title becomes "充值金额提现".
		String dialogTitle = typeLabel + "提现";
		String cotent = "点击确定后，资金将转入冻结资金中，客服审核通过后，将会转入您提供的账户中";
		confirmDialog = CancelConfirmDialogFragment.newInstance(context, dialogTitle, cotent, "取消", "确定");
		confirmDialog.setDialogFragmentClickListener(new ConfirmListener(this));
	}
	
	public void submitWithdraw(String accountName , String accountNum) {
		// Shows progress and sends the fixed payment type name with typeCode and amount;
		// CashOrderHandler hides the progress when the response arrives.
		showProgress();
		HttpRequest.getInstance().createCashOrder(context,
				accountName , accountNum ,
				payTypeName , typeCode , amount ,
				new CashOrderHandler(this, new CashOrderType(this)));
	}

	static class ConfirmListener implements
	CancelConfirmDialogFragment.DialogFragmentClickListener {

		final ExtAlipayActivity activity;

		ConfirmListener(ExtAlipayActivity param) {
			activity = param;
		}

		/**
		 * Cancel has no action here.
		 */
		@Override
		public void onCancelClick() {
		}

		@Override
		public void onConfirmClick() {
			// Passes the fields set by the last successful validateInput, which are the values the
			// user just confirmed.
			activity.submitWithdraw(activity.accountName,
					activity.accountNum);
		}
	}

	static class CashOrderType extends TypeReference<JDResult<String>> {
		final ExtAlipayActivity activity;

		CashOrderType(ExtAlipayActivity param) {
			super();
			activity = param;
		}
	}

	static class CashOrderHandler extends JDHttpResponseHandler<String> {

		final ExtAlipayActivity activity;

		CashOrderHandler(ExtAlipayActivity param, TypeReference p1) {
			super(p1);
			activity = param;
		}

		@Override
		public void onRequestCallback(JDResult<String> result) {
			super.onRequestCallback(result);
			// Progress is hidden for both outcomes; on failure the page stays open and the server
			// message appears in a toast.
			activity.hideProgress();
			if (result.isSuccess()) {
				// The event carries MeFragment's simple name and true, so subscribers listening
				// for that name can reload the account data.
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
}
