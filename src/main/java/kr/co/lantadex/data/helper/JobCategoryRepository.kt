/*
 * Declares one lookup that returns an estimated job category, or null.
 */
package kr.co.lantadex.data.helper

import kr.co.lantadex.data.entity.user.EstimatedJobCategory

interface JobCategoryRepository {
    fun jobCategory(): EstimatedJobCategory?
}
