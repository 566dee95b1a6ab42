package com.renrora.logisticsdriver.bean

/**
 * 用户详情
 */
data class UserDetailBean(
    var userId: String = "",                 // 用户ID
    var userAccount: String = "",            // 账号
    var userNickname: String = "",           // 昵称
    var userName: String = "",               // 姓名
    var userAddress: String = "",            // 地址
    var userPhone: String = "",              // 手机号
    var userCID: String = "",
    var userFixed: String = "",
    var userProvince: String = "",           // 省
    var userCity: String = "",               // 市
    var userCounty: String = "",             // 区
    var userType: Int? = null,               // 用户类型
    var userBanktype: Int? = null,           // 银行账户类型
    var userBirthday: String = "",           // 生日
    var userSex: Int = 1,                    // 性别
    var userEmail: String = "",              // 邮箱
    var userPhoto: String = "",              // 头像
    var userCardid: String = "",             // 身份证号码
    var userCardimg: String = "",            // 身份证正面
    var userCardimgUrl: String = "",         // 身份证正面地址
    var userCardbackimg: String = "",        // 身份证反面
    var userhandCardimg: String = "",        // 手持身份证
    var userCardbackimgUrl: String = "",     // 身份证反面地址
    var userhandCardimgUrl: String = "",     // 手持身份证地址
    var userOrgname: String = "",            // 单位名称
    var userOrgshore: String = "",
    var userOrgoffseal: String = "",         // 公章
    var userOrgbuslicense: String = "",      // 营业执照
    var userOrgtype: String = "",            // 机构类型
    var userOrgtypeStr: String = "",         // 机构类型文本
    var userOrgtradetype: String = "",       // 行业类型
    var userOrgtradetypeStr: String = "",    // 行业类型文本
    var userOrgfunds: String = "",           // 注册资金
    var userOrgfixed: String = "",
    var userOrgfax: String = "",             // 传真
    var userOrgtime: String = "",
    var userOrgterm: String = "",
    var userOrgcode: String = "",            // 组织机构代码
    var userLegalname: String = "",          // 法人名称
    var userLegalphone: String = "",         // 法人手机号
    var userLegalemail: String = "",         // 法人邮箱
    var userLegalcardid: String = "",        // 法人身份证号码
    var userLegalimg: String = "",           // 法人身份证正面
    var userLegalimgUrl: String = "",        // 法人身份证正面地址
    var userLegalbackimg: String = "",       // 法人身份证反面
    var userLegalbackimgUrl: String = "",    // 法人身份证反面地址
    var userPerstate: Int = 2,               // 认证状态
    var userAuth: Int = 1,                   // 授权状态
    var userAuthremark: String = "",         // 授权备注
    var userVerifyremark: String = "",       // 认证备注
    var bankID: String = "",                 // 银行ID
    var bankCarid: String = "",              // 银行卡号
    var bankBranch: String = "",             // 银行开户联行
    var bankUsername: String = "",           // 银行开户人姓名
    var bankAddress: String = "" ,           // 银行地址
    var userAgent: String = "",
    var orderSuccess: Int = 0,               // 完成订单量
    var drivingAgeS: String = "",            // 驾龄
    var driverScoreS: String = "",           // 驾驶评分
    var driverLicenseImgUrl: String = "",    // 驾驶证
    var driverLicenseBackimgUrl: String = "", // 驾驶证反面
    var driverCertificateUrl: String = ""    // 从业资格证
)
