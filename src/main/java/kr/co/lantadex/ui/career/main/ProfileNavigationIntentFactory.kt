/*
 * Turns a profile navigation path string and an ExpertProfile into an ordered array of Intents for
 * the screens that edit that part of the profile. getIntentsByPath picks a private builder for
 * each path. Many builders put a parent screen (job info, career list, language list, academic
 * history list, settings) ahead of the edit screen. Others return a single intent, and unknown
 * paths return none. The only state held is the Context, and every call builds new Intents. Four
 * single-screen builders are public so callers can get one edit intent without a path.
 */
package kr.co.lantadex.ui.career.main

import android.content.Context
import android.content.Intent
import com.lantadex.util.ListUtils
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.expert.detail.ExpertProfileJobInfoActivity
import kr.co.lantadex.ui.expert.search.job.AbstractSearchJobCategoryFragment
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryFragment
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.ui.expert.settings.ExpertSettingsActivity
import kr.co.lantadex.ui.expert.settings.blacklist.ExpertSearchBlacklistSettingActivity
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditActivity
import kr.co.lantadex.ui.expert.update.academy.ExpertAcademicHistoryListActivity
import kr.co.lantadex.ui.expert.update.appended.AppendedInfoEditActivity
import kr.co.lantadex.ui.expert.update.career.CareerEditActivity
import kr.co.lantadex.ui.expert.update.career.ExpertCareerListActivity
import kr.co.lantadex.ui.expert.update.introduction.ExpertIntroductionEditActivity
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageEditActivity
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageListActivity
import kr.co.lantadex.ui.expert.update.main.ExpertCareerYearEditActivity
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerActivity
import kr.co.lantadex.ui.myprofile.MyProfileNavigationPath

class ProfileNavigationIntentFactory (
        private val context: Context
) {

    /**
     * The campaign is forwarded only by the introduction, job category, skills, add career, main
     * career description, years, add academic history and job seek status branches; all other
     * paths drop it.
     */
    fun getIntentsByPath(
            path: String,
            profile: ExpertProfile,
            campaign: String? = null
    ) = when (path) {

        MyProfileNavigationPath.INTRODUCTION.path -> introductionIntents(profile, campaign)

        MyProfileNavigationPath.JOBS.path -> jobInfoIntents(profile)

        MyProfileNavigationPath.JOB_CATEGORY.path -> jobCategoryIntents(profile, campaign)

        MyProfileNavigationPath.SKILLS.path -> skillIntents(profile, campaign)

        MyProfileNavigationPath.CAREERS.path -> careerListIntents(profile)

        MyProfileNavigationPath.ADD_CAREER.path -> addCareerIntents(profile, campaign)

        MyProfileNavigationPath.MAIN_CAREER_DESCRIPTION.path -> careerDetailIntents(profile, campaign)

        MyProfileNavigationPath.YEARS.path -> careerYearIntents(profile, campaign)

        MyProfileNavigationPath.ACADEMIC_HISTORIES.path -> academicHistoryIntents(profile)

        MyProfileNavigationPath.ADD_ACADEMIC_HISTORIES.path -> addAcademicHistoryIntents(profile, campaign)

        MyProfileNavigationPath.ADD_LANGUAGE.path -> addLanguageIntents(profile)

        MyProfileNavigationPath.ROLE.path -> roleIntents(profile)

        MyProfileNavigationPath.CERTIFICATE.path -> certificateIntents(profile)

        MyProfileNavigationPath.URL.path -> urlIntents(profile)

        MyProfileNavigationPath.JOB_SEEK_STATUS.path -> jobSeekStatusIntents(profile, campaign)

        MyProfileNavigationPath.SEARCH_BLACKLIST.path -> searchBlacklistIntents(profile)

        MyProfileNavigationPath.ADD_CAREER_FROM_CARDS.path -> addCareerFromCardsIntents()

        else -> emptyArray()

    }

    private fun introductionIntents(profile: ExpertProfile, campaign: String?): Array<Intent> {
        return arrayOf(getIntroductionEditIntent(profile, campaign))
    }

    /**
     * The campaign extra is written only when non-null, so a receiver finds no key at all rather
     * than a null value.
     */
    fun getIntroductionEditIntent(profile: ExpertProfile, campaign: String? = null): Intent =
            Intent(context, ExpertIntroductionEditActivity::class.java)
                    .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
                    .apply {
                        if (campaign != null)
                            putExtra("EXPERT_CAMPAIGN_KEY", campaign)
                    }

    private fun jobInfoIntents(profile: ExpertProfile): Array<Intent> {
        // Only this path attaches the profile to the job info screen; the job category and skill
        // paths reuse jobInfoIntent with no extras.
        val intent = jobInfoIntent().putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
        return arrayOf(intent)
    }

    private fun jobCategoryIntents(profile: ExpertProfile, campaign: String?): Array<Intent> {
        // Ordinal(0) goes with the profile id and the list from
        // ListUtils.subListFrom(jobCategories, 1), which stays null when the profile has no
        // categories.
        val commonArgument = AbstractSearchJobCategoryFragment.CommonArgument(
                AbstractSearchJobCategoryFragment.Ordinal(0),
                profile.id,
                profile.jobCategories?.run { ListUtils.subListFrom(this, 1) }
        )
        // hasJobCategories is false both when jobCategories is null and when it is empty.
        val expertArgument = ExpertSearchJobCategoryFragment.Argument(
                selectedSkills = profile.skills,
                hasJobCategories = profile.jobCategories?.isNotEmpty() ?: false,
                campaign = campaign
        )
        val intent = Intent(context, ExpertSearchJobCategoryActivity::class.java)
                .putExtra("COMMON_SEARCH_JOB_CATEGORY_ARGUMENT_KEY", commonArgument)
                .putExtra("EXPERT_SEARCH_JOB_CATEGORY_ARGUMENT_KEY", expertArgument)

        // Job info comes first and carries no profile extra; the category search with both
        // arguments comes second.
        return arrayOf(jobInfoIntent(), intent)
    }

    private fun skillIntents(profile: ExpertProfile, campaign: String?): Array<Intent> {
        val intent = skillIntent(profile, campaign)

        // When skillIntent returns null because the profile has no job categories, the result
        // holds just the job info intent, so its length is 1 instead of 2.
        return listOfNotNull(jobInfoIntent(), intent).toTypedArray()
    }

    private fun skillIntent(profile: ExpertProfile, campaign: String?): Intent? {
        // The elvis return leaves skillIntent with null only for a null jobCategories; an empty
        // list still builds the skill search intent.
        val argument = ExpertSearchSkillFragment.Argument(
                profileId = profile.id,
                jobCategories = profile.jobCategories ?: return null,
                selectedSkills = profile.skills,
                logCategory = "skillEdit",
                campaign = campaign
        )
        return Intent(context, ExpertSearchSkillActivity::class.java)
                .putExtra("EXPERT_SEARCH_SKILL_ARGUMENT_KEY", argument)
    }

    private fun careerListIntents(profile: ExpertProfile): Array<Intent> {
        val intent = careerListIntent().putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
        return arrayOf(intent)
    }

    /**
     * The career list goes first with no extras; the add screen second with profile id, first job
     * category and seeking status.
     */
    private fun addCareerIntents(profile: ExpertProfile, campaign: String?): Array<Intent> =
            arrayOf(careerListIntent(), getCareerAddIntent(profile, campaign))

    private fun careerDetailIntents(profile: ExpertProfile, campaign: String?): Array<Intent> =
            arrayOf(careerListIntent(), getCareerDetailIntent(profile, campaign = campaign))

    /**
     * With no career argument, the first career is edited, or null when careers is empty; the job
     * category is likewise the first one or null, the flag is true and the log label "edit".
     */
    fun getCareerDetailIntent(profile: ExpertProfile, career: Career? = profile.careers.firstOrNull(), campaign: String? = null): Intent =
            CareerEditActivity.newIntent(context,
                    profile.id,
                    career,
                    profile.jobCategories?.firstOrNull(),
                    profile.jobSeekingStatus,
                    true,
                    "peCareer",
                    "edit",
                    campaign)

    // Career and the edit flag are left to their defaults when adding
    fun getCareerAddIntent(profile: ExpertProfile, campaign: String? = null): Intent =
            CareerEditActivity.newIntent(context,
                    profile.id,
                    jobCategoryId = profile.jobCategories?.firstOrNull(),
                    jobSeekingStatus = profile.jobSeekingStatus,
                    logCategory = "peCareer",
                    logLabel = "add",
                    campaignCode = campaign)

    private fun careerYearIntents(profile: ExpertProfile, campaign: String?): Array<Intent> {
        return arrayOf(careerListIntent(), careerYearIntent(profile, campaign))
    }

    /**
     * Same campaign handling as the introduction intent: the extra is added only when a campaign
     * is given.
     */
    private fun careerYearIntent(profile: ExpertProfile, campaign: String?): Intent =
            Intent(context, ExpertCareerYearEditActivity::class.java)
                    .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
                    .apply {
                        if (campaign != null)
                            putExtra("EXPERT_CAMPAIGN_KEY", campaign)
                    }

    private fun academicHistoryIntents(profile: ExpertProfile): Array<Intent> {
        // With at least one history, the list screen opens with the full profile; with none, the
        // add screen opens directly (label "addFirst", no campaign).
        return if (profile.academicHistories.isNotEmpty()) {
            val intent = Intent(context, ExpertAcademicHistoryListActivity::class.java)
                    .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
            arrayOf(intent)
        } else {
            arrayOf(getAcademicHistoryAddIntent(profile))
        }
    }

    private fun addAcademicHistoryIntents(profile: ExpertProfile, campaign: String?): Array<Intent> {
        // This list intent carries no profile extra, unlike the one in academicHistoryIntents.
        val intent = Intent(context, ExpertAcademicHistoryListActivity::class.java)

        // Zero histories yield only the add intent; two histories yield [list, add], and the add
        // intent is then labelled "add".
        return listOfNotNull(
                if (profile.academicHistories.isEmpty()) null else intent,
                getAcademicHistoryAddIntent(profile, campaign)
        ).toTypedArray()
    }

    /**
     * Only the profile id is sent, not the whole profile; the log label is chosen from the same
     * emptiness check the callers use.
     */
    fun getAcademicHistoryAddIntent(profile: ExpertProfile, campaign: String? = null): Intent {
        return Intent(context, AcademicHistoryEditActivity::class.java)
                .putExtra(ExpertProfile.EXPERT_PROFILE_ID_INTENT_KEY, profile.id)
                .putExtra("LOG_CATEGORY_KEY", "peEdu")
                .putExtra("LOG_LABEL_KEY", if (profile.academicHistories.isEmpty()) "addFirst" else "add")
                .apply {
                    if (campaign != null)
                        putExtra("EXPERT_CAMPAIGN_KEY", campaign)
                }

    }

    private fun addLanguageIntents(profile: ExpertProfile): Array<Intent> {
        val intent = Intent(context, ExpertLanguageEditActivity::class.java)
                .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
        // The language list screen is sent with no extras ahead of the edit screen, which gets the
        // profile.
        return arrayOf(Intent(context, ExpertLanguageListActivity::class.java), intent)
    }

    /**
     * Role, certificate and URL all open AppendedInfoEditActivity and differ only in the category
     * extra.
     */
    private fun roleIntents(profile: ExpertProfile): Array<Intent> =
            arrayOf(appendedInfoIntent(profile, AppendedInfo.CATEGORY.ROLE))

    private fun certificateIntents(profile: ExpertProfile): Array<Intent> =
            arrayOf(appendedInfoIntent(profile, AppendedInfo.CATEGORY.CERTIFICATE))

    private fun urlIntents(profile: ExpertProfile): Array<Intent> =
            arrayOf(appendedInfoIntent(profile, AppendedInfo.CATEGORY.URL))

    /**
     * Unlike the blacklist path below, this settings intent receives the campaign.
     */
    private fun jobSeekStatusIntents(profile: ExpertProfile, campaign: String?): Array<Intent> =
            arrayOf(ExpertSettingsActivity.newIntent(context, profile, campaign))

    private fun searchBlacklistIntents(profile: ExpertProfile): Array<Intent> {
        // Settings is built without a campaign and placed before the blacklist screen, which gets
        // the profile.
        val settingsIntent = ExpertSettingsActivity.newIntent(context, profile)
        val blacklistIntent = Intent(context, ExpertSearchBlacklistSettingActivity::class.java)
                .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
        return arrayOf(settingsIntent, blacklistIntent)
    }

    /**
     * The profile is not used here; the search screen starts with no extras.
     */
    private fun addCareerFromCardsIntents(): Array<Intent> =
            arrayOf(Intent(context, ExpertSearchCareerActivity::class.java))

    /**
     * Bare intents: each caller adds its own extras or none, so the same screen can be reached
     * with or without a profile.
     */
    private fun jobInfoIntent() = Intent(context, ExpertProfileJobInfoActivity::class.java)

    private fun careerListIntent() = Intent(context, ExpertCareerListActivity::class.java)

    private fun appendedInfoIntent(profile: ExpertProfile, category: AppendedInfo.CATEGORY) =
            Intent(context, AppendedInfoEditActivity::class.java)
                    .putExtra(AppendedInfo.CATEGORY_INTENT_KEY, category)
                    .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
}
