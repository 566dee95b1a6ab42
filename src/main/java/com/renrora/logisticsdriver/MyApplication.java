/*
 * Keeps session state for the whole process in one Application object. onCreate publishes the
 * instance, restores the token and profile saved under "user_token" and "user_data", then starts
 * the push SDK. Other code reads and replaces these values through the static getInstance and the
 * getters and setters. Those touch memory only, so currentCity, detailAddress and latAndLon start
 * empty in every process, and a new token survives a restart only if it is also stored under
 * "user_token".
 */
package com.renrora.logisticsdriver;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.renrora.logisticsdriver.bean.UserDetailBean;
import com.renrora.logisticsdriver.core.managers.SharedPreferencesTools;
import com.renrora.logisticsdriver.push.MyIntentService;
import com.renrora.logisticsdriver.push.MyPushService;

/**
 * The application: holds the session (token and profile, read back from SharedPreferences at
 * start) and the device's last known place, and starts the push service.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs; getInstance returns this field as is.
     */
    public static MyApplication instance;

    private String userToken = "";
    private UserDetailBean userDetailBean = new UserDetailBean();
    private String currentCity = "";
    private String detailAddress = "";
    private String latAndLon = "";

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before anything else in onCreate so that code reached from the later steps can
        // already call getInstance.
        instance = this;
        SharedPreferencesTools sp = SharedPreferencesTools.Companion.getInstance(this);
        userToken = sp.getStringValue("user_token", "");
        UserDetailBean saved = sp.getObject("user_data", "", UserDetailBean.class);
        // With no saved profile, the empty bean from the field initializer stays, so
        // getUserDetailBean gives a non-null bean unless a caller sets null.
        if (saved != null) {
            userDetailBean = saved;
        }
        PushManager.getInstance().initialize(this, MyPushService.class);
        PushManager.getInstance().registerPushIntentService(this, MyIntentService.class);
    }

    public boolean isLogin() {
        // A token of only spaces counts as logged out: "  " trims to "" and gives false.
        // setUserToken must not be given null, since this trims the token.
        return !userToken.trim().isEmpty();
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public UserDetailBean getUserDetailBean() {
        return userDetailBean;
    }

    public void setUserDetailBean(UserDetailBean userDetailBean) {
        this.userDetailBean = userDetailBean;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLatAndLon() {
        return latAndLon;
    }

    public void setLatAndLon(String latAndLon) {
        this.latAndLon = latAndLon;
    }
}
