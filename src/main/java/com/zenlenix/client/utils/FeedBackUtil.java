/*
 * Connects the app to the Umeng feedback agent. initFeedback lazily creates the agent, records the
 * logged-in user's phone and syncs the default conversation. Each batch of developer replies from
 * that sync becomes a notification that opens FeedBackActivity on that conversation. The agent and
 * the notification manager are only set up in initFeedback, so getFeedbackAgent returns null
 * before it runs.
 */
package com.zenlenix.client.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.FeedBackActivity;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackUtil {

	private Context context;
	private NotificationManager notificationManager;
	FeedbackAgent feedbackAgent;

	public FeedBackUtil(Context context) {
		this.context = context;
	}

	/**
	 * Uses notification id 0, so a newer reply notification replaces the previous one; the intent
	 * carries the default conversation's id under conversation_id.
	 */
	private void showNotification(List<Reply> replies) {

		Intent intent = new Intent();
		intent.setClass(context, FeedBackActivity.class);
		intent.putExtra("conversation_id", feedbackAgent
				.getDefaultConversation().getId());
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				intent, 0);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setLargeIcon(
						BitmapFactory.decodeResource(context.getResources(),
								R.drawable.ic_launcher)).setSmallIcon(
								R.drawable.ic_launcher)
				.setContentTitle(
						context.getResources().getString(
								R.string.have_about_new_msg))
				.setContentText(getPreviewContent(replies))
				.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
				.setContentIntent(contentIntent).setAutoCancel(true);

		Notification notification = builder.build();

		notificationManager.notify(0, notification);
	}

	/**
	 * Previews the first reply only. Content longer than 20 characters is cut to its first 18 plus
	 * ..., so a 25-character reply shows 21 characters; 20 or fewer pass through whole.
	 */
	private String getPreviewContent(List<Reply> replies) {
		String content = replies.get(0).content;
		if (content.length() > 20) {
			return content.substring(0, 18) + "...";
		} else {
			return content;
		}
	}
	
	public FeedbackAgent getFeedbackAgent(){
		return feedbackAgent;
	}
	
	/**
	 * Merges the phone into the agent's remark map under phone, keeping other remarks, then
	 * uploads the info on a new thread so the network call stays off the caller's thread. An empty
	 * phone leaves the remarks as they were but still uploads; any exception is only printed.
	 */
	protected void updatePhone(final String phone) {
		try {
			UserInfo info = feedbackAgent.getUserInfo();
			if (info == null) {
				info = new UserInfo();
			}
			Map<String, String> contact = info.getRemark();
			if (contact == null) {
				contact = new HashMap<String, String>();
			}
			if (!TextUtils.isEmpty(phone)) {
				contact.put("phone", phone);
			}
			info.setRemark(contact);
			feedbackAgent.setUserInfo(info);

			new Thread(new Runnable() {
				@Override
				public void run() {
					feedbackAgent.updateUserInfo();
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initFeedback() {

		if (feedbackAgent == null) {
			 feedbackAgent = new FeedbackAgent(context);
			 feedbackAgent.closeAudioFeedback();
			 feedbackAgent.setWelcomeInfo(context.getResources().getString(R.string.about_welcome));

			if (UserUtil.isLoggedIn(context)) {
				String userTel = UserUtil.getPhone(context);
				updatePhone(userTel);
			}
		}
		// Runs on every call, not only the first, so each initFeedback call asks for new replies.
		feedbackAgent.getDefaultConversation().sync(new SyncListener() {

			@Override
			public void onSendUserReply(List<Reply> replies) {

			}

			@Override
			public void onReceiveDevReply(List<Reply> replies) {
				if (!ListUtil.isEmpty((ArrayList<?>) replies)) {
					showNotification(replies);
					Log.error("FeedBack: ", replies.toString());
				}

			}
		});

		if (notificationManager == null) {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}

	}
}
