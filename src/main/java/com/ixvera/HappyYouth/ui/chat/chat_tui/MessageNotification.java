/*
 * Builds and posts system notifications for incoming IM messages through one shared instance
 * created when the class loads. The constructor gets the NotificationManager and registers a
 * channel for ordinary messages and one for call invitations, unless a stored preference turns a
 * channel off. notify() sorts a message into a dialing call or an ordinary message and picks the
 * channel and a fixed notification ID from that. It then fills the title and text from offline
 * push info or sender fields and adds a tap intent that opens the main screen for calls or the
 * chat screen otherwise. A Handler holds the delayed pre-8.0 call follow-up, which notify() and
 * cancelTimeout() both clear.
 */
package com.ixvera.HappyYouth.ui.chat.chat_tui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ixvera.HappyYouth.AppApplication;
import com.ixvera.HappyYouth.R;
import com.ixvera.HappyYouth.db.ResourceData;
import com.ixvera.HappyYouth.tencent.liteav.model.CallModel;
import com.ixvera.HappyYouth.tencent.uikit.modules.chat.base.ChatInfo;
import com.ixvera.HappyYouth.tencent.uikit.modules.message.MessageInfoUtil;
import com.ixvera.HappyYouth.tencent.uikit.utils.TUIKitUtils;
import com.ixvera.HappyYouth.ui.MainActivity;
import com.ixvera.HappyYouth.ui.chat.ChatActivity;
import com.example.framwork.utils.LogUtil;
import com.example.framwork.utils.SPUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;

/**
 * 消息通知栏
 */
public class MessageNotification {

    /**
     * Fixed IDs mean each new ordinary message replaces the previous one and each call replaces
     * the previous call notification, instead of stacking.
     */
    private static final int NOTIFICATION_ID_COMMON = 520;
    private static final int NOTIFICATION_ID_CALL = 521;
    /**
     * Thirty seconds in milliseconds, used as the builder timeout on Android 8.0+ and as the delay
     * of the pre-8.0 call follow-up.
     */
    private static final int DIALING_DURATION = 30 * 1000;
    /**
     * The channel IDs also serve as notification tags in notify() and cancel(), and as preference
     * keys in createNotificationChannel().
     */
    private static final String NOTIFICATION_CHANNEL_COMMON = "tuikit_common_msg";
    private static final String NOTIFICATION_CHANNEL_CALL = "tuikit_call_msg";

    private NotificationManager mManager;
    private Context mContext;
    /**
     * Only the pre-8.0 call follow-up is ever posted here, and removeCallbacksAndMessages(null)
     * drops everything queued.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the notification built by the latest notify() call; each call replaces it.
     */
    public Notification notification;
    /**
     * Created eagerly, so the constructor runs at class load and calls AppApplication.getContext()
     * at that moment.
     */
    private static MessageNotification sNotification = new MessageNotification();

    /**
     * 私有构造方法
     */
    private MessageNotification() {
        mContext = AppApplication.getContext();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Without a manager no channel can be created, and notify() returns early on the same null
        // check.
        if (mManager == null) {
            LogUtil.e("get NotificationManager failed");
            return;
        }
        createNotificationChannel(NOTIFICATION_CHANNEL_COMMON, false);
        createNotificationChannel(NOTIFICATION_CHANNEL_CALL, true);
    }

    public static MessageNotification getInstance() {
        return sNotification;
    }

    /**
     * 创建自定义通知栏
     *
     * @param channelID
     * @param isDialing
     */
    private void createNotificationChannel(String channelID, boolean isDialing) {
        if (mManager == null) {
            return;
        }   //設置id來控制通知欄通知開關   true:開   false:關
        // The channel ID doubles as the preference key, and only the string "false" skips
        // creation, so a missing or any other stored value leaves the channel registered.
        Object notifyC= SPUtils.getInstance().readObject(AppApplication.getContext(),channelID);
        LogUtil.i("通知栏控制："+notifyC);
        if ("false".equals(notifyC)){
            return;
        }
        // Channels exist only from API 26, so older devices get sound and vibration on each
        // notification in notify().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            if (isDialing) {
                channel = new NotificationChannel(channelID, AppApplication.getContext().getString(R.string.call_notification),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(AppApplication.getContext().getString(R.string.background_tip));
                // Android reads the pattern as off, on, off, on: here no delay, then two
                // one-second buzzes separated by one-second pauses, against the single buzz of the
                // message channel.
                long[] vibrationPattern = {0, 1000, 1000, 1000, 1000};
                channel.setVibrationPattern(vibrationPattern);
            } else {
                channel = new NotificationChannel(channelID, AppApplication.getContext().getString(R.string.new_msg_notification),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(AppApplication.getContext().getString(R.string.background_tip));
                long[] vibrationPattern = {0, 1000, 1000};
                channel.setVibrationPattern(vibrationPattern);
            }
            channel.setSound(ResourceData.findChatMsgUri(), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);

            mManager.createNotificationChannel(channel);
        }
    }

    /**
     * 显示通知栏
     *
     * @param message
     */
    public void notify(V2TIMMessage message) {
        if (mManager == null) {
            return;
        }
        boolean ignore = TUIKitUtils.ignoreNotification(message);
        if (ignore) {
            return;
        }
        // Drops any pending pre-8.0 call follow-up from an earlier notification, so an old call's
        // delayed update cannot overwrite what this call posts.
        mHandler.removeCallbacksAndMessages(null);

        // convert2VideoCallData yields null for non-call messages, and only the dialing action
        // counts, so every other call action goes to the common channel.
        CallModel model = CallModel.convert2VideoCallData(message);
        // action 为 1 表示正在呼叫
        final boolean isDialing = model != null && model.action == CallModel.VIDEO_CALL_ACTION_DIALING;
        LogUtil.i("isDialing: " + isDialing);
        String channelID = isDialing ? NOTIFICATION_CHANNEL_CALL : NOTIFICATION_CHANNEL_COMMON;
        final int notificationID = isDialing ? NOTIFICATION_ID_CALL : NOTIFICATION_ID_COMMON;

        final Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//android 8.0以上
            if (isDialing) {
                builder = new Notification.Builder(mContext, NOTIFICATION_CHANNEL_CALL);
            } else {
                builder = new Notification.Builder(mContext, NOTIFICATION_CHANNEL_COMMON);
            }
            // Applies to both kinds, so on 8.0+ ordinary message notifications also dismiss
            // themselves after 30 seconds.
            builder.setTimeoutAfter(DIALING_DURATION);
        } else {
            builder = new Notification.Builder(mContext);
        }
        String title = null;
        String desc = null;
        V2TIMOfflinePushInfo offlinePushInfo = message.getOfflinePushInfo();
        if (offlinePushInfo != null) {
            title = offlinePushInfo.getTitle();
            desc = offlinePushInfo.getDesc();
        }
        // Fallback order when the push info has no title: for one-to-one messages the friend
        // remark, then the nickname, then the user ID, and for group messages the group ID, e.g. a
        // group message without a push title shows its group ID.
        if (TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(message.getGroupID())) {
                if (!TextUtils.isEmpty(message.getFriendRemark())) {
                    title = message.getFriendRemark();
                } else if (!TextUtils.isEmpty(message.getNickName())) {
                    title = message.getNickName();
                } else {
                    title = message.getUserID();
                }
            } else {
                title = message.getGroupID();
            }
        }
        builder.setTicker(AppApplication.getContext().getString(R.string.new_msg));// 设置状态栏提示文字
        builder.setContentTitle(title);// 设置大标题
        if (!TextUtils.isEmpty(desc)) {
            builder.setContentText(desc);//设置小字标题
        } else {
            // Without push text, the body comes from the extra of the MessageInfo that
            // MessageInfoUtil builds from the message.
            builder.setContentText(MessageInfoUtil.createMessageInfo(message).getExtra().toString());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);// 设置通知的小图标
        builder.setWhen(System.currentTimeMillis());// 设置通知的时间
        builder.setPriority(Notification.PRIORITY_DEFAULT);// 设置通知的优先级
        builder.setAutoCancel(true); // 当点击消息时就令通知自动取消
        Intent intent;
        if (isDialing) {
            intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("chatInfo", model);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            ChatInfo chatInfo = new ChatInfo();
            if (!TextUtils.isEmpty(message.getGroupID())) {
                chatInfo.setId(message.getGroupID());
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            } else {
                chatInfo.setId(message.getUserID());
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            }
            chatInfo.setChatName(title);
            intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Above API 30 the PendingIntent is immutable, otherwise FLAG_UPDATE_CURRENT is used, and
        // the uptime-based request code makes later notifications usually get their own
        // PendingIntent instead of reusing an earlier one.
        if (Build.VERSION.SDK_INT > 30) {
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) SystemClock.uptimeMillis(), intent,
                    PendingIntent.FLAG_IMMUTABLE);// 设置提交任务
            builder.setContentIntent(pendingIntent);// 设置跳转页面
        } else {
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) SystemClock.uptimeMillis(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);// 设置提交任务
            builder.setContentIntent(pendingIntent);// 设置跳转页面
        }
        notification = builder.build();

        if (isDialing) {
            // Assigning the flags replaces any flags the builder set.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE; //只提醒一次，点击后消失
            // Below 8.0 there is no channel timeout, so after 30 seconds the Runnable cancels the
            // call notification and reposts it with the call_nos text, alerting once with default
            // sound, vibration and lights.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//android 8.0以下
                notification.sound = ResourceData.findChatMsgUri();
                notification.vibrate = new long[]{0, 1000, 1000, 1000, 1000};
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mManager.cancel(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_ID_CALL);
                        builder.setContentText(AppApplication.getContext().getString(R.string.call_nos));
                        Notification notification = builder.build();
                        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
                        notification.defaults = Notification.DEFAULT_ALL;
                        mManager.notify(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_ID_CALL, notification);
                    }
                }, DIALING_DURATION);
            }
        } else {
            // An ordinary message removes any call notification still shown.
            mManager.cancel(NOTIFICATION_CHANNEL_CALL, NOTIFICATION_ID_CALL);
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notification.defaults = Notification.DEFAULT_ALL;
            }
        }

        // Tag and ID together identify the notification, so a cancel must pass the same pair to
        // remove it.
        mManager.notify(channelID, notificationID, notification);
    }

    /**
     * Stops only the pending pre-8.0 call follow-up and leaves a posted notification in place.
     */
    public void cancelTimeout() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
