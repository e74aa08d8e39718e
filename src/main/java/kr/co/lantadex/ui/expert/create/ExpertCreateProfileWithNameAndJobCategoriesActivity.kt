/*
 * An activity where an expert enters a name and picks job subcategories, acting as the passive
 * view for ExpertCreateProfilePresenter. onCreate reads the Argument extra and passes
 * showBackNavigation to the presenter, which then drives the overridden view methods below. Name
 * edits, taps and the completion button are forwarded to the presenter. Subcategory picking opens
 * ExpertSearchJobCategoryActivity through resultLauncher, and that result goes back to the
 * presenter. On completion the presenter can set a RESULT_OK result carrying the profile or open
 * the profile screen.
 */
package kr.co.lantadex.ui.expert.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertCreateProfileWithNameAndJobCategoriesBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileJobSubCategoryView
import kr.co.lantadex.util.KeyboardVisibilityListener
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertCreateProfileWithNameAndJobCategoriesActivity : BaseActivity(),
    ExpertCreateProfilePresenter.ExpertCreateProfileView {

    /**
     * Because Argument is private, outside code can only supply it through newIntent, which keeps
     * the extra's type consistent with what onCreate reads.
     */
    @Parcelize
    private data class Argument(val showBackNavigation: Boolean) : Parcelable

    companion object {
        /**
         * Callers that launched this screen for a result read the ExpertProfile from the result
         * intent under this key, as written by setResultOkWithProfile.
         */
        const val RESULT_KEY = "EXPERT_CREATE_PROFILE_WITH_NAME_AND_JOB_CATEGORIES_RESULT_KEY"
        private const val ARGUMENT_KEY =
            "EXPERT_CREATE_PROFILE_WITH_NAME_AND_JOB_CATEGORIES_ARGUMENT_KEY"

        fun newIntent(context: Context, showBackNavigation: Boolean = false): Intent {
            return Intent(context, ExpertCreateProfileWithNameAndJobCategoriesActivity::class.java)
                .putExtra(ARGUMENT_KEY, Argument(showBackNavigation))
        }
    }

    private lateinit var binding: ExpertCreateProfileWithNameAndJobCategoriesBinding
    /**
     * This must be set before onCreate reaches presenter.onCreate and before any launcher callback
     * runs, or the lateinit access throws.
     */
    @Inject
    lateinit var presenter: ExpertCreateProfilePresenter

    /**
     * The launcher is registered as a field initializer so registration happens before the
     * activity starts. A cancelled picker gives isOk false, and a missing extra gives a null
     * result; both cases are passed on for the presenter to handle.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onSearchJobCategoryActivityResult(
                isOk = result.resultCode == Activity.RESULT_OK,
                result = result.data?.getParcelableExtra<ExpertSearchSkillFragment.Result>(
                    "EXPERT_SEARCH_SKILL_RESULT_KEY"
                ),
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpertCreateProfileWithNameAndJobCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the intent lacks the Argument extra, for example because it was not built with
        // newIntent, the screen finishes without ever calling the presenter.
        intent.getParcelableExtra<Argument>(ARGUMENT_KEY)?.also {
            presenter.onCreate(showBack = it.showBackNavigation)
        } ?: finish()
    }

    override fun addKeyboardListener() {
        // The complete button turns square and edge-to-edge while the keyboard is shown
        lifecycle.addObserver(
            KeyboardVisibilityListener(
                window,
                {
                    binding.btnComplete.setSquare(true)
                    binding.btnComplete.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 0, 0, 0)
                    }
                },
                {
                    // When the keyboard hides, a spacing_24 margin is applied on all four sides
                    // rather than any previously stored layout value.
                    binding.btnComplete.setSquare(false)
                    binding.btnComplete.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        val margin = resources.getDimensionPixelSize(R.dimen.spacing_24)
                        setMargins(margin, margin, margin, margin)
                    }
                }
            )
        )
    }

    override fun initToolbar(
        navigationIcon: Int,
        onClickNavigation: () -> Unit,
    ) {
        binding.appBar
            .navigationIcon(navigationIcon)
            .onNavigate(onClickNavigation)
    }

    override fun setNameChangedListener() {
        binding.inputName.doAfterTextChanged { presenter.onNameChanged(it) }
    }

    override fun setClickListeners() {
        // The field's current text is sent so the presenter receives the displayed subcategory
        // along with the tap.
        binding.inputFirstJobSubCategory.setOnClickListener {
            presenter.onClickFirstJobSubCategory(binding.inputFirstJobSubCategory.text)
        }
        binding.btnAddJobSubCategories.throttleClick { presenter.onClickAddJobSubCategories() }
        binding.btnComplete.throttleClick {
            presenter.onClickComplete(binding.inputName.text)
        }
    }

    override fun setFirstJobSubCategory(jobSubCategoryName: String) {
        binding.inputFirstJobSubCategory.text = jobSubCategoryName
    }

    override fun setBtnAddJobSubCategoriesVisibility(isVisible: Boolean) {
        binding.btnAddJobSubCategories.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setBtnCompleteEnable(isEnable: Boolean) {
        binding.btnComplete.isEnabled = isEnable
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * This clears only the dynamically added rows in boxAddedJobSubCategories; the first
     * subcategory field is a separate view and keeps its text.
     */
    override fun removeAllAddedJobSubCategories() {
        binding.boxAddedJobSubCategories.removeAllViews()
    }

    override fun addInputJobSubCategory(
        label: String?,
        text: String,
        onClickJobSubCategory: () -> Unit,
        onClickDelete: () -> Unit,
    ) {
        // Each call builds a new row, and a null label becomes an empty string. On delete, the row
        // removes itself from the box first and only then notifies the presenter through
        // onClickDelete.
        val jobSubCategoryInputView = CreateProfileJobSubCategoryView(context)
        jobSubCategoryInputView.setArgument(
            CreateProfileJobSubCategoryView.Argument(
                label.orEmpty(),
                text,
                { onClickJobSubCategory() },
                {
                    binding.boxAddedJobSubCategories.removeView(jobSubCategoryInputView)
                    onClickDelete()
                },
            )
        )
        binding.boxAddedJobSubCategories.addView(jobSubCategoryInputView)
    }

    override fun goToSearchJobSubCategoryActivity(
        selectType: Int,
        selectedJobCategoryIds: List<Long>,
    ) {
        // The select type and the already chosen category ids are forwarded to the picker, whose
        // answer returns through resultLauncher.
        resultLauncher.launch(
            ExpertSearchJobCategoryActivity.newIntent(
                context,
                selectType,
                null,
                selectedJobCategoryIds,
                false,
            )
        )
    }

    override fun goToMyProfileActivity(firstNavigationTab: MyProfileTab) {
        ActivityStarter.startActivity(
            context,
            MyProfileActivity.newIntent(
                context,
                firstNavigationTab,
            )
        )
    }

    /**
     * This only records the result; the activity does not finish here, so the result reaches the
     * caller only when the screen closes later.
     */
    override fun setResultOkWithProfile(profile: ExpertProfile) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(RESULT_KEY, profile),
        )
    }
}
