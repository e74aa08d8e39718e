/*
 * Hosts the career dashboard, a ViewPager2 of four tab fragments under a sub tab bar, and leaves
 * ordering and state to the presenter. onCreate passes the intent argument to the presenter, which
 * calls the init methods back and then picks the first page. Tab taps and swipes both go through
 * the presenter, which then moves the other control.
 */
package kr.co.lantadex.ui.career.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.viewpager2.widget.ViewPager2
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate
import com.lantadex.domain.entity.career.JobApplicationStatus
import com.lantadex.util.add
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerDashboardBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.career.message.preview.JobOfferMessagePreviewsFragment
import kr.co.lantadex.ui.career.offer.list.JobOfferFragment
import kr.co.lantadex.ui.career.status.JobApplicationStatusFragment
import kr.co.lantadex.ui.career.view.ProfileViewsFragment

class CareerDashboardActivity : BaseActivity(), CareerDashboardPresenter.CareerDashboardView {
    companion object {
        /**
         * Builds the launch intent: the tab chooses the starting page, while campaign and status
         * reach the job offer and application fragments.
         */
        fun newIntent(
            context : Context,
            careerDashBoardTab : CareerDashBoardTab,
            campaign : String? = null,
            status : JobApplicationStatus? = null
        ) : Intent {
            return Intent(context, CareerDashboardActivity::class.java)
                .putExtra(
                    "CAREER_DASHBOARD_ARGUMENT_KEY",
                    Argument(
                        campaign = campaign,
                        careerDashBoardTab = careerDashBoardTab,
                        jobApplicationStatus = status
                    )
                )
        }
    }

    /**
     * Travels under a single extra key; every field is nullable, and a missing tab falls back to
     * page 0 in the presenter.
     */
    @Parcelize
    data class Argument(
        val careerDashBoardTab : CareerDashBoardTab?,
        val campaign : String?,
        val jobApplicationStatus : JobApplicationStatus?
    ) : Parcelable

    /**
     * Used in onCreate right after the layout is set, so it must be injected by then.
     */
    @Inject
    lateinit var presenter: CareerDashboardPresenter

    private lateinit var binding : CareerDashboardBinding

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CareerDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val arg = intent.getParcelableExtra<Argument>("CAREER_DASHBOARD_ARGUMENT_KEY")
        presenter.onCreate(arg?.campaign, arg?.jobApplicationStatus, arg?.careerDashBoardTab?.ordinal)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun initTooBar() {
        binding.appBar
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate {
                onBackPressed()
            }
    }

    /**
     * distinctUntilChanged passes only real changes of the flag, so pager input is toggled once
     * per change.
     */
    override fun initEvent() {
        CareerDashboardTabManager.isTabScrollEnabled()
            .distinctUntilChanged()
            .subscribe(
                presenter::onPageInputEnabledChanged,
                Throwable::printStackTrace
            )
            .add(subscription)
    }

    override fun initViewPagerAdapter(campagin : String?, status: JobApplicationStatus?) {
        // Factories, so the adapter builds a fragment only when the pager asks for its position;
        // the order must follow CareerDashBoardTab.
        val fragments = listOf<() -> BaseFragment>(
            { JobOfferFragment.newInstance(campagin) },
            { JobOfferMessagePreviewsFragment() },
            { JobApplicationStatusFragment.newInstance(campagin, status) },
            { ProfileViewsFragment() }
        )

        binding.pager.adapter = CareerDashboardPagerAdapter(fragments, this)
    }

    override fun initSubTabBar() {
        // Titles follow the enum order, so tab i and page i match; a tap reports its index to the
        // presenter.
        binding.tab.argument = SubTabBarTemplate.Argument(
            items = CareerDashBoardTab.values().map { getString(it.title) },
            typoOption = SubTabBarTemplate.TypoOption.SubTitle1,
            subTabBarChangeCallback = presenter::onSubTabBarChanged
        )
    }

    override fun initPageChangeCallback() {
        binding.pager.run {
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Fires for swipes and also for programmatic currentItem changes, such as the
                    // one from onPagerChange.
                    override fun onPageSelected(position : Int) {
                        presenter.onPageSelected(position)
                    }
                }
            )
        }
    }

    //뱃지 표시여부 , jobOffer, jobMessage, jobApplication, profileView
    override fun showBadge(vararg show : Boolean) {
        // Argument i sets the nudge on tab i.
        show.forEachIndexed { index, visible ->
            binding.tab.setNudgeVisibility(index, visible)
        }
    }

    override fun onSubTabBarChange(position : Int) {
        binding.tab.onSubTabBarChange(position)
    }

    override fun onPagerChange(position : Int) {
        // Changing currentItem leads to onPageSelected, which moves the tab bar to match.
        binding.pager.currentItem = position
    }

    override fun onPageInputEnabledChange(enable : Boolean) {
        // When false, the user can't swipe between pages; tab taps still change the page through
        // onPagerChange.
        binding.pager.isUserInputEnabled = enable
    }
}
