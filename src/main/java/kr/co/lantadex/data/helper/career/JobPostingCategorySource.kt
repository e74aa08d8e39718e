package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.JobPostingCategory
import rx.d_2

interface JobPostingCategorySource {

    /**
     * Unlike the other career sources, the result is wrapped in d_2 rather than returned directly.
     */
    fun list(): d_2<List<JobPostingCategory>>

}
