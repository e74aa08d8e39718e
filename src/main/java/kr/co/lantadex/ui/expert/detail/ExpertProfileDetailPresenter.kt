/*
 * Holds the job sub-categories and skills being edited for one expert profile, pushes each change
 * to the view, and saves both together. Sub-categories arrive through loadSubJobCategories or
 * updateJobSubCategories, and skills through updateSkills or setSkillList. saveJobInfo reads
 * profileId and both of these shared lists at save time, so they should be filled before it runs.
 */
package kr.co.lantadex.ui.expert.detail

import com.lantadex.util.MutableListUtils
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.util.RxThreadUtils
import rx.subscriptions.CompositeSubscription
import rx.functions.Func0

class ExpertProfileDetailPresenter(
  subscription: CompositeSubscription,
  private val view: ExpertProfileDetailView
) : BasePresenter(subscription, view) {

  interface ExpertProfileDetailView : BaseView2 {

    fun showSkills(skills: List<Skill>)

    fun showJobCategories(jobSubCategories: List<JobSubCategory>)

    fun showBoxAdditionalInfo()
  }

  private val profileHelper = ExpertProfileHelper()

  var profileId = 0L

  /**
   * Blocks a second saveJobInfo request while one is in flight; both the success and error
   * callbacks clear it.
   */
  private var saving = false
  /**
   * Mutated in place and never reassigned; the view receives this same list instance.
   */
  val jobSubCategories = mutableListOf<JobSubCategory>()
  /**
   * The full list, destroyed entries included, and it is sent as-is when saving.
   */
  var selectedSkills: List<Skill> = emptyList()

  /**
   * Only updateSkills sets this, counting destroyed entries too; setSkillList leaves it unchanged.
   */
  var initialSkillCount = 0

  fun updateSkills(selectedSkills: List<Skill>) {
    this.selectedSkills = selectedSkills
    initialSkillCount = selectedSkills.size
    // A null destroy counts as not destroyed. For example, skills with destroy = true, null and
    // false show only the last two, while selectedSkills keeps all three and initialSkillCount
    // becomes 3.
    view.showSkills(selectedSkills.filterNot { it.destroy ?: false })
  }

  fun getJobSubCategoryIds(): List<Long> {
    return jobSubCategories.map { it.id }
  }

  fun loadSubJobCategories(jobSubCategoryIds: List<Long>) {
    // The fetched result replaces the current list through updateJobSubCategories, and any error
    // goes to fail.
    subscriptions.add(RxThreadUtils.runOnIOThreadObservable(Func0 {
      ExpertProfileStore.getJobSubCategories(jobSubCategoryIds)
    })
        .subscribe(
            { subCategories -> updateJobSubCategories(subCategories) },
            { e -> fail(e) }
        ))
  }

  fun updateJobSubCategories(categories: List<JobSubCategory>) {
    // Clearing first makes this a replacement rather than a merge.
    this.jobSubCategories.clear()
    this.jobSubCategories += categories
    view.showJobCategories(this.jobSubCategories)

    // Nothing here hides the box, so an empty list leaves it in whatever state it was already in.
    if (this.jobSubCategories.size > 0) {
      view.showBoxAdditionalInfo()
    }
  }

  fun deleteJobSubCategory(jobSubCategory: JobSubCategory) {
    // Matches by id rather than by equality, so a different instance with the same id is still
    // found; only the first match is removed.
    val target = jobSubCategories.indexOfFirst { it.id == jobSubCategory.id }
    // Ignores an index of -1 when the category is not in the list
    MutableListUtils.safeRemoveAt(jobSubCategories, target)
    view.showJobCategories(jobSubCategories)
  }

  fun setSkillList(skills: List<Skill>) {
    selectedSkills = skills
    view.showSkills(skills)
  }

  fun saveJobInfo() {
    if (saving) {
      return
    }
    saving = true

    PayloadLogger("peJob").log("save")

    // The view is re-enabled only in the success callback; on error only fail runs and the flag is
    // reset.
    view.offView()

    subscriptions.add(RxThreadUtils.runOnIOThreadObservable(Func0 {
      // Sets only id, job category ids and selectedSkills on a new ExpertProfile.
      profileHelper.updateProfile(profileId,
          ExpertProfile().also { expertProfile ->
            expertProfile.id = profileId
            expertProfile.jobCategories = getJobSubCategoryIds()
            expertProfile.skills = selectedSkills
          })
    })
        .subscribe(
            {
              // Broadcasts the updated profile so DataBus listeners can refresh before the screen
              // finishes.
              DataBus.get().notify(DataResult.updated(it))

              view.onView()
              view.showToast(R.string.expert_skill_bottom_sheet_updated)

              view.onFinish()
              saving = false
            },
            {
              fail(it)
              saving = false
            }))
  }
}
