package com.zenlenix.client.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.zenlenix.lib_core.widget.JDLoadingView;

import com.zenlenix.client.event.BaseEvent;

/**
 * Base of the other version's fragments: the subclass's view from getContentView, with a
 * JDLoadingView over it (states 0 empty, 1 loading, 2 failed; a tap on the empty or failed panel
 * runs initDataSource again). Subclasses that listen for events register themselves (they do so in
 * onCreateView), so this base does not.
 */
public abstract class BaseFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();

    /** The activity holding this fragment; set on attach. */
    protected FragmentActivity holderAct;

    private JDLoadingView loadingView;

    public abstract View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Loads the fragment's data; subclasses with data override it. */
    protected void initDataSource() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        holderAct = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(holderAct);
        root.addView(getContentView(inflater, root, savedInstanceState));
        loadingView = new JDLoadingView(holderAct);
        loadingView.setVisibility(View.GONE);
        loadingView.setOnManageListener(new JDLoadingView.OnManageClickListener() {
            @Override
            public void onReloadClick(View v) {
                initDataSource();
            }

            @Override
            public void onContentClick(View v) {
            }
        });
        root.addView(loadingView);
        return root;
    }

    public void showToast(String msg) {
        if (holderAct != null) {
            Toast.makeText(holderAct, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingView() {
        showLoadingView(1);
    }

    public void showLoadingView(int state) {
        setLoadingState(state);
    }

    public void dismissLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void setLoadingState(int state) {
        if (loadingView != null) {
            loadingView.setState(state);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** Default handler; subclasses call it first. */
    public void onEvent(BaseEvent event) {
    }
}
