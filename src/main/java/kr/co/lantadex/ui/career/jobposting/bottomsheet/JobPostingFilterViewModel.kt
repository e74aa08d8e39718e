/*
 * Drives a filter bottom sheet for job postings with four tabs (job category, skill, career year,
 * company size), starting from the argument held in SavedStateHandle and publishing each tab's
 * items, badges and button states as LiveData. Each filter's working state lives in a private
 * mutable list that the load methods refill and the click handlers edit; every change ends in
 * changeEnabled, which recomputes badges, the reset button and the apply button. Job categories
 * and skills load on the io thread; once categories arrive, skills reload because the skill list
 * depends on the checked categories. onApply packs the current checks into a new argument.
 */
package kr.co.lantadex.ui.career.jobposting.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.lantadex.domain.entity.career.JobPostingSearch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.ui.career.jobposting.filter.JobPostingFilterType
import kr.co.lantadex.ui.career.jobposting.filter.careeryear.JobPostingCareerYearModel
import kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterChildModel
import kr.co.lantadex.ui.career.jobposting.filter.jobcategory.JobPostingJobCategoryFilterGroupModel
import kr.co.lantadex.ui.career.jobposting.filter.skill.JobPostingSkillModel
import kr.co.lantadex.util.resource.ResourceProvider

/**
 * The interactor supplies the category and subcategory data, the resource provider supplies label
 * strings, and the saved state handle supplies the argument to start from.
 */
class JobPostingFilterViewModel(
    private val interactor: ExpertOptionsSource,
    private val resource: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds every Rx load, so onCleared can dispose of any that are still running.
     */
    private val disposable = CompositeDisposable()

    private val _selectedFilterType: MutableLiveData<JobPostingFilterType> = MutableLiveData()
    val selectedFilterType: LiveData<JobPostingFilterType> get() = _selectedFilterType
    /**
     * Builds the reset button label from the tab's word and the reset word, joined by a space; for
     * a null tab, listOfNotNull drops the first part and only the reset word is left.
     */
    val filterReset = selectedFilterType.map {
        listOfNotNull(
            when (it) {
                JobPostingFilterType.JOB_CATEGORY -> R.string.word_job_category
                JobPostingFilterType.SKILL -> R.string.word_skill
                JobPostingFilterType.CAREER_YEAR -> R.string.word_career_history
                JobPostingFilterType.COMPANY_SIZE -> R.string.word_enterprise
                else -> null
            }?.let { string -> resource.getString(string) },
            resource.getString(R.string.word_reset)
        ).joinToString(" ") // N 초기화
    }

    private val _isRefreshEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val isRefreshEnabled: LiveData<Boolean> get() = _isRefreshEnabled

    private val _isApplyEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val isApplyEnabled: LiveData<Boolean> get() = _isApplyEnabled

    /**
     * Set once to true by onClose and never set back to false here.
     */
    private val _onClose: MutableLiveData<Boolean> = MutableLiveData(false)
    val onClose: LiveData<Boolean> get() = _onClose

    /**
     * Receives a new argument only from onApply, never from the checks as they change.
     */
    private val _applied = MutableLiveData<JobPostingFilterArgument>()
    val applied: LiveData<JobPostingFilterArgument> get() = _applied

    /**
     * Always lists the four filter types in the same order, each with whether that filter has a
     * non-default value.
     */
    private val _isVisibleBadges = MutableLiveData<List<Pair<JobPostingFilterType, Boolean>>>()
    val isVisibleBadges: LiveData<List<Pair<JobPostingFilterType, Boolean>>> get() = _isVisibleBadges

    /**
     * Holds a string resource id; it is set only to the max-selection notice when a category or
     * skill check is refused.
     */
    private val _message = MutableLiveData<Int>()
    val message: LiveData<Int> get() = _message

    private val _submitJobCategoryFilterModels = MutableLiveData<List<JobPostingJobCategoryFilterGroupModel>>()
    val submitJobCategoryFilterModels: LiveData<List<JobPostingJobCategoryFilterGroupModel>> get() = _submitJobCategoryFilterModels

    private val _submitJobPostingSkills = MutableLiveData<List<JobPostingSkillModel>>()
    val submitJobPostingSkills: LiveData<List<JobPostingSkillModel>>get() = _submitJobPostingSkills

    private val _submitJobPostingCareerYears = MutableLiveData<List<JobPostingCareerYearModel>>()
    val submitJobPostingCareerYears: LiveData<List<JobPostingCareerYearModel>> get() = _submitJobPostingCareerYears

    private val _submitJobPostingCompanySize = MutableLiveData<List<JobPostingSearch.CompanySizeType>>()
    val submitJobPostingCompanySize: LiveData<List<JobPostingSearch.CompanySizeType>> get() = _submitJobPostingCompanySize

    /**
     * An index into jobPostingCareerYearModels rather than a year count; see
     * loadJobPostingCareerYears for the layout.
     */
    private val _checkedJobPostingCareerYearValue = MutableLiveData<Int>()
    val checkedJobPostingCareerYearValue: LiveData<Int> get() = _checkedJobPostingCareerYearValue

    /**
     * The source of truth for checked categories; getCheckedJobCategoryNames reads from it, so it
     * must be filled before skill loading can narrow by category.
     */
    private val jobCategoryFilterModels = mutableListOf<JobPostingJobCategoryFilterGroupModel>()

    private val jobPostingSkillModels = mutableListOf<JobPostingSkillModel>()

    private val jobPostingCareerYearModels = mutableListOf<JobPostingCareerYearModel>()

    private val jobPostingCompanySizes = mutableListOf<JobPostingSearch.CompanySizeType>()

    private val logger: Logger = PayloadLogger("crJobPostingSearch")

    /**
     * Null when the sheet opens without an argument; every use falls back to empty lists or
     * Default.
     */
    private val argument: JobPostingFilterArgument? = savedStateHandle[JobPostingFilterArgument::class.java.name]

    /**
     * Kept until the first category load completes, so the argument's skills stay checked even
     * though the skill list is rebuilt after categories arrive.
     */
    private var initialSkills: List<String> = argument?.skills.orEmpty()

    /**
     * The latest skill load, so a newer request can cancel it before adding itself.
     */
    private var skillsLoad: Disposable? = null

    init {
        // Runs first, so that the load calls below already find a selected tab when
        // changeRefreshEnabled runs.
        argument?.selectedFilterType?.run { onTabChanged(ordinal) }
        loadJobCategories(
            argument?.jobCategoryNames?.map { JobPostingSearch.JobCategoryName(it.first, it.second) }.orEmpty()
        )
        loadSkills(argument?.skills.orEmpty())
        loadJobPostingCareerYears(argument?.careerYearModel ?: JobPostingCareerYearModel.Default)
        loadJobPostingCompanySizes(argument?.companySizes.orEmpty())
    }

    // 해당 필터 값만 초기화
    fun onRefresh() {
        // Does nothing until a tab is selected.
        val filterType = selectedFilterType.value ?: return
        logClick(filterType)
        // Each branch reloads only its own filter with an empty or default selection; clearing the
        // categories also triggers a skill reload when the categories come back.
        when (filterType) {
            JobPostingFilterType.JOB_CATEGORY -> loadJobCategories(emptyList())
            JobPostingFilterType.SKILL -> loadSkills (emptyList())
            JobPostingFilterType.CAREER_YEAR -> loadJobPostingCareerYears(JobPostingCareerYearModel.Default)
            JobPostingFilterType.COMPANY_SIZE -> loadJobPostingCompanySizes(emptyList())
        }
    }

    // 적용
    fun onApply() {
        // jobCategoryNames becomes level1 to level2 pairs, the same form that init reads back into
        // JobCategoryName; a missing tab falls back to JOB_CATEGORY.
        _applied.value = JobPostingFilterArgument(
            profile = argument?.profile,
            selectedFilterType = selectedFilterType.value ?: JobPostingFilterType.JOB_CATEGORY,
            jobCategoryNames = getCheckedJobCategoryNames().map { it.level1 to it.level2 },
            skills = getCheckedJobPostingSkills(),
            careerYearModel = getCheckedJobPostingCareerYear(),
            companySizes = jobPostingCompanySizes
        )
    }

    // 종료
    fun onClose() {
        _onClose.value = true
    }

    // 필터 종류 변경
    fun onTabChanged(ordinal: Int) {
        // Ignores an ordinal that matches no filter type, and ignores reselecting the current tab,
        // so the entry log fires once per real tab change.
        val filterType = JobPostingFilterType.values().firstOrNull { it.ordinal == ordinal } ?: return
        if (filterType == selectedFilterType.value) return
        _selectedFilterType.value = filterType
        logEntry(filterType)
        changeEnabled()
    }

    fun onCheckedCompanySize(type: JobPostingSearch.CompanySizeType) {
        // Toggles membership, so a second click on the same size removes it; the list therefore
        // never holds duplicates.
        if (jobPostingCompanySizes.contains(type)) {
            jobPostingCompanySizes.remove(type)
        } else {
            jobPostingCompanySizes.add(type)
        }
        _submitJobPostingCompanySize.value = jobPostingCompanySizes
        changeEnabled()
    }

    /**
     * Takes the wheel index, not a year; getCheckedJobPostingCareerYear maps it back to a model.
     */
    fun onCareerYearChanged(checkedCareerYear: Int) {
        _checkedJobPostingCareerYearValue.value = checkedCareerYear
        changeEnabled()
    }

    fun onSelectJobCategory() {
        onTabChanged(JobPostingFilterType.JOB_CATEGORY.ordinal)
    }

    fun selectedJobCategory(groupPosition: Int, childPosition: Int) {
        // Edits a copy of the group's children and writes back a copied group model, so the shown
        // models are replaced instead of changed in place.
        val list = jobCategoryFilterModels[groupPosition].childJobCategories.toMutableList()
        // Finds the group's whole-group entry; loadJobCategories always adds it first, so this is
        // index 0.
        val allIndex = list.indexOfFirst { it.name == "전체" }
        val checked = list[childPosition]
        val all = list[allIndex]

        // A checked item, including the whole-group entry, is simply unchecked, and no limit
        // applies.
        if (checked.checked) { // 해당 항목만 체크 해제
            list[childPosition] = checked.copy(checked = false)
        } else if (checked.name == "전체") { // 전체 선택
            // Selecting the whole group leaves only that entry checked in this group. It is
            // allowed when this group already has a check, because replacing those checks never
            // raises the total, or when fewer than MAX_JOB_CATEGORY_COUNT are checked. Example: 5
            // checked, 2 of them here, gives 4 after the switch.
            if (list.any { it.checked } || getCheckedJobCategoryNames().size < MAX_JOB_CATEGORY_COUNT) {
                for (index in list.indices) {
                    list[index] = list[index].copy(checked = index == allIndex)
                }
            } else {
                _message.value = R.string.career_job_posting_search_filter_selected_max
            }
        } else if (checked.name != "전체") { // 전체를 제외한 항목 선택
            // When the group's whole-group entry is checked, picking a child swaps one check for
            // another and keeps the total the same. Otherwise the child adds one, so it is refused
            // at 5. Example: 5 checked with this group's entry checked gives 5 again.
            if (all.checked == false && getCheckedJobCategoryNames().size >= MAX_JOB_CATEGORY_COUNT) {
                _message.value = R.string.career_job_posting_search_filter_selected_max
            } else {
                // Unchecks the whole-group entry, so a group never has both the whole-group entry
                // and a single child checked.
                list[allIndex] = all.copy(checked = false)
                list[childPosition] = list[childPosition].copy(checked = true)
            }
        }
        // 부모 카테고리 체크 변경
        jobCategoryFilterModels[groupPosition] =
            jobCategoryFilterModels[groupPosition].copy(childJobCategories = list, checkedChild = list.any { it.checked })
        _submitJobCategoryFilterModels.value = jobCategoryFilterModels

        // 변경된 직무 카테고리로 분류된 스킬을 다시 요청
        loadSkills(getCheckedJobPostingSkills())
        // Runs now with the old skill list; loadSkills calls changeEnabled again once the new
        // skills arrive.
        changeEnabled()
    }

    private fun logEntry(filterType: JobPostingFilterType) {
        logger.log("entry", when (filterType) {
            JobPostingFilterType.JOB_CATEGORY -> "jobCategoryFilter"
            JobPostingFilterType.SKILL -> "skillFilter"
            JobPostingFilterType.CAREER_YEAR -> "experienceFilter"
            JobPostingFilterType.COMPANY_SIZE -> "companySizeFilter"
        })
    }

    private fun logClick(filterType: JobPostingFilterType) {
        logger.log("click", when (filterType) {
            JobPostingFilterType.JOB_CATEGORY -> "jobCategoryFilterReset"
            JobPostingFilterType.SKILL -> "skillFilterReset"
            JobPostingFilterType.CAREER_YEAR -> "experienceFilterReset"
            JobPostingFilterType.COMPANY_SIZE -> "companySizeFilterReset"
        })
    }

    // 직무 필터 데이터 로딩
    private fun loadJobCategories(argumentJobCategoryNames: List<JobPostingSearch.JobCategoryName>) {
        // orEmpty turns a null source into an empty list, giving zero groups instead of an error.
        disposable.add(Single.fromCallable { interactor.loadJobCategories().orEmpty() }
            .map { list ->
                list.map { parentCategory ->
                    val childJobCategories = mutableListOf<JobPostingJobCategoryFilterChildModel>()
                    // Each group begins with a synthetic child named "전체" that stands for the
                    // whole group; it is checked when the argument holds that exact parent and
                    // name pair.
                    JobPostingSearch.JobCategoryName(parentCategory.name, "전체").run {
                        childJobCategories += JobPostingJobCategoryFilterChildModel(
                            groupName = level1, name = level2, checked = argumentJobCategoryNames.contains(this)
                        )
                    }
                    childJobCategories += parentCategory.subCategories.map {
                        JobPostingSearch.JobCategoryName(parentCategory.name, it.name).run {
                            JobPostingJobCategoryFilterChildModel(
                                groupName = level1, name = level2, checked = argumentJobCategoryNames.contains(this)
                            )
                        }
                    }
                    // myJobCategory is true when any profile job category id matches one of this
                    // group's subcategory ids.
                    JobPostingJobCategoryFilterGroupModel(
                        name = parentCategory.name,
                        childJobCategories = childJobCategories,
                        myJobCategory = argument?.profile?.jobCategories?.firstOrNull { id ->
                            parentCategory.subCategories.map { category -> category.id }.contains(id)
                        } != null,
                        checkedChild = childJobCategories.any { it.checked }
                    )
                }.sortedWith(Comparator { first, second -> compareValues(!first.myJobCategory, !second.myJobCategory) }) // 내 직무 -> 나머지 순으로
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                jobCategoryFilterModels.clear()
                // Replaced in place rather than reassigned, because the skill callbacks and the
                // getters read this same list.
                jobCategoryFilterModels.addAll(list)
                _submitJobCategoryFilterModels.value = jobCategoryFilterModels
                // 불러온 직무 카테고리로 분류된 스킬을 다시 요청
                loadSkills((initialSkills + getCheckedJobPostingSkills()).distinct())
                // Only the first category load merges the argument's skills; later reloads keep
                // just the current checks.
                initialSkills = emptyList()
                changeEnabled()
            }, Throwable::printStackTrace))
    }

    // 스킬 데이터 로딩
    private fun loadSkills(selectedSkills: List<String>) {
        // Read here, before the lookups move to the io thread.
        val checkedJobCategoryNames = getCheckedJobCategoryNames()
        // Only the latest request may post its result.
        skillsLoad?.let { disposable.remove(it) }
        // The two lookups run in parallel on io. The profile's own categories feed the first list,
        // and only the checked categories feed the second, where a checked whole-group entry takes
        // in every subcategory of that group. union keeps first-seen order and drops duplicates,
        // giving profile skills, then profile category skills, then selected category skills.
        disposable.add(Single.zip(
            // 마이 잡카테고리 세부 조합 스킬 리스트
            Single.fromCallable { interactor.getJobSubCategories(argument?.profile?.jobCategories.orEmpty()).orEmpty() }
                .map { list -> list.flatMap { it.skills }.mapNotNull { it.name } }
                .subscribeOn(Schedulers.io()),
            // 선택된 잡카테고리 세부 조합 스킬 리스트
            Single.fromCallable { interactor.loadJobCategories().orEmpty() }
                .map { list ->
                    list.map { parentCategory ->
                        parentCategory.subCategories
                            .filter { childCategory ->
                                checkedJobCategoryNames.contains(JobPostingSearch.JobCategoryName(parentCategory.name, "전체")) // 중분류가 전체이거나
                                    || checkedJobCategoryNames.contains(JobPostingSearch.JobCategoryName(parentCategory.name, childCategory.name)) // 중분류가 개별 선택된 것은
                            }.flatMap { childCategory -> childCategory.skills }.mapNotNull { it.name }
                    }.flatten() // 해당되는 모든 직무 서브 카테고리에서 스킬 리스트를 뽑아냄
                }
                .subscribeOn(Schedulers.io()),
            { profileJobCategorySkillNames, selectedJobCategorySkillNames ->
                (argument?.profile?.skills?.mapNotNull { it.name } ?: emptyList())
                    .union(profileJobCategorySkillNames)
                    .union(selectedJobCategorySkillNames)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ skills ->
                jobPostingSkillModels.clear()
                // Rebuilds every skill model, so a checked state carries over only if its name is
                // in selectedSkills.
                jobPostingSkillModels.addAll(skills.map { skill ->
                    JobPostingSkillModel(skill, selectedSkills.contains(skill)) { checked ->
                        var isChecked = checked
                        // Looks the skill up by name when clicked, because the list may have been
                        // rebuilt since this model was made.
                        val itemIndex = jobPostingSkillModels.indexOfFirst { it.name == skill }

                        // Counts the checks before this click. With 4 checked, a new check goes
                        // through and makes 5; with 5 checked, the notice is shown.
                        if (isChecked && getCheckedJobPostingSkills().size >= MAX_SKILL_COUNT) {
                            _message.value = R.string.career_job_posting_search_filter_selected_max
                        }
                        // At 5 checks the click is forced to unchecked, whether it was a check or
                        // an uncheck.
                        if (getCheckedJobPostingSkills().size >= MAX_SKILL_COUNT) {
                            isChecked = false
                        }
                        jobPostingSkillModels[itemIndex].checked = isChecked
                        changeEnabled()
                        // Returns the accepted state so the caller can reflect a refused check.
                        return@JobPostingSkillModel isChecked
                    }
                })
                // Posts a copy, so later clear and addAll calls on the backing list do not change
                // the list already posted.
                _submitJobPostingSkills.value = jobPostingSkillModels.toList()
                changeEnabled()
            }, Throwable::printStackTrace)
            .also { skillsLoad = it })
    }

    // 경력 필터 데이터 로딩
    private fun loadJobPostingCareerYears(careerYearModel: JobPostingCareerYearModel) {
        // Layout: index 0 Default, 1 Unrelated, 2 to 21 Number(1) to Number(20), 22 More(21), so
        // 23 entries. Number(5) sits at index 6.
        jobPostingCareerYearModels.clear()
        jobPostingCareerYearModels.add(JobPostingCareerYearModel.Default)
        jobPostingCareerYearModels.add(JobPostingCareerYearModel.Unrelated)
        for (year in MIN_CAREER_YEAR..MAX_CAREER_YEAR) {
            jobPostingCareerYearModels.add(JobPostingCareerYearModel.Number(year))
        }
        jobPostingCareerYearModels.add(JobPostingCareerYearModel.More(MAX_CAREER_YEAR + 1))
        _submitJobPostingCareerYears.value = jobPostingCareerYearModels
        // indexOf gives -1 for a model not in the list; getCheckedJobPostingCareerYear then falls
        // back to Default.
        _checkedJobPostingCareerYearValue.value = jobPostingCareerYearModels.indexOf(careerYearModel)
        changeEnabled()
    }

    // 기업 규모 필터 데이터 로딩
    private fun loadJobPostingCompanySizes(argumentCompanySizes: List<JobPostingSearch.CompanySizeType>) {
        // Copies the given sizes into the working list rather than keeping the caller's list.
        jobPostingCompanySizes.clear()
        jobPostingCompanySizes.addAll(argumentCompanySizes)
        _submitJobPostingCompanySize.value = jobPostingCompanySizes
        changeEnabled()
    }

    /**
     * Called after every change to any filter so that badges, reset and apply stay in step with
     * the lists.
     */
    private fun changeEnabled() {
        changeBadgeVisible()
        changeRefreshEnabled()
        changeApplyEnabled()
    }

    private fun changeBadgeVisible() {
        _isVisibleBadges.value = listOf(
            JobPostingFilterType.JOB_CATEGORY to getCheckedJobCategoryNames().isNotEmpty(),
            JobPostingFilterType.SKILL to getCheckedJobPostingSkills().isNotEmpty(),
            JobPostingFilterType.CAREER_YEAR to (getCheckedJobPostingCareerYear() != JobPostingCareerYearModel.Default),
            JobPostingFilterType.COMPANY_SIZE to jobPostingCompanySizes.isNotEmpty(),
        )
    }

    // 초기화 버튼 활성화 여부
    private fun changeRefreshEnabled() {
        // With no tab selected yet, this returns early and leaves the flag unchanged; otherwise it
        // reflects only the current tab's filter.
        _isRefreshEnabled.value = when (selectedFilterType.value ?: return) {
            JobPostingFilterType.JOB_CATEGORY -> getCheckedJobCategoryNames().isNotEmpty()
            JobPostingFilterType.SKILL -> getCheckedJobPostingSkills().isNotEmpty()
            JobPostingFilterType.CAREER_YEAR -> getCheckedJobPostingCareerYear() != JobPostingCareerYearModel.Default
            JobPostingFilterType.COMPANY_SIZE -> jobPostingCompanySizes.isNotEmpty()
        }
    }

    // 적용 버튼 활성화 여부
    private fun changeApplyEnabled() {
        // Apply is enabled when any filter differs from the argument the sheet opened with. With a
        // null argument, each left side is null, so all four comparisons are true and apply is
        // always enabled.
        val arg = argument
        // Both sides are sorted so that the order of checking does not matter. These comparators
        // order by group name only, so entries within one group keep their existing order.
        val notEqualJobCategory = arg?.jobCategoryNames?.map {
            JobPostingSearch.JobCategoryName(it.first, it.second)
        }?.sortedWith(ProfileJobCategoryComparator()) != getCheckedJobCategoryNames().sortedWith(CheckedJobCategoryComparator())
        val notEqualSkills = arg?.skills?.sortedWith(ProfileSkillComparator()) != getCheckedJobPostingSkills().sortedWith(CheckedSkillComparator())
        // Compares models directly; getCheckedJobPostingCareerYear never returns null.
        val notEqualCareerYear = arg?.careerYearModel != getCheckedJobPostingCareerYear()
        val notEqualCompanySize = arg?.companySizes?.sortedWith(ArgumentCompanySizeComparator()) != jobPostingCompanySizes.sortedWith(CheckedCompanySizeComparator())
        _isApplyEnabled.value = notEqualJobCategory || notEqualSkills || notEqualCareerYear || notEqualCompanySize
    }

    /**
     * Reads the child models, so the names are groupName and name pairs, with "전체" for a
     * whole-group check.
     */
    private fun getCheckedJobCategoryNames() =
        jobCategoryFilterModels.flatMap { model -> model.childJobCategories.filter { it.checked } }
            .map { JobPostingSearch.JobCategoryName(it.groupName, it.name) }
    private fun getCheckedJobPostingSkills() =
        jobPostingSkillModels.filter { it.checked }.map { it.name }
    /**
     * A null index reads as 0 and an out-of-range index reads as Default, so this always returns a
     * model.
     */
    private fun getCheckedJobPostingCareerYear() =
        jobPostingCareerYearModels.getOrNull(_checkedJobPostingCareerYearValue.value ?: 0) ?: JobPostingCareerYearModel.Default

    override fun onCleared() {
        super.onCleared()
        // clear disposes of every pending load but keeps the container usable.
        disposable.clear()
    }

    /**
     * The caps apply separately: 5 categories counted over all groups, and 5 skills.
     */
    companion object {
        private const val MIN_CAREER_YEAR = 1
        private const val MAX_CAREER_YEAR = 20
        private const val MAX_JOB_CATEGORY_COUNT = 5
        private const val MAX_SKILL_COUNT = 5
    }

    /**
     * Sorts category names by group name before the list comparison in changeApplyEnabled.
     */
    private class ProfileJobCategoryComparator: Comparator<JobPostingSearch.JobCategoryName> {
        override fun compare(o1: JobPostingSearch.JobCategoryName, o2: JobPostingSearch.JobCategoryName): Int {
            return compareValues(o1.level1, o2.level1)
        }

    }
    private class CheckedJobCategoryComparator: Comparator<JobPostingSearch.JobCategoryName> {
        override fun compare(o1: JobPostingSearch.JobCategoryName, o2: JobPostingSearch.JobCategoryName): Int {
            return compareValues(o1.level1, o2.level1)
        }

    }
    /**
     * Sorts skill names by natural string order for the equality check in changeApplyEnabled.
     */
    private class ProfileSkillComparator: Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            return compareValues(o1, o2)
        }

    }
    private class CheckedSkillComparator: Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            return compareValues(o1, o2)
        }

    }
    /**
     * Orders company sizes by enum ordinal, so two sets of sizes compare equal whatever order the
     * clicks came in.
     */
    private class ArgumentCompanySizeComparator: Comparator<JobPostingSearch.CompanySizeType> {
        override fun compare(
            o1: JobPostingSearch.CompanySizeType,
            o2: JobPostingSearch.CompanySizeType
        ): Int {
            return compareValues(o1.ordinal, o2.ordinal)
        }

    }
    private class CheckedCompanySizeComparator: Comparator<JobPostingSearch.CompanySizeType> {
        override fun compare(
            o1: JobPostingSearch.CompanySizeType,
            o2: JobPostingSearch.CompanySizeType
        ): Int {
            return compareValues(o1.ordinal, o2.ordinal)
        }

    }
}
