/*
 * Acts as an invisible redirect: it shows an empty frame with no transition, passes its intent to
 * MainTabHelper, reads the show-again and main-tab arguments, and then asks the injected presenter
 * to navigate. The presenter answers by calling one of the go-to callbacks, and each callback
 * starts one destination activity. Six of these callbacks open the same guide screen and differ
 * only in the profile path and the resources they pass. Both intent arguments are read before
 * navigate(), so the callbacks it triggers already see them.
 */
package kr.co.lantadex.ui.expert.navigation

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.create.ExpertCreateGuideActivity
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterActivity
import kr.co.lantadex.ui.expert.update.ExpertInduceGuideActivity
import kr.co.lantadex.ui.myprofile.MyProfileNavigationPath
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.MainTabArgument

class ExpertInduceNavigationActivity : BaseActivity(), ExpertInduceNavigationPresenter.ExpertInduceNavigationView {

    /**
     * lateinit, so onCreate relies on injection having filled it before navigate() is called;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ExpertInduceNavigationPresenter
    /**
     * Stays null when the intent has no SHOW_AGAIN_KEY extra, and is then forwarded as null to
     * every destination.
     */
    private var showAgainArgument: InduceShowAgainArgument? = null
    /**
     * When this is null, no main-tab extra is attached to any destination intent.
     */
    private var mainTabArgument: MainTabArgument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // Passing zero for both animations makes this redirect screen appear with no visible
        // transition.
        overridePendingTransition(0, 0)
        MainTabHelper.handleEntryArgument(intent)
        MainTabHelper.handleEntryInAppArgument(intent)
        // These two reads must stay above presenter.navigate(), because every callback forwards
        // these fields.
        showAgainArgument = intent.getParcelableExtra("SHOW_AGAIN_KEY")
        mainTabArgument = intent.getParcelableExtra("MAIN_TAB_ARGUMENT_KEY")
        presenter.navigate()
    }

    /**
     * Shared launcher for the six guide callbacks. The main-tab argument is stored under its own
     * key, so the guide screen looks it up by that key and not by a fixed constant.
     */
    private fun startGuideActivity(argument: ExpertInduceGuideActivity.Argument) {
        ActivityStarter.startActivity(
            context,
            Intent(context, ExpertInduceGuideActivity::class.java)
                .putExtra("EXPERT_INDUCE_GUIDE_ARGUMENT_KEY", argument)
                .apply { mainTabArgument?.let { this.putExtra(it.key, it) } }
        )
    }

    /**
     * This is the only destination in this class that receives both the show-again argument and
     * the main-tab argument.
     */
    override fun goToCreateWithMaster() {
        ActivityStarter.startActivity(
            context,
            Intent(
                context,
                ExpertCreateWithMasterActivity::class.java
            )
                .putExtra("SHOW_AGAIN_KEY", showAgainArgument)
                .apply { mainTabArgument?.let { this.putExtra(it.key, it) } }
        )
    }

    /**
     * Unlike goToCreateWithMaster, only the show-again argument is forwarded here, and the
     * main-tab argument is not attached.
     */
    override fun goToCreateBasic() {
        ActivityStarter.startActivity(
            context,
            Intent(
                context,
                ExpertCreateGuideActivity::class.java
            )
                .putExtra("SHOW_AGAIN_KEY", showAgainArgument)
        )
    }

    /**
     * The field is the path string of a MyProfileNavigationPath entry. For example, this callback
     * sends YEARS.path together with the career-year title, description, image and button, so the
     * guide screen knows which profile section its button targets.
     */
    override fun goToCareerYear() {
        startGuideActivity(
            ExpertInduceGuideActivity.Argument(
                field = MyProfileNavigationPath.YEARS.path,
                titleRes = R.string.expert_induce_career_year_title,
                descriptionRes = R.string.expert_induce_career_year_description,
                imageRes = R.drawable.img_years_center,
                buttonRes = R.string.expert_induce_career_year_cta,
                showAgainArgument = showAgainArgument
            )
        )
    }

    /**
     * Same shape as goToCareerYear, using the JOBS path and the job-category resources.
     */
    override fun goToJobCategories() {
        startGuideActivity(
            ExpertInduceGuideActivity.Argument(
                field = MyProfileNavigationPath.JOBS.path,
                titleRes = R.string.expert_induce_job_category_title,
                descriptionRes = R.string.expert_induce_job_category_description,
                imageRes = R.drawable.img_jobfield_center,
                buttonRes = R.string.expert_induce_job_category_cta,
                showAgainArgument = showAgainArgument
            )
        )
    }

    /**
     * Uses the SKILLS path and the skill resources.
     */
    override fun goToSkills() {
        startGuideActivity(
            ExpertInduceGuideActivity.Argument(
                field = MyProfileNavigationPath.SKILLS.path,
                titleRes = R.string.expert_induce_skill_title,
                descriptionRes = R.string.expert_induce_skill_description,
                imageRes = R.drawable.img_skill_center,
                buttonRes = R.string.expert_induce_skill_cta,
                showAgainArgument = showAgainArgument
            )
        )
    }

    /**
     * Uses ADD_CAREER and not a plain careers path, so the guide screen targets adding a career.
     */
    override fun goToCareers() {
        startGuideActivity(
            ExpertInduceGuideActivity.Argument(
                field = MyProfileNavigationPath.ADD_CAREER.path,
                titleRes = R.string.expert_induce_career_title,
                descriptionRes = R.string.expert_induce_career_description,
                imageRes = R.drawable.img_career_center,
                buttonRes = R.string.expert_induce_career_cta,
                showAgainArgument = showAgainArgument
            )
        )
    }

    /**
     * Uses the ADD_ACADEMIC_HISTORIES path with the academic-history resources.
     */
    override fun goToAcademicHistories() {
        startGuideActivity(
            ExpertInduceGuideActivity.Argument(
                field = MyProfileNavigationPath.ADD_ACADEMIC_HISTORIES.path,
                titleRes = R.string.expert_induce_academic_history_title,
                descriptionRes = R.string.expert_induce_academic_history_description,
                imageRes = R.drawable.img_academic_center,
                buttonRes = R.string.expert_induce_academic_history_cta,
                showAgainArgument = showAgainArgument
            )
        )
    }

    /**
     * Uses the INTRODUCTION path with the introduction resources.
     */
    override fun goToIntroduction() {
        startGuideActivity(
            ExpertInduceGuideActivity.Argument(
                field = MyProfileNavigationPath.INTRODUCTION.path,
                titleRes = R.string.expert_induce_introduction_title,
                descriptionRes = R.string.expert_induce_introduction_description,
                imageRes = R.drawable.img_intro_center,
                buttonRes = R.string.expert_induce_introduction_cta,
                showAgainArgument = showAgainArgument
            )
        )
    }
}
