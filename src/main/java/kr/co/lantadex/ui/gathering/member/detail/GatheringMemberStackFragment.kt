/*
 * Shows one gathering member's card. Arguments are read in onCreateView, and onViewCreated then
 * binds the parcelled member's stack. If that fails, it fetches the member by id. On success,
 * showMenu puts an image pager in the header when the card has images, plus a read-only
 * GatheringMemberCardDataFragment below it. The menu and buttons hide edit and delete, and hide
 * saving when the member is the master. Saving exports this one member to the user's book.
 */
package kr.co.lantadex.ui.gathering.member.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.helper.gathering.GatheringHelper
import kr.co.lantadex.data.helper.gathering.GatheringRepository
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragment
import kr.co.lantadex.ui.cards.CardImagePagerFragment
import kr.co.lantadex.util.validation.NetworkUtils

class GatheringMemberStackFragment : BaseProfileFragment<Card, Stack>() {
    companion object {
        /**
         * The defaults, id 0 and a null member, leave no fetch fallback.
         */
        fun newInstance(gatheringId: Long, gatheringMemberId: Long = 0L, gatheringMember: GatheringMember? = null): GatheringMemberStackFragment {
            val args = Bundle()
            args.putLong("GATHERING_ID_INTENT_KEY", gatheringId)
            args.putLong("GATHERING_MEMBER_ID_INTENT_KEY", gatheringMemberId)
            args.putParcelable("GATHERING_MEMBER_INTENT_KEY", gatheringMember)

            val fragment = GatheringMemberStackFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * It must be assigned before copyToMybook runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gatheringHelper: GatheringRepository

    /**
     * It is read only by the fallback fetch in onViewCreated, which needs it assigned beforehand.
     */
    lateinit var gatheringMemberHelper: GatheringHelper

    private var gatheringId = 0L
    private var gatheringMemberId = 0L
    private var gatheringMember: GatheringMember? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Reading the arguments here fills the fields before onViewCreated uses them.
        openEditCard()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parcelled member is tried first, without a network call. If binding fails and
        // gatheringMemberId is 0, nothing is loaded.
        if (bindStack(gatheringMember?.stack)) {
            showMenu()
        } else if (gatheringMemberId > 0L) {
            // Requests a one-element id list for this gathering.
            subscription.add(gatheringMemberHelper.list(gatheringId, listOf(gatheringMemberId))
                    .subscribe(this::handleMembersLoaded, this::handleMembersError))
        }
    }

    private fun handleMembersLoaded(members: List<GatheringMember>) {
        // Only the first result is used; an empty list or a failed bind falls back to initFields.
        if (members.isNotEmpty() && bindStack(members[0].stack)) {
            // Kept so that the isMaster checks and copyToMybook see the fetched member.
            gatheringMember = members[0]
            showMenu()
        } else {
            initFields()
        }
    }

    private fun handleMembersError(it: Throwable) {
        it.printStackTrace()
        initFields()
    }

    private fun handleExportSuccess(message: String) {
        onView()
        showToast(message)
    }

    private fun handleExportError(throwable: Throwable) {
        ErrorHandler.failToast(throwable, this)
    }

    override fun unregisterEventBus() {
        super.unregisterEventBus()
        binding.btnEdit.visibility = View.GONE
        // A null member counts as not master, so the save button stays visible.
        binding.btnSaveToMybook.visibility = if (gatheringMember?.isMaster() == true) View.GONE else View.VISIBLE
    }

    override fun setupMenu() {
        super.setupMenu()
        if (gatheringMember?.isMaster() == true) {
            menuPopup.contentView.findViewById<FrameLayout>(R.id.box_save_to_mybook).visibility = View.GONE
        }

        menuPopup.contentView.findViewById<FrameLayout>(R.id.box_delete).visibility = View.GONE
    }

    override fun copyToMybook() {
        val logger = PayloadLogger("gatheringRoom")
        // Logs the target user id, or 0 when there is no member.
        logger.log("cardDetail", "copyToMybookClick",
            LogPayloadBuilder()
                .add("target_user_id", gatheringMember?.userId ?: 0L)
                .build())

        if (!NetworkUtils.isOnline()) {
            showToast(R.string.alert_offline_mode)
        } else {
            offView()
            // Exports member id 0 when no member is held.
            subscription.add(gatheringHelper.exportToMyBook(gatheringId, gatheringMember?.id ?: 0L)
                .subscribe(this::handleExportSuccess, this::handleExportError))
        }
    }

    private fun openEditCard() {
        gatheringId = arguments?.getLong("GATHERING_ID_INTENT_KEY") ?: 0
        gatheringMemberId = arguments?.getLong("GATHERING_MEMBER_ID_INTENT_KEY") ?: 0
        gatheringMember = arguments?.getParcelable("GATHERING_MEMBER_INTENT_KEY")
    }

    private fun showMenu() {
        requestContactPermission()
        openFeedback()
    }

    private fun requestContactPermission() {
        // Without images, the header is left as the base class set it.
        if (!hasImage) {
            return
        }

        replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance(card.image, false), false)
    }

    private fun openFeedback() {
        val detailFragment = GatheringMemberCardDataFragment()
        replaceFragment(R.id.box_fragment, detailFragment, false)
        // Passes the bound stack and card, with a null profile, then refreshes through updateView.
        detailFragment.setData(stack, card)
        detailFragment.setProfile(null)

        updateView()
    }

    override fun deleteCard() {

    }
}
