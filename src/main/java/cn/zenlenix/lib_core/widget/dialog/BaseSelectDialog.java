/*
 * Dialog base that inflates the select-dialog layout and exposes its list view to subclasses once
 * views are initialized.
 */
package cn.zenlenix.lib_core.widget.dialog;

import android.widget.ListView;

import cn.zenlenix.lib_core.R;

public class BaseSelectDialog extends FanrDialog {

  protected ListView listView;

  @Override
  protected int getLayoutId() {
    return R.layout.view_select_dialog;
  }

  @Override
  protected void initViews() {
    super.initViews();
    listView = rootView.findViewById(R.id.listview);
  }

}
