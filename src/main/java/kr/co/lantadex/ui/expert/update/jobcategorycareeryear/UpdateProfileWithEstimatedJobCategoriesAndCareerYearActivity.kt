/*
 * Shows a screen where the user picks a job category, either from an estimated list or through a
 * search screen, and enters a career year before confirming. The activity is a passive view: it
 * forwards toolbar, back, keyboard, text, click, dialog and result events to the injected
 * presenter. The presenter then drives the layout through the set, show and goTo methods. Two
 * result launchers return the search screen's picks and the job offer report guide's outcome to
 * the presenter. The binding must be inflated before presenter.onCreate runs, because the view
 * methods all read it.
 */
package kr.co.lantadex.ui.expert.update.jobcategorycareeryear

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ConcatAdapter
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.binding.UpdateProfileJobCategoryBinding
import kr.co.lantadex.domain.entity.expert.EstimatedJobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.career.offer.report.JobOfferReportNotExistGuideActivity
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.util.KeyboardVisibilityListener
import kr.co.lantadex.util.decoration.BottomDividerDecoration
import kr.co.lantadex.util.web.WebViewNavigator.navigate

class UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity : BaseActivity(),
    JobCategoryCareerYearPresenter.JobCategoryCareerYearView, HorizontalButtonAreaListener {

    companion object {
        fun newIntent(context: Context) =
            Intent(context, UpdateProfileWithEstimatedJobCategoriesAndCareerYearActivity::class.java)
    }

    private lateinit var binding: UpdateProfileJobCategoryBinding

    /**
     * Read first in onCreate, so it must be injected by the time onCreate runs.
     */
    @Inject
    lateinit var presenter: JobCategoryCareerYearPresenter

    /**
     * Registered as a property initializer, so it exists before the activity starts, which the
     * Activity Result API requires. Its result is handled by handleSearchJobCategoryResult.
     */
    private val searchJobCategoryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSearchJobCategoryResult(it)
        }

    private val jobOfferReportLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleJobOfferReportResult(it)
        }

    // Passes the job sub categories picked on the search screen back to the presenter
    private fun handleSearchJobCategoryResult(it: ActivityResult) {
        // This is null when the returned Intent is missing or lacks the key. The presenter then
        // gets a null list, and the success flag is taken separately from the result code.
        val result = it.data?.getParcelableExtra<ExpertSearchSkillFragment.Result>("EXPERT_SEARCH_SKILL_RESULT_KEY")
        presenter.onSearchJobCategoryActivityResult(
            it.resultCode == RESULT_OK,
            result?.jobSubCategories
        )
    }

    /**
     * Only whether the guide screen returned RESULT_OK is passed on; any returned data is ignored.
     */
    private fun handleJobOfferReportResult(it: ActivityResult) {
        presenter.onJobOfferReportNotExistGuideActivityResult(
            it.resultCode == RESULT_OK
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be assigned before presenter.onCreate. Reading the lateinit binding from a
        // presenter callback earlier would throw UninitializedPropertyAccessException.
        binding = UpdateProfileJobCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * super is not called, so back does not finish the activity by itself. The presenter decides
     * what happens, for example by showing the confirm dialog.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun setToolbar(
        navigationIconResId: Int,
        onClickNavigation: () -> Unit
    ) {
        binding.appBar
            .navigationIcon(navigationIconResId)
            .onNavigate {
                onClickNavigation()
            }
    }

    override fun setListeners() {
        // The observer is tied to this activity's lifecycle and reports keyboard show and hide to
        // the presenter. The presenter can then respond through calls such as setBoxDimVisibility
        // or setBtnConfirmSquare.
        lifecycle.addObserver(
            KeyboardVisibilityListener(window,
                onKeyboardShown = { presenter.onKeyboardShown() },
                onKeyboardHidden = { presenter.onKeyboardHidden() })
        )
        binding.rdsInputCareerYear
            .doAfterTextChanged {
                // Every edit is forwarded, and the presenter can respond through
                // setBtnConfirmEnable.
                presenter.onInputCareerYearChanged(it)
            }
        binding.txtUpdateJobCategory.throttleClick {
            presenter.onClickUpdateSelectedJobCategory()
        }
        binding.btnConfirm.throttleClick {
            presenter.onClickConfirm()
        }
    }

    override fun setJobCategoryList(
        estimatedJobCategories: List<EstimatedJobCategory>,
        onClickEstimatedJobCategory: (EstimatedJobCategory) -> Unit,
        selectJobCategoryTitles: List<String>,
        onClickSearchJobCategory: () -> Unit
    ) {
        binding.listJobCategories.run {
            addItemDecoration(BottomDividerDecoration(context))
            // The rows show the estimated categories first, each calling
            // onClickEstimatedJobCategory. After them come the selected titles, whose adapter
            // takes onClickSearchJobCategory.
            adapter = ConcatAdapter(
                UpdateProfileWithEstimatedJobCategoriesAdapter(onClickEstimatedJobCategory)
                    .apply {
                        submitList(estimatedJobCategories)
                    },
                JobCategoryAdapter(onClickSearchJobCategory).apply {
                    submitList(selectJobCategoryTitles)
                }
            )
        }
    }

    override fun setJobCategoryListVisibility(isVisible: Boolean) {
        binding.listJobCategories.isVisible = isVisible
    }

    override fun setSelectedJobCategory(selectedJobCategory: String) {
        binding.txtSelectedJobCategory.text = selectedJobCategory
    }

    override fun setInputCareerYear(careerYear: String) {
        binding.rdsInputCareerYear.text = careerYear
    }

    override fun setInputCareerYearVisibility(isVisible: Boolean) {
        binding.rdsInputCareerYear.isVisible = isVisible
    }

    override fun setBoxSelectedJobCategoryVisibility(isVisible: Boolean) {
        binding.boxSelectedJobCategory.isVisible = isVisible
    }


    override fun setBtnConfirmSquare(isSquare: Boolean) {
        binding.btnConfirm.setSquare(isSquare)
    }

    override fun setBtnConfirmMargin(dimenResId: Int) {
        binding.btnConfirm.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The same pixel size is used on all four sides. For example, a 16dp resource on a
            // density 2.0 screen gives 32px of margin on each side.
            resources.getDimensionPixelSize(dimenResId).let {
                setMargins(it, it, it, it)
            }
        }
    }

    override fun setBtnConfirmEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    override fun setBoxDimVisibility(isVisible: Boolean) {
        binding.boxDim.isVisible = isVisible
    }

    override fun showConfirmDialog(
        title: String,
        description: String,
        positiveButtonText: String,
        negativeButtonText: String
    ) {
        // No click handler is passed to the builder. This activity implements
        // HorizontalButtonAreaListener, whose two callbacks below handle the positive and negative
        // buttons. The fragment tag is AlertDialog's simple class name.
        AlertDialogBuilder().setTitleArgument(
            TitleArgument.Left(
                title = title,
                description = description
            )
        ).setButtonArgument(
            ButtonArea.Horizontal(
                positiveButtonText,
                negativeButtonText
            )
        ).show(supportFragmentManager, AlertDialog::class.simpleName)
    }

    override fun goToSearchJobCategoryActivity(
        searchType: Int,
        jobCategoryId: Long,
        selectedJobCategories: List<Long>,
        isMultiple: Boolean,
        logCategory: String,
    ) {
        // The intent is built with the application context, and the picked categories return
        // through searchJobCategoryLauncher.
        searchJobCategoryLauncher.launch(
            ExpertSearchJobCategoryActivity.newIntent(
                appContext,
                searchType,
                jobCategoryId,
                selectedJobCategories,
                isMultiple,
                logParameterValue = logCategory
            )
        )
    }

    override fun goToWebView(argument: WebViewArgument) {
        // Opens the web screen described by the argument, using the application context.
        navigate(appContext, argument)
    }

    override fun goToJobOfferReportNotExistActivity(jobSubCategory: JobSubCategory) {
        // The guide's result code reaches the presenter through handleJobOfferReportResult.
        jobOfferReportLauncher.launch(
            JobOfferReportNotExistGuideActivity.newIntent(appContext, jobSubCategory)
        )
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // The positive button closes the dialog and then calls onFinish. The negative button below
        // only dismisses it and leaves the screen as it was.
        dialog.dismiss()
        onFinish()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }
}
