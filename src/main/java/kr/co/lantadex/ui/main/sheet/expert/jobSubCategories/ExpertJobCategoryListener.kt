/*
 * Lets a host activity receive the profile confirmed in the job-category sheet.
 */
package kr.co.lantadex.ui.main.sheet.expert.jobSubCategories

import kr.co.lantadex.data.entity.expert.ExpertProfile

interface ExpertJobCategoryListener {

    fun onClickConfirmFromExpertJobCategoryBottomSheet(profile: ExpertProfile)
}
