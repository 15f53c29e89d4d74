/*
 * List dialog built on AlertDialog, with a title, a list of strings and a negative button, each
 * click forwarded to an optional choice listener. newInstance stores the values in fields.
 * onSaveInstanceState writes the title, items and negative text to the bundle, and onCreateDialog
 * reads them back after a re-creation. The listener is not saved, so in a re-created dialog the
 * null checks make clicks do nothing. onResume enlarges the window only for long lists.
 */
package cn.zenlenix.lib_core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.zenlenix.lib_core.utils.UIUtils;

public class ListDialogFragment extends DialogFragment {

  String[] items;

  private String negativeText = "取消";
  private Activity activity;
  ListDialogFragmentChoiceListener choiceListener;

  private String title;

  public static ListDialogFragment newInstance(Activity activity, String title,
      String[] items, String negativeText, ListDialogFragmentChoiceListener choiceListener) {
    ListDialogFragment listDialogFragment = new ListDialogFragment();
    listDialogFragment.activity = activity;
    listDialogFragment.title = title;
    listDialogFragment.items = items;
    // A null or empty text keeps the default negative label.
    if (!TextUtils.isEmpty(negativeText)) {
      listDialogFragment.negativeText = negativeText;
    }
    listDialogFragment.choiceListener = choiceListener;
    return listDialogFragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      title = savedInstanceState.getString("title");
      items = savedInstanceState.getStringArray("items");
      // The two-argument getString keeps the current label if the key is absent.
      negativeText = savedInstanceState.getString("negativeText", negativeText);
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(title);
    builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if(choiceListener != null) {
          choiceListener.onNegativeClick();
        }
      }
    });
    builder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if(choiceListener != null) {
          // Passes the clicked string with its index; for example, which = 2 gives items[2] and 2.
          choiceListener.onItemSelected(items[which], which);
        }
      }
    });
    return builder.create();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("title", title);
    outState.putStringArray("items", items);
    outState.putString("negativeText", negativeText);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Seven or more items set a fixed window size: the width is the screen width less
    // UIUtils.dpToPx of 32, and the height is UIUtils.dpToPx of 420. Six or fewer items keep the
    // default size.
    if (items.length > 6) {
      Point outSize = UIUtils.getScreenSize(getActivity());
      int width = outSize.x - UIUtils.dpToPx(32, getActivity().getApplicationContext());
      int height = UIUtils.dpToPx(420, getActivity());
      getDialog().getWindow().setLayout(width, height);
    }
  }

  public interface ListDialogFragmentChoiceListener {

    void onItemSelected(Object item, int position);
    void onNegativeClick();

  }

}
