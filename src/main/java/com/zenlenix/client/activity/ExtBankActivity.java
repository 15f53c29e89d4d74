/*
 * Collects a bank, card number and holder name for withdrawing one of three account balances, then
 * submits a cash order. onCreate reads the balance type from the intent's "type" extra, takes the
 * matching amount from the stored account, and fills the bank fields from preferences. A button
 * tap validates the input, saves it to preferences and shows a confirm dialog. Only confirming
 * sends the request, which on success opens the bill list and closes this screen. selectedBank,
 * accountName and cardNumber carry the values between these steps.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zenlenix.lib_core.widget.dialog.ListDialogFragment;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.bean.AccountBean;
import com.zenlenix.client.dialog.CancelConfirmDialogFragment;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.IMMUtil;
import com.zenlenix.client.util.MoneyUtil;
import com.zenlenix.client.util.PreferenceUtil;
import com.zenlenix.client.util.UserUtil;
import com.zenlenix.client.util.Validator;

public class ExtBankActivity extends BaseNetworkActivity {

    /**
     * Preference keys for the last validated card number, bank and holder name, written by
     * saveBankInfo and read back in initFromIntent.
     */
    private final String bankNumKey = "KEY_EXT_BANK_NUM";
    private final String bankNameKey = "KEY_EXT_BANK_NAME";
    private final String bankUserNameKey = "KEY_EXT_BANK_USER_NAME";
    @InjectView(R.id.ext_type_tv)
    TextView extTypeTv;
    @InjectView(R.id.ext_money_tv)
    TextView extMoneyTv;
    @InjectView(R.id.ext_card_num_edit)
    EditText extCardNumEdit;
    @InjectView(R.id.ext_card_name_edit)
    EditText extCardNameEdit;
    @InjectView(R.id.ext_btn)
    Button extBtn;
    @InjectView(R.id.bank_choice)
    RelativeLayout bankChoice;
    @InjectView(R.id.bank_name_tv)
    TextView bankNameTv;
    ListDialogFragment bankListDialog;
    /**
     * Stays empty until a bank is picked from the list or restored from preferences; validateInput
     * rejects the empty value.
     */
    String selectedBank = "";

    /**
     * If the type extra is unknown these stay empty, 0 and 0, and the submit button is made
     * unclickable.
     */
    String typeLabel = "";
    int extType = 0;//1 充值 2 报废 3 返现
    int extMoney = 0;

    /**
     * Set by validateInput from the edit fields, then reused by saveBankInfo and requestExtract,
     * so they hold the text from the last button tap rather than the live field contents.
     */
    String accountName;
    String cardNumber;
    private CancelConfirmDialogFragment confirmDialog;

    /**
     * Builds both dialogs once. The confirm dialog's title is fixed from typeLabel here, so this
     * must run after initFromIntent has set it.
     */
    private void initDialogs() {
        bankListDialog = ListDialogFragment.newInstance(this, "选择银行", getResources().getStringArray(R.array.banks),
                "取消", new ListDialogFragment.ListDialogFragmentChoiceListener() {
                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onItemSelected(Object obj, int position) {
                        // The picked item's text becomes selectedBank, the value later sent as the
                        // bank in the cash order.
                        selectedBank = obj.toString();
                        bankNameTv.setText(selectedBank);
                    }
                });

        confirmDialog = CancelConfirmDialogFragment.newInstance(context, typeLabel + "提现", "点击确定后，资金将转入冻结资金中，客服审核通过后，将会转入您提供的账户中",
                "取消", "确定");
        confirmDialog.setDialogFragmentClickListener(new CancelConfirmDialogFragment.DialogFragmentClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                // Confirming is the only path to the network request; cancelling does nothing and
                // leaves the form as it was.
                requestExtract();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ext_bank);
        // Views must be bound before initFromIntent, which writes into extBtn, bankNameTv and the
        // edit fields.
        ButterKnife.inject(this);
        initFromIntent();
        extCardNameEdit.setHintTextColor(getResources().getColor(R.color.gray_color));
        extCardNumEdit.setHintTextColor(getResources().getColor(R.color.gray_color));
        showTypeAndMoney();
        initDialogs();
        IMMUtil.hideSoftInput(this);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.ext_money_to_bank);
    }

    private void showTypeAndMoney() {
        extTypeTv.setText(typeLabel);
        extMoneyTv.setText(MoneyUtil.formatYuan(extMoney));
    }

    private void initFromIntent() {
        AccountBean account = UserUtil.getAccount(context);
        // For example, type "baofei" gives extType 2, the residual balance as extMoney and its
        // label; any value not listed keeps extType 0 and disables the button.
        String type = getIntent().getStringExtra("type");
        // Set to clickable first so that only the default branch below turns it off.
        extBtn.setClickable(true);
        // A missing "type" extra is treated as an unknown type, because switching on a null
        // String throws NullPointerException.
        switch (type == null ? "" : type) {
            case "recharge":
                extType = 1;
                typeLabel = "充值金额";
                extMoney = account.getRecharge();
                break;
            case "baofei":
                extType = 2;
                typeLabel = "报废残值";
                extMoney = account.getResidual();
                break;
            case "return":
                extType = 3;
                typeLabel = "返现";
                extMoney = account.getCashback();
                break;
            default:
                extBtn.setClickable(false);
                break;
        }

        // Each saved value is applied only when non-empty, so on a first visit the fields keep
        // what the layout defines.
        String bankNum = PreferenceUtil.getString2(context, bankNumKey, "");
        String bankName = PreferenceUtil.getString2(context, bankNameKey, "");
        String bankUserName = PreferenceUtil.getString2(context, bankUserNameKey, "");

        if (!TextUtils.isEmpty(bankName)) {
            selectedBank = bankName;
            bankNameTv.setText(bankName);
        }
        if (!TextUtils.isEmpty(bankNum)) {
            extCardNumEdit.setText(bankNum);
        }
        if (!TextUtils.isEmpty(bankUserName)) {
            extCardNameEdit.setText(bankUserName);
        }
    }

    @OnClick(R.id.bank_choice)
    public void showBankListDialog() {
        bankListDialog.show(getSupportFragmentManager(), "BankList");
    }

    @OnClick(R.id.ext_btn)
    public void confirmExtract() {
        IMMUtil.hideSoftInput(this);
        // Bank info is saved as soon as validation passes and before the user confirms, so a
        // cancelled dialog still leaves the values prefilled next time.
        if (validateInput()) {
            saveBankInfo();
            confirmDialog.show(getSupportFragmentManager(), "Ext");
        }
    }

    private boolean validateInput() {
        // Checks run in the order bank, card number, holder name and stop at the first failure, so
        // each tap shows at most one toast.
        if (TextUtils.isEmpty(selectedBank)) {
            Toast.makeText(this, "请选择银行", Toast.LENGTH_SHORT).show();
            return false;
        }

        accountName = extCardNameEdit.getText().toString();//持卡人姓名
        cardNumber = extCardNumEdit.getText().toString();//卡号
        // Validator.isBankCardNumber decides which card numbers are accepted; the holder name is
        // only checked for being non-empty.
        if (!Validator.isBankCardNumber(cardNumber)) {
            Toast.makeText(context, "请正确输入输入银行卡卡号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(accountName)) {
            Toast.makeText(context, "请输入开户人姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void saveBankInfo() {
        PreferenceUtil.putString2(context, bankNumKey, cardNumber);
        PreferenceUtil.putString2(context, bankNameKey, selectedBank);
        PreferenceUtil.putString2(context, bankUserNameKey, accountName);
    }

    public void requestExtract() {
        // Progress is shown before the request and hidden in the callback for both outcomes. The
        // order sends the values captured at validation together with extType and extMoney.
        showProgress();
        HttpRequest.getInstance().createCashOrder(context, accountName, cardNumber, selectedBank, extType, extMoney, new JDHttpResponseHandler<String>(new TypeReference<JDResult<String>>() {
        }) {
            @Override
            public void onRequestCallback(JDResult<String> result) {
                // The base handler runs first. On success the bill detail list replaces this
                // screen; on failure the server's message is shown and the form stays open for
                // another try.
                super.onRequestCallback(result);
                hideProgress();
                if (result.isSuccess()) {
                    openActivity(BillDetailListActivity.class);
                    finish();
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }
}
