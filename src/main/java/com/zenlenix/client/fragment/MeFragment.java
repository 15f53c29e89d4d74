/*
 * Shows the account balances and their withdrawal entries. onCreateView registers on EventBus,
 * builds the base layout, which calls getContentView to bind the text views and entries, then
 * starts the first load. initDataSource requests the account detail; on success it hides the
 * loading panel, saves the account through UserUtil and fills the four amounts as yuan; on failure
 * it shows the failed panel, whose tap calls initDataSource again, and toasts the server message.
 * onEvent reloads on a matching RefreshDataEvent, and onDestroyView unregisters.
 */
package com.zenlenix.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.activity.ExtractOptionActivity;
import com.zenlenix.client.bean.AccountBean;
import com.zenlenix.client.bean.result.AccountResult;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.RefreshDataEvent;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.MoneyUtil;
import com.zenlenix.client.util.UserUtil;

import de.greenrobot.event.EventBus;

/**
 * The account page of the other version: the three balances that withdrawal reads, each with an
 * entry to ExtractOptionActivity under its "type", and the locked amount. The account it loads is
 * saved with UserUtil.saveAccount for the withdrawal screens; a RefreshDataEvent naming this class
 * loads it again.
 */
public class MeFragment extends BaseFragment {

    /**
     * Bound in getContentView and null before it, so initDataSource must not run until the view
     * exists.
     */
    TextView rechargeTv;
    TextView residualTv;
    TextView cashbackTv;
    TextView lockedTv;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        rechargeTv = (TextView) view.findViewById(R.id.recharge_tv);
        residualTv = (TextView) view.findViewById(R.id.residual_tv);
        cashbackTv = (TextView) view.findViewById(R.id.cashback_tv);
        lockedTv = (TextView) view.findViewById(R.id.locked_tv);
        // The type strings "recharge", "baofei" and "return" are passed unchanged as the "type"
        // extra, so ExtractOptionActivity must use the same values.
        bindExtract(view.findViewById(R.id.ext_recharge), "recharge");
        bindExtract(view.findViewById(R.id.ext_residual), "baofei");
        bindExtract(view.findViewById(R.id.ext_cashback), "return");
        return view;
    }

    /**
     * A final copy of type is captured in each listener, so every entry keeps its own value.
     */
    private void bindExtract(View entry, final String type) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holderAct, ExtractOptionActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initDataSource() {
        // The loading panel is not shown while this request runs; it becomes visible only if the
        // request fails.
        HttpRequest.getInstance().getAccountDetail(holderAct, new JDHttpResponseHandler<AccountResult>(new TypeReference<JDResult<AccountResult>>() {
        }) {
            @Override
            public void onRequestCallback(JDResult<AccountResult> result) {
                // super.onRequestCallback runs first, before this fragment reads the result.
                super.onRequestCallback(result);
                if (result.isSuccess()) {
                    dismissLoadingView();
                    AccountBean account = result.getResult().getAccount();
                    // Saved before the views are filled, so the withdrawal screens read the same
                    // figures the page shows.
                    UserUtil.saveAccount(holderAct, account);
                    rechargeTv.setText(MoneyUtil.formatYuan(account.getRecharge()));
                    residualTv.setText(MoneyUtil.formatYuan(account.getResidual()));
                    cashbackTv.setText(MoneyUtil.formatYuan(account.getCashback()));
                    lockedTv.setText(MoneyUtil.formatYuan(account.getLocked()));
                } else {
                    // State 2 is the failed panel; tapping it calls initDataSource again through
                    // the base fragment's reload listener.
                    setLoadingState(2);
                    showToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered while the view exists, as the other list fragments do.
        EventBus.getDefault().register(this);
        // super.onCreateView calls getContentView and creates the loading view, so both exist
        // before the request below can answer.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs on every view creation, so returning to this page from the back stack loads the
        // account again.
        initDataSource();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView; without it the bus would keep delivering events to
        // a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        // Reloads only when needRefresh is true and the class name is exactly "MeFragment"; every
        // other event falls through to the base handler alone.
        if (event instanceof RefreshDataEvent && ((RefreshDataEvent) event).isNeedRefresh()
                && ((RefreshDataEvent) event).getClassName().equals(MeFragment.class.getSimpleName())) {
            initDataSource();
        }
    }
}
