/*
 * Walks the configured popup list in order and returns a deferred action for the first profile
 * field that is still incomplete and has been shown fewer than five times, or null if there is
 * none. Each get*Action checks completeness (a validator, or for skills an empty skill list) and
 * reads its own exposure counter from SessionPreferences2. It then builds a lambda that stores
 * count+1 and calls the matching listener bottom sheet. Counters are scoped to
 * config.showAgainTag: reading any counter under a new tag first zeroes all seven and stores that
 * tag. Apart from this reset, counts change only when a returned action runs.
 */
package kr.co.lantadex.ui.main.popup

import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.entity.third.remoteconfig.ProfileMainPopupField
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileMainPopup
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils
import kr.co.lantadex.util.validation.expert.AcademicHistoriesValidator
import kr.co.lantadex.util.validation.expert.CareerDescriptionValidator
import kr.co.lantadex.util.validation.expert.CareerValidator
import kr.co.lantadex.util.validation.expert.CareerYearValidator
import kr.co.lantadex.util.validation.expert.IntroductionValidator
import kr.co.lantadex.util.validation.expert.JobCategoryValidator

/**
 * 프로필 메인 팝업의 우선순위 기반 다음 표시 항목 결정기.
 * remoteConfig의 popups 배열 순서대로 확인하여, 아직 채워지지 않았고
 * 노출 횟수가 5회 미만인 첫 항목의 동작을 반환한다.
 */
class MainPopupResolver(
    private val profile: ExpertProfile,
    private val config: RemoteConfigProfileMainPopup,
    private val showAgainArgument: ShowAgainArgument,
    private val listener: PopupManager.PopupListener,
    private val bottomSheetFlag: Boolean
) {

    companion object {
        /**
         * This is the per-field cap. A counter of 4 still yields an action, which stores 5; after
         * that the field returns null until the tag changes.
         */
        const val EXPOSURE_COUNT_LIMIT = 5
    }

    /**
     * Config order sets priority. Unknown fields map to null and are skipped, and a null popups
     * list or no match gives null.
     */
    fun findNextAction(): (() -> Unit)? {
        val popups = config.popups ?: return null
        for (popup in popups) {
            val action = when (popup.field) {
                ProfileMainPopupField.Field.JOB_CATEGORIES -> getJobCategoryAction(listener)
                ProfileMainPopupField.Field.SKILLS -> getSkillAction(listener)
                ProfileMainPopupField.Field.CAREER_YEAR -> getCareerYearAction(listener)
                ProfileMainPopupField.Field.CAREER -> getCareerAction(listener)
                ProfileMainPopupField.Field.ACADEMIC_HISTORY -> getAcademicHistoryAction(listener)
                ProfileMainPopupField.Field.INTRODUCTION -> getIntroductionAction(listener)
                ProfileMainPopupField.Field.CAREER_DESCRIPTION -> getCareerDescriptionAction(listener)
                else -> null
            }
            if (action != null) return action
        }
        return null
    }

    private fun getJobCategoryAction(listener: PopupManager.PopupListener): (() -> Unit)? {
        // Completeness is checked before the counter, so a field the validator accepts never reads
        // the counter.
        if (JobCategoryValidator().isValid(profile)) return null
        val count = getExposureCount("MAIN_POPUP_JOB_CATEGORY_COUNT")
        if (count >= EXPOSURE_COUNT_LIMIT) return null
        // count is captured at resolve time, so the action stores that value plus one instead of
        // re-reading the preference when it runs.
        return {
            saveExposureCount("MAIN_POPUP_JOB_CATEGORY_COUNT", count + 1)
            listener.showJobCategoryBottomSheet(profile, showAgainArgument, bottomSheetFlag)
        }
    }

    private fun getSkillAction(listener: PopupManager.PopupListener): (() -> Unit)? {
        // Null job categories end the check before the counter is read. Skills are suggested only
        // once categories exist and no skill has been entered.
        val jobCategories = profile.jobCategories ?: return null
        val count = getExposureCount("MAIN_POPUP_SKILL_COUNT")
        if (count >= EXPOSURE_COUNT_LIMIT) return null

        return if (jobCategories.isNotEmpty() && profile.skills.isEmpty()) {
            // The suggestions are every skill of the sub categories matching the profile's
            // categories, turned into Skill objects that carry only the name. With no suggestions
            // the field is skipped rather than opening an empty sheet.
            val subCategories = ExpertProfileStore.getJobSubCategories(jobCategories)
            val suggestedSkills = subCategories.flatMap { it.skills }
                .map { Skill(name = it.name) }
            if (suggestedSkills.isEmpty()) null
            else {
                {
                    saveExposureCount("MAIN_POPUP_SKILL_COUNT", count + 1)
                    listener.showSkillBottomSheet(profile, suggestedSkills, showAgainArgument, bottomSheetFlag)
                }
            }
        } else null
    }

    private fun getCareerYearAction(listener: PopupManager.PopupListener): (() -> Unit)? {
        if (CareerYearValidator().isValid(profile)) return null
        val count = getExposureCount("MAIN_POPUP_CAREER_YEAR_COUNT")
        if (count >= EXPOSURE_COUNT_LIMIT) return null
        return {
            saveExposureCount("MAIN_POPUP_CAREER_YEAR_COUNT", count + 1)
            listener.showCareerYearBottomSheet(profile, showAgainArgument, bottomSheetFlag)
        }
    }

    private fun getCareerAction(listener: PopupManager.PopupListener): (() -> Unit)? {
        if (CareerValidator().isValid(profile)) return null
        val count = getExposureCount("MAIN_POPUP_CAREER_COUNT")
        if (count >= EXPOSURE_COUNT_LIMIT) return null
        return {
            saveExposureCount("MAIN_POPUP_CAREER_COUNT", count + 1)
            listener.showCareerBottomSheet(profile, showAgainArgument, bottomSheetFlag)
        }
    }

    private fun getAcademicHistoryAction(listener: PopupManager.PopupListener): (() -> Unit)? {
        if (AcademicHistoriesValidator().isValid(profile)) return null
        val count = getExposureCount("MAIN_POPUP_ACADEMIC_HISTORY_COUNT")
        if (count >= EXPOSURE_COUNT_LIMIT) return null
        return {
            saveExposureCount("MAIN_POPUP_ACADEMIC_HISTORY_COUNT", count + 1)
            listener.showAcademicHistoryBottomSheet(profile, showAgainArgument, bottomSheetFlag)
        }
    }

    private fun getIntroductionAction(listener: PopupManager.PopupListener): (() -> Unit)? {
        if (IntroductionValidator().isValid(profile)) return null
        val count = getExposureCount("MAIN_POPUP_INTRODUCTION_COUNT")
        if (count >= EXPOSURE_COUNT_LIMIT) return null

        // Each profile category id adds the name of every top-level category whose subCategories
        // contain it. Two ids under one parent therefore add that name twice, and an unknown id
        // adds nothing. The list is built at resolve time.
        val jobNames = mutableListOf<String>()
        val jobList = ExpertProfileStore.loadJobCategories()
        profile.jobCategories?.forEach { id ->
            jobList.forEach { category ->
                if (category.subCategories.any { it.id == id }) {
                    jobNames.add(category.name)
                }
            }
        }

        return {
            saveExposureCount("MAIN_POPUP_INTRODUCTION_COUNT", count + 1)
            listener.showIntroductionBottomSheet(profile, jobNames, showAgainArgument, bottomSheetFlag)
        }
    }

    private fun getCareerDescriptionAction(listener: PopupManager.PopupListener): (() -> Unit)? {
        if (CareerDescriptionValidator().isValid(profile)) return null
        val count = getExposureCount("MAIN_POPUP_CAREER_DESCRIPTION_COUNT")
        if (count >= EXPOSURE_COUNT_LIMIT) return null

        return {
            saveExposureCount("MAIN_POPUP_CAREER_DESCRIPTION_COUNT", count + 1)
            // The title is built when the action runs. The name goes to StringUtils.ellipsis with
            // 5 and the main career company with 10, each as an empty string when null, and
            // String.format fills the title's placeholders with them in that order.
            val title = ResourceUtil.getString(R.string.expert_career_description_bottom_sheet_title)
            val name = StringUtils.ellipsis(profile.name ?: "", 5)
            val company = StringUtils.ellipsis(profile.getMainCareer()?.company ?: "", 10)
            val description = String.format(title, name, company)

            listener.showCareerDescriptionBottomSheet(
                profile, showAgainArgument, description,
                R.string.expert_career_description,
                R.string.expert_career_description_bottom_sheet_content,
                bottomSheetFlag
            )
        }
    }

    private fun saveExposureCount(key: String, value: Int) {
        SessionPreferences2.put(key, value)
    }

    private fun getExposureCount(key: String): Int {
        // A changed showAgainTag starts the counting over: all seven counters are zeroed before
        // the read, so the first read under a new tag returns 0.
        if (config.showAgainTag != SessionPreferences2.getString("MAIN_POPUP_TAG")) {
            resetExposureCounts()
            SessionPreferences2.put("MAIN_POPUP_TAG", config.showAgainTag)
        }
        return SessionPreferences2.getInt(key, 0)
    }

    /**
     * This must list every MAIN_POPUP_*_COUNT key used above. A key left out would keep its old
     * count across tag changes.
     */
    private fun resetExposureCounts() {
        SessionPreferences2.put("MAIN_POPUP_JOB_CATEGORY_COUNT", 0)
        SessionPreferences2.put("MAIN_POPUP_SKILL_COUNT", 0)
        SessionPreferences2.put("MAIN_POPUP_CAREER_YEAR_COUNT", 0)
        SessionPreferences2.put("MAIN_POPUP_CAREER_COUNT", 0)
        SessionPreferences2.put("MAIN_POPUP_ACADEMIC_HISTORY_COUNT", 0)
        SessionPreferences2.put("MAIN_POPUP_INTRODUCTION_COUNT", 0)
        SessionPreferences2.put("MAIN_POPUP_CAREER_DESCRIPTION_COUNT", 0)
    }
}
