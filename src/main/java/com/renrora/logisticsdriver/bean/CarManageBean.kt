package com.renrora.logisticsdriver.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property into the Parcel, and the BigDecimal fields go
 * through Serializable. Every parameter has a default, so the class also gets a no-argument
 * constructor. equals and hashCode cover all fields, and they are var, so changing one after
 * storing an instance in a HashSet or HashMap key breaks lookups.
 */
@Parcelize
data class CarManageBean(
        var carId: String = "",// 车辆id
        var driverId: String = "",// 司机id
        var carNumber: String = "",// 车牌号
        var carType: Int = 0,// 车辆类型
        var carWeight: BigDecimal = BigDecimal.ZERO,//车辆吨位
        var allWeight: String = "",// 总重
        var carLoad: BigDecimal = BigDecimal.ZERO,// 车辆载荷
        var carAge: String = "",// 车龄
        var drivingLicenseImg: String = "",// 行驶证照片
        var drivingLicenseImgUrl: String = "",// 行驶证照片
        var drivingLicenseBackimg: String = "",// 行驶证背面照片
        var drivingLicenseBackimgUrl: String = "",// 行驶证背面照片
        var roadTransportPermit: String = "",// 道路运输证照片
        var roadTransportPermitUrl: String = "",// 道路运输证照片
        var roadTransportOperationCertificate: String = "",// 道路运输经营许可证
        var roadTransportOperationCertificateUrl: String = "",// 道路运输经营许可证
        var carSideImg: String = "",// 车辆侧面照
        var carSideImgUrl: String = "",// 车辆侧面照
        var carHeadImg: String = "",// 车辆前面照
        var carHeadImgUrl: String = "",// 车辆前面照
        var carTailImg: String = "",// 车辆尾面照
        var carTailImgUrl: String = "",// 车辆尾面照
        var isdel: Int = 0,// 是否删除
        var crttime: String = "",// 创建时间
        var lmdtime: String = "",// 最后一次修改时间
        var carModel: String = "",// 车辆型号
        var carIdentificationCode: String = "",// 车辆识别代号
        var carLong: String = "",// 车辆长
        var carWide: String = "",// 车辆宽
        var carHigh: String = "",// 车辆高
        var carAxleNumber: Int = 0,// 车轴数量
        var carEmissionStandard: Int = 0,// 车辆排放标准
        var carNumberColor: Int = 0,// 车牌颜色
        var carState: Int = 0,// 车辆状态
        var carStatus: Int = 0,// 车辆认证状态
        var auditRemark: String = "" // 审核失败原因
) : Parcelable
