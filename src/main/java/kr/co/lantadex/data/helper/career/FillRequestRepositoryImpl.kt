/*
 * Runs fill request API calls through a CareerExecutor; read differs from get only in that it
 * broadcasts the returned request as an update on DataBus.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.FillRequest
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.FillRequestApi

internal class FillRequestRepositoryImpl(
    private val api: FillRequestApi
) : FillRequestRepository {

    private val executor = CareerExecutor(FillRequest::class.java)

    override fun read(id: Long): FillRequest {
        return executor.single(api.read(id)).also {
            // This runs only after single returns, so observers receive the server's copy of the
            // request.
            DataBus.broadcast(DataResult.updated(it))
        }
    }

    override fun get(id: Long): FillRequest = executor.single(api.get(id))

    override fun list(page: Int, size: Int): PagedResponse<FillRequest> = executor.list(api.list(page, size))
}
