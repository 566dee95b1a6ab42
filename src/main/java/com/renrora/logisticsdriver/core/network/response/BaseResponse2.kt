/*
 * Response body whose message can be any value, alongside a status code.
 */
package com.renrora.logisticsdriver.core.network.response

class BaseResponse2(
    var statusCode: Int,
    var message: Any

)
