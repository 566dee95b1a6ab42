/*
 * Turns a tap on a MyIntentService notification into a screen launch. It reads the three string
 * extras and acts only on the "notification_clicked" action. For that action it picks the target
 * activity by the type string, adds the order or car ID under the key that screen reads, and
 * starts it with the received intent itself. Types with no case, such as "3", start nothing.
 */
package com.renrora.logisticsdriver.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renrora.logisticsdriver.activity.home.HomeUserAct;
import com.renrora.logisticsdriver.activity.order.AcceptedOrderDetailAct;
import com.renrora.logisticsdriver.activity.order.OrderDetailAct;
import com.renrora.logisticsdriver.activity.userCenter.CarDetailActivity;
import com.renrora.logisticsdriver.activity.userCenter.NewAuthenticationAct;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    /**
     * Overwritten on every onReceive, so these hold only the values of the broadcast being
     * handled.
     */
    private String driverOrderId;
    private String pushType;
    private String pushBizId;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        pushType = intent.getStringExtra("pushType");
        pushBizId = intent.getStringExtra("pushBizID");
        driverOrderId = intent.getStringExtra("driverOrderId");
        Log.d("网络请求2", "pushBizId:" + pushBizId + " driverOrderId:" + driverOrderId);
        // Broadcasts with any other action, or with none, are logged and otherwise ignored.
        if (action != null && action.equals("notification_clicked")) {
            // Calling startActivity from a receiver's Context, which is not an Activity, needs
            // FLAG_ACTIVITY_NEW_TASK; setFlags also replaces whatever flags the broadcast intent
            // had.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The broadcast intent is reused, so its action and the original pushType, pushBizID
            // and driverOrderId extras travel to the activity too; setClass in each case points it
            // at that screen.
            switch (pushType) {
                case "1"://您有新的订单
                    // The business ID is passed on as "orderId" for order screens and as "carId"
                    // for car screens.
                    intent.putExtra("orderId", pushBizId);
                    intent.putExtra("driverOrderId", driverOrderId);
                    intent.setClass(context,OrderDetailAct.class);
                    break;
                case "2"://您有已接单
                    intent.setClass(context, HomeUserAct.class);
                    break;
                case "5"://5 门店自动下单用户详情（异常，司机手动下单）
                    intent.putExtra("orderId", pushBizId);
                    intent.putExtra("driverOrderId", driverOrderId);
                    intent.setClass(context,AcceptedOrderDetailAct.class);
                    break;
                case "6"://6 已拒单/已退单
                    intent.putExtra("orderId",pushBizId);
                    intent.putExtra("driverOrderId",driverOrderId);
                    intent.setClass(context, OrderDetailAct.class);
                    break;
                case "8"://"您的订单已退回"进入订单明细页
                    intent.putExtra("orderId",pushBizId);
                    intent.putExtra("driverOrderId",driverOrderId);
                    // Types "8" and "14" open AcceptedOrderDetailAct with these two extra keys
                    // set, while type "5" opens the same screen without them.
                    intent.putExtra("boolean",true);
                    intent.putExtra("title","订单详情");
                    intent.setClass(context, AcceptedOrderDetailAct.class);
                    break;
                // Types "10", "9" and "18" all open NewAuthenticationAct with no added extras.
                case "10":
                    intent.setClass(context, NewAuthenticationAct.class);
                    break;
                case "9"://欢迎新司机加入
                    intent.setClass(context, NewAuthenticationAct.class);
                    break;
                case "18":
                    intent.setClass(context, NewAuthenticationAct.class);
                    break;
                case "14"://保底运费的订单  当前登陆的司机在保底运费的司机的名单里
                    intent.putExtra("orderId",pushBizId);
                    intent.putExtra("driverOrderId",driverOrderId);
                    intent.putExtra("boolean",true);
                    intent.putExtra("title","订单详情");
                    intent.setClass(context, AcceptedOrderDetailAct.class);
                    break;
                case "15"://车辆信息审核未通过
                    intent.putExtra("carId",pushBizId);
                    intent.setClass(context,CarDetailActivity.class);
                    break;
                case"16"://车辆年审通知
                    intent.putExtra("carId",pushBizId);
                    intent.setClass(context,CarDetailActivity.class);
                    break;
                default:
                    // Unlisted types return here, so no activity starts.
                    return;
            }
            context.startActivity(intent);
        }
    }
}
