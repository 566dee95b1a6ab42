/*
 * Builds a Retrofit for the app's server on each instance, all of them sharing one OkHttp client
 * that adds the current user token to each request, and runs subscriptions on an io thread with
 * results delivered on the main thread. The base address is read when an instance is created, so
 * the property must be set before then.
 */
package com.renrora.logisticsdriver.core.network;

import com.renrora.logisticsdriver.MyApplication;
import com.renrora.logisticsdriver.constants.Constants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the models: one Retrofit for the platform's server, the session token on every request.
 * The server's address comes from the system property logistics.baseUrl, by default Constants.BASE_URL.
 */
public class BaseNetWork {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                // The token is read per request, not when the client is built, so a login after
                // the model exists takes effect at once; with no application instance the header
                // is sent empty.
                MyApplication app = MyApplication.getInstance();
                String token = app == null ? "" : app.getUserToken();
                return chain.proceed(chain.request().newBuilder().header("userToken", token).build());
            })
            .build();

    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(CLIENT)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    public static String getBaseUrl() {
        return System.getProperty("logistics.baseUrl", Constants.BASE_URL);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
