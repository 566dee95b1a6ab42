/*
 * Prints what MessageDigestUtils.md5, sha1 and sha256 return for one fixed string, plus the md5
 * result's length.
 */
package com.renrora.logisticsdriver.core.utils

import java.security.NoSuchAlgorithmException

@Throws(NoSuchAlgorithmException::class)
fun main(args: Array<String>) {
    val md5 = MessageDigestUtils.md5("我爱编程")
    println(md5)
    println(md5.toCharArray().size)

    val sha1 = MessageDigestUtils.sha1("我爱编程")
    println(sha1)
    val sha256 = MessageDigestUtils.sha256("我爱编程")
    println(sha256)
}
