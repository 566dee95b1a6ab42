/*
 * Calls the user-centre HTTP endpoints of the driver app: logout, avatar and picture upload, user
 * and driver-authentication details, and the driver's cars with list, add, update, default switch,
 * detail and change history. NetService declares each endpoint for Retrofit, and init builds it
 * once from the retrofit instance inherited from BaseNetWork. Every public method hands the
 * matching Observable and the caller's Observer to setSubscribe. Results reach the Observer as
 * BaseResponse for most write calls and as BaseResponse2 for reads and uploads.
 */
package com.renrora.logisticsdriver.activity.userCenter.model

import com.renrora.logisticsdriver.core.network.BaseNetWork
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import io.reactivex.Observable
import io.reactivex.Observer
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

class UserCenterModel : BaseNetWork() {

    /**
     * Assigned in init, which runs after the BaseNetWork constructor, so the retrofit property it
     * reads must be usable by then.
     */
    val service : NetService

    init {
        service = retrofit.create(NetService::class.java)
    }
    /**
     * 用户退出登录接口
     */
    fun loginOut(observer: Observer<BaseResponse>){
        // The service call only builds the Observable; with Retrofit's Rx call adapter the request
        // is sent once setSubscribe subscribes it.
        setSubscribe(service.loginOut(),observer)
    }

    /**
     * 上传用户头像
     */
    fun upLoadUserHeadView(@Part part: MultipartBody.Part, observer: Observer<BaseResponse2>) {
        // The part goes out unchanged as the only multipart part, so the caller must set its form
        // field name, file name and media type when building it.
        setSubscribe(service.upLoadUserHeadView(part),observer)
    }

    /**
     * 上传图片
     */
    fun upLoadPicture(@Part part: MultipartBody.Part, observer: Observer<BaseResponse2>) {
        // Same as upLoadUserHeadView except for the target path /fileupload.
        setSubscribe(service.upLoadPicture(part),observer)
    }

    /**
     * 根据用户id获取用户详细信息
     */
    fun getUserDetailData(map: Map<String,String>, observer: Observer<BaseResponse2>) {
        // Map entries become URL query parameters, so a map {k=v} gives GET
        // /users/userDetailById?k=v, and an empty map sends no query string.
        setSubscribe(service.getUserDetailData(map),observer)
    }

    /**
     * 重新设置性别
     */
    fun resetSex(map: Map<String, String>, observer: Observer<BaseResponse>) {
        // The fields are form-encoded and posted to /users/realNameAuth, so that endpoint decides
        // which keys the map must hold.
        setSubscribe(service.resetSex(map),observer)
    }

    /**
     * 社区司机认证
     */
    fun goAuthentication(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.goAuthentication(map),observer)
    }
    /**
     * 社区司机认证信息
     */
    fun getDriverAuthenticationDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        // Query parameters are built from the map the same way as in getUserDetailData.
        setSubscribe(service.getDriverAuthenticationDetail(map),observer)
    }
    /**
     * 我的车辆
     */
    fun getMyCarList(observer: Observer<BaseResponse2>) {
        setSubscribe(service.getMyCarList(),observer)
    }
    /**
     * 添加车辆
     */
    fun addMyCar(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.addMyCar(map),observer)
    }

    /**
     * 车牌号修改记录
     */
    fun getMyCarRecordList(observer: Observer<BaseResponse2>) {
        // Like getMyCarList, this sends a bare GET with neither query nor body.
        setSubscribe(service.getMyCarRecordList(),observer)
    }

    /**
     * 修改车辆
     */
    fun updateMyCar(map: Map<String, String>, observer: Observer<BaseResponse>) {
        // The path has no id segment, so any car identifier must travel in the form fields of the
        // map.
        setSubscribe(service.updateMyCar(map),observer)
    }

    /**
     * 默认车切换
     */
    fun switchMyCar(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.switchMyCar(map),observer)
    }

    /**
     * 默认车信息详情
     */
    fun getMyCarDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getMyCarDetail(map),observer)
    }

    interface  NetService{
        /**
         * 用户退出登录接口
         */
        @POST("/users/logout")
        fun loginOut(): Observable<BaseResponse>

        /**
         * 上传用户头像
         */
        @Multipart
        @POST("/users/photoupload")
        fun upLoadUserHeadView(@Part file: MultipartBody.Part): Observable<BaseResponse2>
        /**
         * 上传图片
         */
        @Multipart
        @POST("/fileupload")
        fun upLoadPicture(@Part file: MultipartBody.Part): Observable<BaseResponse2>

        /**
         * 根据用户id获取用户详细信息
         */
        @GET("/users/userDetailById")
        fun getUserDetailData(@QueryMap map : Map<String,String> ): Observable<BaseResponse2>

        /**
         * 重新设置性别
         */
        @FormUrlEncoded
        @POST("/users/realNameAuth")
        fun resetSex(@FieldMap map: Map<String,String> ): Observable<BaseResponse>

        /**
         * 社区司机认证
         */
        @FormUrlEncoded
        @POST("/users/driverAuth")
        fun goAuthentication(@FieldMap map: Map<String,String> ): Observable<BaseResponse>

        /**
         * 社区司机认证信息
         */
        @GET("/driverLogistics/getDriverAuthenticationDetail")
        fun getDriverAuthenticationDetail(@QueryMap map : Map<String,String>): Observable<BaseResponse2>

        /**
         * 我的车辆
         */
        @GET("/driverLogistics/getMyCarList")
        fun getMyCarList(): Observable<BaseResponse2>

        /**
         * 添加车辆
         */
        @FormUrlEncoded
        @POST("/driverLogistics/addMyCar")
        fun addMyCar(@FieldMap map: Map<String,String> ): Observable<BaseResponse>

        /**
         * 车牌号修改记录
         */
        @GET("/driverLogistics/getMyCarRecordList")
        fun getMyCarRecordList(): Observable<BaseResponse2>

        /**
         * 修改车辆
         */
        @FormUrlEncoded
        @POST("/driverLogistics/updateMyCar")
        fun updateMyCar(@FieldMap map: Map<String,String> ): Observable<BaseResponse>

        /**
         * 默认车切换
         */
        @FormUrlEncoded
        @POST("/driverLogistics/switchMyCar")
        fun switchMyCar(@FieldMap map: Map<String,String> ): Observable<BaseResponse>

        /**
         * 默认车信息详情
         */
        @GET("/driverLogistics/getMyCarDetail")
        fun getMyCarDetail(@QueryMap map : Map<String,String>): Observable<BaseResponse2>

    }
}
