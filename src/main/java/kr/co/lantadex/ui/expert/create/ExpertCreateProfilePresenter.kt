/*
 * Drives the screen where a user names a new expert profile and picks job sub-categories. onCreate
 * sets up the toolbar and listeners and starts with the complete button disabled. Each OK result
 * from the skill search replaces jobSubCategories and rebuilds the extra rows. Row actions then
 * read or shrink that same list, and its ids are what gets sent when the profile is created.
 * onClickComplete runs the use case through toNetworkObservable and either finishes with the new
 * profile or reports the failure.
 */
package kr.co.lantadex.ui.expert.create

import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.domain.usecase.expert.CreateExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import com.lantadex.util.add
import com.lantadex.util.isNotNullNorBlank
import com.lantadex.util.subListFrom
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ExpertCreateProfilePresenter(
    subscription: CompositeSubscription,
    private val view: ExpertCreateProfileView,
    private val resources: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val createProfileUseCase: CreateExpertProfile
) : BasePresenter(
    subscription,
    view
) {

    /**
     * A single logger, under one event name, records the entry, complete and skip events.
     */
    private val eventLogger: PayloadLogger = PayloadLogger("signUpProfileExistingUser")

    /**
     * Element 0 is shown in the fixed first field and the rest as added rows. The search screen
     * uses the list order to decide where a pick goes.
     */
    private var jobSubCategories: List<JobSubCategory> = listOf()

    fun onCreate(showBack: Boolean) {
        view.addKeyboardListener()

        // With showBack, the arrow simply goes back. Otherwise the close icon counts as a skip: it
        // logs "skip" and finishes without setting a result.
        if (showBack) {
            view.initToolbar(R.drawable.icon_arrow_left_m) { view.onBack() }
        } else {
            view.initToolbar(R.drawable.icon_close_m) { onClickSkip() }
        }

        view.setNameChangedListener()
        view.setClickListeners()
        view.setProgressVisibility(false)
        view.setBtnAddJobSubCategoriesVisibility(false)
        // Complete stays disabled until onNameChanged sees a name that is not blank.
        view.setBtnCompleteEnable(false)

        eventLogger.log("entry")
    }

    fun onSearchJobCategoryActivityResult(isOk: Boolean, result: ExpertSearchSkillFragment.Result?) {
        // A cancelled search leaves the current list and rows untouched. An OK result with a null
        // value clears the list.
        if (!isOk) return

        jobSubCategories = result?.jobSubCategories ?: listOf()
        // The add button shows only below five categories. For example, 4 shows it and 5 hides it.
        view.setBtnAddJobSubCategoriesVisibility(jobSubCategories.size < 5)

        // An empty list leaves whatever the first field already shows.
        jobSubCategories.firstOrNull()?.let { first ->
            view.setFirstJobSubCategory(first.name)
        }

        // The old rows are removed before new ones are added, so repeated results don't pile up
        // duplicates.
        view.removeAllAddedJobSubCategories()
        jobSubCategories.subListFrom(1).forEachIndexed { index, jobCategory ->
            val label =
                resources.getString(R.string.expert_create_profile_with_name_and_job_categories_label)
                    .format(index + 2)
            view.addInputJobSubCategory(
                label,
                jobCategory.name,
                {
                    // The index is looked up by id when the row is clicked, not when it is built,
                    // because earlier removals shift positions. All other ids are passed so they
                    // are excluded.
                    view.goToSearchJobSubCategoryActivity(
                        jobSubCategories
                            .indexOfFirst { it.id == jobCategory.id },
                        jobSubCategories.filter { it.id != jobCategory.id }.map { it.id }
                    )
                },
                {
                    // The category is removed by id, and the add button is checked again, so
                    // dropping from 5 to 4 shows it.
                    jobSubCategories = jobSubCategories.filter { it.id != jobCategory.id }
                    view.setBtnAddJobSubCategoriesVisibility(jobSubCategories.size < 5)
                }
            )
        }
    }

    fun onNameChanged(name: String?) {
        view.setBtnCompleteEnable(name.isNotNullNorBlank())
    }

    fun onClickFirstJobSubCategory(jobSubCategoryName: String) {
        // The first field is matched by name, not id. Index 0 is the slot to replace, and the
        // other categories' ids are excluded.
        view.goToSearchJobSubCategoryActivity(
            0,
            jobSubCategories.filter { it.name != jobSubCategoryName }.map { it.id }
        )
    }

    fun onClickAddJobSubCategories() {
        // lastIndex + 1 equals the list size, so the pick is appended. An empty list gives 0.
        view.goToSearchJobSubCategoryActivity(
            jobSubCategories.lastIndex + 1,
            jobSubCategories.map { it.id }
        )
    }

    fun onClickComplete(name: String) {
        // "is_job" records whether at least one category was chosen.
        eventLogger.log("complete", payload = LogPayloadBuilder()
            .add("is_job", jobSubCategories.isNotEmpty())
            .build()
        )

        view.setProgressVisibility(true)

        // Because of fromCallable, the use case runs only on subscription. The resulting
        // subscription is handed to the shared composite.
        Observable.fromCallable { createProfile(name) }
            .toNetworkObservable(scheduler)
            .subscribe(
                { onProfileCreated(it) },
                { onProfileCreateFailed(it) }
            )
            .add(subscription)
    }

    /**
     * Sends the name, the current category ids in list order, a fixed string value and PROFILE as
     * the source.
     */
    private fun createProfile(name: String): CreateExpertProfile.Output {
        return createProfileUseCase(
            CreateExpertProfile.Input(
                name,
                jobSubCategories.map { it.id },
                "to_be_determined",
                ExpertProfileCreateSource.PROFILE
            )
        )
    }

    private fun onProfileCreated(output: CreateExpertProfile.Output) {
        view.setProgressVisibility(false)
        // The result is set before onFinish, so it is already in place when the screen closes.
        view.setResultOkWithProfile(output.profile)
        view.onFinish()
    }

    /**
     * On failure the progress is hidden and the screen stays open, so the user can press complete
     * again.
     */
    private fun onProfileCreateFailed(throwable: Throwable) {
        fail(throwable)
        view.setProgressVisibility(false)
    }

    private fun onClickSkip() {
        eventLogger.log("skip")
        view.onFinish()
    }

    interface ExpertCreateProfileView : BaseView2 {
        fun setNameChangedListener()
        fun initToolbar(navigationIcon: Int, navigationAction: () -> Unit)
        fun setBtnAddJobSubCategoriesVisibility(visible: Boolean)
        fun setFirstJobSubCategory(jobSubCategoryName: String)
        fun removeAllAddedJobSubCategories()
        fun addInputJobSubCategory(
            label: String?,
            jobSubCategoryName: String,
            searchJobCategoryAction: () -> Unit,
            removeAction: () -> Unit
        )

        fun setClickListeners()
        fun addKeyboardListener()
        fun setProgressVisibility(visible: Boolean)
        fun goToMyProfileActivity(myProfileTab: MyProfileTab)
        fun goToSearchJobSubCategoryActivity(index: Int, jobCategoryIds: List<Long>)
        fun setResultOkWithProfile(expertProfile: ExpertProfile)
        fun setBtnCompleteEnable(enabled: Boolean)
    }
}
