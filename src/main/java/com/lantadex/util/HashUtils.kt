/*
 * Computes HMAC-SHA256 and SHA-256 digests of byte arrays and renders bytes as lowercase hex, two
 * digits per byte, so a 32-byte digest becomes 64 characters. Each call creates its own Mac or
 * MessageDigest instance.
 */
package com.lantadex.util

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun ByteArray.toHmacSHA256(key: ByteArray) = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(this)

fun ByteArray.toSHA256(): ByteArray = MessageDigest.getInstance("SHA-256").digest(this)

fun ByteArray.toHexString(): String {
    var string = ""
    (0 until size).forEach { i -> string += "%02x".format(this[i]) }
    return string
}

// Lets callers write HashUtils.f(receiver, ...).
object HashUtils {
    fun toHmacSHA256(data: ByteArray, key: ByteArray) = data.toHmacSHA256(key)

    fun toSHA256(data: ByteArray) = data.toSHA256()

    fun toHexString(bytes: ByteArray) = bytes.toHexString()
}
