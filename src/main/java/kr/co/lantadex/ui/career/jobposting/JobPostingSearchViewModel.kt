/*
 * Drives a job posting search screen with two lists. One is a recommendation list of recent
 * keywords, a profile prompt, and job category and skill tags. The other is a paged list of search
 * results. The current criteria live in jobPostingSearch, whose setter shows or hides the results
 * and resets the sort and toggles when cleared. The jobPostingPage setter empties the results
 * whenever it returns to the first page. Each search entry point sets the page, sets the criteria
 * and then calls loadJobPostings. That call appends a loading row and passes a snapshot of the
 * list plus this ViewModel to the use case callback actions. UI requests leave through the _event
 * LiveData, and all Rx work is disposed in onCleared.
 */
package kr.co.lantadex.ui.career.jobposting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lantadex.domain.career.usecase.ListJobPostings
import com.lantadex.domain.career.usecase.RemoveJobPostingSearch
import com.lantadex.domain.career.usecase.SaveJobSearchUseCase
import com.lantadex.domain.career.usecase.SearchJobPostings
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.domain.entity.career.JobPostingKeyword
import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.JobPostingSortType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.career.JobPostingStatus
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase.ToggleBookmarkResult
import kr.co.lantadex.ui.career.jobposting.filter.JobPostingFilterType
import kr.co.lantadex.ui.career.jobposting.filter.careeryear.JobPostingCareerYearModel
import kr.co.lantadex.ui.career.jobposting.model.JobPostingFilterModel
import kr.co.lantadex.ui.career.jobposting.model.JobPostingListItem
import kr.co.lantadex.ui.career.jobposting.model.JobPostingSearchUIModel
import kr.co.lantadex.ui.career.main.CareerChip
import kr.co.lantadex.ui.career.main.item.CareerMainItem
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.DeviceInfo
import kr.co.lantadex.util.resource.ResourceProvider
import java.util.Date

/**
 * Takes domain use cases for searching, recent keywords and bookmarks, plus the profile argument
 * from SavedStateHandle. The callback action classes it passes to the use cases get this instance,
 * which is why several backing fields are internal rather than private.
 */
class JobPostingSearchViewModel(
    private val searchJobPostingUseCase: SearchJobPostings,
    private val getJobPostingKeywordUseCase: ListJobPostings,
    private val addJobPostingKeywordUseCase: SaveJobSearchUseCase,
    private val removeJobPostingKeywordUseCase: RemoveJobPostingSearch,
    private val bookmarkJobPostingUseCase: ToggleBookmarkUseCase,
    private val expertDownloadInteractor: ExpertOptionsSource,
    internal val resourceManager: ResourceProvider,
    private val logger: Logger,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        // 추천 파트에 그리는 헤더의 순서
        private const val HEADER_RECENT_KEYWORD_POSITION = 0

        /**
         * Pages start at 1; assigning this value to jobPostingPage also wipes the current result
         * list.
         */
        private const val JOB_POSTING_START_PAGE = 1
        /**
         * Page size sent as per on every search request.
         */
        private const val JOB_POSTING_PER = 20
        /**
         * Passed as maxCount when a recent keyword is saved.
         */
        private const val MAX_KEYWORD_COUNT = 5
        /**
         * Caps the recommended job category tags after the profile filtering, keeping the first
         * five in category order.
         */
        private const val MAX_JOB_CATEGORY_COUNT = 5
    }

    /**
     * Holds every subscription made here and by the use cases, which receive it in their Input, so
     * onCleared can stop them all.
     */
    private val disposable = CompositeDisposable()

    /**
     * Search box text; clearKeyword sets it to empty and searchByKeyword writes the chosen keyword
     * back into it.
     */
    val keyword = MutableLiveData("")

    /**
     * True means headhunter postings are included (OrganizationType.ALL); reset to true when the
     * search is cleared.
     */
    val includeHeadhunterFilter = MutableLiveData(true)

    /**
     * True limits results to ApplicationType.APPLY; reset to false when the search is cleared.
     */
    val simpleApplyFilter = MutableLiveData(false)

    /**
     * Recommendation list. Each loader copies the current value, appends its section and
     * republishes it, so sections appear in the order the loads finish.
     */
    internal val _jobPostingSearchUIModels = MutableLiveData<List<JobPostingListItem>>(emptyList())
    val jobPostingSearchUIModels: LiveData<List<JobPostingListItem>>
        get() = _jobPostingSearchUIModels

    private val _jobPostingFilterUIModels =
        MutableLiveData<List<JobPostingFilterModel>>(emptyList())
    val jobPostingFilterUIModels: LiveData<List<JobPostingFilterModel>>
        get() = _jobPostingFilterUIModels

    /**
     * Result rows; while a request runs, the last element is CareerMainItem.LoadingModel, which
     * loadJobPostings uses as its in-flight marker.
     */
    internal val _jobPostingListUIModels = MutableLiveData<List<CareerMainItem>>(emptyList())
    val jobPostingListUIModels: LiveData<List<CareerMainItem>>
        get() = _jobPostingListUIModels

    /**
     * One channel for messages, navigation and dismiss requests, all set on the main thread.
     */
    internal val _event = MutableLiveData<JobPostingSearchEvent>()
    val event: LiveData<JobPostingSearchEvent>
        get() = _event

    private val _isVisibleJobPosting = MutableLiveData(false)
    val isVisibleJobPosting: LiveData<Boolean>
        get() = _isVisibleJobPosting

    /**
     * Set to true when a page request starts.
     */
    internal val _isJobPostingLoading = MutableLiveData(false)
    val isJobPostingLoading: LiveData<Boolean>
        get() = _isJobPostingLoading

    /**
     * Search origin recorded in the first-page log: input_text, recent, job_category or skill. It
     * stays as it is for later pages, sort changes and filter changes.
     */
    private var logSearchResultType: String? = null

    /**
     * Ids whose bookmark state was toggled successfully on this screen, appended once per success,
     * so an id can repeat.
     */
    private val _bookmarkJobPostingIds = mutableListOf<Int>()
    val bookmarkJobPostingIds: List<Int>
        get() = _bookmarkJobPostingIds

    /**
     * Null means no active search. Any assignment updates result visibility, so callers that use
     * copy on a null value keep it null and hidden.
     */
    private var jobPostingSearch: JobPostingSearch? = null
        set(value) {
            field = value

            _isVisibleJobPosting.value = value != null

            // Clearing the search brings the sort back to its default and both toggles back to
            // their initial values.
            if (value == null) {
                jobPostingSortType = getDefaultSortType()
                includeHeadhunterFilter.value = true
                simpleApplyFilter.value = false
            }
        }

    /**
     * A null page makes loadJobPostings return without a request; this class only ever assigns the
     * start page.
     */
    internal var jobPostingPage: Int? = JOB_POSTING_START_PAGE
        set(value) {
            field = value

            if (value == JOB_POSTING_START_PAGE) {
                _jobPostingListUIModels.value = emptyList()
            }
        }

    /**
     * Kept apart from jobPostingSearch because the search holds only the derived careerYear or
     * minExperience number. The filter chip state and the filter detail screen need the full
     * model.
     */
    private var jobPostingCareerYearModel: JobPostingCareerYearModel = JobPostingCareerYearModel.Default

    /**
     * Read once from the saved arguments under the argument class name; null when no argument or
     * profile was passed.
     */
    internal val profile =
        savedStateHandle.get<JobPostingSearchArgument>(JobPostingSearchArgument::class.java.name)?.profile

    /**
     * Starts from getDefaultSortType and is reset to it whenever jobPostingSearch is cleared.
     */
    internal var jobPostingSortType = getDefaultSortType()

    /**
     * Rebuilds only the organization type from the toggle and restarts at page 1; with no active
     * search, the copy stays null and nothing loads.
     */
    fun onCheckedIncludeHeadhunter() {
        jobPostingSearch = jobPostingSearch?.copy(organizationType = getOrganizationFilterType())
        jobPostingPage = JOB_POSTING_START_PAGE
        loadJobPostings()
    }

    fun onCheckedSimpleApply() {
        jobPostingSearch = jobPostingSearch?.copy(applicationType = getApplicationFilterType())
        jobPostingPage = JOB_POSTING_START_PAGE
        loadJobPostings()
    }

    /**
     * Focusing the input clears the search, which hides results and resets the sort and filter
     * toggles through the setter.
     */
    fun onFocusedInput() {
        jobPostingSearch = null
    }

    /**
     * Keeps all criteria and reloads from page 1 with the new order.
     */
    fun onChangedSortType(sortType: JobPostingSortType) {
        jobPostingSortType = sortType
        jobPostingPage = JOB_POSTING_START_PAGE
        loadJobPostings()
    }

    /**
     * Asks for the next page. Repeated scroll events are dropped while the trailing loading row is
     * present, and nothing loads once the page is null.
     */
    fun onScrollBottom() {
        loadJobPostings()
    }

    /**
     * Sends a close event only when a profile argument exists; otherwise nothing happens.
     */
    fun onJobPostingClose() {
        profile?.let {
            _event.value = JobPostingSearchEvent.JobPostingClose(it)
        }
    }

    /**
     * Runs after all property initializers, so profile and jobPostingSortType are ready before the
     * first search with empty criteria starts.
     */
    init {
        logger.log("entry", "searchPage")
        loadJobPostingKeywords()

        // 처음 접근했을 때 모든 채용 공고를 불러오는 호출
        jobPostingSearch = JobPostingSearch()
        loadJobPostings()
    }

    /**
     * Callbacks get the copied list and this instance: recent keywords on success, an empty-state
     * section on empty, a message event on failure.
     */
    private fun loadJobPostingKeywords() {
        val list = jobPostingSearchUIModels.value?.toMutableList() ?: return

        getJobPostingKeywordUseCase(
            ListJobPostings.Input(disposable),
            ListJobPostings.Output(
                onSuccess = AddJobPostingKeywordsLoadedAction(list, this),
                onEmpty = ShowEmptyRecentKeywordsAction(list, this),
                onFailure = { message ->
                    _event.value = JobPostingSearchEvent.Message(message)
                }
            )
        )
    }

    /**
     * Appends a profile input prompt to the recommendation list; tapping it logs the click and
     * asks the screen to dismiss.
     */
    internal fun loadProfileInput() {
        val list = jobPostingSearchUIModels.value?.toMutableList() ?: return

        list.add(
            JobPostingListItem.ProfileInputModel {
                logger.log("click", "addProfileInfo")
                _event.value = JobPostingSearchEvent.Dismiss
            }
        )

        _jobPostingSearchUIModels.value = list.toList()
    }

    /**
     * Loads the full category tree on the io scheduler and keeps only subcategories whose id is
     * among the profile's jobCategories. It publishes them on the main thread and then starts
     * loadSkills, so skills always come after categories.
     */
    internal fun loadJobCategories(profile: ExpertProfile) {
        val list = jobPostingSearchUIModels.value?.toMutableList() ?: return

        // 프로필에 등록된 직무 카테고리 id 리스트
        val interestJobCategoryIds = profile.jobCategories.orEmpty()

        disposable.add(Single.fromCallable {
            // 직무 카테고리 전체 리스트를 불러온다.
            expertDownloadInteractor.loadJobCategories().orEmpty()
        }.map { realJobCategories ->
            // 전체 직무 카테고리 리스트에서 사용자의 직무 카테고리만을 추출한다.
            val interestJobCategories = mutableListOf<JobPostingSearchUIModel.JobCategoryModel>()

            // For example, profile ids [3, 7] with A = {3} and B = {7, 9} give tags A/3 and B/7,
            // in tree order and not in profile order.
            realJobCategories.forEach { realJobCategory ->
                val interestSubCategories = realJobCategory.subCategories.filter { subCategory ->
                    interestJobCategoryIds.contains(subCategory.id) // 선택된 직무 카테고리만 추출한다.
                }.map { subCategory ->
                    JobPostingSearchUIModel.JobCategoryModel(realJobCategory.name, subCategory.name) {
                        logger.log(
                            action = "click",
                            label = "jobCategoryTag",
                            payload = LogPayloadBuilder()
                                .add("category", "${realJobCategory.name}/${subCategory.name}")
                                .build()
                        )

                        searchByJobCategory(realJobCategory.name, subCategory.name)
                    }
                }

                interestJobCategories.addAll(interestSubCategories)
            }

            interestJobCategories.take(MAX_JOB_CATEGORY_COUNT)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The header is added only when tags exist, but the RecommendModel row is appended
                // even when empty.
                if (it.isNotEmpty()) {
                    list.add(JobPostingListItem.HeaderModel(R.string.career_job_posting_search_job_category))
                }

                list.add(JobPostingListItem.RecommendModel(it))

                _jobPostingSearchUIModels.value = list.toList()
                // loadSkills re-reads the published value, which already contains the section just
                // added.
                loadSkills(profile)
            }, { e ->
                _event.value = JobPostingSearchEvent.Message(e.message)
            }))
    }

    /**
     * Adds a skill header when the profile has skills and then one RecommendModel of tappable
     * skill tags; tapping a tag logs it and runs searchBySkill.
     */
    private fun loadSkills(profile: ExpertProfile) {
        val list = jobPostingSearchUIModels.value?.toMutableList() ?: return
        val skills = profile.skills

        if (skills.isNotEmpty()) {
            list.add(JobPostingListItem.HeaderModel(R.string.career_job_posting_search_skill))
        }

        val skillModels = mutableListOf<JobPostingSearchUIModel.SkillModel>()

        skills.forEach { skill ->
            val id = skill.id
            // Skills missing a name or an id are skipped, so the row can be empty even under a
            // header.
            val name = skill.name ?: return@forEach

            if (id == null) {
                return@forEach
            }

            skillModels.add(JobPostingSearchUIModel.SkillModel(id, name) { skillName ->
                logger.log(
                    action = "click",
                    label = "expertYearTag",
                    payload = LogPayloadBuilder().add("expert_tag", skillName).build()
                )

                searchBySkill(skillName)
            })
        }

        list.add(JobPostingListItem.RecommendModel(skillModels))

        _jobPostingSearchUIModels.value = list.toList()
    }

    /**
     * 프로필과 마스터 정보가 모두 없으면 최신순, 아니면 추천순으로 정렬한다.
     */
    private fun getDefaultSortType(): JobPostingSortType {
        // Both checks matter: a profile argument or a master from StackService is enough to pick
        // RECOMMENDED.
        val type = if (profile == null && StackService.getMaster() == null)
            JobPostingSortType.START_AT_DESC
        else
            JobPostingSortType.RECOMMENDED

        return type
    }

    /**
     * Saves the keyword with a MAX_KEYWORD_COUNT limit; the success action receives the list copy
     * and the keyword to update the recent keyword section.
     */
    private fun addJobPostingKeyword(keyword: JobPostingKeyword) {
        val list = jobPostingSearchUIModels.value?.toMutableList() ?: return

        addJobPostingKeywordUseCase(
            SaveJobSearchUseCase.Input(
                disposable = disposable,
                jobPostingSearch = keyword,
                maxCount = MAX_KEYWORD_COUNT
            ),
            SaveJobSearchUseCase.Output(
                onSuccess = AddJobPostingKeywordAction(list, this, keyword),
                onFailure = { message ->
                    _event.value = JobPostingSearchEvent.Message(message)
                }
            )
        )
    }

    // keywordModel이 null이면 최근 검색어 전체를 삭제한다.
    internal fun removeJobPostingKeyword(keywordModel: JobPostingKeyword? = null) {
        // The success action gets the same nullable model, so it can tell removal of one keyword
        // from removal of all.
        val list = jobPostingSearchUIModels.value?.toMutableList() ?: return

        removeJobPostingKeywordUseCase(
            RemoveJobPostingSearch.Input(disposable, keywordModel),
            RemoveJobPostingSearch.Output(
                onSuccess = RemoveJobPostingKeywordSuccessAction(keywordModel, list, this),
                onFailure = { message ->
                    _event.value = JobPostingSearchEvent.Message(message)
                }
            )
        )
    }

    /**
     * Each call fetches the page held in jobPostingPage. The success, empty and failure actions
     * receive the list that already ends with the loading row and must replace or finish it.
     */
    private fun loadJobPostings() {
        val list = jobPostingListUIModels.value?.toMutableList() ?: return
        val search = jobPostingSearch ?: return

        // 이미 로딩 중이거나 데이터가 없는 경우 조회를 하지 않는다
        if (list.lastOrNull() == CareerMainItem.LoadingModel) {
            return
        }

        // Reached only when no request is in flight.
        val page = jobPostingPage ?: return

        // The entry log and a rebuild of the filter chips happen only for a fresh search at page
        // 1, not for further pages.
        if (page == JOB_POSTING_START_PAGE) {
            logger.log(
                action = "entry",
                label = "searchResultsPage",
                payload = LogPayloadBuilder()
                    .addOrNull("type", logSearchResultType)
                    .add("sort_method", jobPostingSortType.value)
                    .add("organization_type", getOrganizationFilterType().value)
                    .add("application_type", getApplicationFilterType().value)
                    .build()
            )
            _jobPostingFilterUIModels.value = getJobPostingFilterModels()
        }

        // Publishing the loading row before the call is what blocks a second request until a
        // callback replaces the list.
        list.add(CareerMainItem.LoadingModel)
        _isJobPostingLoading.value = true
        _jobPostingListUIModels.value = list.toList()

        val userId = DeviceInfo.getUniqueUUID()

        // The device UUID is sent as deviceUid along with the page, size, sort and criteria.
        searchJobPostingUseCase(
            SearchJobPostings.Input(
                disposable = disposable,
                page = page,
                per = JOB_POSTING_PER,
                sort = jobPostingSortType,
                jobPostingSearch = search,
                deviceUid = userId
            ),
            SearchJobPostings.Output(
                onSuccess = LoadJobPostingsSuccessAction(list, this),
                onEmpty = LoadJobPostingsFinishedAction(list, this),
                onFailure = LoadJobPostingsErrorHandler(list, this)
            )
        )
    }

    /**
     * Builds the reset chip only when filters apply, then four filter chips; the null from the
     * missing reset chip is dropped at the end. Count titles read like "title 2" for two
     * selections; a size of 0 or a null search leaves only the title.
     */
    private fun getJobPostingFilterModels(): List<JobPostingFilterModel> = listOf(
        if (hasFiltersApplied()) {
            // The reset chip keeps the keywords and both toggles but drops categories, skills,
            // company sizes, addresses and the career year. The sort type is left as it is.
            JobPostingFilterModel(
                title = resourceManager.getString(R.string.word_reset),
                icon = JobPostingFilterModel.IconType.REFRESH,
                applied = false
            ) {
                jobPostingPage = JOB_POSTING_START_PAGE
                jobPostingCareerYearModel = JobPostingCareerYearModel.Default
                jobPostingSearch = JobPostingSearch(
                    keywords = jobPostingSearch?.keywords ?: listOf(),
                    organizationType = getOrganizationFilterType(),
                    applicationType = getApplicationFilterType()
                )
                loadJobPostings()
            }
        } else {
            null
        },
        JobPostingFilterModel(
            title = listOf<Any?>(
                resourceManager.getString(JobPostingFilterType.JOB_CATEGORY.titleResId),
                jobPostingSearch?.jobCategoryNames?.size.takeIf { it != 0 }
            ).filterNotNull().joinToString(" "),
            icon = JobPostingFilterModel.IconType.ARROW,
            applied = jobPostingSearch?.jobCategoryNames?.isNotEmpty() == true
        ) {
            // Each filter chip opens its detail screen with the current search, the career year
            // model and its filter type, and does nothing without an active search.
            jobPostingSearch?.let { search ->
                _event.value = JobPostingSearchEvent.FilterDetail(
                    profile = profile,
                    jobPostingSearch = search,
                    jobPostingCareerYearModel = jobPostingCareerYearModel,
                    filterType = JobPostingFilterType.JOB_CATEGORY
                )
            }
        },
        JobPostingFilterModel(
            title = listOf<Any?>(
                resourceManager.getString(JobPostingFilterType.SKILL.titleResId),
                jobPostingSearch?.skills?.size.takeIf { it != 0 }
            ).filterNotNull().joinToString(" "),
            icon = JobPostingFilterModel.IconType.ARROW,
            applied = jobPostingSearch?.skills?.isNotEmpty() == true
        ) {
            jobPostingSearch?.let { search ->
                _event.value = JobPostingSearchEvent.FilterDetail(
                    profile = profile,
                    jobPostingSearch = search,
                    jobPostingCareerYearModel = jobPostingCareerYearModel,
                    filterType = JobPostingFilterType.SKILL
                )
            }
        },
        JobPostingFilterModel(
            title = resourceManager.getString(JobPostingFilterType.CAREER_YEAR.titleResId),
            icon = JobPostingFilterModel.IconType.ARROW,
            applied = jobPostingCareerYearModel != JobPostingCareerYearModel.Default
        ) {
            jobPostingSearch?.let { search ->
                _event.value = JobPostingSearchEvent.FilterDetail(
                    profile = profile,
                    jobPostingSearch = search,
                    jobPostingCareerYearModel = jobPostingCareerYearModel,
                    filterType = JobPostingFilterType.CAREER_YEAR
                )
            }
        },
        JobPostingFilterModel(
            title = listOf<Any?>(
                resourceManager.getString(JobPostingFilterType.COMPANY_SIZE.titleResId),
                jobPostingSearch?.companySizes?.size.takeIf { it != 0 }
            ).filterNotNull().joinToString(" "),
            icon = JobPostingFilterModel.IconType.ARROW,
            applied = jobPostingSearch?.companySizes?.isNotEmpty() == true
        ) {
            jobPostingSearch?.let { search ->
                _event.value = JobPostingSearchEvent.FilterDetail(
                    profile = profile,
                    jobPostingSearch = search,
                    jobPostingCareerYearModel = jobPostingCareerYearModel,
                    filterType = JobPostingFilterType.COMPANY_SIZE
                )
            }
        }
    )
        .filterNotNull()

    // 필터를 적용한 여부
    private fun hasFiltersApplied(): Boolean {
        // Unlike the chips, this also counts addresses, so addresses alone make the reset chip
        // appear.
        val search = jobPostingSearch ?: return false
        // False with no active search, even if a career year model is still set.
        return search.jobCategoryNames.isNotEmpty() ||
                search.skills.isNotEmpty() ||
                jobPostingCareerYearModel != JobPostingCareerYearModel.Default ||
                search.addresses.isNotEmpty() ||
                search.companySizes.isNotEmpty()
    }

    /**
     * Returns one text chip for a closed posting and one for a posting with no end date. Any other
     * posting gets a remaining-days chip and a deadline date chip.
     */
    internal fun getJobPostingChips(jobPosting: JobPosting): List<CareerChip> {
        val chipValues = mutableListOf<CareerChip>()
        val endDate = jobPosting.endsAt

        // A closed posting shows only the closed chip and skips any deadline chips.
        if (jobPosting.status == JobPostingStatus.CLOSED.value) {
            chipValues.add(
                CareerChip.TextChip(
                    text = resourceManager.getString(R.string.word_closed_job_posting),
                    textColorRes = R.color.contents300,
                    textStyleRes = R.style.TextAppearance_DesignSystem_Body2
                )
            )
        } else if (endDate == null) {
            // No end date is treated as regular recruitment.
            chipValues.add(
                CareerChip.TextChip(
                    text = resourceManager.getString(R.string.word_regular_recruitment),
                    textColorRes = R.color.contents150,
                    textStyleRes = R.style.TextAppearance_DesignSystem_Body2
                )
            )
        } else {
            // 남은 마감일
            val day = DateUtils.diffDay(Date(), endDate)
            // 마감일이 오늘이면 오늘 마감 문구로 표시
            val dDay = if (day == 0) resourceManager.getString(R.string.word_today_deadline)
            else String.format(resourceManager.getString(R.string.format_career_job_posting_closing_day), day)

            // 마감일이 일주일 미만이면 진한 색상 표시
            val textColor = if (day < 7) R.color.accent100 else R.color.contents150
            // With day = 3, the chip shows the formatted count in accent colors; with day = 10, it
            // uses the normal colors; with day = 0, it shows the today-deadline text instead of a
            // number.
            val backgroundColor = if (day < 7) R.color.background_accent100 else R.color.background200

            chipValues.add(
                CareerChip.SolidChip(
                    text = dDay,
                    textColorRes = textColor,
                    textStyleRes = R.style.TextAppearance_DesignSystem_Caption,
                    chipColorRes = backgroundColor,
                    marginHorizontalRes = R.dimen.spacing_2,
                    marginVerticalRes = R.dimen.spacing_4
                )
            )

            // The deadline is formatted with the day-of-week pattern resource and inserted into
            // the deadline format string.
            chipValues.add(
                CareerChip.TextChip(
                    text = String.format(resourceManager.getString(R.string.format_career_job_posting_deadline), DateUtils.convertFormat(endDate, R.string.format_print_day_of_week)),
                    textColorRes = R.color.contents150,
                    textStyleRes = R.style.TextAppearance_DesignSystem_Body2
                )
            )
        }

        return chipValues
    }

    /**
     * Any value other than true, including null, maps to WITHOUT_HEADHUNTER.
     */
    private fun getOrganizationFilterType(): JobPostingSearch.OrganizationType =
        if (includeHeadhunterFilter.value == true) {
            JobPostingSearch.OrganizationType.ALL
        } else {
            JobPostingSearch.OrganizationType.WITHOUT_HEADHUNTER
        }

    /**
     * Any value other than true, including null, maps to ALL.
     */
    private fun getApplicationFilterType(): JobPostingSearch.ApplicationType =
        if (simpleApplyFilter.value == true) {
            JobPostingSearch.ApplicationType.APPLY
        } else {
            JobPostingSearch.ApplicationType.ALL
        }
    /**
     * Saves the keyword as a recent search, writes it into the box and starts a new search from
     * page 1. All filters are dropped, but the current toggles are kept.
     */
    internal fun searchByKeyword(keywordText: String, isSearching: Boolean = false) {
        keyword.value = keywordText
        addJobPostingKeyword(JobPostingKeyword(keyword = keywordText, savedAt = Date()))
        jobPostingPage = JOB_POSTING_START_PAGE
        // Words are split on single spaces: "android kotlin" becomes ["android", "kotlin"].
        jobPostingSearch = JobPostingSearch(
            keywords = keywordText.split(" "),
            organizationType = getOrganizationFilterType(),
            applicationType = getApplicationFilterType()
        )
        // isSearching is true only from onActionSearch; other callers log the search as coming
        // from a recent keyword.
        logSearchResultType = if (isSearching) "input_text" else "recent"
        loadJobPostings()
    }

    /**
     * Clears the box and the search first, which also resets sort and toggles. Then it searches
     * one level1/level2 pair with the reset toggles.
     */
    internal fun searchByJobCategory(level1: String, level2: String) {
        clearKeyword()
        jobPostingPage = JOB_POSTING_START_PAGE
        jobPostingSearch = JobPostingSearch(
            jobCategoryNames = listOf(JobPostingSearch.JobCategoryName(level1 = level1, level2 = level2)),
            organizationType = getOrganizationFilterType(),
            applicationType = getApplicationFilterType()
        )
        logSearchResultType = "job_category"
        loadJobPostings()
    }

    /**
     * Same as searchByJobCategory but with a single skill; the keyword is not saved as a recent
     * search.
     */
    internal fun searchBySkill(skill: String) {
        clearKeyword()
        jobPostingPage = JOB_POSTING_START_PAGE
        jobPostingSearch = JobPostingSearch(
            skills = listOf(skill),
            organizationType = getOrganizationFilterType(),
            applicationType = getApplicationFilterType()
        )
        logSearchResultType = "skill"
        loadJobPostings()
    }

    /**
     * Applies the result of the filter detail screen to the active search, keeping keywords,
     * toggles and addresses.
     */
    fun searchByFilter(
        jobCategoryNames: List<Pair<String, String>>,
        skills: List<String>,
        careerYearModel: JobPostingCareerYearModel,
        companySizes: List<JobPostingSearch.CompanySizeType>
    ) {
        // Number sets careerYear and More sets minExperience from its max; Default sets both to
        // null. Without an active search, the copy stays null and the load returns early.
        jobPostingSearch = jobPostingSearch?.copy(
            jobCategoryNames = jobCategoryNames.map {
                JobPostingSearch.JobCategoryName(it.first, it.second)
            },
            skills = skills,
            careerYear = (careerYearModel as? JobPostingCareerYearModel.Number)?.value,
            minExperience = (careerYearModel as? JobPostingCareerYearModel.More)?.max,
            companySizes = companySizes
        )

        // Stored even when there is no search, so the career year chip state follows the last
        // selection.
        jobPostingCareerYearModel = careerYearModel
        jobPostingPage = JOB_POSTING_START_PAGE
        loadJobPostings()
    }

    /**
     * "  kotlin " is trimmed to "kotlin" and searched as typed input; a blank or null box sends
     * the empty-keyword message instead.
     */
    fun onActionSearch() {
        val keyword = keyword.value?.trim()?.takeIf { it.isNotBlank() }

        if (keyword == null) {
            _event.value = JobPostingSearchEvent.Message(
                resourceManager.getString(R.string.empty_job_posting_search_keyword)
            )
        } else {
            searchByKeyword(keyword, true)
        }
    }

    /**
     * Detail navigation is tagged with the job posting search channel.
     */
    internal fun onClickJobPosting(jobPostingId: Int) {
        _event.value =
            JobPostingSearchEvent.JobPostingDetail(
                jobPostingId,
                JobPostingDetailIntentBuilder.ChannelType.JOB_POSTING_SEARCH
            )
    }

    /**
     * Finds the row by posting id in a list copy and calls the bookmark use case on the io
     * scheduler with the current bookmark state.
     */
    internal fun onClickJobPostingBookmark(jobPostingId: Int) {
        val list = jobPostingListUIModels.value?.toMutableList() ?: return

        val index = list.indexOfFirst {
            it is CareerMainItem.JobPostingModel && it.jobPosting.id == jobPostingId
        }

        // Non-posting rows make this return before any request.
        val item = list[index] as? CareerMainItem.JobPostingModel ?: return
        val jobPosting = item.jobPosting

        disposable.add(
            Single.fromCallable {
                bookmarkJobPostingUseCase(jobPosting.id, jobPosting.isBookmark)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result is ToggleBookmarkResult.Success) {
                        // 등록 시 true, 삭제 시 false
                        val isBookmarkSuccessfulAdded = !jobPosting.isBookmark
                        // On success, the new state is the inverse of the state read before the
                        // call.
                        val newJobPosting = jobPosting.copy(isBookmark = isBookmarkSuccessfulAdded)
                        list[index] = item.copy(jobPosting = newJobPosting, isBookmark = isBookmarkSuccessfulAdded)
                        // The update maps over the list value at completion time and not over the
                        // earlier copy, so rows loaded meanwhile are kept; every row with this id
                        // is replaced.
                        _jobPostingListUIModels.value = jobPostingListUIModels.value?.map {
                            if (it is CareerMainItem.JobPostingModel && it.jobPosting.id == jobPostingId) list[index] else it
                        }

                        // The event carries the index found before the request.
                        _event.value =
                            JobPostingSearchEvent.JobPostingBookmark(index)

                        logger.log(
                            action = "click",
                            label = if (isBookmarkSuccessfulAdded) "save" else "unSave",
                            payload = LogPayloadBuilder().add("job_posting_id", jobPostingId).build()
                        )
                        // Recorded for both save and unsave.
                        _bookmarkJobPostingIds.add(jobPostingId)
                    } else if (result is ToggleBookmarkResult.Failure) {
                        _event.value = JobPostingSearchEvent.Message(result.message)
                    }
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * Empties the text and clears the active search through onFocusedInput.
     */
    fun clearKeyword() {
        keyword.value = ""
        onFocusedInput()
    }

    /**
     * Clearing the composite stops pending searches, keyword work and bookmark calls, so no
     * callback updates LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
