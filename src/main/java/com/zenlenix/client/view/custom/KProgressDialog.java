/*
 * AlertDialog with a custom progress_dialog layout that holds a progress bar, an icon and a
 * message line. The view fields are looked up in onCreate, so showProgress and setMessage can be
 * used only after the dialog has been created, for example by show.
 */
package com.zenlenix.client.view.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlenix.client.R;

public class KProgressDialog extends AlertDialog {

  // member
  private Handler  handler;
  private ProgressBar progressBar;
  private ImageView   iconView;
  private TextView    messageView;

  /**
   * Constructor
   * @param context Context
   */
  public KProgressDialog(Context context, int style) {
    super(context, style);
  }

  public void showProgress() {
    // Shows the spinner and hides the icon; INVISIBLE keeps the icon's space in the layout.
    progressBar.setVisibility(View.VISIBLE);
    iconView.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    handler = new Handler();
    // Fixes the window at 250 by 250 pixels; setLayout takes pixels, not dp.
    getWindow().setLayout(250, 250);// 设置窗口区域内容的长宽
    setContentView(R.layout.progress_dialog);

    progressBar = (ProgressBar)findViewById(R.id.progress);
    iconView = (ImageView)findViewById(R.id.image);
    messageView = (TextView)findViewById(R.id.message);
  }

  /**
   * 设置信息
   */
  @Override
  public void setMessage(CharSequence title) {
    // Overrides AlertDialog's message so the text goes to the custom message view.
    messageView.setText(title);
  }

}
