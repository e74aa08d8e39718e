package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.JobPostingCategory
import rx.Observable

interface JobPostingCategorySource {

    /**
     * Unlike the other career sources, the result is wrapped in Observable rather than returned directly.
     */
    fun list(): Observable<List<JobPostingCategory>>

}
