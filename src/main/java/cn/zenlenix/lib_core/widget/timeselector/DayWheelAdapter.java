/*
 * Wheel adapter that shows each list element as a month-and-day label through SimpleDateFormat,
 * returning null for an index outside the list.
 */
package cn.zenlenix.lib_core.widget.timeselector;

import java.text.SimpleDateFormat;
import java.util.List;

/** 
 * 滚轮的Adapter
 */
public class DayWheelAdapter<T> implements WheelAdapter {

    private List<T> dates; // 泛型的数据源
    private int maxLength; // 最大显示的长度(字符)，如果为负值表示没有限制

    public DayWheelAdapter(List<T> dates){
        this(dates, -1);
    }

    /**
     *
     * @param dates 数据源
     * @param maxLength 最大显示的长度(字符) ,如果为负值表示没有限制
     */
    public DayWheelAdapter(List<T> dates, int maxLength) {
        this.dates = dates;
        this.maxLength = maxLength;
    }

    @Override
    public int getItemsCount() {
        return dates.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < dates.size()) {
            T date = dates.get(index);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

            // Format.format accepts only a Date or a Number, so an element of another type throws
            // IllegalArgumentException.
            return sdf.format(date);
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        // Returns the constructor's value unchanged, which is -1 from the one-argument
        // constructor.
        return maxLength;
    }

}
