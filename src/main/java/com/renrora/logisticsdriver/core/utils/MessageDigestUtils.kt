/*
 * Returns MD5, SHA-1 or SHA-256 of a string as lowercase hex, two digits per byte, so a byte of -1
 * becomes ff.
 */
package com.renrora.logisticsdriver.core.utils

import java.security.MessageDigest

/**
 * Hex digests of a string's UTF-8 bytes.
 */
object MessageDigestUtils {

    fun md5(text: String) = digest("MD5", text)

    fun sha1(text: String) = digest("SHA-1", text)

    fun sha256(text: String) = digest("SHA-256", text)

    private fun digest(algorithm: String, text: String): String =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
