/*
 * Builds the ordered item list for the career tab and pushes it to a View. onViewCreated sets up
 * the view and creates the CompositeDisposable that loadItems needs, so it must run before
 * onRefresh or updateProfile can fetch anything. A fetch where both profile and dashboard succeed
 * rebuilds the shared items list from the profile and the remote-config banners and title.
 * updateProfile can instead patch the profile entries in place. Null slots may sit in items and
 * are dropped only when the list is submitted.
 */
package kr.co.lantadex.ui.test

import com.lantadex.domain.career.usecase.ProfileAndDashboardUseCase
import com.lantadex.domain.entity.profile.Profile
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.test.RemoteCareerBanner
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.profile.ProfileStrengthCalculator
import kr.co.lantadex.ui.test.item.CareerListItem
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class CareerDashboardPresenter(
    private val getDashboardProfileUseCase: ProfileAndDashboardUseCase,
    private val scheduler: SchedulerProvider,
    private val view: View,
    subscription: CompositeSubscription,
) : BasePresenter(
    subscription,
    view
) {

    private var disposable: CompositeDisposable? = null
    /**
     * After a full load the order is TopBanner, Profile, ProfileStrength or null,
     * CampaignBannerTitle, BottomBanner.
     */
    private val items = ArrayList<CareerListItem?>()
    /**
     * Read once at construction; if it is null, both banner items carry null.
     */
    private val careerBanners = RemoteConfigManager.getConfigByType(RemoteCareerBanner::class.java, "careerTabBanners")

    interface View : BasePresenter.BaseView2 {
        fun initToolbar(navigationTitle: String)
        fun initEvent()
        fun initAdapter()
        fun initListView()
        fun submitList(items: List<CareerListItem>)
        fun setClickListener(navigationTitle: String)
        fun showEmpty(isEmpty: Boolean)
    }

    fun onViewCreated(navigationTitle: String) {
        disposable = CompositeDisposable()
        view.initToolbar(navigationTitle)
        view.initEvent()
        view.initAdapter()
        view.initListView()
        view.setClickListener(navigationTitle)
        loadItems()
    }

    fun onRefresh() {
        loadItems()
    }

    fun onDestroyView() {
        disposable?.clear()
    }

    private fun Profile.toExpertProfile(): ExpertProfile = ExpertProfile(
        id = id,
        name = name,
        jobCategories = jobCategories,
        careerYear = careerYear,
        introduction = introduction,
        jobSeekingStatus = jobSeekingStatus,
        `public` = `public`,
    )

    /**
     * Only full success replaces the list, and partial successes do nothing. On empty or any
     * failure the empty state shows only if nothing was loaded earlier, so a failed refresh keeps
     * the old list on screen.
     */
    private fun loadItems() {
        disposable?.let {
            getDashboardProfileUseCase(
                input = ProfileAndDashboardUseCase.Input(disposable = it),
                output = ProfileAndDashboardUseCase.Output(
                    onSuccessAll = { expertProfile, dashboardResponse ->
                        items.clear()

                        items.addAll(listOf(
                            topBannerItem(),
                            profileItem(expertProfile.toExpertProfile()),
                            induceItem(expertProfile.toExpertProfile()),
                            campaignBannerTitleItem(expertProfile.toExpertProfile()),
                        ))

                        items.add(bottomBannerItem())

                        view.showEmpty(false)
                        submitItems()
                    },
                    onSuccessProfile = {},
                    onSuccessDashboard = {},
                    onEmpty = { view.showEmpty(items.isEmpty()) },
                    onFailure = { view.showEmpty(items.isEmpty()) },
                    onFailureProfile = { view.showEmpty(items.isEmpty()) },
                    onFailureDashboard = { view.showEmpty(items.isEmpty()) },
                )
            )
        }
        // disposable이 생성되지 않은 상태에서는 데이터 요청을 스킵함
    }

    fun updateProfile(dataResult: DataResult<ExpertProfile?>) {
        if (dataResult.added()) {
            loadItems()
        } else if (dataResult.updated()) {
            replaceProfileItems(dataResult.data)
        } else if (dataResult.deleted()) {
            // Shows the empty state but keeps items, so a later update can still patch them.
            view.showEmpty(true)
        }
    }

    private fun topBannerItem(): CareerListItem {
        return CareerListItem.TopBanner(
            careerBanners?.top?.firstOrNull()
        )
    }

    private fun profileItem(expertProfile: ExpertProfile?): CareerListItem {
        return CareerListItem.Profile(expertProfile)
    }

    /**
     * Null when there is no profile or no induceField; the null still takes a slot in items.
     */
    private fun induceItem(expertProfile: ExpertProfile?): CareerListItem? {
        val strength = expertProfile?.let { ProfileStrengthCalculator(it) }

        return if (strength?.induceField == null) {
            null
        } else {
            CareerListItem.ProfileStrength(strength)
        }
    }

    /**
     * Every {name} becomes the profile name, or nothing when there is no profile: "Hi, {name}"
     * then gives "Hi, ".
     */
    private fun campaignBannerTitleItem(expertProfile: ExpertProfile?): CareerListItem {
        val helloTitle = RemoteConfigManager.getConfigValue("careerBannersTitle")
        val name = expertProfile?.name ?: ""

        return CareerListItem.CampaignBannerTitle(helloTitle.replace("{name}", name))
    }

    private fun bottomBannerItem(): CareerListItem {
        return CareerListItem.BottomBanner(
            careerBanners?.bottom?.firstOrNull()
        )
    }

    private fun replaceProfileItems(expertProfile: ExpertProfile?) {
        // Does nothing before the first full load, because there is no Profile entry yet.
        val presentProfileItem = items.firstOrNull { it is CareerListItem.Profile } ?: return
        val profileIndex = items.indexOf(presentProfileItem)
        items[profileIndex] = profileItem(expertProfile)

        val induceItem = items.firstOrNull { it is CareerListItem.ProfileStrength }

        // Without an existing induce item, the new one goes right after the profile
        if (induceItem != null) {
            // If the new profile yields no strength item, the slot turns null and the card is
            // dropped on submit.
            items[items.indexOf(induceItem)] = induceItem(expertProfile)
        } else {
            // For example, [TopBanner, Profile, null, Title, BottomBanner] becomes [TopBanner,
            // Profile, Strength, null, Title, BottomBanner], and the old null slot is filtered out
            // later.
            items.add(profileIndex + 1, induceItem(expertProfile))
        }

        submitItems()
    }

    private fun submitItems() {
        // Submits a new list without nulls, so the view never holds the mutable items.
        view.submitList(items.filterNotNull())
    }
}
