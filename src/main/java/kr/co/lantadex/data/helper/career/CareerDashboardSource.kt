/*
 * Contract for loading dashboard info, which may return null.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.CareerDashboardInfo

interface CareerDashboardSource {
    fun get(): CareerDashboardInfo?
}
