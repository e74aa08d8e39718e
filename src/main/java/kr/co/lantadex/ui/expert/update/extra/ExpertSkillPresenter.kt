/*
 * Holds the skill-editing state for an expert profile and drives a SkillView. Suggested skills
 * come from the profile's job subcategories, a typed keyword runs an autocomplete search, and
 * deletions of skills with an id are collected in deletedSkills. Call initialize before any edits,
 * because it replaces the selected list and clears deletions. onClickSuggestedSkill only asks the
 * view to add a skill; selectedSkills changes when onSkillAdded is called. save sends the selected
 * and deleted skills together in one patch.
 */
package kr.co.lantadex.ui.expert.update.extra

import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.entity.expert.SuggestedSkill
import kr.co.lantadex.data.entity.log.profile.ProfileSkillPayload
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.RxThreadUtils.runOnIOThreadObservable
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class ExpertSkillPresenter(
  private val scheduler: SchedulerProvider,
  private val downloader: ExpertOptionsSource,
  private val interactor: ExpertProfileService,
  private val view: SkillView, subscription: CompositeSubscription
) : BasePresenter(subscription, view) {
  /**
   * Upper limit on selected skills. canAddSkill stays true only while fewer than 15 are selected,
   * so at 15 both search and suggested-skill taps are blocked.
   */
  private val maxSkillCount = 15

  /**
   * Both adapters read this at count and bind time, and search reads it to decide whether to query
   * at all.
   */
  var keyword: String? = null
  var suggestedSkills = listOf<Skill>()

  var selectedSkills = mutableListOf<Skill>()
  /**
   * Filled by onSkillDeleted and merged into the patch by save.
   */
  var deletedSkills = mutableListOf<Skill>()
  val searchedSkills = mutableListOf<Skill>()
  private var searchSubscription: Subscription? = null
  private val logger = PayloadLogger("v3pfSkill")

  fun getSearchedSkillCount() = searchedSkills.size

  fun getSearchedSkillAt(position: Int) = searchedSkills[position]

  /**
   * Compares by name only, so a searched skill without an id still shows as selected when a skill
   * with the same name is already chosen.
   */
  fun isSelected(skillName: String?) = selectedSkills.any { it.name == skillName }

  fun initialize(selectedSkills: List<Skill>) {
    // toMutableList builds a new list, so later adds and removes do not touch the caller's list.
    this.selectedSkills = selectedSkills.toMutableList()
    this.deletedSkills.clear()
  }

  fun canAddSkill() = selectedSkills.size < maxSkillCount

  /**
   * Flattens the skills of every subcategory into Skills that carry only a name. A null category
   * list is treated as empty, and any error is only printed.
   */
  fun loadSuggestedSkills(profile: ExpertProfile, isEntry: Boolean = false) {
    subscriptions.add(Observable.fromCallable {
      downloader.getJobSubCategories(profile.jobCategories ?: listOf()).orEmpty()
    }
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.ui())
        .subscribe({
          val suggestedSkillList = mutableListOf<SuggestedSkill>().apply {
            it.forEach {
              addAll(it.skills)
            }
          }
          this.suggestedSkills = mutableListOf<Skill>().apply {
            suggestedSkillList.forEach {
              add(Skill(name = it.name))
            }
          }
          if (isEntry) {
            log("entry")
          }
          // On entry with nothing suggested, the keyboard opens so the user can type a skill
          // instead.
          if (isEntry && this.suggestedSkills.isEmpty()) {
            view.showKeyboard()
          }
          view.showSuggestedSkills(suggestedSkills.isNotEmpty())
          view.loadSuggestedSkills(suggestedSkills, selectedSkills.toList())
        }, Throwable::printStackTrace))
  }

  fun search() {
    // For example, a keyword of " " is blank, so isEnabled is false. "kot" with 3 skills selected
    // gives true, and with 15 selected it gives false whatever the keyword.
    val isEnabled = keyword.isNullOrBlank().not() && canAddSkill()
    view.showSearchList(isEnabled)
    // Suggestions show only when search is off and at least one suggestion exists.
    view.showSuggestedSkills(!(isEnabled || suggestedSkills.isEmpty()))

    if (!isEnabled) {
      return
    }

    // Removing the previous search from the CompositeSubscription unsubscribes it, so an older,
    // slower response cannot overwrite newer results.
    searchSubscription?.let { subscriptions.remove(it) }
    subscriptions.add(Observable.fromCallable {
      interactor.autocomplete("skills", keyword ?: "")
          .map { Skill(name = it.name) }
          .distinct()
    }
        .toNetworkObservable(scheduler)
        .subscribe({
          searchedSkills.clear()
          searchedSkills.addAll(it)
          view.onSkillSearched()
        }) {
          fail(it)
          // On failure the results are emptied, so the list does not keep showing matches for an
          // earlier keyword.
          searchedSkills.clear()
          view.onSkillSearched()
        }.also { searchSubscription = it })
  }

  fun onClickSuggestedSkill(skill: Skill) {
    // The limit guide is shown whenever the limit is reached, and the view is asked to add the
    // skill only below it.
    view.showOverLimitGuide(!canAddSkill())
    if (canAddSkill()) {
      view.addSkill(skill)
    }
  }

  fun onSkillAdded(skill: Skill) {
    selectedSkills.add(skill)
    refreshView()
  }

  fun onSkillDeleted(skill: Skill) {
    // 프로필을 불러왔을때 생성된 id가 있는 skill 의경우 destroy=true 값을 넣어서 서버에 보낸다.
    val needDeleteSkill = selectedSkills.firstOrNull { skill.id != null && it.id == skill.id }
    needDeleteSkill?.apply {
      destroy = true
      deletedSkills.add(this)
    }
    selectedSkills.remove(skill)
    refreshView()
  }

  /**
   * Brings the limit guide, the suggested chips and the Next button back in line after each
   * change. Next is enabled only while at least one skill is selected.
   */
  private fun refreshView() {
    view.showOverLimitGuide(!canAddSkill())
    view.refreshSuggestedSkills(selectedSkills)
    view.enableBtnNext(selectedSkills.isNotEmpty())
  }

  fun save(profile: ExpertProfile) {
    // The patch holds only skills, with the selected ones first and the destroyed ones after. The
    // view is switched off, and view.onView runs here only on success; on error only fail runs.
    val patchProfile = ExpertProfile(skills = mutableListOf<Skill>().apply {
      addAll(selectedSkills)
      addAll(deletedSkills)
    })
    log("next")
    view.offView()
    subscriptions.add(
        runOnIOThreadObservable(scheduler) {
          interactor.updateProfile(profile.id, patchProfile)
        }.subscribe({
          view.onView()
          view.onProfileUpdated(it)
        }, this::fail)
    )
  }

  fun log(action: String) {
    // The payload records only whether any suggestions exist.
    logger.log(action, payload = ProfileSkillPayload(suggestedSkills.isNotEmpty()))
  }

  fun getSearchEmptyGuide(): String {
    return ResourceUtil.getString(R.string.expert_search_empty_guide_skill)
  }

  interface SkillView : BasePresenter.BaseView2 {

    fun showSuggestedSkills(boolean: Boolean)

    fun loadSuggestedSkills(
      suggestedSkills: List<Skill>,
      selectedSkills: List<Skill>
    )

    fun onSkillSearched()

    fun showOverLimitGuide(show: Boolean)

    fun showSearchList(boolean: Boolean)

    fun addSkill(skill: Skill)

    fun refreshSuggestedSkills(skills: MutableList<Skill>)

    fun onProfileUpdated(it: ExpertProfile)

    fun showKeyboard()

    fun enableBtnNext(boolean: Boolean)

  }
}
