/*
 * Confirmation dialog with a message, a cancel button and a confirm button, all set up once in
 * initViews from values stored by the setters. The setters must therefore be called before the
 * dialog's view is created, because later calls do not update the shown views. Empty or null
 * button texts fall back to string resources.
 */
package cn.zenlenix.lib_core.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zenlenix.lib_core.R;
import cn.zenlenix.lib_core.listener.OnContinuousClickListener;

public class FanrAlertDialog extends FanrDialog {
  private TextView tipsContent;
  private String cancelText;
  private String confirmText;
  private String content;
  private View.OnClickListener cancelListener;
  View.OnClickListener confirmListener;

  @Override
  protected int getLayoutId() {
    return R.layout.view_alert_dialog;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCancelText(String cancelText) {
    this.cancelText = cancelText;
  }

  public void setConfirmText(String confirmText) {
    this.confirmText = confirmText;
  }

  public void setCancelListener(View.OnClickListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  public void setConfirmListener(View.OnClickListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  @Override
  protected void initViews() {
    super.initViews();
    tipsContent = rootView.findViewById(R.id.tips_content_tv);
    TextView cancelTv = rootView.findViewById(R.id.dialog_cancel_tv);
    tipsContent.setText(content);
    // A caller's cancel listener replaces the default entirely, so it must dismiss the dialog
    // itself if that is wanted.
    if (cancelListener != null) {
      cancelTv.setOnClickListener(cancelListener);
    }else {
      cancelTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismissAllowingStateLoss();
        }
      });
    }
    TextView confirmTv = rootView.findViewById(R.id.dialog_confirm_tv);
    if (confirmListener == null) {
      confirmTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismissAllowingStateLoss();
        }
      });
    }else {
      // With a confirm listener, the dialog is dismissed first and the listener then receives the
      // clicked view; without one, confirm only dismisses.
      confirmTv.setOnClickListener(new OnContinuousClickListener() {
        @Override
        public void onContinuousClick(View v) {
          dismissAllowingStateLoss();
          confirmListener.onClick(v);
        }
      });
    }
    // TextUtils.isEmpty treats null and an empty string alike, so an unset text shows the resource
    // label.
    if(!TextUtils.isEmpty(cancelText)) {
      cancelTv.setText(cancelText);
    } else {
      cancelTv.setText(R.string.back);
    }
    if(!TextUtils.isEmpty(confirmText)) {
      confirmTv.setText(confirmText);
    } else {
      confirmTv.setText(R.string.confirm);
    }
  }

}
