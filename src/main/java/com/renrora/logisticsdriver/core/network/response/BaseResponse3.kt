/*
 * Response body with a status code and a message whose type is T.
 */
package com.renrora.logisticsdriver.core.network.response

class BaseResponse3<T>(
    var statusCode: Int,
    var message: T

)
