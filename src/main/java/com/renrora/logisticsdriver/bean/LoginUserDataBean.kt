/*
 * Holds a logged-in user's token and identity fields, all required and non-null.
 */
package com.renrora.logisticsdriver.bean

data class LoginUserDataBean(
     var userToken: String,
     var userName: String,
     var userAccount: String,
     var userType: String,
     var userID: String
)
