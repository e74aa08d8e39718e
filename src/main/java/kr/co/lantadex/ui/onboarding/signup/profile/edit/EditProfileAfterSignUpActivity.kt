/*
 * Hosts the post-signup profile steps in one frame and relays between the step fragments and
 * EditProfileJobSeekingStatusAfterSignUpPresenter. It reads an ExpertProfile from the launching
 * intent and hands it to the presenter. The presenter then calls the set and add methods here to
 * choose which step fragment is shown. Button events from each fragment arrive through the
 * listener interfaces and go to the presenter unchanged, and the presenter ends the flow by
 * calling one of the navigation methods.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.FrameBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.ui.onboarding.signup.profile.edit.career.CreateProfileMainCareerAfterSignUpFragment
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.EditProfileJobSeekingStatusAfterSignUpFragment
import kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking.EditProfileJobSeekingStatusWithGuideAfterSignUpFragment
import kr.co.lantadex.util.intent.ActivityStarter

class EditProfileAfterSignUpActivity : BaseActivity(),
        UpdateProfileCompletedAfterSignUpFragment.GuideExposureListener,
        CreateProfileMainCareerAfterSignUpFragment.CreateMainCareerListener,
        EditProfileJobSeekingStatusAfterSignUpPresenter.EditProfileJobSeekingStatusAfterSignUpView,
        EditProfileJobSeekingStatusAfterSignUpFragment.EditProfileJobSeekingStatusListener,
        EditProfileJobSeekingStatusWithGuideAfterSignUpFragment.EditProfileJobSeekingStatusWithGuideListener {

    /**
     * Lateinit, so it must be injected before onCreate reaches the presenter call, or the access
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: EditProfileJobSeekingStatusAfterSignUpPresenter

    private lateinit var binding: FrameBinding

    companion object {
        /**
         * The same key is written in newIntent and read in onCreate, so changing only one side
         * makes onCreate finish at once.
         */
        private const val EDIT_PROFILE_AFTER_SIGN_UP_ARGUMENT_KEY = "EDIT_PROFILE_AFTER_SIGN_UP_ARGUMENT_KEY"

        /**
         * Wraps the profile in Argument so it travels as one Parcelable extra under the key that
         * onCreate expects.
         */
        fun newIntent(context: Context, profile: ExpertProfile): Intent {
            return Intent(context, EditProfileAfterSignUpActivity::class.java)
                    .putExtra(EDIT_PROFILE_AFTER_SIGN_UP_ARGUMENT_KEY, Argument(profile))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // With a missing extra there is nothing to edit, so the activity closes and the presenter
        // is never started.
        intent.getParcelableExtra<Argument?>(EDIT_PROFILE_AFTER_SIGN_UP_ARGUMENT_KEY)?.apply {
            presenter.onCreate(profile)
        } ?: run {
            finish()
        }
    }

    override fun onBackPressed() {
        // Back-stack entries are popped normally first, and the presenter decides what back means
        // only when the stack is empty.
        if (0 < supportFragmentManager.backStackEntryCount) super.onBackPressed()
        else presenter.onBackPressed()
    }

    override fun setEditJobSeekingStatusFragment(seekingGroup: Int, name: String) {
        EditProfileJobSeekingStatusAfterSignUpFragment.newInstance(seekingGroup, name)
                .let { setFragment(it) }
    }

    override fun setEditJobSeekingStatusWithGuideFragment(seekingGroup: Int) {
        EditProfileJobSeekingStatusWithGuideAfterSignUpFragment.newInstance(seekingGroup)
                .let { setFragment(it) }
    }

    /**
     * Builds the same fragment as addCreateCareerFragment; the two differ only in which base
     * helper places it, setFragment here and addFragment with true there.
     */
    override fun setCreateCareerFragment(seekingGroup: Int?, isWorking: Boolean,
                                         title: String, companyName: String?, jobTitle: String?, department: String?) {
        CreateProfileMainCareerAfterSignUpFragment.newInstance(seekingGroup, isWorking, title, companyName, jobTitle, department)
                .let { setFragment(it) }
    }

    override fun addCreateCareerFragment(seekingGroup: Int?, isWorking: Boolean,
                                         title: String, companyName: String?, jobTitle: String?, department: String?) {
        CreateProfileMainCareerAfterSignUpFragment.newInstance(seekingGroup, isWorking, title, companyName, jobTitle, department)
                .let { addFragment(it, true) }
    }

    override fun setProfileUpdateCompletedFragment() {
        UpdateProfileCompletedAfterSignUpFragment.newInstance()
                .let { setFragment(it) }
    }

    /**
     * Calls the base implementation directly, skipping the override above, so the presenter can
     * exit without its own onBackPressed being invoked again.
     */
    override fun executeParentOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Starts MainActivity and MyProfileActivity together in this array order, with the profile
     * opening on the expert tab. showInducement becomes the MainActivity extra, showBanner becomes
     * showWelcomeToast and showTooltip becomes showEnhancementWalkthrough.
     */
    override fun goToMyProfileWithMainActivity(showInducement: Boolean, showTooltip: Boolean, showBanner: Boolean) {
        arrayOf(
                Intent(context, MainActivity::class.java)
                        .putExtra("FROM_KEY", "FROM_SIGNUP")
                        .putExtra("SHOW_MASTER_CARD_INDUCEMENT_BOTTOM_SHEET", showInducement),
                MyProfileActivity.newIntent(context, firstNavigationTab = MyProfileTab.EXPERT_PROFILE,
                        showWelcomeToast = showBanner, showEnhancementWalkthrough = showTooltip)
        )
                .let { ActivityStarter.startActivities(context, it) }
    }

    /**
     * Uses the same two extras as the first intent in goToMyProfileWithMainActivity, so keep the
     * keys identical in both places.
     */
    override fun goToMainActivity(showInducement: Boolean) {
        Intent(context, MainActivity::class.java)
                .putExtra("FROM_KEY", "FROM_SIGNUP")
                .putExtra("SHOW_MASTER_CARD_INDUCEMENT_BOTTOM_SHEET", showInducement)
                .let { ActivityStarter.startActivity(context, it) }
    }

    /**
     * This and the listener callbacks below pass straight to the presenter with the same
     * arguments, so step logic lives in the presenter and not here.
     */
    override fun onClickConfirmFromEditJobSeekingStatus(jobSeekingStatus: String, currentCompanyName: String?) {
        presenter.onClickConfirmFromEditJobSeekingStatus(jobSeekingStatus, currentCompanyName)
    }

    override fun onClickSkipFromEditJobSeekingStatusWithGuide() {
        presenter.onClickSkipFromEditJobSeekingStatusWithGuide()
    }

    override fun onClickConfirmFromEditJobSeekingStatusWithGuide(currentCompanyName: String?) {
        presenter.onClickConfirmFromEditJobSeekingStatusWithGuide(currentCompanyName)
    }

    override fun onClickLaterFromFromCreateMainCareer() {
        presenter.onClickLaterFromFromCreateMainCareer()
    }

    override fun onClickCompleteFromCreateMainCareer(career: Career) {
        presenter.onClickCompleteFromCreateMainCareer(career)
    }

    override fun onFinishGuideExposureFromUpdateProfileCompleted() {
        presenter.onFinishGuideExposureFromUpdateProfileCompleted()
    }

    /**
     * Parcelable holder for the launch extra, so ExpertProfile must be a type that Parcelize can
     * write.
     */
    @Parcelize
    data class Argument(val profile: ExpertProfile) : Parcelable
}
