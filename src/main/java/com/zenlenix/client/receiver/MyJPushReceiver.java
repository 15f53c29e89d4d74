/*
 * Reacts to JPush broadcasts according to the intent action. A registration id is saved and, when
 * a user is logged in, bound to that user through HttpService. Message and notification arrivals
 * parse the extras JSON into MallApplication's shared pushBean and post a NotificationEvent. An
 * opened notification starts one activity chosen from that pushBean, and because the bean lives on
 * the application instance, an opened notification without extras routes by whatever bean an
 * earlier arrival stored. If starting the chosen screen throws, the receiver falls back to
 * MainActivity.
 */
package com.zenlenix.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.activity.CompletionActivity;
import com.zenlenix.client.activity.MainActivity;
import com.zenlenix.client.activity.OrderDetailActivity;
import com.zenlenix.client.activity.PersonalCenterActivity;
import com.zenlenix.client.activity.ReservationDetailActivity;
import com.zenlenix.client.activity.WebActivity;
import com.zenlenix.client.connection.Params;
import com.zenlenix.client.event.NotificationEvent;
import com.zenlenix.client.model.PushBean;
import com.zenlenix.client.online.HttpService;
import com.zenlenix.client.utils.JPushUtil;
import com.zenlenix.client.utils.UserUtil;

import de.greenrobot.event.EventBus;

/**
 * Handles JPush broadcasts. It stores the registration id, posts incoming messages on EventBus,
 * and routes opened notifications to a screen chosen from the opened notification's extras, or
 * else from the last stored PushBean.
 */
public class MyJPushReceiver extends BroadcastReceiver {

    private void postPushEvent(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String title = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Only the extras JSON decides what is posted. A parse failure is printed, posts nothing
        // and leaves the earlier stored bean in place, because the assignment happens only after
        // parsing succeeds.
        if (!TextUtils.isEmpty(extra)) {
            try {
                // Stored before posting so that a later ACTION_NOTIFICATION_OPENED without extras can
                // route from it.
                MallApplication.getInstance().pushBean = JSON.parseObject(extra, PushBean.class);
                PushBean pushBean = MallApplication.getInstance().pushBean;
                NotificationEvent event = new NotificationEvent(pushBean);
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            // The id is saved whether or not a user is logged in; the bind request is sent only
            // when one is.
            JPushUtil.saveRegistrationId(context, regId);
            if (UserUtil.isLoggedIn(context)) {
                HttpService.getInstance(context).bindPush(UserUtil.getUserId(context), regId, new Handler());
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // Message arrivals and notification arrivals share the same parse-and-post path.
            postPushEvent(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            postPushEvent(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // The new intent copies every JPush extra so the target activity can read them too.
            // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TOP
            // brings an existing instance of the target forward by clearing the activities above
            // it.
            Intent i = new Intent();
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The opened notification's own extras replace the stored bean when it carries them.
            String openedExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(openedExtra)) {
                try {
                    // If this parse fails, routing uses the previously stored bean, which may come
                    // from an earlier notification.
                    MallApplication.getInstance().pushBean = JSON.parseObject(openedExtra, PushBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Routing needs a stored bean with a non-empty message type; otherwise the intent goes
            // to MainActivity. The type is compared in lower case, so ORDER_DETAIL and
            // order_detail reach the same case.
            if (MallApplication.getInstance().pushBean != null && !TextUtils.isEmpty(MallApplication.getInstance().pushBean.getMessageType())) {
                switch (MallApplication.getInstance().pushBean.getMessageType().toLowerCase()) {
                    case "order_list":
                        i.setClass(context, PersonalCenterActivity.class);
                        break;
                    case "order_detail":
                        // An order detail push needs both an order id and an order type; they are
                        // passed under Params.orderIdKey and Params.typeKey, and the order status
                        // then picks the screen.
                        if (!TextUtils.isEmpty(MallApplication.getInstance().pushBean.getOrderId()) && !TextUtils.isEmpty(MallApplication.getInstance().pushBean.getOrderType())) {
                            i.putExtra(Params.orderIdKey, MallApplication.getInstance().pushBean.getOrderId());
                            i.putExtra(Params.typeKey, MallApplication.getInstance().pushBean.getOrderType());
                            // For example, status 5 opens OrderDetailActivity and status 7 opens
                            // CompletionActivity, while statuses outside 1 to 7 fall back to
                            // MainActivity.
                            switch (MallApplication.getInstance().pushBean.getOrderStatus()) {
                                case 1:
                                    i.setClass(context, ReservationDetailActivity.class);
                                    break;
                                case 2:
                                case 3:
                                    i.setClass(context, PersonalCenterActivity.class);
                                    break;
                                case 4:
                                case 5:
                                case 6:
                                    i.setClass(context, OrderDetailActivity.class);
                                    break;
                                case 7:
                                    i.setClass(context, CompletionActivity.class);
                                    break;
                                default:
                                    i.setClass(context, MainActivity.class);
                                    break;
                            }
                        } else {
                            i.setClass(context, MainActivity.class);
                        }
                        break;
                    case "activity":
                        // An activity push opens WebActivity with the target URL under the extra
                        // key url, or MainActivity when no URL is given.
                        if (!TextUtils.isEmpty(MallApplication.getInstance().pushBean.getTargetUrl())) {
                            i.putExtra("url", MallApplication.getInstance().pushBean.getTargetUrl());
                            i.setClass(context, WebActivity.class);
                        } else {
                            i.setClass(context, MainActivity.class);
                        }
                        break;
                    default:
                        i.setClass(context, MainActivity.class);
                        break;
                }
            } else {
                i.setClass(context, MainActivity.class);
            }
            // If starting the chosen activity throws, for example when the activity cannot be
            // found, the error is printed and the same intent, with its extras and flags kept, is
            // sent to MainActivity; a second failure is not caught.
            try {
                context.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
                i.setClass(context, MainActivity.class);
                context.startActivity(i);
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        }
    }
}
