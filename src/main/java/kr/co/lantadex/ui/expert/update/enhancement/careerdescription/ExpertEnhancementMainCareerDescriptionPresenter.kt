/*
 * Edits a main career's description as a list of per-task entries and saves them back as one
 * combined text. onCreate must run first: it stores the career id and the career, numbers the
 * tasks by position and sets up the view. Results from the task editor replace or append an entry
 * by id, then refresh the character count and the list. Saving joins the entries into the career's
 * description, runs the update use case on the network observable, and on success logs the result,
 * hands back the updated profile and finishes.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

import androidx.annotation.StringRes

import com.lantadex.util.add

import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.domain.usecase.expert.UpdateExpertCareer
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider

import rx.Observable
import rx.subscriptions.CompositeSubscription

class ExpertEnhancementMainCareerDescriptionPresenter(
    subscription: CompositeSubscription,
    private val view: ExpertEnhancementMainCareerDescriptionView,
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val updateProfileCareerUseCase: UpdateExpertCareer
) : BasePresenter(subscription, view) {

    /**
     * Holds -1 until onCreate stores the real id, which toCareerInput sends with the update.
     */
    private var careerId: Long = -1L
    private var mainCareer: Career? = null
    private var tasks: MutableList<ExpertEnhancementMainCareerDescriptionByTask> = mutableListOf()

    private val logger = PayloadLogger("crProfileCompletionCareerDescriptionNewList")

    fun onCreate(
        careerId: Long,
        mainCareer: Career,
        descriptionByTasks: List<ExpertEnhancementMainCareerDescriptionByTask>) {

        this.careerId = careerId
        this.mainCareer = mainCareer
        // Incoming ids are replaced by index, for example 0, 1, 2 for three tasks, so ids are
        // unique and added tasks can continue from the list size.
        this.tasks = descriptionByTasks.mapIndexed { index, task -> task.copy(id = index) }.toMutableList()

        view.setClickListeners()
        view.hideToolbarNavigation()
        view.setDescriptionCount(textDescriptionCount(descriptionByTasks))
        view.setList()
        // A copy is submitted because ListAdapter ignores a resubmitted list that is the same
        // instance, so in-place changes to tasks would never be diffed.
        view.submitList(this.tasks.toList())

        logger.log("entry")
    }

    fun onBackPressed() {
        view.showConfirmCancelDialog(
            R.string.expert_profile_enhancement_cancel_confirm_dialog_title,
            R.string.expert_profile_enhancement_cancel_confirm_dialog_title_description,
            R.string.expert_profile_enhancement_cancel_confirm_dialog_positive_button,
            R.string.word_cancel
        )
    }

    fun onClickAdd() {
        val mainCareerCompany = mainCareer?.company ?: ""
        // Add mode passes no task; the result returns through
        // onMainCareerDescriptionByTaskActivityResult.
        view.goToExpertEnhancementMainCareerDescriptionByTaskActivity(mainCareerCompany, false, false, null, "add")
    }

    fun onClickSave() {
        // Before onCreate there is no career, so saving does nothing.
        val mainCareer = mainCareer ?: return

        val subscription = Observable.fromCallable {
                toCareerInput(mainCareer)
            }.map {
                executeUseCase(it)
            }.toNetworkObservable(scheduler).subscribe(this::onSaveSucceeded, this::fail)

        subscription.add(this.subscription)
    }

    private fun toCareerInput(mainCareer: Career): UpdateExpertCareer.Input {

        val profileCareerId = careerId

        // Each task becomes its bracketed title followed by its detail on a new line, and tasks
        // are separated by a blank line. For example, ("Dev", "api") and ("Ops", null) give
        // "[Dev]\napi\n\n[Ops]". Blank details are dropped.
        val description = tasks.joinToString("\n\n") { task ->
            listOfNotNull("[${task.title}]", task.detail).filter { it.isNotBlank() }.joinToString("\n")
        }
        // This changes the Career object held by this presenter itself, which is then sent in the
        // input.
        mainCareer.description = description

        return UpdateExpertCareer.Input(profileCareerId, mainCareer)
    }

    private fun executeUseCase(input: UpdateExpertCareer.Input): UpdateExpertCareer.Output {
        return updateProfileCareerUseCase.invoke(input)
    }

    private fun onSaveSucceeded(output: UpdateExpertCareer.Output) {
        // Logs the number of entries and the length of the description taken from the returned
        // profile, or 0 if it has no main career or description.
        logger.log("save", null, LogPayloadBuilder()
            .add("project_count", tasks.size)
            .add("career_description_length", output.profile.getMainCareer()?.description?.length ?: 0)
            .build())
        view.setResult(output.profile)
        view.onFinish()
    }

    fun onClickItem(item: ExpertEnhancementMainCareerDescriptionByTask) {
        val mainCareerCompany = mainCareer?.company ?: ""
        view.goToExpertEnhancementMainCareerDescriptionByTaskActivity(mainCareerCompany, false, false, item, "edit")
    }

    fun onMainCareerDescriptionByTaskActivityResult(task: ExpertEnhancementMainCareerDescriptionByTask?) {
        if (task == null) return

        val index = tasks.indexOfFirst { it.id == task.id }
        // A matching id means an edited task and is replaced in place. Otherwise the task is
        // appended with id equal to the current size, for example 3 after ids 0 to 2. This stays
        // unique because entries are never removed here.
        if (index >= 0) {
            tasks[index] = task
        } else {
            // add
            tasks.add(task.copy(id = tasks.size))
        }

        view.setDescriptionCount(textDescriptionCount(tasks))
        view.submitList(tasks.toList())
    }

    fun onClickPositiveFromConfirmCancelDialog() {
        view.onFinish()
    }

    /**
     * Counts only the raw title and detail characters, without brackets or separators. For
     * example, "Dev" with "api" plus "Ops" with no detail gives 9.
     */
    private fun textDescriptionCount(tasks: List<ExpertEnhancementMainCareerDescriptionByTask>): String {
        return String.format(
            resources.getString(R.string.expert_profile_enhancement_main_career_description_by_task_list_description_count),
            tasks.sumOf { it.title.length + (it.detail?.length ?: 0) }
        )
    }

    /**
     * Screen operations the presenter calls; onCreate calls setClickListeners,
     * hideToolbarNavigation, setDescriptionCount, setList and submitList in that order.
     */
    interface ExpertEnhancementMainCareerDescriptionView: BasePresenter.BaseView2 {
        fun setClickListeners()
        fun hideToolbarNavigation()
        fun setDescriptionCount(text: String)
        fun setList()
        fun submitList(tasks: List<ExpertEnhancementMainCareerDescriptionByTask>)
        fun goToExpertEnhancementMainCareerDescriptionByTaskActivity(
            mainCareerCompany: String, isCoExpert: Boolean, isLastCoExpert: Boolean, task: ExpertEnhancementMainCareerDescriptionByTask?, mode: String
        )
        fun setResult(updatedProfile: ExpertProfile)
        fun showConfirmCancelDialog(
            @StringRes title: Int,
            @StringRes description: Int,
            @StringRes positiveLabel: Int,
            @StringRes negativeLabel: Int
        )
    }
}
