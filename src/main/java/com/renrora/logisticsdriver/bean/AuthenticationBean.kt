/*
 * Holds a driver's identity, licence, certificate and vehicle details, along with the URLs of
 * their uploaded document and vehicle photos, as one mutable record. Because it is Parcelable, it
 * can be passed between Android components in an Intent or Bundle. Every field has a default, so
 * an empty instance can be created and filled in step by step.
 */
package com.renrora.logisticsdriver.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties only, so a new field must go
 * in this constructor to be carried across. The Int code fields default to 1, not 0.
 */
@Parcelize
data class AuthenticationBean(
        var userID: String = "",//用户ID
        var userAccount : String = "",
        var userPhone : String = "",
        var userNickname : String = "",
        var userName: String = "",    //姓名
        var drivingAge: BigDecimal = BigDecimal.ZERO,    //驾龄
        var userCardid: String = "",    //身份证号
        var driverLevel: String = "",    //驾驶等级
        var userPhoto: String = "",   // 头像本人照
        var driverId: String = "",  //司机证号
        var userCardimgUrl : String = "", // 身份证图片
        var userCardbackimgUrl : String = "",// 身份证反面图片
        var roadTransportPermitUrl: String = "",                //道路运输经营许可证
        var roadTransportOperationCertificateUrl: String = "",  //道路运输证
        var driverCertificateUrl: String = "",                  //道路从业资格证

        var carType: Int = 1,//行驶证各类条目
        var carModel: String = "",
        var carNumber: String = "",    //车牌号
        var carIdentificationCode: String = "",
        var carAge: String = "",
        var carId: String = "",

        var carWeight: BigDecimal = BigDecimal.ZERO,
        var carLoad: BigDecimal = BigDecimal.ZERO,

        var carLong: String = "",
        var carWide: String = "",
        var carHigh: String = "",

        var carAxleNumber: Int = 1,
        var carEmissionStandard: Int = 1,
        var carNumberColor: Int = 1,//行驶证各类条目结束

        var driverLicenseImgUrl: String = "",  //驾驶证正面
        var driverLicenseBackimgUrl: String = "",  //驾驶证反面
        var drivingLicenseImgUrl: String = "",  //行驶证正面
        var drivingLicenseBackimgUrl: String = "",  //行驶证反面

        var carSideImgUrl: String = "",  //车身侧面
        var carHeadImgUrl: String = "",  //车头
        var carTailImgUrl: String = ""  //车尾部
) : Parcelable
