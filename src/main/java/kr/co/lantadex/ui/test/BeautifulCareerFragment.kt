/*
 * Fragment for a career list screen whose content is driven by an injected presenter. newInstance
 * stores a title in a parcelable argument. onViewCreated hands that title to the presenter, or
 * goes back if the argument is missing. The presenter then calls this fragment's View overrides to
 * set up the toolbar, events, adapter and list, and to push items. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.test

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentBeautifulCareerBinding
import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.test.CareerBanner
import kr.co.lantadex.data.manager.BannerManager
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.expert.detail.PhotoProfileActivity
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.ui.myprofile.MyProfileNavigationPath
import kr.co.lantadex.ui.test.adapter.CareerListActions
import kr.co.lantadex.ui.test.item.CareerListItem
import kr.co.lantadex.util.DebugLog
import kr.co.lantadex.util.ActivityStarter as UriLauncher
import kr.co.lantadex.util.intent.ActivityStarter

class BeautifulCareerFragment : BaseFragment(), CareerDashboardPresenter.View {
    private var _binding: FragmentBeautifulCareerBinding? = null
    /**
     * Throws a NullPointerException if it is read before onCreateView or after onDestroyView
     * clears the backing field.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: CareerDashboardPresenter

    /**
     * Set in initAdapter and read in initListView, so initAdapter must run first. Otherwise the
     * lateinit access throws.
     */
    private lateinit var adapter: CareerListActions

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBeautifulCareerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one newInstance writes.
        arguments?.getParcelable<Argument>("BEAUTIFUL_CAREER_ARGUMENT_KEY")?.let {
            presenter.onViewCreated(it.title)
        } ?: onBack()
    }

    override fun initToolbar(title: String) {
        binding.appBar
            .title(title)
            .titleTextSize(resources.getDimensionPixelSize(R.dimen.main_toolbar_font))
            .titleBold()
            .hideNavigation()
            .showBorder()
    }

    override fun initEvent() {
        // Every ExpertProfile delivered through subscribeData is forwarded to the presenter.
        subscribeData(ExpertProfile::class.java) { presenter.updateProfile(it) }
    }

    override fun setClickListener(title: String) {
        DebugLog.d("title: $title")
    }

    override fun initAdapter() {
        // Pull-to-refresh asks the presenter to reload. The spinner is stopped later by submitList
        // or onView.
        binding.refresh.setOnRefreshListener {
            presenter.onRefresh()
        }
        adapter = CareerListActions(object: CareerListActions.Callbacks {
            override fun goToMyProfile() {
                TODO("goToMyProfile")
            }

            override fun goToPhotoProfile(profile: ExpertProfile?) {
                // The cast to Parcelable? makes putExtra use its Parcelable overload and lets a
                // null profile through.
                ActivityStarter.startActivity(mContext, Intent(mContext, PhotoProfileActivity::class.java).putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile as Parcelable?))
            }

            override fun goToExpertNavigation(path: MyProfileNavigationPath) {
                // Only the string path.path is sent, not the MyProfileNavigationPath itself.
                ActivityStarter.startActivity(mContext, Intent(mContext, ExpertNavigationActivity::class.java).putExtra("EXPERT_NAVIGATION_PATH_KEY", path.path))
            }

            override fun goToDashBoard(tag: String) {
                TODO("goToDashBoard")
            }

            override fun goToCampaignBanner(banner: Banner) {
                // The banner click is recorded only when startAction reports that the banner's
                // action started.
                if (banner.startAction(mContext, R.string.banner_invalid_link)) {
                    BannerManager.addAndClick(banner)
                }
            }

            override fun goToUriBanner(banner: CareerBanner) {
                // UriLauncher is an import alias for a different ActivityStarter than the one in
                // kr.co.lantadex.util.intent, which is used above.
                UriLauncher.startUriActivity(mContext, banner.action, R.string.banner_invalid_link)
            }
        })
    }

    override fun initListView() {
        binding.list.layoutManager = LinearLayoutManager(mContext)
        binding.list.adapter = adapter
    }

    override fun showEmpty(isEmpty: Boolean) {
        binding.list.isVisible = !isEmpty
    }

    override fun onView() {
        super.onView()
        binding.refresh.isRefreshing = false
    }

    override fun submitList(items: List<CareerListItem>) {
        adapter.submitList(items)
        binding.refresh.isRefreshing = false
    }

    fun scrollToTop() {
        if (isCreated())
            // isCreated() guards against touching the binding when the view does not exist.
            binding.list.smoothScrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is notified while the binding is still set, and only then is the binding
        // released.
        presenter.onDestroyView()
        _binding = null
    }

    /**
     * Parcelable so it can be stored in the fragment's arguments Bundle and survive recreation.
     */
    @Parcelize
    data class Argument(val title: String) : Parcelable

    companion object {
        fun newInstance(title: String): BeautifulCareerFragment {
            val fragment = BeautifulCareerFragment()
            // Uses the same key that onViewCreated reads.
            fragment.arguments = bundleOf("BEAUTIFUL_CAREER_ARGUMENT_KEY" to Argument(title))
            return fragment
        }
    }
}
