/*
 * Contract for fetching an estimated position string; get may throw IOException.
 */
package kr.co.lantadex.domain.usecase.estimatedposition

import java.io.IOException

interface EstimatedPositionSource {
    data class Output(val estimatedPosition: String)

    @Throws(IOException::class)
    fun get(): Output
}
