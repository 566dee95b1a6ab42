/*
 * Sends login and account requests over Retrofit. Each LoginModel builds one proxy of NetService
 * from the inherited retrofit. Each public method forwards the caller's map to its endpoint and
 * hands the resulting Observable and the caller's Observer to the inherited setSubscribe. No keys
 * are added here.
 */
package com.renrora.logisticsdriver.activity.login.model

import com.renrora.logisticsdriver.core.network.BaseNetWork
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import io.reactivex.Observable
import io.reactivex.Observer
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

class LoginModel : BaseNetWork() {

    /**
     * Initialized after the BaseNetWork constructor has run, so retrofit must already be set by
     * then; the proxy serves every call on this instance.
     */
    val service: LoginModel.NetService = retrofit.create(LoginModel.NetService::class.java)

    interface NetService {
        @FormUrlEncoded
        @POST("/external/appLogin")
        fun loginWithPsd(@FieldMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/external/getCode")
        fun getVerCode(@QueryMap map: Map<String, String>): Observable<BaseResponse>

        @FormUrlEncoded
        @POST("/external/driverLogOn")
        fun goRegister(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @FormUrlEncoded
        @POST("/external/updatePassword")
        fun resetPassword(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @GET("/users/userDetailById")
        fun getUserDetailData(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @FormUrlEncoded
        @POST("/users/verifyCode")
        fun verifyCode(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        // This PUT has no body; its map goes into the query string.
        @PUT("/users/updatePhone")
        fun updatePhone(@QueryMap map: Map<String, String>): Observable<BaseResponse>

        @FormUrlEncoded
        @POST("/users/realNameAuth")
        fun resetPsdWithPsd(@FieldMap map: Map<String, String>): Observable<BaseResponse>

    }

    /**
     * The wrappers differ only in endpoint and response type: loginWithPsd and getUserDetailData
     * deliver BaseResponse2, and the others deliver BaseResponse.
     */
    fun loginWithPsd(map:Map<String,String>, observer: Observer<BaseResponse2>){
        setSubscribe(service.loginWithPsd(map),observer)
    }

    fun getVerCode(map:Map<String,String>, observer: Observer<BaseResponse>){
        setSubscribe(service.getVerCode(map),observer)
    }

    fun goRegister(map:Map<String,String>, observer: Observer<BaseResponse>){
        setSubscribe(service.goRegister(map),observer)
    }

    fun resetPassword(map:Map<String,String>, observer: Observer<BaseResponse>){
        setSubscribe(service.resetPassword(map),observer)
    }

    fun getUserDetailData(map:Map<String,String>, observer: Observer<BaseResponse2>){
        setSubscribe(service.getUserDetailData(map),observer)
    }

    fun verifyCode(map:Map<String,String>, observer: Observer<BaseResponse>){
        setSubscribe(service.verifyCode(map),observer)
    }

    fun updatePhone(map:Map<String,String>, observer: Observer<BaseResponse>){
        setSubscribe(service.updatePhone(map),observer)
    }

    fun resetPsdWithPsd(map:Map<String,String>, observer: Observer<BaseResponse>){
        setSubscribe(service.resetPsdWithPsd(map),observer)
    }
}
