/*
 * Shows a card's image pages in a ViewPager. A factory method wraps the card source in a
 * Parcelable pager object and stores it in the arguments. onCreateView reads that object back, and
 * onViewCreated builds a CardProfileAdapter over it and sizes the pager box. When a
 * CardSimpleEvent arrives and the pager reports isFromEdit, the event updates the card image, the
 * pager reloads, and a new adapter replaces the old one.
 */
package kr.co.lantadex.ui.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import kr.co.lantadex.binding.CardImagePagerBinding
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.entity.card.holder.MybookCardHolder
import kr.co.lantadex.data.entity.card.holder.SharebookCardHolder
import kr.co.lantadex.data.entity.core.image.pager.AbstractCardImagePager
import kr.co.lantadex.data.entity.core.image.pager.GeneralCardImagePager
import kr.co.lantadex.data.entity.core.image.pager.MybookCardHolderImagePager
import kr.co.lantadex.data.entity.core.image.pager.SharebookCardHolderImagePager
import kr.co.lantadex.data.entity.stack.SharebookStack
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.event.CardSimpleEvent
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.fragment.BaseFragment
import org.greenrobot.eventbus.Subscribe

class CardImagePagerFragment : BaseFragment() {

    /**
     * Set in onCreateView from the arguments and read by setupPager, calculateCardHeight and
     * onEvent, so onCreateView must run before any of them.
     */
    private lateinit var pager: AbstractCardImagePager

    private var binding: CardImagePagerBinding? = null

    /**
     * Non-null access to binding, valid only between onCreateView and onDestroyView.
     */
    private val currentBinding: CardImagePagerBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setPreventScreenAutoTracking(true)
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CardImagePagerBinding.inflate(inflater, container, false)
        loadPagerFromArguments()
        injectFragment()
        setIsView(true)
        return currentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        // Overrides the layout height with a computed pixel value so the box fits the card's
        // shape.
        currentBinding.boxPager.layoutParams.height = calculateCardHeight()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before binding is cleared, while the view is still reachable.
        currentBinding.pagerCardImage.adapter = null
        binding = null
    }

    private fun loadPagerFromArguments() {
        arguments?.getParcelable<AbstractCardImagePager>("PAGER_INTENT_KEY")
            ?.let { pager = it }
    }

    private fun setupPager() {
        val viewPager = currentBinding.pagerCardImage
        viewPager.pageMargin = 0
        // Keeps the current page and one page on each side instantiated; pages further away go
        // through CardProfileAdapter.destroyItem.
        viewPager.offscreenPageLimit = 1
        // This cast throws ClassCastException unless selfFragment implements DialogHost.
        viewPager.adapter = CardProfileAdapter(selfFragment as DialogHost, pager)
    }

    /**
     * Portrait cards get 81% of the width CardImage derives from the screen-based height, so a
     * computed width of 1000 px gives 810 px after toInt truncates. Other cards use the full
     * screen-based height.
     */
    private fun calculateCardHeight(): Int {
        val maxHeight = CardImage.getCardHeightByScreen()
        return if (pager.hasPortrait()) {
            (CardImage.getCardWidth(maxHeight) * 0.81f).toInt()
        } else {
            maxHeight
        }
    }

    @Subscribe
    fun onEvent(event: CardSimpleEvent) {
        // Ignores the event unless pager.isFromEdit is true.
        if (pager.isFromEdit.not()) {
            return
        }

        // Writes the event into the pager's card image, reloads the pager, then installs a new
        // adapter so every page is rebuilt from the updated data.
        event.populate(pager.cardImage)
        pager.reload()
        setupPager()
    }

    companion object {

        /**
         * Pages over a card in a SharebookStack, identified by card, team and writer ids.
         */
        @JvmStatic
        fun newInstance(
            cardId: Long,
            teamId: Long,
            stack: SharebookStack,
            writerId: Long,
            isPositionUpdated: Boolean
        ): CardImagePagerFragment {
            return createFragment(
                SharebookCardHolderImagePager(
                    SharebookCardHolder(stack, writerId, cardId, teamId),
                    isPositionUpdated
                )
            )
        }

        /**
         * Pages over the card at the given position in a Stack.
         */
        @JvmStatic
        fun newInstance(
            stack: Stack,
            position: Long,
            isPositionUpdated: Boolean
        ): CardImagePagerFragment {
            return createFragment(
                MybookCardHolderImagePager(
                    MybookCardHolder(stack, position),
                    isPositionUpdated
                )
            )
        }

        /**
         * Pages over a single CardImage; the flag is passed to GeneralCardImagePager unchanged.
         */
        @JvmStatic
        fun newInstance(cardImage: CardImage, boolean: Boolean): CardImagePagerFragment {
            return createFragment(GeneralCardImagePager(cardImage, boolean))
        }

        /**
         * Stores the pager under PAGER_INTENT_KEY, the same key loadPagerFromArguments reads;
         * bundleOf accepts it as a Parcelable.
         */
        private fun createFragment(pager: AbstractCardImagePager): CardImagePagerFragment {
            return CardImagePagerFragment().apply {
                this.arguments = bundleOf(
                    "PAGER_INTENT_KEY" to pager
                )
            }
        }
    }
}
