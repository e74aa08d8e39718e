/*
 * Drives a screen where the user fills in name, company, job category and nickname to create a
 * profile and, when a community is passed in, join it. onCreate loads the current nickname and a
 * preset in parallel, seeds the shared ExpertProfile and Career from the preset and a job category
 * cache, then fills the view. Each later input updates these fields and recomputes whether the
 * next button is enabled. onClickRegister checks the nickname and runs a chain of calls: nickname
 * update, then profile create, then, with a community, join and refetch. Every Rx subscription is
 * added to the shared CompositeSubscription.
 */
package kr.co.lantadex.ui.community.profile.register

import com.lantadex.util.StringUtils
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.entity.log.community.CommunityProfileRegisterPayload
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityNicknameUpdateException
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.NicknameContract
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.CommunityState
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.profile.CommunityJobCategoryCache
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * 커뮤니티 프로필 등록 화면 프리젠터
 */
class CommunityProfileRegisterPresenter(
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    private val interactor: ExpertProfileService,
    private val communityInteractor: CommunityRepository,
    private val nicknameInteractor: NicknameContract,
    private val memberInteractor: CommunityMemberRepository,
    private val resourceManager: ResourceProvider,
    subscription: CompositeSubscription,
    private val view: View
) : BasePresenter(subscription, view) {

    /**
     * Null until the initial load succeeds. Until then getEntry returns "nocard" and
     * navigateInputCompany opens the company search.
     */
    private var expertPreset: ExpertPreset? = null

    /**
     * Checked for at least two characters in onClickRegister and for non-empty in
     * isStartFormValid.
     */
    private var nickname: String? = null

    private var community: Community? = null

    /**
     * Set only when the Arguments carry a non-null community. It takes priority in the guide text
     * and selects the join path on register.
     */
    private var hasCommunity = false

    private val logger = CommunityLogger("cmpfstart")

    /**
     * Filled from the preset and from company selection. It is handed to expertProfile through
     * setCareer in applyPresetToProfile.
     */
    private val career = Career()

    private val expertProfile = ExpertProfile()

    private var joinedMessage: String? = null

    private var completeLogArgument: CommunityProfileRegisterActivity.CompleteLogArgument? = null

    /**
     * Defaults to a no-op so notifyJoinToParent can call it when onCreate got no Arguments.
     */
    private var onJoined: (Community) -> Unit = {}

    fun onCreate(arguments: Arguments?) {
        // With null arguments, every field keeps its default and the screen runs in create-only
        // mode.
        arguments?.let {
            if (it.community != null) hasCommunity = true
            community = it.community
            joinedMessage = it.joinedMessage
            completeLogArgument = it.completeLogArgument
            onJoined = it.onJoined
        }

        // The view stays off until both initial calls finish. On error only fail runs, and this
        // presenter does not turn the view back on.
        view.offView()

        val nicknameObs = Observable
            .fromCallable { nicknameInteractor.me() }
        val presetObs = Observable
            .fromCallable { downloader.loadPreset(true) }
        // zip emits once, after both callables return. If either throws, onInitialDataError
        // receives the error instead.
        val disposable = Observable
            .zip(
                nicknameObs,
                presetObs,
                ::Pair
            )
            .let { NetworkObservables.toNetworkObservable(it, scheduler) }
            .subscribe(::onInitialDataLoaded, ::onInitialDataError)

        SubscriptionUtils.add(disposable, subscription)
    }

    private fun onInitialDataLoaded(pair: Pair<Nickname?, ExpertPreset?>) {
        view.onView()
        val nickname = pair.first
        val preset = pair.second

        expertPreset = preset

        // Must run before refreshInputFields and the category reads below, because they read the
        // fields it fills.
        applyPresetToProfile()
        refreshInputFields()

        val categories = expertProfile.jobCategories
        updateGuideText(categories)
        // Passes true when there are no cached categories, so the category input is made visible
        // only when none is preset.
        updateJobCategoryVisibility(categories)

        val nicknameVal = nickname?.name.orEmpty()
        view.setNickname(nicknameVal)
        // Stores the raw name, not the empty string shown. A user without a nickname therefore
        // stays null and fails validation until they type one.
        updateNickname(nickname?.name)

        refreshNextButton()
        // Runs after expertPreset is set, so the logged entry tag reflects the loaded preset.
        logEntry(completeLogArgument?.payloads)
    }

    private fun onInitialDataError(error: Throwable) {
        fail(error)
    }

    private fun updateJobCategoryVisibility(categories: List<Long>?) {
        view.setJobCategoryVisibility(categories.isNullOrEmpty())
    }

    private fun updateGuideText(categories: List<Long>?) {
        when {
            hasCommunity -> view.setGuideText(R.string.community_profile_register_guide_up_first)
            categories.isNullOrEmpty() -> view.setGuideText(R.string.community_profile_register_guide)
            else -> view.setGuideText(R.string.community_profile_register_complete_please)
        }
    }

    fun updateName(name: String?) {
        expertProfile.name = name
        refreshNextButton()
    }

    fun updateNickname(name: String?) {
        nickname = name
        refreshNextButton()
    }

    fun getCompanyName(): String? {
        // A blank or empty company name is reported as null.
        return career.company.takeUnless { it.isNullOrBlank() }
    }

    fun updateCompanyInfo(company: Company) {
        career.company = company.name
        career.companyId = company.id
        career.industryId = company.industryId
        view.setCompanyName(company.name)
        refreshNextButton()
    }

    fun navigateInputCompany() {
        // When the preset has no company list, or no preset loaded, this opens search prefilled
        // with the preset company. Otherwise it opens a selection list for the community id.
        expertPreset?.companies.isNullOrEmpty().let {
            if (it) view.moveToSearchCompany(expertPreset?.company, getEntry(), getCommunityParams())
            else view.moveToSelectCompany(community?.id, getEntry())
        }
    }

    private fun getCommunityParams(): Map<String, Any> {
        // Example: entry "main" and community id 5 give {"entry": "main", "community_id": "5"}.
        // The id is sent as a string and an empty entry is left out.
        return HashMap<String, Any>().apply {
            val entry = CommunityState.COMMUNITY_ENTRY
            if (entry.isNotEmpty()) put("entry", entry)

            community?.let {
                put("community_id", it.id.toString())
            }
        }
    }

    fun navigateInputJobCategory() {
        view.moveToSelectJobCategories(8001, getEntry())
    }

    fun onClickRegister() {
        val nickname = nickname
        // Example: "a" shows the invalid-input error, while "ab" proceeds. The community null
        // branch is chosen only when hasCommunity is true but community is null.
        if (nickname != null && nickname.length >= 2) {
            if (hasCommunity) {
                val community = community
                when (community) {
                    null -> createProfile(nickname)
                    else -> joinToCommunity(nickname, community)
                }
            } else {
                createProfile(nickname)
            }
        } else {
            view.setNicknameError(ResourceUtil.getString(R.string.community_nickname_invalid_input))
        }
    }

    private fun joinToCommunity(nickname: String, community: Community) {
        view.offView()

        // The steps run one after another on the same stream. A throw in any step skips the rest,
        // and only the refetched community reaches the success handler.
        val disposable = Observable.fromCallable { nicknameInteractor.update(nickname) }
            .map { interactor.create(expertProfile, ExpertProfileCreateSource.COMMUNITY) }
            .map { memberInteractor.join(community) }
            .map { communityInteractor.get(community.id) }
            .let { NetworkObservables.toNetworkObservable(it, scheduler) }
            .subscribe(
                { communityInfo ->
                    logComplete()
                    view.onView()
                    notifyJoinToParent(communityInfo)
                    view.onJoinResultFinish(true)
                },
                { error ->
                    fail(error)
                    // A nickname update failure goes only to fail and does not finish the screen.
                    // Any other failure reports an unsuccessful join.
                    if (error !is CommunityNicknameUpdateException) {
                        view.onJoinResultFinish(false)
                    }
                }
            )

        SubscriptionUtils.add(disposable, subscription)
    }

    private fun createProfile(nickname: String) {
        view.offView()

        // The created ExpertProfile is what onCreateProfileSuccess receives.
        val disposable = Observable.fromCallable { nicknameInteractor.update(nickname) }
            .map { interactor.create(expertProfile, ExpertProfileCreateSource.COMMUNITY) }
            .let { NetworkObservables.toNetworkObservable(it, scheduler) }
            .subscribe(
                { response ->
                    logComplete()
                    view.onView()
                    view.onCreateProfileSuccess(response)
                },
                { error ->
                    fail(error)
                    // As in the join path, a nickname failure does not call onCreateProfileFail.
                    if (error !is CommunityNicknameUpdateException) {
                        view.onCreateProfileFail()
                    }
                }
            )

        SubscriptionUtils.add(disposable, subscription)
    }

    private fun notifyJoinToParent(community: Community?) {
        // The caller's completion event is logged only when both category and action are present.
        // onJoined runs only with a non-null community, while the toast is shown in every case,
        // even with a null message.
        completeLogArgument?.let {
            val category = it.category
            val action = it.action
            if (category != null && action != null) {
                CommunityLogger(category).log(action, it.label, it.payloads)
            }
        }
        community?.let { onJoined(it) }

        view.showToast(joinedMessage)
    }

    /**
     * api 로 로딩 받은 명함 정보로 기본 값 채우기
     */
    private fun applyPresetToProfile() {
        // The preset name overwrites the profile name only when non-empty. The company is copied
        // only when the preset has a matched company, but department and position are always
        // overwritten, even with null.
        val preset = expertPreset
        val presetName = preset?.name
        if (StringUtils.isNotNullNorEmpty(presetName)) {
            expertProfile.name = presetName
        }

        /** 직무 카테고리는 캐시에서 먼저 가져온다 */
        expertProfile.jobCategories = CommunityJobCategoryCache.getCachedJobCategories()

        val company = expertPreset?.matchedCompany
        if (company != null) {
            career.company = company.name
            career.companyId = company.id
            career.industryId = company.industryId
        }
        career.department = expertPreset?.department
        career.position = expertPreset?.position

        // Every profile created here starts with this job seeking status, so the "passive"
        // fallback in getCompletePayload is not reached from this presenter.
        expertProfile.jobSeekingStatus = "to_be_determined"
        expertProfile.setCareer(career, true, true)
    }

    /**
     * 초기화 면을 모두 구성한다
     */
    private fun refreshInputFields() {

        // The name input is shown only when no name came from the preset.
        view.showInputName(expertProfile.name.isNullOrEmpty())

        val company = career.company
        view.setCompanyName(company)

        // Only the first cached category gets its title loaded. Null or empty means none is shown.
        val jobCategory = expertProfile.jobCategories?.firstOrNull()
        loadJobCategory(jobCategory)
    }

    private fun refreshNextButton() {
        val isValid = isStartFormValid()
        view.enableBtnNext(isValid)
    }

    private fun isStartFormValid(): Boolean {
        // All four must be non-empty. Example: name and company set, nickname "ab", categories []
        // gives false, and with [12] it gives true.
        val isProfileValid = StringUtils.isNotNullNorEmpty(expertProfile.name)
            && StringUtils.isNotNullNorEmpty(career.company)
            && StringUtils.isNotNullNorEmpty(nickname)
            && (expertProfile.jobCategories == null || expertProfile.jobCategories!!.isEmpty()).not()

        return isProfileValid
    }

    private fun logEvent(action: String, payloads: List<Payload>) {
        logger.log(action, getEntry(), payloads)
    }

    private fun logEntry(payloads: List<Payload>?) {
        // The community payload comes first, then the caller's payloads. Without a community, only
        // the caller's payloads are logged.
        val param = listOfNotNull(getCommunityPayload()) + (payloads ?: emptyList())
        logEvent("entry", param)
    }

    private fun logComplete() {
        logEvent("complete", getCompletePayload())
    }

    private fun getEntry(): String {
        return if (StringUtils.isNotNullNorEmpty(expertPreset?.name)) {
            "mycard"
        } else {
            "nocard"
        }
    }

    private fun getCommunityPayload(): CommunityPayload? {
        return community?.let { CommunityPayload(it.id) }
    }

    private fun getCompletePayload(): List<BaseCommunityPayload> {
        // The register payload records which optional career fields are filled, as booleans,
        // rather than their values.
        return listOfNotNull(
            getCommunityPayload(),
            CommunityProfilePayload(),
            CommunityProfileRegisterPayload(
                StringUtils.isNotNullNorEmpty(career.position),
                StringUtils.isNotNullNorEmpty(career.department),
                expertProfile.careerYear != null,
                expertProfile.jobSeekingStatus ?: "passive"
            )
        )
    }

    /**
     * 직무 선택하고 온 결과를 반영한다
     */
    fun onActivityResultJobCategory(selectedJobCategoryId: Long?) {
        // The profile's categories become the single selected id only after titles load
        // successfully. A failed load keeps the previous selection.
        loadJobCategory(selectedJobCategoryId) {
            expertProfile.jobCategories = listOf(it)
        }
    }

    /**
     * 직무 정보를 불러와 반영한다
     */
    private fun loadJobCategory(selectedJobCategoryId: Long?, postAction: (Long) -> Unit = {}) {
        // A null, zero or negative id does nothing: no title, no postAction and no button refresh.
        val selectedJobCategory = selectedJobCategoryId ?: return

        if (selectedJobCategory <= 0) return

        val disposable =
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() }
                .let { NetworkObservables.toNetworkObservable(it, scheduler) }
                .subscribe(
                    { list ->
                        val title = getJobCategoryTitle(list, selectedJobCategory)
                        view.setJobCategoryName(title)
                        postAction(selectedJobCategory)
                        refreshNextButton()
                    },
                    this::fail
                )
        SubscriptionUtils.add(disposable, subscription)
    }

    private fun getJobCategoryTitle(jobCategories: List<JobCategory>, targetCategory: Long?): String {
        // Flattens the sub-categories of every category into one list. Only sub-category ids are
        // matched, never top-level ones.
        val titles = jobCategories
            .map { it.subCategories }
            .fold(mutableListOf<JobSubCategory>(), { acc, jobSubCategories ->
                acc.addAll(jobSubCategories)
                acc
            })
        // Example: no match gives "", and a match whose name equals the "etc" resource string also
        // gives "", so that label is never shown.
        val categoryTitle = titles
            .firstOrNull { it.id == targetCategory }
            ?.name
            .takeUnless { it == resourceManager.getString(R.string.expert_job_category_etc) }.orEmpty()
        return categoryTitle
    }

    /**
     * 선택 회사 검색 결과 리스트 진입 아닐때의 진행
     */
    fun onSelectCompanyResultNotMatched(name: String?) {
        // Sends the typed name to the search screen when it was not found in the selection list.
        view.moveToSearchCompany(name, getEntry(), getCommunityParams())
    }

    /**
     * Supplied to onCreate. A null community means the profile is only created, with no join.
     */
    interface Arguments {
        val community: Community?
        val joinedMessage: String?
        val completeLogArgument: CommunityProfileRegisterActivity.CompleteLogArgument?
        val onJoined: (Community) -> Unit
    }

    /**
     * Screen callbacks that this presenter drives. showInputName and setJobCategoryVisibility take
     * true to show the input.
     */
    interface View : BasePresenter.BaseView2 {
        fun showInputName(isVisible: Boolean)

        fun setNickname(name: String)

        fun setGuideText(stringId: Int)
        fun setJobCategoryVisibility(visible: Boolean)

        fun setCompanyName(companyName: String?)
        fun setJobCategoryName(jobCategoryName: String)

        fun enableBtnNext(enable: Boolean)
        fun setNicknameError(message: String)
        fun moveToSearchCompany(name: String?, cardSource: String, communityParams: Map<String, Any>)
        fun moveToSelectCompany(communityId: Long?, cardSource: String)
        fun moveToSelectJobCategories(requestCode: Int, cardSource: String)
        fun onCreateProfileFail()
        fun onCreateProfileSuccess(profile: ExpertProfile)
        fun onJoinResultFinish(isJoinSuccess: Boolean)
    }
}
