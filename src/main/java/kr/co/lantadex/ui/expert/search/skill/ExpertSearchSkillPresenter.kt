/*
 * Runs a screen where the user picks skills for an expert profile. It builds name-only suggestions
 * from job subcategories, fetches autocomplete matches as the user types, and keeps the chosen
 * list along with a list of saved skills marked for removal. onViewCreated sets up the toolbar,
 * menus, title and confirm box and stores the limit and flags. The view calls back on search, tag,
 * keyboard and menu events, and reads autocomplete rows through getSearchedItem and
 * getSearchedItemCount. onClickSaveMenu saves asynchronously and save() saves on the calling
 * thread; both send the chosen and removed skills together and replace selectedSkills with the
 * returned profile's skills.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import com.lantadex.util.add
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class ExpertSearchSkillPresenter(
    subscription: CompositeSubscription,
    private val view: ExpertSearchSkillView,
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val interactor: ExpertProfileService
) : BasePresenter(subscription, view) {

    /**
     * Must be assigned before loadSuggestedSkills runs. Otherwise reading it throws inside the
     * callable, and the error handler only prints the stack trace.
     */
    lateinit var jobCategories: List<Long>
    /**
     * When null, 0 is sent both as the request id and as the id passed to updateProfile.
     */
    var profileId: Long? = null
    /**
     * Copied into every Result built by getResult.
     */
    private var hasResult = false
    /**
     * Only decides whether an extra job-category analytics event is sent after a successful save.
     */
    private var isJobCategoryEdited = false

    var selectedSkills: MutableList<Skill> = ArrayList()
    var suggestedSkills: List<Skill> = emptyList()
    /**
     * Backs getSearchedItem and getSearchedItemCount. It is replaced when a request succeeds and
     * emptied when one fails.
     */
    private var autoCompleteResults: MutableList<Skill> = ArrayList()
    /**
     * Holds the latest autocomplete request. The next request removes it from the composite, which
     * unsubscribes it, so an older response cannot overwrite a newer one.
     */
    private var autoCompleteSubscription: Subscription? = null

    // 삭제 표시되어 저장 시 함께 전송되는 기존 스킬
    private val deletedSkills = ArrayList<Skill>()
    /**
     * Filled by loadSuggestedSkills. Its ids become the profile's job categories on save, so
     * saving before the load sends an empty list.
     */
    private val jobSubCategories: MutableList<JobSubCategory> = ArrayList()
    private val helper = ExpertProfileHelper()
    private var isEnhancementMode = true
    var keyword = ""
    /**
     * The minimum number of selected skills needed to enable the confirm button. For example, with
     * a limit of 3 and 2 selected, the button stays disabled.
     */
    private var displayLimit = 1

    var logger: Logger = ExpertSearchSkillLogger(PayloadLogger("peSkill"))

    /**
     * 뷰의 기초 설정을 한다.
     */
    fun onViewCreated(
        selectedSkills: List<Skill>,
        companyName: String,
        isEnhancementMode: Boolean,
        isShowToolbarTitle: Boolean,
        isShowSaveMenu: Boolean,
        isShowSkipMenu: Boolean,
        isShowBottomSheet: Boolean,
        bottomSheetConfirmText: String?,
        displayLimit: Int,
        hasResult: Boolean,
        isJobCategoryEdited: Boolean
    ) {
        this.isEnhancementMode = isEnhancementMode

        // A zero or negative argument keeps the previous value, which starts at 1.
        if (displayLimit > 0) {
            this.displayLimit = displayLimit
        }
        this.hasResult = hasResult
        this.isJobCategoryEdited = isJobCategoryEdited

        if (isShowToolbarTitle) {
            view.setToolbarTitleResId(R.string.word_expert_skill)
        }

        // In enhancement mode there is no back arrow, and onBack asks for confirmation instead of
        // finishing.
        when (isEnhancementMode) {
            true -> view.hideToolbarNavigation()
            else -> view.setToolbarNavigation(R.drawable.icon_arrow_left_m)
        }

        if (isShowSaveMenu) {
            view.appendSaveMenu()
        }

        if (isShowSkipMenu) {
            view.appendSkipMenu()
        }

        when (isShowBottomSheet) {
            true -> {
                view.setTitleVisibility(true)
                val title = SpannableStringBuilder()
                val primaryColor = ForegroundColorSpan(
                    resources.getColor(R.color.secondary100)
                )
                // The builder is empty, so start is 0 and the colour span covers only the first
                // title string.
                val start = title.length
                title.append(resources.getString(R.string.expert_profile_enhancement_skill_bottom_sheet_title1))
                title.setSpan(primaryColor, start, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                title.append(resources.getString(R.string.expert_profile_enhancement_skill_bottom_sheet_title2))

                view.setTitle(title)
            }
            false -> {
                view.setTitleVisibility(false)
            }
        }

        if (!bottomSheetConfirmText.isNullOrBlank()) {
            view.setBoxConfirmVisibility(true)
            view.setBtnConfirm(bottomSheetConfirmText)
            // Checked against the list and limit passed in, because the selectedSkills field is
            // not assigned in this method.
            view.setBtnConfirmEnable(selectedSkills.size >= displayLimit)
            view.setBtnConfirmClickListener()
        } else {
            view.setBoxConfirmVisibility(false)
        }

        view.addKeyboardVisibilityListener()
    }

    /**
     * 직무 세부 카테고리의 스킬로 추천 목록을 만들어 뷰에 업데이트를 한다.
     */
    fun loadSuggestedSkills() {
        subscription.add(Observable.fromCallable {
            // No scheduler is applied, so this lookup runs on the thread that subscribes.
            ExpertProfileStore.getJobSubCategories(jobCategories)
        }.subscribe({ jobSubCategories ->
            this.jobSubCategories.clear()
            this.jobSubCategories.addAll(jobSubCategories)
            // Each suggestion is a new Skill holding only the name, with no id. A skill that
            // appears in two subcategories shows up twice.
            suggestedSkills =
                jobSubCategories.flatMap { it.skills }
                    .map { Skill(name = it.name) }
            logger.logEnter()
            view.setSuggestedSkillTagsView()
        }, {
            it.printStackTrace()
        }))
    }

    fun onBack() {
        when (isEnhancementMode) {
            true -> view.showCancelConfirmDialog(
                title = R.string.expert_profile_enhancement_cancel_confirm_dialog_title,
                description = R.string.expert_profile_enhancement_cancel_confirm_dialog_title_description,
                btnPositive = R.string.expert_profile_enhancement_cancel_confirm_dialog_positive_button,
                btnNegative = R.string.word_cancel
            )
            else -> view.onFinish()
        }
    }

    fun onClickSaveMenu() {
        view.offView()
        val profileRequest = ExpertProfile()
        // The request carries the job subcategory ids and the selected skills followed by the
        // removed ones, which have destroy set.
        profileRequest.id = profileId ?: 0L
        profileRequest.jobCategories = jobSubCategories.map { it.id }
        profileRequest.skills = listOf(selectedSkills, deletedSkills).flatten()
        // The view is turned off before the request and turned back on only in the success path.
        // Failures are handed to fail.
        Observable.fromCallable { helper.updateProfile(profileId ?: 0, profileRequest) }
            .toNetworkObservable(scheduler)
            .subscribe({
                // The returned skills replace the local selection, so the result and log below
                // reflect the saved state.
                selectedSkills = it.skills.toMutableList()
                DataBus.get().notify(DataResult.updated(it))
                view.onView()
                view.showToast(R.string.expert_skill_bottom_sheet_updated)
                logger.logSave(selectedSkills)
                AnalyticsTracker.sendEvent("save_profileSkills")
                if (isJobCategoryEdited) {
                    AnalyticsTracker.sendEvent("save_profileJobCategory")
                }
                view.setResultOkWithResult(getResult())
                view.onFinish()
            }, ::fail)
            .add(subscription)
    }

    /**
     * Finishes with a plain OK result that carries no skill data.
     */
    fun onClickSkipMenu() {
        view.setResultOk()
        view.onFinish()
    }

    fun onClickPositiveFromCancelConfirmDialog() {
        view.onFinish()
    }

    /**
     * While the keyboard is shown, the confirm button becomes square with no margins. When it
     * hides, the button gets its 24 spacing back.
     */
    fun onShowKeyboard() {
        view.setBtnConfirmSquare(true)
        view.setBtnConfirmMargins(R.dimen.spacing_0)
    }

    fun onHideKeyboard() {
        view.setBtnConfirmSquare(false)
        view.setBtnConfirmMargins(R.dimen.spacing_24)
    }

    fun getSearchText(): String = keyword

    fun onSearch(searchText: String, hasFocus: Boolean) {
        keyword = searchText
        // Autocomplete is shown only for non-empty text in a focused field. Suggestions are shown
        // only when some exist and autocomplete is hidden. Empty text sends no request, and the
        // old results stay in the list.
        val isAutoCompleteVisible = searchText.isNotEmpty() && hasFocus
        view.setAutocompleteListVisible(isAutoCompleteVisible)
        view.setSuggestedSkillTagsBoxVisible(suggestedSkills.isNotEmpty() && !isAutoCompleteVisible)
        when (isAutoCompleteVisible) {
            true -> requestSkillAutoComplete()
            else -> {
            }
        }
    }

    /**
     * 선택한 스킬 목록에 추가한다.
     */
    fun onSkillAdded(skill: Skill, isAddable: Boolean) {
        // The skill is added regardless of isAddable, which only toggles the over-limit guide.
        // Duplicates are not checked here.
        selectedSkills.add(skill)
        when (isAddable) {
            true -> view.setOverLimitGuideVisible(false)
            else -> view.setOverLimitGuideVisible(true)
        }
        view.refreshSuggestedSkillTags(selectedSkills)
        view.setBtnConfirmEnable(selectedSkills.size >= displayLimit)
    }

    /**
     * 선택한 스킬 목록에서 삭제한다. 저장된 스킬이면 삭제 표시를 해 둔다.
     */
    fun onSkillDeleted(skill: Skill, isAddable: Boolean) {
        // Only a saved skill, one with a non-null id, is marked destroy and kept in deletedSkills
        // so the save removes it. An unsaved skill is just dropped. For example, deleting a skill
        // with id 7 keeps a marked copy of it for the next save.
        selectedSkills.firstOrNull { it.id != null && it.id == skill.id }?.let {
            it.destroy = true
            deletedSkills.add(it)
        }
        selectedSkills.remove(skill)
        when (isAddable) {
            true -> view.setOverLimitGuideVisible(false)
            else -> view.setOverLimitGuideVisible(true)
        }
        view.refreshSuggestedSkillTags(selectedSkills)
        view.setBtnConfirmEnable(selectedSkills.size >= displayLimit)
    }

    /**
     * 추가할 수 있으면 선택한 스킬 목록에 추가한다.
     */
    fun onClickSuggestedSkill(skill: Skill, isAddable: Boolean) {
        // When the skill is not addable, the guide is shown and the view is not asked to add it.
        when (isAddable) {
            true -> view.setOverLimitGuideVisible(false)
            else -> view.setOverLimitGuideVisible(true)
        }
        if (isAddable) view.addSelectedSkill(skill)
    }

    /**
     * Returns the current selection without saving it.
     */
    fun onClickConfirm() {
        view.setResultOkWithResult(getResult())
        view.onFinish()
    }

    /**
     * 프로필을 바로 저장하고 저장된 스킬로 선택 목록을 갱신한다.
     */
    fun save(): ExpertProfile {
        // Builds the same request as onClickSaveMenu but blocks the calling thread. It makes no
        // view calls, logging or analytics calls.
        val profileRequest = ExpertProfile()
        profileRequest.id = profileId ?: 0L
        profileRequest.jobCategories = jobSubCategories.map { it.id }
        profileRequest.skills = listOf(selectedSkills, deletedSkills).flatten()
        val profile = helper.updateProfile(profileId ?: 0L, profileRequest)
        selectedSkills = profile.skills.toMutableList()
        return profile
    }

    /**
     * Bundles the loaded subcategories, the current selection and the hasResult flag.
     */
    fun getResult(): ExpertSearchSkillFragment.Result =
        ExpertSearchSkillFragment.Result(jobSubCategories, selectedSkills, hasResult)

    fun getSearchEmptyGuide(): String =
        ResourceUtil.getString(R.string.expert_search_empty_guide_skill)

    /**
     * The position must be below getSearchedItemCount.
     */
    fun getSearchedItem(position: Int): Skill = autoCompleteResults[position]

    fun getSearchedItemCount(): Int = autoCompleteResults.size

    /**
     * 스킬 자동완성 리스트를 불러와 뷰에 업데이트를 한다.
     */
    private fun requestSkillAutoComplete() {
        autoCompleteSubscription?.let { subscription.remove(it) }
        subscription.add(
            Observable.fromCallable {
                // Only names are kept, and distinct() drops entries that compare equal before the
                // list reaches the view.
                interactor.autocomplete("skills", keyword).map { Skill(name = it.name) }
                    .distinct()
            }.toNetworkObservable(scheduler)
                .subscribe({ results ->
                    autoCompleteResults.clear()
                    autoCompleteResults.addAll(results)
                    view.onSkillSearched()
                }, {
                    // On failure the list is emptied and the view is still notified, so stale
                    // matches disappear.
                    it.printStackTrace()
                    view.onView()
                    autoCompleteResults.clear()
                    view.onSkillSearched()
                }).also { autoCompleteSubscription = it }
        )
    }

    /**
     * Receives the screen-entry event after suggestions load and the saved skill list after a
     * successful save.
     */
    interface Logger {
        fun logEnter()
        fun logSave(selectedSkills: List<Skill>)
    }

    /**
     * The screen contract that this presenter drives: toolbar and menu setup, tag lists, the
     * confirm box, the autocomplete list and the result returned to the caller.
     */
    interface ExpertSearchSkillView : BasePresenter.BaseView2 {
        fun setToolbarNavigation(@DrawableRes icon: Int)
        fun addSelectedSkill(item: Skill)
        fun setResultOkWithResult(result: ExpertSearchSkillFragment.Result)
        fun setResultOk()
        fun addKeyboardVisibilityListener()
        fun setAutocompleteListVisible(isAutoCompleteVisible: Boolean)
        fun onSkillSearched()
        fun setSuggestedSkillTagsView()
        fun refreshSuggestedSkillTags(selectedSkills: List<Skill>)
        fun setBoxConfirmVisibility(isVisible: Boolean)
        fun setBtnConfirmEnable(isEnabled: Boolean)
        fun setBtnConfirm(text: String)
        fun setOverLimitGuideVisible(isVisible: Boolean)
        fun appendSaveMenu()
        fun appendSkipMenu()
        fun setToolbarTitleResId(@StringRes titleResId: Int)
        fun hideToolbarNavigation()
        fun setTitle(title: SpannableStringBuilder)
        fun setTitleVisibility(isVisible: Boolean)
        fun setSuggestedSkillTagsBoxVisible(isVisible: Boolean)
        fun setBtnConfirmSquare(isSquare: Boolean)
        fun setBtnConfirmMargins(resource: Int)
        fun setBtnConfirmClickListener()
        fun showCancelConfirmDialog(
            @StringRes title: Int,
            @StringRes description: Int,
            @StringRes btnPositive: Int,
            @StringRes btnNegative: Int
        )
    }
}
