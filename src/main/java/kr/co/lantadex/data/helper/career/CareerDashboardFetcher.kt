/*
 * Fetches career dashboard info from the API through CareerExecutor and pushes each result into
 * CareerDashboardStore before returning it.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.CareerDashboardInfo
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.DashboardApi
import kr.co.lantadex.data.store.CareerDashboardStore

internal class CareerDashboardFetcher(
    private val api: DashboardApi
) : CareerDashboardSource {

    val executor = CareerExecutor(CareerDashboardInfo::class.java)
    /**
     * The return type narrows the interface's nullable result to non-null.
     */
    override fun get(): CareerDashboardInfo {
        return executor.single(api.get()).also {
            CareerDashboardStore.update(it)
        }
    }
}
