// Stand-in for the Getui push SDK: the push service. An Intent carrying a payload (extra "payload" as
// byte[], optional "taskId"/"messageId" strings) becomes a GTTransmitMessage handed to the registered
// GTIntentService's onReceiveMessageData (see GTIntentService for how it is delivered).
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        byte[] payload = intent != null ? intent.getByteArrayExtra("payload") : null;
        String name = PushManager.prefs(this).getString(PushManager.KEY_SERVICE, null);
        if (payload != null && name != null) {
            try {
                GTIntentService target = (GTIntentService) Class.forName(name).getDeclaredConstructor().newInstance();
                target.attach(getApplicationContext());
                target.onReceiveMessageData(this, new GTTransmitMessage(
                        intent.getStringExtra("taskId"), intent.getStringExtra("messageId"), payload));
            } catch (ReflectiveOperationException e) {
                Log.e("PushService", "cannot make " + name, e);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
