/*
 * Contract for loading the job application count, which may be null.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.JobApplicationCount

interface JobApplicationCountSource {
    fun get(): JobApplicationCount?
}
