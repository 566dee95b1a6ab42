/*
 * Wraps the order-related HTTP endpoints of the driver app in one model. NetService declares each
 * endpoint for Retrofit, and service is built from it once per OrderModel instance. Every public
 * method passes the matching Observable and the caller's Observer to setSubscribe from
 * BaseNetWork. Callers build a String map of parameters: GET endpoints send it as query parameters
 * and POST endpoints as form fields. Every GET endpoint returns BaseResponse2 and every POST
 * endpoint returns BaseResponse.
 */
package com.renrora.logisticsdriver.activity.home.model

import com.renrora.logisticsdriver.core.network.BaseNetWork
import com.renrora.logisticsdriver.core.network.response.BaseResponse
import com.renrora.logisticsdriver.core.network.response.BaseResponse2
import io.reactivex.Observable
import io.reactivex.Observer
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

class OrderModel : BaseNetWork() {

    /**
     * Created when the model is constructed, so getRetrofit must already be usable at that point;
     * each presenter holding an OrderModel gets its own service.
     */
    val service: NetService = getRetrofit().create(NetService::class.java)

    /**
     * 司机在首页接单 推送订单
     */
    fun pushDriver(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.pushDriver(map), observer)
    }

    //获取可以待接单的列表
    fun getOrderList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOrderList(map), observer)
    }

    //可待接单的列表详情
    fun getOrderListDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOrderListDetail(map), observer)
    }

    // 同意订单
    fun agreeMyOrder(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.agreeMyOrder(map), observer)
    }

    //拒绝订单
    fun refuseOrder(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.refuseOrder(map), observer)
    }

    // 获取我的运单列表
    fun getMyOrderList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        // Returns the driver's own waybill list; MyOrdersFragmentPresent calls this with
        // currentPage, pageSize and keyword.
        setSubscribe(service.getMyOrderList(map), observer)
    }

    //运单详情
    fun getMyOrderListDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getMyOrderListDetail(map), observer)
    }

    // 司机确认启运
    fun confirmStartCar(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.confirmStartCar(map), observer)
    }

    // 取消运单
    fun cancelMyOrder(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.cancelMyOrder(map), observer)
    }

    // 物流信息
    fun logisticsInformation(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.logisticsInformation(map), observer)
    }

    // 司机确认到达
    fun confirmArrive(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.confirmArrive(map), observer)
    }

    // 历史订单

    fun getHistoryMyOrder(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getHistoryMyOrder(map), observer)
    }

    // 查看司机是否有异常
    fun inspect(observer: Observer<BaseResponse>) {
        // inspect takes no parameters, so only the observer is passed on.
        setSubscribe(service.inspect(), observer)
    }

    // 定位
    fun trajectory(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.trajectory(map), observer)
    }

    /**
     * A leading slash in each path makes Retrofit resolve it from the host root of the base URL,
     * dropping any path the base URL carries.
     */
    interface NetService {

        /**
         * 司机在首页接单
         */
        @POST(value = "/driverLogistics/pushDriver")
        @FormUrlEncoded
        fun pushDriver(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @GET(value = "/driverLogistics/getOrderList")
        fun getOrderList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET(value = "/driverLogistics/getOrderListDetail")
        fun getOrderListDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @POST(value = "/driverLogistics/agreeMyOrder")
        @FormUrlEncoded
        fun agreeMyOrder(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @POST(value = "/driverLogistics/refuseOrder")
        @FormUrlEncoded
        fun refuseOrder(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @GET(value = "/driverLogistics/getMyOrderList")
        fun getMyOrderList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET(value = "/driverLogistics/getMyOrderListDetail")
        fun getMyOrderListDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @POST(value = "/driverLogistics/confirmStartCar")
        @FormUrlEncoded
        fun confirmStartCar(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @POST(value = "/driverLogistics/cancelMyOrder")
        @FormUrlEncoded
        fun cancelMyOrder(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         * Only this endpoint lives under /userLogistics; every other path here starts with
         * /driverLogistics.
         */
        @GET(value = "/userLogistics/logisticsInformation")
        fun logisticsInformation(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @POST(value = "/driverLogistics/confirmArrive")
        @FormUrlEncoded
        fun confirmArrive(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @GET(value = "/driverLogistics/getHistoryMyOrder")
        fun getHistoryMyOrder(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @POST(value = "/driverLogistics/inspect")
        fun inspect(): Observable<BaseResponse>

        /**
         * Carries the address and longitudeAndLatitude fields that HomeUserPresent.trajectory puts
         * into the map.
         */
        @POST(value = "/driverLogistics/trajectory")
        @FormUrlEncoded
        fun trajectory(@FieldMap map: Map<String, String>): Observable<BaseResponse>
    }

}
