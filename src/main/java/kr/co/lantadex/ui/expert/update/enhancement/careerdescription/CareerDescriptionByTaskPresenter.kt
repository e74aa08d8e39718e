/*
 * Presenter for a screen where the user writes a title and an optional detail for one task under a
 * company career, and returns them as an ExpertEnhancementMainCareerDescriptionByTask. onCreate
 * must run first. It stores the stand-alone flag and the log label, asks the view to install its
 * listeners, sets up the toolbar and title, and preloads any existing entry. The view then reports
 * text and focus changes back, which keep taskTitle and taskDetail current. onClickConfirm checks
 * the title in that state, builds the result and hands it to the view before finishing, and back
 * handling depends on isStandAlone.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider
import rx.subscriptions.CompositeSubscription

class CareerDescriptionByTaskPresenter(
    subscription: CompositeSubscription,
    private val view: CareerDescriptionByTaskView,
    private val resources: ResourceProvider
) : BasePresenter(
    subscription,
    view
) {
    interface CareerDescriptionByTaskView : BasePresenter.BaseView2 {
        fun setToolbarNavigationIcon(@DrawableRes iconResId: Int, clickListener: () -> Unit)
        fun appendToolbarMenu(@StringRes titleResId: Int, clickListener: () -> Unit)
        fun setTitle(title: String)
        fun setTaskTitle(title: String)
        fun setTaskDetail(detail: String)

        fun setInputFocusChangedListener()
        fun setInputTextChangedListeners()
        fun setCount(count: String)
        fun setTaskTitleStateError()
        fun setTaskTitleStateActivated()
        fun setTaskTitleError(error: String)
        fun showKeyboardWithTaskTitleFocus()

        fun setClickListener()
        fun setResultOk()
        fun setResultOkWithDescriptionByTask(descriptionByTask: ExpertEnhancementMainCareerDescriptionByTask)
        fun invokeSuperOnBackPressed()
        fun hideToolbarNavigationIcon()
        fun showConfirmCancelDialog(
            @StringRes titleResId: Int,
            @StringRes titleDescriptionResId: Int,
            @StringRes positiveTextResId: Int,
            @StringRes negativeTextResId: Int
        )
    }

    private val logger = PayloadLogger("crProfileCompletionCareerDescriptionNew")

    /**
     * taskId stays null unless onCreate receives an existing entry, and it is carried unchanged
     * into the result on confirm.
     */
    private var taskId: Int? = null
    private var taskTitle: String? = null
    private var taskDetail: String? = null
    /**
     * Set in onCreate, this flag decides whether the toolbar shows a back arrow and whether back
     * asks for confirmation through a dialog first.
     */
    private var isStandAlone = false

    private var logLabel: String? = null

    fun onCreate(
        companyName: String,
        showSkipButton: Boolean,
        isStandAlone: Boolean,
        descriptionByTask: ExpertEnhancementMainCareerDescriptionByTask?,
        logLabel: String
    ){
        this.isStandAlone = isStandAlone
        this.logLabel = logLabel

        view.setInputFocusChangedListener()
        view.setInputTextChangedListeners()
        view.setClickListener()

        if (isStandAlone) {
            view.hideToolbarNavigationIcon()
        } else {
            view.setToolbarNavigationIcon(R.drawable.icon_arrow_left_m) {
                view.invokeSuperOnBackPressed()
            }
        }
        if (showSkipButton){
            view.appendToolbarMenu(R.string.word_skip) {
                view.setResultOk()
                view.onFinish()
            }
        }

        // Caps the company name at 10 characters plus an ellipsis. For example, a 13-character
        // name keeps its first 10 characters followed by "...", while a name of exactly 10
        // characters is left as it is.
        val companyNameMax10 = if (companyName.length > 10) {
            companyName.take(10) + "..."
        } else {
            companyName
        }
        view.setTitle(
            String.format(
                resources.getString(R.string.expert_profile_enhancement_main_career_description_by_task_title),
                companyNameMax10
            )
        )

        // Seeds the state from an existing entry so that validation and the character count work
        // before any edit, and a null detail is shown as empty text.
        descriptionByTask?.let {
            taskId = it.id
            taskTitle = it.title
            taskDetail = it.detail
            view.setTaskTitle(it.title!!)
            view.setTaskDetail(it.detail ?:"")
        }
        view.showKeyboardWithTaskTitleFocus()

        logger.log("entry", logLabel)
    }

    fun onBackPressed() {
        if (isStandAlone) {
            view.showConfirmCancelDialog(
                R.string.expert_profile_enhancement_cancel_confirm_dialog_title,
                R.string.expert_profile_enhancement_cancel_confirm_dialog_title_description,
                R.string.expert_profile_enhancement_cancel_confirm_dialog_positive_button,
                R.string.word_cancel
            )
        } else {
            view.invokeSuperOnBackPressed()
        }
    }

    fun onInputTaskDetailFocusChanged(focus: Boolean) {
        // Moving focus into the detail field while the title is still null or blank marks the
        // title field as an error, and losing focus does nothing here.
        if (focus && taskTitle.isNullOrBlank()) {
            view.setTaskTitleStateError()
            view.setTaskTitleError(resources.getString(R.string.expert_profile_enhancement_main_career_description_by_task_title_error))
        }
    }

    fun onInputTaskTitleTextChanged(title: String?) {
        taskTitle = title
        // The error look is cleared only once the title has non-blank text, and a blank title does
        // not set the error again here.
        if (!title.isNullOrBlank()) {
            view.setTaskTitleStateActivated()
        }
        // The counter is the title length plus the detail length, untrimmed. For example, "Dev"
        // with a null detail shows 3.
        view.setCount(countTextLength(title, taskDetail).toString())
    }
    fun onInputTaskDetailTextChanged(detail: String?) {
        taskDetail = detail
        view.setCount(countTextLength(taskTitle, detail).toString())
    }

    fun onClickConfirm() {
        // A null or blank title stops here with the error shown, so the taskTitle!! below is
        // reached only with a non-blank title.
        if (taskTitle.isNullOrBlank()) {
            view.setTaskTitleStateError()
            view.setTaskTitleError(resources.getString(R.string.expert_profile_enhancement_main_career_description_by_task_title_error))
            return
        }

        logger.log("click", logLabel, LogPayloadBuilder().add("project_length", countTextLength(taskTitle, taskDetail)).build())
        // Only the detail is trimmed, the title is passed as typed, and a null detail stays null.
        val outputDescriptionByTask = ExpertEnhancementMainCareerDescriptionByTask(taskId, taskTitle!!, taskDetail?.trim())
        view.setResultOkWithDescriptionByTask(outputDescriptionByTask)
        view.onFinish()
    }

    fun onClickPositiveFromConfirmCancelDialog() {
        view.invokeSuperOnBackPressed()
    }

    /**
     * A null string counts as zero length.
     */
    private fun countTextLength(title: String?, detail: String?) = (title?.length ?: 0) + (detail?.length ?: 0)
}
