/*
 * Shows the expert profile enhancement screen as a passive view driven by
 * ProfileEnhancementPresenter. onCreate reads the Argument parcel and hands the profile and delay
 * flag to the presenter, which then calls back the view methods to set the title, check marks and
 * confirm button. When the presenter asks for one of four child screens, the matching
 * activity-result launcher starts it, and the result is parsed in a handle method and returned to
 * the presenter. Career-year input comes from a bottom sheet whose next click is forwarded to the
 * presenter in the same way.
 */
package kr.co.lantadex.ui.expert.update.enhancement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.ActivityExpertEnhancementBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditActivity
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditResult
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionActivity
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionResult
import kr.co.lantadex.ui.expert.update.enhancement.careeryear.ExpertEnhancementCareerYearBottomSheet

class ExpertEnhancementActivity : BaseActivity(), ProfileEnhancementPresenter.EnhancementView,
    ExpertEnhancementCareerYearBottomSheet.OnClickNextListener {

    /**
     * Inflated in onCreate, so every view method assumes onCreate has already run.
     */
    private lateinit var binding: ActivityExpertEnhancementBinding

    /**
     * Injected before onCreate calls it; all decisions about what to show or launch are made here,
     * not in the activity.
     */
    @Inject
    lateinit var presenter: ProfileEnhancementPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpertEnhancementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The key must match the one written in newIntent; if the extra is absent, the screen
        // closes without ever starting the presenter.
        intent.getParcelableExtra<Argument>("EXPERT_ENHANCEMENT_ARGUMENT_KEY")?.let {
            presenter.onCreate(it.profile, it.delay)
        } ?: let {
            finish()
        }
    }

    override fun initToolbar(iconId: Int, onNavigate: () -> Unit) {
        // The presenter supplies both the icon and what a navigation click does.
        binding.appBar.navigationIcon(iconId).onNavigate { onNavigate() }
    }

    override fun setClickListeners() {
        // Both buttons only report the click to the presenter, which decides what follows.
        binding.btnInduceWeb.throttleClick { presenter.onClickInduceWeb() }
        binding.btnConfirm.throttleClick { presenter.onClickConfirm() }
    }

    override fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    /**
     * Each of the four check images marks one profile section as filled in: career year, skills,
     * academic history and main career description.
     */
    override fun setImgCheckCareerYearVisibility(visible: Boolean) {
        binding.imgCheckCareerYear.isVisible = visible
    }

    override fun setImgCheckSkillVisibility(visible: Boolean) {
        binding.imgCheckSkill.isVisible = visible
    }

    override fun setImgAcademicHistoryVisibility(visible: Boolean) {
        binding.imgCheckAcademicHistory.isVisible = visible
    }

    override fun setImgMainCareerDescriptionVisibility(visible: Boolean) {
        binding.imgCheckMainCareerDescription.isVisible = visible
    }

    override fun setBtnConfirm(text: String) {
        binding.btnConfirm.text = text
    }

    override fun setBtnConfirmEnable(enable: Boolean) {
        // Lets the presenter block confirmation until its own conditions are met.
        binding.btnConfirm.isEnabled = enable
    }

    override fun showCareerYearBottomSheet(careerYear: String?, confirmButton: String) {
        // The class simple name is used as the fragment tag; the sheet reports back through
        // onClickNextFromCareerYearBottomSheet because this activity implements its listener.
        ExpertEnhancementCareerYearBottomSheet.newInstance(careerYear, confirmButton)
            .show(supportFragmentManager, ExpertEnhancementCareerYearBottomSheet::class.java.simpleName)
    }

    override fun goToSearchJobCategoryActivity(
        actionEntry: Int,
        minDepth: Long,
        selectedJobCategoryIds: List<Long>,
        requiredJobCategory: Boolean,
        checkedContent: Boolean,
        contentPrice: Boolean,
        checkedPassCheck: Boolean,
        logCategory: String,
        isCareerUpdate: Boolean
    ) {
        // The result comes back through jobCategoryLauncher into handleJobCategoryResult.
        jobCategoryLauncher.launch(
            ExpertSearchJobCategoryActivity.newIntent(
                appContext,
                actionEntry,
                minDepth,
                selectedJobCategoryIds,
                requiredJobCategory,
                checkedContent,
                contentPrice,
                checkedPassCheck,
                logCategory,
                isCareerUpdate
            )
        )
        // Called right after launching so the new screen slides in from the right while this one
        // stays still; the other goTo methods use the same pairing.
        overridePendingTransition(R.anim.slide_right_to_left, R.anim.stay)
    }

    override fun goToExpertSearchSkillActivity(
        limitMaxCount: Long,
        jobCategories: List<Long>,
        selectedSkills: List<Skill>,
        companyName: String,
        isAutoOpenKeywordExpansion: Boolean,
        isUseMiddleButton: Boolean,
        useKeywordSearchUx: Boolean,
        showJobCategoryButton: Boolean,
        requiredJobCategory: Boolean,
        checkedContent: Boolean,
        confirmButton: String,
        actionEntry: Int,
        logCategory: String
    ) {
        // Only part of the presenter's arguments reach the intent: limitMaxCount goes in as
        // profileId and logCategory as from.
        skillLauncher.launch(
            ExpertSearchSkillActivity.newIntent(
                context = appContext,
                profileId = limitMaxCount,
                jobCategories = jobCategories,
                selectedSkills = selectedSkills,
                companyName = companyName,
                from = logCategory
            )
        )
        overridePendingTransition(R.anim.slide_right_to_left, R.anim.stay)
    }

    override fun goToAcademicHistoryActivity(
        historyId: Long,
        isSignUp: Boolean,
        isEdit: Boolean,
        useMultipleMajors: Boolean,
        isInternalTransfer: Boolean,
        useProgress: Boolean,
        useToolbarAnimation: Boolean,
        confirmButton: String,
        logCategory: String,
        logActionEntry: String
    ) {
        academicHistoryLauncher.launch(
            AcademicHistoryEditActivity.newIntent(
                appContext,
                historyId,
                isSignUp,
                isEdit,
                useMultipleMajors,
                isInternalTransfer,
                useProgress,
                useToolbarAnimation,
                confirmButton,
                logCategory,
                logActionEntry
            )
        )
        overridePendingTransition(R.anim.slide_right_to_left, R.anim.stay)
    }

    override fun goToMainCareerDescriptionActivity(
        companyId: Long,
        roleId: Long?,
        mainCareer: Career
    ) {
        // roleId may be null and is passed through unchanged to the description screen.
        mainCareerDescriptionLauncher.launch(
            ExpertEnhancementMainCareerDescriptionActivity.newIntent(
                appContext,
                companyId,
                roleId,
                mainCareer
            )
        )
        overridePendingTransition(R.anim.slide_right_to_left, R.anim.stay)
    }

    /**
     * Success means RESULT_OK. When no data or parcel comes back, the presenter gets null lists
     * and false for isJobCategoryAdded.
     */
    private fun handleSearchSkillResult(it: ActivityResult) {
        val result =
            it.data?.getParcelableExtra<ExpertSearchSkillFragment.Result>("EXPERT_SEARCH_SKILL_RESULT_KEY")
        presenter.onSearchSkillActivityResult(
            it.resultCode == Activity.RESULT_OK,
            result?.jobSubCategories,
            result?.selectedSkills,
            result?.isJobCategoryAdded ?: false
        )
    }

    /**
     * Reads the same Result type and key as the skill handler but forwards only the job
     * subcategories.
     */
    private fun handleJobCategoryResult(it: ActivityResult) {
        val result =
            it.data?.getParcelableExtra<ExpertSearchSkillFragment.Result>("EXPERT_SEARCH_SKILL_RESULT_KEY")
        presenter.onSearchJobCategoryActivityResult(
            it.resultCode == Activity.RESULT_OK,
            result?.jobSubCategories
        )
    }

    /**
     * The result parcel may be null, for example when the editor closes without returning data;
     * the presenter receives it as is.
     */
    private fun handleAcademicHistoryResult(it: ActivityResult) {
        val result =
            it.data?.getParcelableExtra<AcademicHistoryEditResult>("ACADEMIC_HISTORY_EDIT_RESULT_KEY")
        presenter.onAcademicHistoryEditActivityResult(it.resultCode == RESULT_OK, result)
    }

    /**
     * Same pattern as the other handlers: a RESULT_OK flag plus a parcel that may be null.
     */
    private fun handleMainCareerDescriptionResult(it: ActivityResult) {
        val result =
            it.data?.getParcelableExtra<ExpertEnhancementMainCareerDescriptionResult>("EXPERT_ENHANCEMENT_MAIN_CAREER_DESCRIPTION_RESULT_KEY")
        presenter.onMainCareerDescriptionActivityResult(
            it.resultCode == RESULT_OK,
            result
        )
    }

    /**
     * Registered in property initializers, which run at construction and so before the activity is
     * started, as the Activity Result API requires. Each launcher routes its result to its own
     * handle method.
     */
    private val skillLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSearchSkillResult(it)
        }
    private val jobCategoryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleJobCategoryResult(it)
        }
    private val academicHistoryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleAcademicHistoryResult(it)
        }
    private val mainCareerDescriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleMainCareerDescriptionResult(it)
        }

    companion object {

        /**
         * Wraps the profile and delay flag in one Argument parcel under the key onCreate reads.
         */
        fun newIntent(context: Context, profile: ExpertProfile, delay: Boolean): Intent {
            return Intent(context, ExpertEnhancementActivity::class.java)
                .putExtra("EXPERT_ENHANCEMENT_ARGUMENT_KEY", Argument(profile, delay))
        }
    }

    /**
     * Parcelize generates the Parcelable code, so ExpertProfile must itself be parcelable for the
     * profile to travel in the intent.
     */
    @Parcelize
    data class Argument(val profile: ExpertProfile, val delay: Boolean) : Parcelable

    override fun startTextChooser(title: String, message: String) {
        // Opens the system share chooser for plain text, with the presenter supplying both the
        // chooser title and the shared message.
        ShareCompat.IntentBuilder(this)
            .setType("text/plain")
            .setChooserTitle(title)
            .setText(message)
            .startChooser()
    }

    // From ExpertEnhancementCareerYearBottomSheet.OnClickNextListener
    override fun onClickNextFromCareerYearBottomSheet(checkedItem: Int) {
        // Passes the checked item index to the presenter unchanged; the presenter interprets it.
        presenter.onClickNextFromCareerYearBottomSheet(checkedItem)
    }
}
