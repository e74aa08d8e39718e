/*
 * Adapts the data-layer EstimatedPositionSource to this domain interface by wrapping its string in
 * Output; any IOException from it propagates unchanged.
 */
package kr.co.lantadex.domain.usecase.estimatedposition

import java.io.IOException

class EstimatedPositionSourceImpl(private val estimatedPositionGroupInteractor: kr.co.lantadex.data.helper.user.EstimatedPositionSource) : EstimatedPositionSource {
    @Throws(IOException::class)
    override fun get() = EstimatedPositionSource.Output(estimatedPositionGroupInteractor.get())
}
