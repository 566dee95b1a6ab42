// Stand-in for the Getui push SDK: base of the app's callback service. Delivery choice: PushService
// makes an instance of the registered subclass, attaches it to the application context and calls it
// directly on the main thread (no startService round trip), so a payload reaches
// onReceiveMessageData at once on a device and under Robolectric alike.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public abstract void onReceiveServicePid(Context context, int pid);
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
    public abstract void onReceiveClientId(Context context, String clientid);
    public abstract void onReceiveOnlineState(Context context, boolean online);
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);
    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    void attach(Context base) { attachBaseContext(base); }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
