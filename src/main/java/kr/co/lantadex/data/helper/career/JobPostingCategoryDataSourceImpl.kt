/*
 * Loads job-posting categories as an rx Observable from JobPostingCategoryApi. Each response's
 * categories are converted to entities with toEntity, keeping their order.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.JobPostingCategory
import kr.co.lantadex.data.entity.career.response.JobPostingCategoriesResponse
import kr.co.lantadex.data.entity.career.response.toEntity
import kr.co.lantadex.data.retrofit.service.career.JobPostingCategoryApi
import rx.Observable

class JobPostingCategoryDataSourceImpl(
    private val api: JobPostingCategoryApi
) : JobPostingCategorySource {

    override fun list(): Observable<List<JobPostingCategory>> {
        // The conversion runs inside map, so it happens each time the API Observable emits a
        // response.
        return api.list().map {
            toEntityList(it)
        }
    }

    private fun toEntityList(response: JobPostingCategoriesResponse): List<JobPostingCategory> {
        // An empty categories list gives an empty result.
        return response.categories.map {
            it.toEntity()
        }

    }
}
