/*
 * Counts down a payment window once per second. Each tick writes the remaining time into a
 * TextView through set_reservation_time and passes it to an optional listener; on finish the view
 * reads 支付超时. The remaining minutes and seconds live in static fields, set by the constructor and
 * decremented by formatRemainingTime. Every instance therefore shares them, and a new timer resets
 * them.
 */
package com.zenlenix.client.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenlenix.client.R;

public class ReservationTimer extends CountDownTimer {

	public static int minutes = 0;
	public static int seconds = 0;
	int totalSeconds;
	TextView textView;
	Context context;
	private TimeTickListener listener;
	
	public ReservationTimer(Context context, TextView textView, int totalSeconds,  TimeTickListener listener) {
		super(totalSeconds * 1000, 1000);
		this.totalSeconds = totalSeconds;
		this.textView = textView;
		this.context = context;
		ReservationTimer.minutes = totalSeconds/60;
		ReservationTimer.seconds = totalSeconds%60;
		this.listener = listener;
	}
	
	/**
	 * Takes one second off the static state, then formats it as MM:SS. With 125 seconds the state
	 * starts at 2:05 and the first call gives 02:04; from 3:00 it gives 02:59. At 0:00 it returns
	 * an empty string and changes nothing.
	 */
	public static String formatRemainingTime() {
		String time = "";
		if (minutes == 0) {
			if (seconds == 0) {
				time = "";
			} else {
				seconds--;
				if (seconds >= 10) {
					time = "0" + minutes + ":" + seconds;
				} else {
					time = "0" + minutes + ":0" + seconds;
				}
			}
		} else {
			if (seconds == 0) {
				seconds = 59;
				minutes--;
				if (minutes >= 10) { 
					time = minutes + ":" + seconds;
				} else {
					time = "0" + minutes + ":" + seconds;
				}
			} else {
				seconds--;
				if (seconds >= 10) { //秒不小于10
					if (minutes >= 10) {//分不小于10
						time = minutes + ":" + seconds;
					} else {//分小于10
						time = "0" + minutes + ":" + seconds;
					}
				} else {//秒小于10
					if (minutes >= 10) {
						time = minutes + ":0" + seconds;
					} else {
						time = "0" + minutes + ":0" + seconds;
					}
				}
			}
		}
		
		return time;
	}
	
	@Override
	public void onFinish() {
		textView.setText("支付超时");
		if (listener != null) {
		    listener.onFinished();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The text comes from the static counter, not from millisUntilFinished, so each tick moves
		// it by exactly one second.
		String remaindTime = formatRemainingTime();
		String templetFormat = context.getResources().getString(R.string.set_reservation_time);
		textView.setText(String.format(templetFormat, remaindTime));
		if (listener != null) {
		    listener.onTick(remaindTime);
		}
	}
	
	public interface TimeTickListener {
	    public void onTick(String remindTime);
	    
	    public void onFinished();
	}

}
