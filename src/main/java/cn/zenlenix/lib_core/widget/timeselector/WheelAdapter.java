/*
 * Supplies a wheel's items as strings by index, along with their count and a maximum display
 * length.
 */
package cn.zenlenix.lib_core.widget.timeselector;

public interface WheelAdapter {
	/**
	 * 获取数据源集合的Size
	 */
	int getItemsCount();

	/**
	 * 根据下标获取数据
	 * [0-getItemsCount())
	 */
	String getItem(int index);
	
	/**
	 * 获取最大显示的长度，如果为负值表示该值无效
	 */
	int getMaximumLength();
}
