/*
 * Select dialog showing a title and a plain list of strings, each row built from the simple item
 * layout, with an item click listener supplied by the caller. Title, items and listener are read
 * once in initViews, so they must be set before the view is created.
 */
package cn.zenlenix.lib_core.widget.dialog;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.zenlenix.lib_core.R;
import cn.zenlenix.lib_core.utils.AndroidUtils;
import cn.zenlenix.lib_core.utils.ListUtils;
import cn.zenlenix.lib_core.utils.ScreenUtils;

import java.util.List;

public class SimpleSelectDialog extends BaseSelectDialog {

  private AdapterView.OnItemClickListener itemClickListener;
  private TextView titleView;
  private List<String> items;
  private String title;

  public void setTitle(String title) {
    this.title = title;
  }

  public void setItems(List<String> items) {
    this.items = items;
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_select_dialog;
  }

  @Override
  protected void initViews() {
    super.initViews();
    titleView = rootView.findViewById(R.id.tv_title);
    titleView.setText(title);
    listView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_simple_select, items));
    // Lists that ListUtils reports as empty, or that are longer than six, get a fixed height from
    // 288; for example, seven items use it, while three items size the list to its rows.
    if (ListUtils.isEmpty(items) || items.size() > 6) {
      listView.getLayoutParams().height = ScreenUtils.dpToPxInt(getActivity(), 288);
    }else {
      AndroidUtils.setListViewHeightBasedOnChildren(listView);
    }
    listView.setOnItemClickListener(itemClickListener);
  }

}
