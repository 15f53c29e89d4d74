/*
 * Day, hour and minute picker shown as a dialog fragment that offers dates starting from now and
 * reports the pick to an optional result listener as one yyyy-MM-dd HH:mm string. The wheels are
 * static so the static handler can reach them. Changes on the day and hour wheels post messages
 * that rebuild the hour and minute ranges, so hours and minutes of today that have already passed
 * drop out. onDestroyView removes pending messages before clearing those fields.
 */
package cn.zenlenix.lib_core.widget.timeselector;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.zenlenix.lib_core.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerDialogFrame extends DialogFragment implements OnWheelChangedListener {
  private Button confirmButton;
  TimePickerRsultListener resultListener;

  public void setResultListener(TimePickerRsultListener resultListener) {
    this.resultListener = resultListener;
  }
  public static WheelView days;
  public static WheelView hour;
  public static WheelView mins;

  public static Handler handler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1001:
          // Item 0 of the day wheel is today. At 14:35 the hours become 14 to 23, and while hour
          // item 0 (14) is picked, the minutes become 35 to 59; other days get the full ranges.
          if (days.getCurrentItem() == 0) {
            Date date = new Date();
            hour.setAdapter(new NumericWheelAdapter(date.getHours(), 23));
            mins.setAdapter(new NumericWheelAdapter(hour.getCurrentItem() == 0 ? date.getMinutes() : 0, 59));
          }else {
            hour.setAdapter(new NumericWheelAdapter(0, 23));
            mins.setAdapter(new NumericWheelAdapter(0, 59));
          }
          break;
        // Rebuilds the minute range after an hour change. Only the current hour of today is limited.
        case 1002:
          if (days.getCurrentItem() == 0 && hour.getCurrentItem() == 0) {
            mins.setAdapter(new NumericWheelAdapter(new Date().getMinutes(), 59));
          }else {
            mins.setAdapter(new NumericWheelAdapter(0, 59));
          }
          break;
      }
    }
  };

  /**
   * Only the day and hour wheels register this listener, so any wheel other than hour is the day
   * wheel.
   */
  @Override
  public void onChanged(WheelView wheel, int oldValue, int newValue) {
    // Any day or hour change posts the rebuild to the handler instead of doing it inline.
    handler.sendEmptyMessage(wheel == hour ? 1002 : 1001);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pending rebuilds are removed before the static fields are nulled, so queued messages do not
    // run against cleared wheels.
    handler.removeMessages(1001);
    handler.removeMessages(1002);
    days = null;
    hour = null;
    mins = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.wheel_time_picker, null);
    days = view.findViewById(R.id.days);
    hour = view.findViewById(R.id.hour);
    mins = view.findViewById(R.id.mins);
    confirmButton = view.findViewById(R.id.btn_ok);

    final List<Date> list = new ArrayList<>();
    // 从今天起的31天
    long currentTeamp = Calendar.getInstance().getTime().getTime();
    // Each date is now plus i whole days in milliseconds; for example, i = 2 adds 172,800,000.
    // Every entry keeps the current time of day.
    for (long i = 0 ; i <= 30 ; i += 1 ) {
      Date date = new Date();
      date.setTime(currentTeamp +  1000l * i * 60 * 60 * 24);
      list.add(date);
    }
    days.setAdapter(new DayWheelAdapter<>(list));
    days.textSize = 30;
    days.setCurrentItem(1);  // 初始选中明天
    // The listener is added after setCurrentItem, so that initial selection posts no rebuild, and
    // tomorrow starts with the full hour and minute ranges.
    days.addChangingListener(this);

    hour.setAdapter(new NumericWheelAdapter(0, 23));
    hour.setLabel("点");
    hour.textSize = 30;
    hour.addChangingListener(this);

    mins.setAdapter(new NumericWheelAdapter(0, 59));
    mins.setLabel("分");
    mins.textSize = 30;

    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (resultListener != null) {
          // Only the date part of the chosen day is formatted, so its stored time of day is
          // dropped.
          Date date = list.get(days.getCurrentItem());
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          // Values below 10 gain a leading zero, so item text 7 becomes 07 while 14 stays as it
          // is.
          String formattedHour = Integer.parseInt(hour.getAdapter().getItem(hour.getCurrentItem())) < 10 ?
              "0" + hour.getAdapter().getItem(hour.getCurrentItem()) : hour.getAdapter().getItem(hour.getCurrentItem());
          String formattedMin = Integer.parseInt(mins.getAdapter().getItem(mins.getCurrentItem())) < 10 ?
              "0" + mins.getAdapter().getItem(mins.getCurrentItem()) : mins.getAdapter().getItem(mins.getCurrentItem());
          resultListener.onResult(sdf.format(date) + " " + formattedHour + ":" + formattedMin);
        }
        dismiss();
      }
    });

    return view;
  }

}
