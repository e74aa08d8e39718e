/*
 * Implements a skill-picking screen. It reads an Argument from the fragment arguments, loads it
 * into a presenter that must already be assigned, and then acts as that presenter's view. The
 * presenter calls back to set up the toolbar, menus, title, confirm button, list visibility and
 * activity result. The selected-skill box, the suggested-skill tags and the presenter start from
 * the same selected-skill list. The box decides whether more skills fit, and every presenter call
 * receives that answer as canAddSkill().
 */
package kr.co.lantadex.ui.expert.search.skill

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchSkillBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteEmptyItemView
import kr.co.lantadex.util.KeyboardVisibilityListener

/**
 * Serves as the presenter's view and as the positive and negative button listener for the
 * horizontal-button dialogs.
 */
class ExpertSearchSkillFragment : BaseFragment(), HorizontalButtonAreaListener, ExpertSearchSkillPresenter.ExpertSearchSkillView {

    /**
     * Holds the binding only between onCreateView and onDestroyView. Reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: ExpertSearchSkillBinding? = null
    private val binding get() = _binding!!

    /**
     * Is never assigned in this class. It must be set before onCreateView runs, or initPresenter
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ExpertSearchSkillPresenter

    /**
     * Is built in onCreateView only after initPresenter, because the adapter takes the configured
     * presenter.
     */
    private lateinit var adapter: SkillAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ExpertSearchSkillBinding.inflate(inflater, container, false)
        // Must come before the adapter is created and before onViewCreated. The later setup steps
        // read presenter.selectedSkills, which is assigned here.
        initPresenter()
        adapter = SkillAdapter(context, presenter, createSkillItemListener(), createEmptyItemListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        initSelectedSkillBox()
        loadSuggestedSkills()
        // The argument was already required in initPresenter, so this block runs whenever the view
        // is created. It hands the display flags to the presenter after the list, box and
        // suggestions are set up.
        arguments?.getParcelable<Argument>("EXPERT_SEARCH_SKILL_ARGUMENT_KEY")?.let {
            presenter.onViewCreated(
                it.selectedSkills,
                it.companyName,
                it.confirmWhenBackButtonPressed,
                it.showAppBarTitle,
                it.showSaveMenu,
                it.showSkipMenu,
                it.showTitle,
                it.confirmButton,
                it.minSkillCount,
                it.jobCategoryAdded,
                it.logJobCategories
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBack() = presenter.onBack()

    private fun initPresenter() {
        // A missing argument fails fast with an IllegalArgumentException that carries this
        // message.
        val argument = requireNotNull(arguments?.getParcelable<Argument>("EXPERT_SEARCH_SKILL_ARGUMENT_KEY")) {
            "argument must not be null"
        }
        presenter.profileId = argument.profileId
        presenter.jobCategories = argument.jobCategories
        // Both null and "" fall back to "peSkill". For example, logCategory = "" logs under
        // "peSkill".
        val logCategory = if (argument.logCategory.isNullOrEmpty()) "peSkill" else argument.logCategory
        presenter.logger = ExpertSearchSkillLogger(
            PayloadLogger(logCategory, argument.campaign?.let { CampaignPayload(it) }),
            argument.previousPage,
            argument.selectedSkills,
            argument.jobCategoryAdded
        )
        // toMutableList makes a new list, so the presenter's edits never change the Argument's own
        // list.
        presenter.selectedSkills = argument.selectedSkills.toMutableList()
    }

    private fun initSelectedSkillBox() {
        binding.boxSelectedSkill.apply {
            // Passes the presenter's list itself, so the box and the presenter work on the same
            // selected skills.
            initialize(presenter.selectedSkills, createSelectedSkillBoxListener())
            refreshAllView()
            showKeyboard()
        }
        // Shows the over-limit guide at once when the incoming selection already fills the box.
        setOverLimitGuideVisible(!canAddSkill())
    }

    private fun initList() {
        binding.list.apply {
            isNestedScrollingEnabled = false
            // Qualified with the fragment name because, inside apply, bare context and adapter
            // would resolve to the RecyclerView's own properties.
            layoutManager = LinearLayoutManager(this@ExpertSearchSkillFragment.context)
            adapter = this@ExpertSearchSkillFragment.adapter
        }
    }

    private fun loadSuggestedSkills() = presenter.loadSuggestedSkills()

    /**
     * The selected-skill box decides the capacity, not the presenter.
     */
    private fun canAddSkill() = binding.boxSelectedSkill.canAddTag()

    private fun createSkillItemListener(): ExpertSearchSkillItemView.OnSkillClickListener {
        return object : ExpertSearchSkillItemView.OnSkillClickListener {
            override fun onClick(skill: Skill) {
                // A blank skill stands for the typed text itself
                val tempSkill = if (skill.name.isNullOrBlank()) Skill(name = presenter.getSearchText().trim()) else skill
                handleSkillClick(tempSkill)
            }
        }
    }

    private fun createEmptyItemListener(): ExpertAutocompleteEmptyItemView.EmptyItemClickListener {
        return object : ExpertAutocompleteEmptyItemView.EmptyItemClickListener {
            override fun onClick(keyword: String) {
                // Ignores the keyword it receives and adds the presenter's current search text,
                // trimmed. For example, "  Kotlin " becomes "Kotlin".
                val tempSkill = Skill(name = presenter.getSearchText().trim())
                handleSkillClick(tempSkill)
            }
        }
    }

    private fun handleSkillClick(skill: Skill) {
        // When the box is full, the skill is dropped and only the guide appears. When it fits, the
        // guide hides and the input field is cleared.
        if (canAddSkill()) {
            binding.txtLimitOverGuide.visibility = View.GONE
            binding.boxSelectedSkill.addSkill(skill)
            binding.boxSelectedSkill.setInputSearchText("")
        } else {
            binding.txtLimitOverGuide.visibility = View.VISIBLE
        }
    }

    private fun createSelectedSkillBoxListener(): ExpertSelectedSkillBoxView.SearchListener {
        return object : ExpertSelectedSkillBoxView.SearchListener {
            override fun onSearched(keyword: String?) {
                // A null keyword becomes "". It is stored on the presenter before the search runs.
                val input = keyword.orEmpty()
                presenter.keyword = input
                presenter.onSearch(input, canAddSkill())
            }

            override fun onSkillAdded(skill: Skill?) {
                // A null skill returns early and does not notify the presenter.
                presenter.onSkillAdded(skill ?: return, canAddSkill())
            }

            override fun onSkillDeleted(skill: Skill?) {
                presenter.onSkillDeleted(skill ?: return, canAddSkill())
            }
        }
    }

    private fun createSuggestedSkillListener(): ExpertSuggestedSkillView.SkillClickListener {
        return object : ExpertSuggestedSkillView.SkillClickListener {
            override fun onClick(skill: Skill) {
                // Passes the suggestion to the presenter together with the current capacity, and
                // adds nothing here.
                presenter.onClickSuggestedSkill(skill, canAddSkill())
            }
        }
    }

    override fun setToolbarTitleResId(@StringRes titleResId: Int) {
        binding.appBar.title(titleResId)
    }

    override fun setToolbarNavigation(@DrawableRes iconResId: Int) {
        // The navigation icon calls onBack, so the toolbar and the system back both go through
        // presenter.onBack.
        binding.appBar.navigationIcon(iconResId).onNavigate { onBack() }
    }

    override fun hideToolbarNavigation() {
        binding.appBar.hideNavigation()
    }

    override fun appendSaveMenu() {
        binding.appBar.appendMenu(
            TextMenuItem(
                context,
                ContextCompat.getColor(context, R.color.secondary100),
                getString(R.string.word_save),
                { presenter.onClickSaveMenu() })
        )
    }

    override fun appendSkipMenu() {
        binding.appBar.appendMenu(
            TextMenuItem(
                context,
                ContextCompat.getColor(context, R.color.contents150),
                getString(R.string.word_skip),
                { presenter.onClickSkipMenu() })
        )
    }

    override fun setTitle(title: SpannableStringBuilder) {
        binding.txtTitle.text = title
    }

    override fun setTitleVisibility(visible: Boolean) {
        binding.txtTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun addKeyboardVisibilityListener() {
        // Registers against the fragment lifecycle and forwards keyboard show and hide events from
        // the activity window to the presenter.
        lifecycle.addObserver(KeyboardVisibilityListener(activityFrag.window,
            { presenter.onShowKeyboard() },
            { presenter.onHideKeyboard() }
        ))
    }

    override fun setSuggestedSkillTagsView() {
        binding.boxSuggestedSkill.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let { setMargins(it.leftMargin, it.rightMargin) }
            initialize(
                presenter.suggestedSkills,
                presenter.selectedSkills,
                createSuggestedSkillListener()
            )
            // With no suggestions, hides the whole recommendation container instead of an empty
            // tag box.
            if (presenter.suggestedSkills.isEmpty()) setSuggestedSkillTagsBoxVisible(false)
        }
    }

    /**
     * Rebinds every row, because the adapter reads its data from the presenter.
     */
    override fun onSkillSearched() = adapter.notifyDataSetChanged()

    override fun setAutocompleteListVisible(visible: Boolean) {
        binding.list.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSuggestedSkillTagsBoxVisible(visible: Boolean) {
        binding.boxRecommendationContents.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun refreshSuggestedSkillTags(selectedSkills: List<Skill>) {
        // Lets the suggested tags reflect which skills are now selected.
        binding.boxSuggestedSkill.refreshView(selectedSkills)
    }

    override fun setOverLimitGuideVisible(visible: Boolean) {
        binding.txtLimitOverGuide.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun addSelectedSkill(skill: Skill) {
        binding.boxSelectedSkill.addSkill(skill)
    }

    override fun setBoxConfirmVisibility(visible: Boolean) {
        binding.boxConfirm.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBtnConfirm(text: String) {
        binding.btnConfirm.text = text
    }

    override fun setBtnConfirmEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    override fun setBtnConfirmClickListener() {
        binding.btnConfirm.throttleClick {
            presenter.onClickConfirm()
        }
    }

    override fun setBtnConfirmSquare(square: Boolean) {
        binding.btnConfirm.setSquare(square)
    }

    override fun setBtnConfirmMargins(@DimenRes marginResId: Int) {
        val btn = binding.btnConfirm
        // The cast assumes the button's parent uses margin-capable layout params. If it does not,
        // the cast throws ClassCastException.
        val params = btn.layoutParams as ViewGroup.MarginLayoutParams
        val margin = resources.getDimensionPixelSize(marginResId)
        // Applies one pixel size to all four sides. Assigning layoutParams again makes the change
        // take effect.
        params.setMargins(margin, margin, margin, margin)
        btn.layoutParams = params
    }

    override fun showCancelConfirmDialog(@StringRes titleResId: Int, @StringRes bodyResId: Int, @StringRes positiveButtonTextResId: Int, @StringRes negativeButtonTextResId: Int) {
        val title = getString(titleResId)
        val body = getString(bodyResId)
        val positiveButtonText = getString(positiveButtonTextResId)
        val negativeButtonText = getString(negativeButtonTextResId)
        // Shows the dialog through childFragmentManager, tagged with AlertDialog's simple class
        // name.
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    title,
                    body
                )
            )
            .setButtonArgument(
                ButtonArea.Horizontal(
                    positiveButtonText = positiveButtonText,
                    negativeButtonText = negativeButtonText
                )
            )
            .show(childFragmentManager, AlertDialog::class.java.simpleName)
    }

    override fun setResultOkWithResult(result: Result) {
        // Puts the Result under "EXPERT_SEARCH_SKILL_RESULT_KEY". Result is parcelable through
        // AbstractParcel.
        activityFrag.setResult(Activity.RESULT_OK, Intent().putExtra("EXPERT_SEARCH_SKILL_RESULT_KEY", result))
    }

    override fun setResultOk() {
        activityFrag.setResult(Activity.RESULT_OK)
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // Lets the presenter act before the dialog closes. A negative click only dismisses it.
        presenter.onClickPositiveFromCancelConfirmDialog()
        dialog.dismiss()
    }

    /**
     * Returning true routes back presses to onBack and so to the presenter.
     */
    override fun hasBackAction(): Boolean = true

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    companion object {
        /**
         * A null argument is stored as given and makes initPresenter throw later. The from value
         * under "FROM_KEY" is not read in this class.
         */
        fun newInstance(argument: Argument?, from: String = "") =
            ExpertSearchSkillFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXPERT_SEARCH_SKILL_ARGUMENT_KEY", argument)
                    putString("FROM_KEY", from)
                }
            }
    }

    /**
     * Groups its fields into three sets: data for the presenter, display flags for
     * presenter.onViewCreated, and logging inputs. Omitted display flags default to showing the
     * app-bar title and save menu only.
     */
    @Parcelize
    data class Argument(
        val profileId: Long?,
        val jobCategories: List<Long>,
        val selectedSkills: List<Skill>,
        val companyName: String = "",
        val logJobCategories: Boolean = false,
        val previousPage: String? = null,
        val jobCategoryAdded: Boolean = false,

        val confirmWhenBackButtonPressed: Boolean = false,
        val showAppBarTitle: Boolean = true,
        val showSaveMenu: Boolean = true,
        val showSkipMenu: Boolean = false,
        val showTitle: Boolean = false,
        val confirmButton: String? = null,
        val minSkillCount: Int = 0,

        val logCategory: String? = null,
        val campaign: String? = null,
    ): Parcelable

    data class Result(
        val jobSubCategories: List<JobSubCategory>,
        val selectedSkills: List<Skill>,
        val isJobCategoryAdded: Boolean,
    ): AbstractParcel() {
        companion object {
            @JvmField val CREATOR = GsonCreator(Result::class.java)
        }
    }
}
