/*
 * Declares how expert profile data is loaded: profile options, languages, job categories,
 * subcategories by id, the current expert profile and a preset. Only the three list getters may
 * return null, and only me and loadPreset take a force flag.
 */
package kr.co.lantadex.data.downloader

import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.expert.LanguageOption
import kr.co.lantadex.data.entity.expert.ProfileOptions

interface ExpertOptionsSource {
    fun loadOptions(): ProfileOptions

    fun loadLanguages(): List<LanguageOption>?

    fun loadJobCategories(): List<JobCategory>?

    fun getJobSubCategories(ids: List<Long>): List<JobSubCategory>?

    fun me(force: Boolean): ExpertProfile

    fun loadPreset(force: Boolean): ExpertPreset
}
