/*
 * Receives the push SDK's callbacks. A pass-through message is handled only while a user is logged
 * in. Its payload bytes are read as a JSON PushBean, and EventBus events chosen by the type string
 * are posted so that open screens refresh. A notification is then shown whose tap sends a
 * "notification_clicked" broadcast to NotificationBroadcastReceiver, carrying the type, business
 * ID and driver order ID. The API level decides which of the two builder methods runs, and both
 * take numbers from the one static counter. The other callbacks only log, except that a click on a
 * notification the SDK drew itself shows a toast.
 */
package com.renrora.logisticsdriver.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.renrora.logisticsdriver.MyApplication;
import com.renrora.logisticsdriver.R;
import com.renrora.logisticsdriver.constants.Constants;
import com.renrora.logisticsdriver.core.bean.MessageEvent;
import com.renrora.logisticsdriver.push.bean.PushBean;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

public class MyIntentService extends GTIntentService {
    /**
     * Channel ID passed both to NotificationChannel and to Notification.Builder on API 26 and
     * later; the two must match or the notification has no channel to post to.
     */
    private final String ID = "channel_1";
    /**
     * User-visible name of that channel, as shown in the system's notification settings.
     */
    private final String NAME = "前台服务";
    // Seeded from the clock, so numbers of notifications from an earlier run are not taken again.
    private static int notificationId = (int) System.currentTimeMillis();


    @Override
    public void onReceiveServicePid(Context context, int pid) {
        // Only logged; the pid is not kept.
        Log.d("GTIntentService", "onReceiveServicePid：" + pid);
    }

    /**
     * 第三方应用发送透传消息给个推，个推通过该服务将消息透传给第三方应用
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // With nobody logged in, the message is dropped before parsing, so no events are posted
        // and no notification appears.
        if (!MyApplication.getInstance().isLogin()) {
            return;
        }
        Log.d("GTIntentService", "onReceiveMessageData："+msg.toString());
        byte[] payload = msg.getPayload();
        // The String(byte[]) constructor decodes with the platform default charset, which on
        // Android is UTF-8.
        String payloadData = new String(payload);
        Log.d("GTIntentService", "onReceiveMessageData：bytes:" +payloadData);
        // Gson fills PushBean from the JSON, and both notification methods then read type, bizID,
        // driverOrderId, title and message from it through its getters.
        PushBean pushBean = new Gson().fromJson(payloadData, PushBean.class);
        // Notification channels exist only from API 26, so older systems use the channel-less
        // builder in showNotificationBelowO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showNotification(pushBean);
        } else {
            showNotificationBelowO(pushBean);
        }

    }
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client ID is only logged here and not stored.
        Log.d("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GTIntentService", "onReceiveOnlineState："+online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GTIntentService", "onReceiveCommandResult -> " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

        // Notifications drawn by the SDK itself arrive here and are only logged; this class draws
        // its own notifications only for pass-through messages.
        Log.d("GTIntentService", "onNotificationMessageArrived -> " + msg.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // A tap on an SDK-drawn notification only shows a toast and opens no screen; taps on this
        // class's own notifications go through NotificationBroadcastReceiver instead.
        Toast.makeText(context, "点击通知栏", Toast.LENGTH_SHORT).show();
        Log.d("GTIntentService", "点击通知栏");
    }

    /**
     * The annotation only quiets lint about API 26 calls; the runtime guard is the SDK_INT check
     * in onReceiveMessageData, which sends older systems to showNotificationBelowO.
     */
    @TargetApi(26)
    private void showNotification(PushBean pushBean) {
        Log.d("GTIntentService", "showNotification -> " + pushBean.toString());
        // These extra keys are the ones NotificationBroadcastReceiver reads with getStringExtra,
        // so renaming a key on only one side breaks routing on tap.
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.putExtra("pushType", pushBean.getType());
        intent.putExtra("pushBizID", pushBean.getBizID());
        intent.putExtra("driverOrderId", pushBean.getDriverOrderId());
        // The receiver acts only on this exact action string.
        intent.setAction("notification_clicked");
        // Events are posted when the message arrives, not when it is tapped, so lists refresh even
        // if the notification is never opened. Type "2" posts the show event before the refresh
        // event, while types the receiver routes such as "5", "15" and "16" post nothing here.
        if (pushBean.getType().equals("1")) {//您有新的订单
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_HOME, ""));//通知,来刷新订单列表
        } else if (pushBean.getType().equals("2")) {//您有已接单
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_SHOW_ORDER_HOME, ""));//首页切换已接单界面
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_HOME, ""));//通知,来刷新订单列表
        } else if (pushBean.getType().equals("6")) {//您的订单已退回
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_HOME, ""));//通知,来刷新订单列表
        }else if (pushBean.getType().equals("8")) {//您的订单已退回
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_MY, ""));//通知,来刷新已抢单列表
        } else if (pushBean.getType().equals("10")) {//司机资质审核不通过
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_USER_AUTH_3_DATA, ""));//地址改
        } else if (pushBean.getType().equals("9")) {//欢迎新司机加入
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_USER_AUTH_2_DATA, ""));//地址改
        }else if (pushBean.getType().equals("14")) {//前三名司机接单推送（门店用户很快会自动下单，请保持手机畅通）
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_MY, ""));//通知,来刷新已抢单列表
        }else if (pushBean.getType().equals("18")) {//司机申请赵保单的推送，请尽快审核
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_USER_AUTH_4_DATA, ""));//地址改
        }
        // Each message takes the next request code, so FLAG_UPDATE_CURRENT never hands these extras
        // to an earlier notification's PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ++notificationId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 构建NotificationChannel实例的代码：前两个参数分别是渠道ID、渠道名称，最后一个参数是重要等级，重要等级设置为较高就能保证通知在桌面顶部通知
        NotificationChannel notificationChannel = new NotificationChannel(ID, NAME, NotificationManager.IMPORTANCE_HIGH);
        // 构建NotificationManager实例、创建NotificationChannel使用下面一行代码
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs for every message; creating a channel again with an ID that already exists does not
        // reset the settings the user has given that channel.
        notificationManager.createNotificationChannel(notificationChannel);
        // 以上均为Android 8.0或更高版本才能运行的代码，进一步向下兼容需要做版本判断
        Notification notification = new Notification.Builder(this, ID)
                .setContentTitle(pushBean.getTitle())
                .setContentText(pushBean.getMessage())
                .setSmallIcon(R.drawable.ic_launcher_1)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_1))
                .setContentIntent(pendingIntent)
                .build();
        // The plain assignment leaves FLAG_AUTO_CANCEL as the only flag on the built notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL; // 点击后自动取消通知
        // The same number is its ID, so no notification still shown is replaced.
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Path for systems below API 26. It posts the same events and builds the same tap intent as
     * showNotification, without a channel, so both type chains must change together.
     */
    private void showNotificationBelowO(PushBean pushBean) {
        // Same extras and action as showNotification, read by NotificationBroadcastReceiver.
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.putExtra("pushType", pushBean.getType());
        intent.putExtra("pushBizID", pushBean.getBizID());
        intent.putExtra("driverOrderId", pushBean.getDriverOrderId());
        intent.setAction("notification_clicked");
        if (pushBean.getType().equals("1")) {
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_HOME, ""));//通知,来刷新订单列表
        } else if (pushBean.getType().equals("2")) {
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_SHOW_ORDER_HOME, ""));//首页切换已接单界面
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_HOME, ""));//通知,来刷新订单列表
        } else if (pushBean.getType().equals("6")) {//您的订单已退回
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_HOME, ""));//通知,来刷新订单列表
        }else if (pushBean.getType().equals("8")) {//您的订单已退回
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_MY, ""));//通知,来刷新已抢单列表
        } else if (pushBean.getType().equals("10")) {//司机资质审核不通过
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_USER_AUTH_3_DATA, ""));//地址改
        } else if (pushBean.getType().equals("9")) {//欢迎新司机加入
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_USER_AUTH_2_DATA, ""));//地址改
        }else if (pushBean.getType().equals("14")) {//前三名司机接单推送（门店用户很快会自动下单，请保持手机畅通）
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_ORDER_MY, ""));//通知,来刷新已抢单列表
        }else if (pushBean.getType().equals("18")) {//司机申请赵保单的推送，请尽快审核
            EventBus.getDefault().post(new MessageEvent(Constants.EVENTBUS_REFRESH_USER_AUTH_4_DATA, ""));//地址改
        }
        // Same counter step as the API 26 path: ++notificationId gives a fresh request code, and
        // the same value becomes the notification ID below.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ++notificationId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the channel-less Builder(Context) constructor, which is only reached on systems
        // below API 26 where channels do not exist.
        Notification notification = new Notification.Builder(this)
                .setContentTitle(pushBean.getTitle())
                .setContentText(pushBean.getMessage())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher_1)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher_1))
                .setContentIntent(pendingIntent)
                .build();
        notification.flags = Notification.FLAG_AUTO_CANCEL; // 点击后自动取消通知
        // Notifying with the fresh ID adds a new entry rather than replacing an earlier one.
        mNotificationManager.notify(notificationId, notification);
    }
}
