/*
 * Reads the estimated position group; implementations may throw IOException.
 */
package kr.co.lantadex.data.helper.user

import java.io.IOException

interface EstimatedPositionSource {

    @Throws(IOException::class)
    fun get(): String

}
