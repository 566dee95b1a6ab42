// Stand-in for the Getui push SDK: no push server here. The client id is made once (UUID) and kept in
// SharedPreferences; the registered intent service's class name is kept there too, so PushService can
// hand payloads to it (also from another process).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    static final String PREFS = "getui_stand_in";
    static final String KEY_SERVICE = "intent_service";
    private static final String KEY_CID = "client_id";
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() { return INSTANCE; }

    public <T extends Service> void initialize(Context context, Class<T> pushService) {
        getClientid(context);
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> intentService) {
        prefs(context).edit().putString(KEY_SERVICE, intentService.getName()).apply();
    }

    public String getClientid(Context context) {
        SharedPreferences p = prefs(context);
        String cid = p.getString(KEY_CID, null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString(KEY_CID, cid).apply();
        }
        return cid;
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
