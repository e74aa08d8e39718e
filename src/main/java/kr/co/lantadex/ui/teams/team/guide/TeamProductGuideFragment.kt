/*
 * Shows a product guide as three swipeable pages (basic, premium, enterprise) in a ViewPager2,
 * with a tab strip as the page indicator. onViewCreated reads one Parcelable Argument from the
 * fragment arguments and passes its team, colleague stacks and payloads to the presenter. The
 * presenter then drives the screen through the view methods overridden here, such as initViewPager
 * and the visibility setters. The binding is only valid between onCreateView and onDestroyView.
 * Argument writes and reads its own parcel form field by field.
 */
package kr.co.lantadex.ui.teams.team.guide

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.binding.TeamProductGuideBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.util.decoration.ViewUtils

class TeamProductGuideFragment : BaseFragment(), GuideTabPresenter.GuideTabView {

    /**
     * Must be assigned before onViewCreated runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: GuideTabPresenter

    private var binding: TeamProductGuideBinding? = null

    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView has cleared
     * the backing field.
     */
    private val _binding: TeamProductGuideBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TeamProductGuideBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments or no Argument under the key, the presenter is never called
        // and onFinish is called instead.
        arguments?.getParcelable<Argument>(TeamProductGuideArgumentKey)?.also {
            presenter.onViewCreated(
                it.team,
                it.colleagueStacks,
                it.fromPayload,
                it.landingPayload,
            )
        } ?: onFinish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view hierarchy.
        binding = null
    }

    override fun initToolbar() {
        _binding.appBar
            .title(R.string.team_product_guide)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate { onBack() }
            .showBorder(true)
    }

    override fun initViewPager(
        team: Team?,
        stacks: List<Stack>?,
        initialPage: Int,
        fromPayload: TeamFromPayload?,
        landingPayload: TeamLandingPayload?,
    ) {
        with(_binding.viewpagerProduct) {
            // Clipping is turned off so neighbouring pages can be drawn outside this view's
            // padding and peek in at the sides.
            clipToPadding = false
            clipChildren = false
            // With only three pages, a limit of 3 keeps every page created and laid out while
            // swiping.
            offscreenPageLimit = 3
            
            // The enterprise page is the only one built without the colleague stacks.
            adapter = GuidePagerAdapter(
                this@TeamProductGuideFragment, listOf(
                    TeamProductGuideBasicFragment.newInstance(
                        team,
                        stacks,
                        fromPayload,
                        landingPayload,
                    ),
                    TeamProductGuidePremiumFragment.newInstance(
                        team,
                        stacks,
                        fromPayload,
                        landingPayload,
                    ),
                    TeamProductGuideEnterpriseFragment.newInstance(
                        team,
                        fromPayload,
                        landingPayload,
                    ),
                )
            )
            
            // attach() makes the tab strip show one tab per adapter page and keeps the selected
            // tab in step with the pager.
            TabLayoutMediator(
                _binding.tablayoutProductGuideIndicator,
                _binding.viewpagerProduct
            ) { tab, pos ->
                configureTab(tab, pos)
            }.attach()

            setPageTransformer { page, position ->
                applyPageTransform(page, position)
            }
            
            // post() queues the call on the view's message queue, so it runs after this setup
            // returns rather than during it.
            post { scheduleInitialPage(this, initialPage, this@TeamProductGuideFragment) }
        }
    }

    // Shrinks each page by its margins and shifts it so that the neighbouring pages peek in at the sides.
    private fun applyPageTransform(page: View, position: Float) = with(page) {
        // Example: 12dp plus 8dp gives 20dp margins on each side, and the shift is -(16 + 12) =
        // -28dp times position, so the page at position 1 moves 28dp left and the centred page at
        // 0 does not move.
        val offset = ViewUtils.dpToPx(12)
        val sideOffset = ViewUtils.dpToPx(8)

        (layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
            lp.marginStart = offset + sideOffset
            lp.marginEnd = offset + sideOffset
            // Assigning layoutParams again is what applies the new margins; the transformer runs
            // on every scroll frame, so this is repeated each time.
            layoutParams = lp
        }

        translationX = -(sideOffset * 2 + offset) * position
    }

    // The tabs serve only as a page indicator and need no setup.
    private fun configureTab(tab: TabLayout.Tab, position: Int) {}

    private fun scheduleInitialPage(
        viewPager: ViewPager2, initialPage: Int, fragment: TeamProductGuideFragment
    ) {
        // Setting currentItem to the page already shown fires no callback, so in that case the
        // presenter is told about the initial page directly.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every later swipe or programmatic page change reaches the presenter through this
            // callback.
            override fun onPageSelected(position: Int) {
                fragment.presenter.onPageSelected(position);
            }
        })

        if (viewPager.currentItem == initialPage) fragment.presenter.onPageSelected(initialPage)
        viewPager.currentItem = initialPage
    }


    override fun setTitleVisibility(isVisible: Boolean) {
        _binding.txtTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setCreateTeamWithColleaguesVisibility(isVisible: Boolean) {
        _binding.txtCreateTeamWithColleagues.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setCreateTeamWithColleagues(text: String) {
        _binding.txtCreateTeamWithColleagues.text = text
    }


    companion object {

        /**
         * Bundle key under which newInstance stores the Argument and onViewCreated reads it back.
         */
        private const val TeamProductGuideArgumentKey = "TEAM_PRODUCT_GUIDE_ARGUMENT_KEY"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            team: Team? = null,
            stacks: List<Stack>? = null,
            fromPayload: TeamFromPayload? = null,
            landingPayload: TeamLandingPayload? = null,
        ): TeamProductGuideFragment {
            return TeamProductGuideFragment().apply {
                arguments = bundleOf(
                    TeamProductGuideArgumentKey to Argument(
                        team = team,
                        colleagueStacks = stacks,
                        fromPayload = fromPayload,
                        landingPayload = landingPayload,
                    )
                )
            }
        }
    }

    /**
     * Carries the fragment's inputs through the arguments Bundle; every field may be null.
     */
    data class Argument(
        val team: Team?,
        val colleagueStacks: List<Stack>?,
        val fromPayload: TeamFromPayload?,
        val landingPayload: TeamLandingPayload?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each field is written as a flag (0 for null, 1 for present) followed by its
            // contents. createFromParcel reads the fields in this same order, so the two orders
            // must always match.
            if (team == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                team.writeToParcel(dest, flags)
            }

            if (colleagueStacks == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                // The count goes before the elements so the reader knows how many to read; two
                // stacks are written as 1, 2, stack, stack.
                dest.writeInt(colleagueStacks.size)
                colleagueStacks.forEach { dest.writeParcelable(it, flags) }
            }

            if (fromPayload == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                fromPayload.writeToParcel(dest, flags)
            }

            if (landingPayload == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                landingPayload.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // Reads a flag first and builds the value only when the flag is non-zero,
                // mirroring writeToParcel.
                val team = if (parcel.readInt() == 0) null else Team.CREATOR.createFromParcel(parcel)

                @Suppress("UNCHECKED_CAST")
                val stacks = if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()

                    // The cast is needed because readParcelable returns a nullable type;
                    // Argument's class loader is used to resolve the Stack class.
                    List(size) { parcel.readParcelable<Stack>(Argument::class.java.classLoader) } as List<Stack>
                }

                val fromPayload = if (parcel.readInt() == 0) null
                else TeamFromPayload.CREATOR.createFromParcel(parcel)

                val landingPayload = if (parcel.readInt() == 0) null
                else TeamLandingPayload.CREATOR.createFromParcel(parcel)

                return Argument(
                    team = team,
                    colleagueStacks = stacks,
                    fromPayload = fromPayload,
                    landingPayload = landingPayload,
                )
            }

            /**
             * Required by Parcelable.Creator to build typed arrays of Argument.
             */
            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }
}
