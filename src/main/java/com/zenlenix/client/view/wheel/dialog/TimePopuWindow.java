/*
 * Shows a bottom popup with three wheels for picking a day from today to 29 days ahead, an hour
 * from 09 to 17 and a minute of 00 or 30, and reports the choice as a Date to an
 * OnDateSetListener. The picks live in dayOffset, hourOfDay and minuteIndex, where hourOfDay holds
 * the hour-wheel index (clock hour minus 9) and dayOffset counts days from the calendar captured
 * at construction. Each finished scroll runs onScrollingFinished, which pushes the wheels forward
 * when the pick falls before a limit. That limit is the current time rounded up to the half hour
 * until setRange succeeds, and minDate or endDate after that. Confirm turns the three fields into
 * a Date, and cancel re-applies the last confirmed Date through setRange.
 */
package com.zenlenix.client.view.wheel.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zenlenix.client.R;
import com.zenlenix.client.view.wheel.OnDateSetListener;
import com.zenlenix.client.view.wheel.OnWheelScrollListener;
import com.zenlenix.client.view.wheel.WheelView;
import com.zenlenix.client.view.wheel.adapter.ArrayWheelAdapter;
import com.zenlenix.client.view.wheel.adapter.NumericWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Listens to clicks on its two buttons and to scroll events of its three wheels.
 */
public class TimePopuWindow extends PopupWindow implements View.OnClickListener, OnWheelScrollListener {
    private View contentView;

    private Button cancelButton;
    private Button confirmButton;

    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    private ArrayWheelAdapter<String> minuteAdapter;
    private ArrayWheelAdapter<String> dayAdapter;
    private NumericWheelAdapter hourAdapter;

    private Context context;

    private OnDateSetListener listener;

    /**
     * Captured once at construction; it is the day-zero base for daysUntil and for the Date built
     * on confirm, and is cloned rather than moved when a scratch calendar is needed.
     */
    private Calendar calendar;

    // 提供0、30分钟选项
    private String[] minuteValues = {"00", "30"};

    // 日期选项的偏移位数
    private int dayOffset;

    // 所选小时
    private int hourOfDay;

    // 所选分钟的索引
    private int minuteIndex;

    // 日期选择器显示的日期文字（从今天起向后30天）
    private String[] dayLabels;

    /**
     * Lower limit read by the scroll handlers once rangeSet is true; it starts as the unrounded
     * construction time and setRange only replaces it with a later, rounded date.
     */
    private Date minDate;

    // 选取的当前时间
    private Date selectedDate;

    // 不为空时代替 minDate 作为滚动时的限制时间
    private Date endDate;

    /**
     * Chooses the clamping mode in onScrollingFinished: while false the limit is the current time
     * rounded up to the half hour, read afresh on each scroll.
     */
    private boolean rangeSet = false;


    public TimePopuWindow(int width, int height, Context context, OnDateSetListener listener) {
        super(width, height);

        this.context = context;
        this.listener = listener;

        calendar = Calendar.getInstance();

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.fragment_setout_time, null);
        setContentView(contentView);

        setOutsideTouchable(true);
        setFocusable(true);
        // PopupWindow needs a background drawable on older Android versions to react to outside
        // touches and the back key.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.AnimBottom);

        // initDayLabels must run first, since initViews builds the day adapter from dayLabels.
        initDayLabels();
        initViews();
    }

    /**
     * 初始化可选择的日期
     */
    private void initDayLabels() {
        // Index 0 is today and index 29 is 29 days ahead. Today is found by comparing
        // DAY_OF_YEAR only, and tomorrow is index 1.
        dayLabels = new String[30];
        // EE renders the weekday name in the default locale; the pattern is swapped per day for
        // the today and tomorrow labels.
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日 EE");
        for (int i = 0; i < 30; ++i) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, i);

            if (c.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                df = new SimpleDateFormat("MM月dd日 今天");
            } else if (i == 1) {
                df = new SimpleDateFormat("MM月dd日 明天");
            } else {
                df = new SimpleDateFormat("MM月dd日 EE");
            }

            dayLabels[i] = df.format(c.getTime());
        }
    }

    //初始化界面
    private void initViews() {
        cancelButton = (Button) contentView.findViewById(R.id.cancel_button);
        confirmButton = (Button) contentView.findViewById(R.id.confirm_button);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        dayWheel = (WheelView) contentView.findViewById(R.id.day_wheel);
        hourWheel = (WheelView) contentView.findViewById(R.id.hour_wheel);
        minuteWheel = (WheelView) contentView.findViewById(R.id.minute_wheel);

        dayAdapter = new ArrayWheelAdapter<String>(dayLabels);
        dayWheel.setAdapter(dayAdapter);

        // Items 9 to 17 give nine hour positions, indexes 0 to 8, so an index is the clock hour
        // minus 9.
        hourAdapter = new NumericWheelAdapter(9, 17, "%02d");
        hourWheel.setAdapter(hourAdapter);

        minuteAdapter = new ArrayWheelAdapter<String>(minuteValues);
        minuteWheel.setAdapter(minuteAdapter);

        dayOffset = 0;

        // A clone keeps the stored calendar at construction time.
        Calendar temp = (Calendar) calendar.clone();
        // Rounding up picks the first bookable slot: at 10:10 it becomes 10:30, hour index 1 and
        // minute index 1; at 10:45 it becomes 11:00, hour index 2 and minute index 0. When the
        // rounded time falls outside 09:00 to 17:59, hourIndex returns a value outside 0 to 8.
        temp.setTime(roundToHalfHour(new Date()));

        hourWheel.setCurrentItem(hourIndex(temp.get(Calendar.HOUR_OF_DAY)));
        hourOfDay = hourIndex(temp.get(Calendar.HOUR_OF_DAY));
        minuteIndex = indexOfMinute(temp.get(Calendar.MINUTE));
        minuteWheel.setCurrentItem(minuteIndex);

        // selectedDate starts equal to minDate, so a cancel before any confirm still passes
        // setRange's check and switches on range mode at the construction time.
        minDate = calendar.getTime();
        selectedDate = minDate;

        addListeners();
    }

    private void addListeners() {
        dayWheel.addScrollingListener(this);
        hourWheel.addScrollingListener(this);
        minuteWheel.addScrollingListener(this);
    }

    /**
     * Linear search of the current minuteValues; a minute not offered, such as 15, or 30 while
     * only "00" is offered, yields index 0.
     */
    public int indexOfMinute(int minute) {
        for (int i = 0; i < minuteValues.length; ++i) {
            if (minute == Integer.valueOf(minuteValues[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Days from the construction day to the limit's day, carried over a year end.
     */
    private int daysUntil(Calendar limit) {
        // Example: built on day 364 of a 365-day year with a limit on day 2 gives 2 - 364 = -362,
        // plus 365 = 3. The year length comes from the construction year.
        int days = limit.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
        return days < 0 ? days + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) : days;
    }

    /**
     * Converts a clock hour to its hour-wheel index.
     */
    private int hourIndex(int hour) {
        // 09 maps to 0 and 17 to 8; other hours fall outside the wheel's range.
        return hour - 9;
    }

    /**
     * 将时间的分钟向后取整到 minuteValues[1] 的整数倍，
     * 秒数不做处理。
     *
     * @param originalTime 原始时间
     * @return 时间
     */
    public Date roundToHalfHour(Date originalTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(originalTime);

        // minuteValues[1] is the step, 30; when only "00" is offered the length check skips
        // rounding. Example: 10:10 gains 20 minutes to 10:30, 10:40 gains 20 to 11:00, and 10:30
        // is kept.
        if (minuteValues.length > 1 && calendar.get(Calendar.MINUTE) % Integer.valueOf(minuteValues[1]) != 0) {
            calendar.add(Calendar.MINUTE, Integer.valueOf(minuteValues[1]) - calendar.get(Calendar.MINUTE) % Integer.valueOf(minuteValues[1]));
        }

        return calendar.getTime();
    }

    /**
     * Nothing is needed at scroll start; all checks run in onScrollingFinished.
     */
    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    /**
     * The minimum can only move forward: a null date or one before the current minDate is ignored.
     * After this, scroll handlers clamp against minDate, or against endDate when set. A null
     * endDate leaves any earlier endDate in place. The callers give the limit's hour as the hour
     * wheel's index, not as a clock hour.
     */
    public void setRange(Date minDate, Date endDate) {
        if (minDate == null || minDate.before(this.minDate)) {
            return;
        }

        // Rounding up keeps the minimum on a half-hour slot the wheels can show.
        this.minDate = roundToHalfHour(minDate);

        Calendar temp = Calendar.getInstance();
        temp.setTime(this.minDate);

        // dayOffset counts from the construction day, so the day wheel jumps to the limit's day.
        dayOffset = daysUntil(temp);
        hourOfDay = temp.get(Calendar.HOUR_OF_DAY);
        minuteIndex = indexOfMinute(temp.get(Calendar.MINUTE));

        // From hour index 8 (17:00) the minute wheel offers only "00" and the minute index is forced to
        // 0.
        if (hourOfDay >= 8) {
            minuteValues = new String[]{"00"};
            minuteAdapter = new ArrayWheelAdapter<String>(minuteValues);
            minuteWheel.setAdapter(minuteAdapter);

            minuteIndex = 0;
        } else {
            minuteValues = new String[]{"00", "30"};
            minuteAdapter = new ArrayWheelAdapter<String>(minuteValues);
            minuteWheel.setAdapter(minuteAdapter);
        }

        // The wheels are positioned only after the minute adapter is swapped, so minuteIndex
        // refers to the new list.
        dayWheel.setCurrentItem(dayOffset);
        hourWheel.setCurrentItem(hourOfDay);
        minuteWheel.setCurrentItem(minuteIndex);

        // From here on the scroll handlers clamp against minDate or endDate instead of the current
        // time.
        rangeSet = true;

        if (endDate != null) {
            this.endDate = roundToHalfHour(endDate);
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // temp holds minDate for the branches that have no endDate.
        Calendar temp = Calendar.getInstance();
        temp.setTime(minDate);

        switch (wheel.getId()) {
            case R.id.day_wheel:
                // Without a range, returning the day wheel to today moves the hour and minute
                // wheels up to the rounded current time only when the hour wheel is earlier; picks
                // on later days are kept. Example at 10:10: now rounds to 10:30, so an hour wheel
                // on 09 jumps to index 1 with minute index 1.
                if (!rangeSet) {
                    dayOffset = wheel.getCurrentItem();

                    if (wheel.getCurrentItem() == 0) {
                        Calendar c = (Calendar) calendar.clone();
                        c.setTime(roundToHalfHour(new Date()));

                        if (hourWheel.getCurrentItem() < hourIndex(c.get(Calendar.HOUR_OF_DAY))) {
                            hourWheel.setCurrentItem(hourIndex(c.get(Calendar.HOUR_OF_DAY)), true);

                            minuteIndex = indexOfMinute(c.get(Calendar.MINUTE));
                            minuteWheel.setCurrentItem(minuteIndex);
                        }
                    }
                } else {
                    // With a range, the day pick is checked against endDate when set, otherwise
                    // against minDate.
                    if (endDate == null) {
                        syncWithDay(wheel, temp);
                    } else {
                        Calendar tempEndTime = Calendar.getInstance();
                        tempEndTime.setTime(endDate);
                        syncWithDay(wheel, tempEndTime);
                    }
                }
                break;
            case R.id.hour_wheel:
                // With a range, limitHour clamps the hour, then the minute list is rebuilt: index
                // 8 (17:00) offers only "00" and forces minute index 0, while other hours get both
                // values back.
                if (rangeSet) {
                    int hourNow = hourWheel.getCurrentItem();

                    if (endDate == null) {
                        limitHour(temp, hourNow);
                    } else {
                        Calendar tempEndTime = Calendar.getInstance();
                        tempEndTime.setTime(endDate);
                        limitHour(tempEndTime, hourNow);
                    }

                    if (hourNow == 8) {
                        minuteValues = new String[]{"00"};
                        minuteAdapter = new ArrayWheelAdapter<String>(minuteValues);
                        minuteWheel.setAdapter(minuteAdapter);

                        minuteIndex = 0;
                        minuteWheel.setCurrentItem(minuteIndex);
                    } else {
                        minuteValues = new String[]{"00", "30"};
                        minuteAdapter = new ArrayWheelAdapter<String>(minuteValues);
                        minuteWheel.setAdapter(minuteAdapter);

                        if (minuteWheel.getCurrentItem() == 0) {
                            if (endDate != null) {

                            }
                        }
                    }
                } else {
                    // Without a range on today, an hour after the rounded current hour is
                    // accepted, the same hour resets the minute to the current slot, and an
                    // earlier hour snaps both wheels to the current slot.
                    if (dayWheel.getCurrentItem() == 0) {
                        Calendar c = (Calendar) calendar.clone();
                        c.setTime(roundToHalfHour(new Date()));

                        if (hourWheel.getCurrentItem() > hourIndex(c.get(Calendar.HOUR_OF_DAY))) {
                            hourOfDay = hourWheel.getCurrentItem();
                        } else if (hourWheel.getCurrentItem() == hourIndex(c.get(Calendar.HOUR_OF_DAY))) {
                            minuteIndex = indexOfMinute(c.get(Calendar.MINUTE));
                            minuteWheel.setCurrentItem(minuteIndex);

                            hourOfDay = hourWheel.getCurrentItem();
                        } else {
                            minuteIndex = indexOfMinute(c.get(Calendar.MINUTE));
                            minuteWheel.setCurrentItem(minuteIndex);

                            hourWheel.setCurrentItem(hourIndex(c.get(Calendar.HOUR_OF_DAY)), true);
                            hourOfDay = hourIndex(c.get(Calendar.HOUR_OF_DAY));
                        }
                    } else {
                        // On any later day every hour is accepted.
                        hourOfDay = hourWheel.getCurrentItem();
                    }
                }

                System.out.println("minuteIndex:" + minuteIndex);
                break;
            case R.id.minute_wheel:
                if (rangeSet) {
                    // With a range, limitMinute accepts or snaps the minute against endDate when
                    // set, otherwise against minDate.
                    int minuteNow = minuteWheel.getCurrentItem();

                    if (endDate == null) {
                        limitMinute(temp, minuteNow);
                    } else {
                        Calendar tempEndTime = Calendar.getInstance();
                        tempEndTime.setTime(endDate);

                        limitMinute(tempEndTime, minuteNow);
                    }
                } else {
                    // Without a range, a minute at or after the rounded current minute is
                    // accepted, as is any minute on a later day or a later hour; on today at the
                    // current hour an earlier minute snaps back to the current slot. On today at
                    // an earlier hour no branch matches and minuteIndex keeps its value.
                    Calendar c = (Calendar) calendar.clone();
                    c.setTime(roundToHalfHour(new Date()));

                    int minuteIndex_temp = indexOfMinute(c.get(Calendar.MINUTE));

                    if (minuteIndex_temp <= minuteWheel.getCurrentItem()) {
                        minuteIndex = minuteWheel.getCurrentItem();
                    } else  {
                        if (dayWheel.getCurrentItem() > 0) {
                            minuteIndex = minuteWheel.getCurrentItem();
                        } else if (dayWheel.getCurrentItem() == 0) {
                            if (hourWheel.getCurrentItem() > hourIndex(c.get(Calendar.HOUR_OF_DAY))) {
                                minuteIndex = minuteWheel.getCurrentItem();
                            } else if (hourWheel.getCurrentItem() == hourIndex(c.get(Calendar.HOUR_OF_DAY))) {
                                minuteIndex = minuteIndex_temp;
                                minuteWheel.setCurrentItem(minuteIndex);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Snaps all three wheels to the limit when the picked day is on or before the limit's day, and
     * keeps the pick otherwise. Example: with limit offset 2, a scroll to day 1 or 2 moves to day
     * 2 at the limit's hour and minute, while a scroll to day 3 sets dayOffset to 3. The limit's
     * HOUR_OF_DAY is used directly as the hour-wheel index.
     */
    private void syncWithDay(WheelView wheel, Calendar temp) {
        int limitDayOffset = daysUntil(temp);

        if (limitDayOffset >= wheel.getCurrentItem()) {
            hourOfDay = temp.get(Calendar.HOUR_OF_DAY);
            hourWheel.setCurrentItem(hourOfDay);
            minuteIndex = indexOfMinute(temp.get(Calendar.MINUTE));
            minuteWheel.setCurrentItem(minuteIndex);

            dayWheel.setCurrentItem(limitDayOffset);

            dayOffset = limitDayOffset;
        } else {
            dayOffset = wheel.getCurrentItem();
        }
    }

    /**
     * The minute is accepted when at or after the limit's minute index, or when the day or hour is
     * later than the limit's; on the limit's own day and hour an earlier minute snaps to the
     * limit. Example: limit minute index 1 (30), same day and hour, minuteNow 0 gives minuteIndex
     * 1. On an earlier day or hour minuteIndex is left unchanged.
     */
    private void limitMinute(Calendar temp, int minuteNow) {
        int limitDayOffset = daysUntil(temp);

        int minuteIndex_temp = indexOfMinute(temp.get(Calendar.MINUTE));
        if (minuteIndex_temp <= minuteNow) {
            minuteIndex = minuteNow;
        } else {
            if (dayWheel.getCurrentItem() > limitDayOffset) {
                minuteIndex = minuteNow;
            } else if (dayWheel.getCurrentItem() == limitDayOffset) {
                if (hourWheel.getCurrentItem() > temp.get(Calendar.HOUR_OF_DAY)) {
                    minuteIndex = minuteNow;
                } else if (hourWheel.getCurrentItem() == temp.get(Calendar.HOUR_OF_DAY)) {
                    minuteIndex = minuteIndex_temp;
                    minuteWheel.setCurrentItem(minuteIndex);
                }
            }
        }
    }

    /**
     * An hour before the limit's is kept on a later day, snapped to the limit on the limit's day,
     * and not recorded on an earlier day; an equal hour is accepted and the minute rechecked
     * through limitMinute; a later hour is accepted. The limit's HOUR_OF_DAY is compared directly
     * with the wheel index.
     */
    private void limitHour(Calendar temp, int hourNow) {
        int limitDayOffset = daysUntil(temp);

        if (temp.get(Calendar.HOUR_OF_DAY) > hourNow) {
            if (dayWheel.getCurrentItem() > limitDayOffset) {
                hourOfDay = hourNow;
            } else if (dayWheel.getCurrentItem() == limitDayOffset) {
                hourOfDay = temp.get(Calendar.HOUR_OF_DAY);
                hourWheel.setCurrentItem(hourOfDay);
            }
        } else if (temp.get(Calendar.HOUR_OF_DAY) == hourNow) {
            hourOfDay = hourNow;

            limitMinute(temp, minuteWheel.getCurrentItem());
        } else {
            hourOfDay = hourNow;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                // Cancel re-applies the last confirmed Date through setRange, which ignores it
                // when it falls before the current minDate, and then closes the popup.
                if (selectedDate != null) {
                    setRange(selectedDate, endDate);
                }
                dismiss();
                break;
            case R.id.confirm_button:
                if (listener != null) {
                    // The Date is built from the construction day plus dayOffset, the hour index
                    // plus 9 and the chosen minute text, with seconds 0; Calendar's lenient set
                    // carries day overflow into the next month, so January 30 plus 3 days gives
                    // February 2. With a null listener the popup stays open.
                    Calendar calendar_temp = Calendar.getInstance();

                    calendar_temp.set(calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH) + dayOffset,
                            hourOfDay + 9,
                            Integer.parseInt(minuteValues[minuteIndex]),
                            0);

                    // Kept so a later cancel can restore it as the minimum.
                    selectedDate = calendar_temp.getTime();

                    listener.onDateSet(selectedDate);

                    dismiss();
                }
                break;
        }
    }

}
