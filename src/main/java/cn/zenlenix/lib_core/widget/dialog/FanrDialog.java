/*
 * Base dialog fragment that subclasses fill by naming a layout and overriding initViews, which
 * runs right after that layout is inflated into rootView. onCreate applies a frameless style, and
 * onStart sets the window to the display width less a margin on each side. onDestroyView reports
 * the close to an optional dismiss listener. show is ignored while the fragment is already added,
 * so repeated calls do not stack copies.
 */
package cn.zenlenix.lib_core.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zenlenix.lib_core.R;
import cn.zenlenix.lib_core.utils.ScreenUtils;

/**
 * 基础Dialog
 */
public abstract class FanrDialog extends DialogFragment {

  /**
   *  获取布局文件
   */
  protected abstract int getLayoutId();

  /**
   *  初始化View
   */
  protected void initViews() {}

  protected FanrDialog.OnFanrDismissListener dismissListener;

  public interface OnFanrDismissListener {

    void onDismiss(DialogFragment dialogFragment);

  }

  public void setOnFanrDismissListener(FanrDialog.OnFanrDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  protected FragmentActivity activity = getActivity();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_FRAME, R.style.tipsDialog);
  }

  protected View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // rootView is assigned before initViews so that subclass lookups through it find the inflated
    // views.
    rootView = inflater.inflate(getLayoutId(), container);
    initViews();
    return rootView;
  }

  protected int getDialogMargin() {
    return (int) ScreenUtils.dpToPx(getActivity(), 20);
  }

  @Override
  public void onDestroyView() {
    if (dismissListener != null) {
      dismissListener.onDismiss(this);
    }
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();
    Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Width is the display width minus twice the margin: with a 1080 px display and a 60 px
      // margin, 1080 - 120 = 960 px; height wraps the content.
      dialog.getWindow().setLayout(display.getWidth() - getDialogMargin() * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  /**
   * 仅在尚未添加时显示
   */
  @Override
  public void show(FragmentManager manager, String tag) {
    if(!isAdded()) {
      super.show(manager, tag);
    }
  }

}
