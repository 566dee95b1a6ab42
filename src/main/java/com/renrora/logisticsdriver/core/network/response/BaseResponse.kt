/*
 * Response body carrying a numeric status code and a text message.
 */
package com.renrora.logisticsdriver.core.network.response

data class BaseResponse(
    var statusCode: Int,
    var message: String

)
