/*
 * Shows one career-entry form during signup (company, currently-working checkbox, joined and left
 * dates, position, department) as the passive view of CareerEditPresenter. Arguments bundled by
 * newInstance are read in onViewCreated and handed to the presenter, which then fills and enables
 * the widgets through the setter overrides, while every user event is passed back to it. A company
 * comes back from a search activity through resultLauncher, and dates come from a
 * YearMonthPickerDialog through DateSetCallbacks. The skip and complete outcomes go to the host
 * activity only if it implements CreateMainCareerListener.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit.career

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.binding.CreateProfileMainCareerAfterSignUpBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.KeyboardVisibilityListener

class CreateProfileMainCareerAfterSignUpFragment : BaseFragment(), CareerEditPresenter.CareerEditView {

    /**
     * Must be assigned before onViewCreated and before any company-search result arrives, since
     * both call it; an earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CareerEditPresenter

    private var binding: CreateProfileMainCareerAfterSignUpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any setter called outside that window
     * fails on the non-null assertion.
     */
    private val initFields get() = binding!!

    /**
     * Created in a property initializer because an activity-result launcher has to be registered
     * before the fragment reaches the created state. A result with no data or no Company extra,
     * such as a cancelled search, is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.getParcelableExtra<Company>(Company.COMPANY_INTENT_KEY)?.let { company ->
                presenter.onSearchCompanyActivityResult(company)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CreateProfileMainCareerAfterSignUpBinding.inflate(inflater, container, false)
        return initFields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The destructured names follow Argument's constructor order by position, so reordering
        // its fields would silently swap values such as title and subTitle. A missing argument
        // skips the presenter and calls onFinish instead.
        arguments?.getParcelable<Argument>(ARGUMENT)?.also { (progress, showSkipMenu, title, subTitle, description, campaign) ->
            presenter.onViewCreated(
                progress,
                showSkipMenu,
                title,
                subTitle,
                description,
                campaign
            )
        } ?: onFinish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the old view hierarchy alive while it sits
        // without a view.
        binding = null
    }

    override fun initToolbarWithNavigation(iconRes: Int, onClick: () -> Unit) {
        initFields.appBar
            .navigationIcon(iconRes)
            .onNavigate(onClick)
    }

    /**
     * Hides the navigation icon and adds a text item whose colour is resolved from the given
     * colour resource.
     */
    override fun initToolbarWithMenu(textResId: Int, colorResId: Int, onClick: () -> Unit) {
        initFields.appBar
            .hideNavigation()
            .appendMenu(
                TextMenuItem(
                    context,
                    textColor = ContextCompat.getColor(context, colorResId),
                    text = getString(textResId),
                    onClick = { onClick() }
                )
            )
    }

    override fun initListeners() {
        with(initFields) {
            inputCompany.setOnClickListener { presenter.onClickInputCompany() }
            checkWorking.setOnCheckedChangeListener { _, isChecked -> presenter.onWorkingCheckedChanged(isChecked) }
            inputJoinedAt.setOnClickListener { presenter.onClickJoinedAt() }
            inputLeftAt.setOnClickListener { presenter.onClickLeftAt() }
            inputPosition.doAfterTextChanged { presenter.onInputPositionChanged(it) }
            inputDepartment.doAfterTextChanged { presenter.onInputDepartmentChanged(it) }
            btnComplete.throttleClick { presenter.onClickComplete() }
            // Returns false so the touch is not consumed and the scroll view still scrolls.
            scrollView.setOnTouchListener { _, _ ->
                presenter.onScrollViewTouched()
                false
            }
        }
    }

    /**
     * The listener is tied to the fragment's lifecycle through the observer added below.
     */
    override fun addKeyboardListener() {
        // Scroll target example: inputPosition at y = 800 px and spacing_24 at 72 px scroll the
        // view to 728, leaving that gap above the field.
        val keyboardVisibilityListener = KeyboardVisibilityListener(
            activityFrag.window,
            onKeyboardShown = {
                // Scroll so that the position input stays above the keyboard
                initFields.scrollView.smoothScrollTo(
                    0,
                    initFields.inputPosition.y.toInt() - resources.getDimension(R.dimen.spacing_24).toInt()
                )
            }
        )
        lifecycle.addObserver(keyboardVisibilityListener)
    }

    override fun setProgressVisibility(visibility: Boolean) {
        initFields.progressBar.isVisible = visibility
    }

    override fun setProgress(progress: Int) {
        initFields.progressBar.setProgress(progress)
    }

    override fun setTitle(title: String) {
        initFields.txtTitle.setText(title)
    }

    /**
     * Writing layoutParams back is what makes the view apply the changed margin.
     */
    override fun setTitleMargin(marginTopResId: Int) {
        with(initFields.txtTitle) {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The qualified receiver picks the fragment's resources over the text view's own.
                topMargin = this@CreateProfileMainCareerAfterSignUpFragment.resources.getDimensionPixelSize(marginTopResId)
                layoutParams = this
            }
        }
    }

    override fun setSubTitleVisibility(isVisible: Boolean) {
        initFields.txtSubTitle.isVisible = isVisible
    }

    override fun setSubTitle(subTitle: String) {
        initFields.txtSubTitle.setText(subTitle)
    }

    override fun setCompany(company: String) {
        initFields.inputCompany.text = company
    }

    override fun setWorkingChecked(isChecked: Boolean) {
        initFields.checkWorking.setChecked(isChecked)
    }

    override fun setJoinedDate(joinedAt: String) {
        initFields.inputJoinedAt.text = joinedAt
    }

    override fun setLeftDate(leftAt: String) {
        initFields.inputLeftAt.text = leftAt
    }

    override fun setLeftAtEnable(isEnable: Boolean) {
        initFields.inputLeftAt.isEnabled = isEnable
    }

    override fun setPositionVisibility(isVisible: Boolean) {
        initFields.inputPosition.isVisible = isVisible
    }

    override fun setDepartmentVisibility(isVisible: Boolean) {
        initFields.inputDepartment.isVisible = isVisible
    }

    override fun setDescriptionVisibility(isVisible: Boolean) {
        initFields.txtDescription.isVisible = isVisible
    }

    override fun setDescription(description: String) {
        initFields.txtDescription.setText(description)
    }

    override fun setBtnCompleteEnable(isEnable: Boolean) {
        initFields.btnComplete.setEnabled(isEnable)
    }

    override fun clearInputFieldFocus() {
        with(initFields) {
            inputPosition.clearFocus()
            inputDepartment.clearFocus()
        }
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activityFrag)
    }

    /**
     * Null year or month values are passed through unchanged to the dialog; the min and max pairs
     * bound the dates that can be picked.
     */
    override fun showYearMonthPickerDialog(
        year: Int?,
        month: Int?,
        minYear: Int?,
        minMonth: Int?,
        maxYear: Int?,
        maxMonth: Int?,
        onDateSet: (year: Int, month: Int) -> Unit,
        onDateDeleted: () -> Unit
    ) {
        // DateSetCallbacks adapts the two lambdas to the dialog's listener interface before the
        // dialog is shown.
        YearMonthPickerDialog.newInstance(year, month, minYear, minMonth, maxYear, maxMonth)
            .apply {
                onDateSetListener = DateSetCallbacks(onDateSet, onDateDeleted)
            }
            .also(::showDialog)
    }

    /**
     * The keyword may be null; the chosen company returns through resultLauncher, not through this
     * call.
     */
    override fun goToSearchCompanyActivity(keyword: String?) {
        resultLauncher.launch(
            ExpertSearchCompanyActivity.newIntent(
                context,
                ExpertSearchCompanyActivity.Argument(keyword)
            )
        )
    }

    /**
     * The safe cast means nothing happens if the host activity does not implement
     * CreateMainCareerListener.
     */
    override fun onClickLater() {
        (activity as? CreateMainCareerListener)?.onClickLaterFromFromCreateMainCareer()
    }

    /**
     * The finished Career is built by the presenter; the host activity receives it here.
     */
    override fun onClickComplete(career: Career) {
        (activity as? CreateMainCareerListener)?.onClickCompleteFromCreateMainCareer(career)
    }

    /**
     * Forwards each dialog event to the matching lambda so presenter callbacks need no listener
     * class of their own.
     */
    private class DateSetCallbacks(
        private val onDateSetCallback: (year: Int, month: Int) -> Unit,
        private val onDateDeletedCallback: () -> Unit
    ) : YearMonthPickerDialog.OnDateSetListener {

        override fun onDateSet(year: Int, month: Int) {
            onDateSetCallback(year, month)
        }

        override fun onDateDeleted() {
            onDateDeletedCallback()
        }
    }

    /**
     * Parcelable so it can travel in the fragment's arguments bundle; only title and showSkipMenu
     * are required.
     */
    @Parcelize
    data class Argument(
        val progress: Int?,
        val showSkipMenu: Boolean,
        val title: String,
        val subTitle: String?,
        val description: String?,
        val campaign: String?
    ) : Parcelable

    companion object {

        /**
         * Shared by newInstance when writing the bundle and by onViewCreated when reading it back.
         */
        private const val ARGUMENT = "CREATE_PROFILE_MAIN_CAREER_AFTER_SIGN_UP_ARGUMENT_KEY"

        /**
         * The only shown way to fill the arguments; a fragment created any other way takes the
         * onFinish branch in onViewCreated.
         */
        fun newInstance(
            progress: Int?,
            showSkipMenu: Boolean,
            title: String,
            subTitle: String?,
            description: String?,
            campaign: String?
        ): CreateProfileMainCareerAfterSignUpFragment {
            return CreateProfileMainCareerAfterSignUpFragment().apply {
                arguments = bundleOf(
                    ARGUMENT to Argument(
                        progress,
                        showSkipMenu,
                        title,
                        subTitle,
                        description,
                        campaign
                    )
                )
            }
        }
    }

    /**
     * Implemented by the host activity to receive the skip and complete outcomes of this screen.
     */
    interface CreateMainCareerListener {

        fun onClickLaterFromFromCreateMainCareer()

        fun onClickCompleteFromCreateMainCareer(career: Career)
    }
}
