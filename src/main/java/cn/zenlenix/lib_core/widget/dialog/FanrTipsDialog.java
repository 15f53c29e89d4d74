/*
 * Single-message dialog with one button that runs an optional listener and then dismisses. Callers
 * show it through showWithListener, whose tag joins the message with the class name.
 */
package cn.zenlenix.lib_core.widget.dialog;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import cn.zenlenix.lib_core.R;
import cn.zenlenix.lib_core.listener.OnContinuousClickListener;

public class FanrTipsDialog extends FanrDialog {

  protected TextView tipsContent;
  private String tips;
  protected OnContinuousClickListener clickListener;

  public static FanrTipsDialog newInstance() {
    return new FanrTipsDialog();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_tips_dialog;
  }

  public void showWithListener(FragmentManager fm, String tips, OnContinuousClickListener clickListener) {
    // show only schedules the fragment transaction, so tips and the listener stored just after it
    // are set before initViews reads them.
    show(fm, tips + FanrTipsDialog.class.getName());
    this.tips = tips;
    this.clickListener = clickListener;
  }

  @Override
  protected void initViews() {
    super.initViews();
    tipsContent = rootView.findViewById(R.id.tips_content_tv);
    TextView cancelTv = rootView.findViewById(R.id.dialog_cancel_tv);
    tipsContent.setText(tips);
    cancelTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener, if any, runs before the dismiss.
        if (clickListener != null) {
          clickListener.onClick(v);
        }
        dismissAllowingStateLoss();
      }
    });
  }

}
