/*
 * Receives the time picked in the dialog as one formatted string.
 */
package cn.zenlenix.lib_core.widget.timeselector;

public interface TimePickerRsultListener {

  void onResult(String rsultTime);

}
