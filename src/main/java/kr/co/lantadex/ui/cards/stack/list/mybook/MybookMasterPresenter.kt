/*
 * Decides which of the my-book master panels are visible and handles their clicks, all through the
 * MybookMasterView contract. The bind method reads the group, then the master card from
 * StackService and the pending request from RequestCardStore, and uses them to choose between the
 * card, an uncertificated request shown as a card, or the empty panel. It also sets the forward
 * indicator and returns a MasterRequestStatus. The bind method stores the group and the dimmed
 * flag, which the stack and add-to-group click handlers read later, so bind has to run before
 * those handlers act.
 */
package kr.co.lantadex.ui.cards.stack.list.mybook

import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.entity.group.Group
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.MasterCardPayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigShowMasterCardBanner
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.RequestCardStore

class MybookMasterPresenter(
    private val view: MybookMasterView,
    private val bannerConfig: RemoteConfigShowMasterCardBanner?,
    private val scanLogger: PayloadLogger
) {
    /**
     * Last group passed to bind, and the id sent to goToAddStackToGroupActivity; it is null until
     * bind runs.
     */
    private var group: Group? = null
    /**
     * When true, onClickMasterStack and onClickAddStackToGroup return without acting.
     */
    private var dimmed = false

    /**
     * The presenter drives the screen only through these calls and holds no view references of its
     * own.
     */
    interface MybookMasterView {
        fun showRootView(show: Boolean)
        fun setRootViewAlpha(alpha: Float)
        fun checkCameraPermission(next: () -> Unit)
        fun checkOnlineAndShowToast(): Boolean

        fun showAddStackToGroupView(show: Boolean)
        fun showMasterStackView(show: Boolean)
        fun showSalesforceGuideView(show: Boolean)
        fun showEmptyMasterView(show: Boolean)
        fun showMasterRequestStatusView(show: Boolean)

        fun setForwardVisibility(isVisible: Boolean)

        /**
         * The uncertificated flag defaults to false and is true only when a pending request is
         * shown in place of a real master card.
         */
        fun bindMasterCard(card: Card, uncertificated: Boolean = false)
        // Show request status view
        fun bindMasterRequestStatus(requestCard: RequestCard)
        fun bindEmptyMaster(requestCard: RequestCard?)

        fun goToMyProfileActivity()
        fun goToMasterCardStateActivity()
        fun goToRequestMasterCardStateActivity()
        fun goToCreateMasterCardActivity()
        fun goToAddStackToGroupActivity(groupId: Long)
    }

    /**
     * Group ids -2 and any real id return NONE early; only a null group or id -1 goes on to the
     * master-card logic and can report WAITING or ERROR.
     */
    fun bind(group: Group?, dimmed: Boolean): MasterRequestStatus {
        this.group = group
        this.dimmed = dimmed

        // A dimmed root is drawn at 30% opacity.
        view.setRootViewAlpha(if (dimmed) 0.3f else 1f)

        // A null group or id -1 is the master-card slot, so the add-stack and salesforce guide
        // panels are hidden here.
        if (group == null || group.id == -1L) {
            view.showRootView(true)
            view.showAddStackToGroupView(false)
            view.showSalesforceGuideView(false)
        } else if (group.id == -2L) {
            // Id -2 hides the whole root and leaves the other panels as they were.
            view.showRootView(false)
            return MasterRequestStatus.NONE
        } else {
            // Any other id is a real group: the add-stack panel replaces every master panel, and
            // the salesforce guide shows only if Group.isSalesforceGroup reports true.
            view.showRootView(true)

            view.showMasterStackView(false)
            view.showEmptyMasterView(false)
            view.showMasterRequestStatusView(false)
            view.showAddStackToGroupView(true)
            view.showSalesforceGuideView(Group.isSalesforceGroup(group))

            view.setForwardVisibility(false)
            return MasterRequestStatus.NONE
        }

        val master = StackService.getMaster()
        val card = master?.mainCard
        val requestCard = RequestCardStore.get().requestCard

        // With a master main card present, the request status panel is also shown whenever a
        // request exists.
        if (card != null) {
            view.showMasterStackView(true)
            view.bindMasterCard(card)
            view.showEmptyMasterView(false)
            view.showMasterRequestStatusView(requestCard != null)
            if (requestCard != null) view.bindMasterRequestStatus(requestCard)

            if (dimmed) {
                view.setForwardVisibility(false)
            } else {
                // Forward shows only when all four conditions hold: banner config present, forward
                // true, card not weak data, and no request. With forward true, isWeakData false
                // and no request it shows; any pending request hides it.
                view.setForwardVisibility(
                    bannerConfig != null &&
                        bannerConfig.forward &&
                        !card.isWeakData &&
                        requestCard == null
                )
            }
        } else if (requestCard != null && requestCard.state == "uncertificated") {
            // With no master card but an uncertificated request, the request is converted into a
            // card and drawn with the uncertificated marker, and its status panel stays hidden.
            view.showMasterStackView(true)
            view.bindMasterCard(requestCard.toCard(), true)
            view.showMasterRequestStatusView(false)
            view.showEmptyMasterView(false)
            view.setForwardVisibility(false)
        } else {
            view.showMasterStackView(false)
            view.showMasterRequestStatusView(false)
            view.showEmptyMasterView(true)
            // The empty panel receives the request even when it is null or in a state other than
            // uncertificated.
            view.bindEmptyMaster(requestCard)
            view.setForwardVisibility(false)
        }

        // A null request maps to NONE and the state "request" maps to WAITING. Every other state,
        // such as "defer" or "uncertificated", maps to ERROR.
        return when {
            requestCard == null -> MasterRequestStatus.NONE
            requestCard.state == "request" -> MasterRequestStatus.WAITING
            else -> MasterRequestStatus.ERROR
        }
    }

    fun onClickMasterStack(showMasterCardState: Boolean) {
        if (dimmed) return

        if (showMasterCardState) {
            view.goToMasterCardStateActivity()
        } else {
            // The entry point is recorded in the shared holder before the profile screen opens.
            InAppEntryPointHolder.point = "pr_page_master_card"
            view.goToMyProfileActivity()
        }
    }

    fun onClickMasterRequest() {
        val requestCard = RequestCardStore.get().requestCard
        if (requestCard == null) {
            scanLogger.log("main", "masterCardEmpty")
            // Offline stops the flow here, and the camera permission is never checked.
            if (!view.checkOnlineAndShowToast()) return
            // The create screen is reached only through the permission check's continuation.
            view.checkCameraPermission { view.goToCreateMasterCardActivity() }
            return
        }

        val isRequest = requestCard.state == "request"
        // Every state except "request" logs the defer-banner click, uncertificated included.
        if (!isRequest) {
            val loggerData = LoggerData(
                "CardBook",
                "deferBanner",
                "click"
            )
            loggerData.data.addPayload(MasterCardPayload())
            AnalyticsLogger.log(loggerData)
        }

        if (requestCard.state == "uncertificated") {
            AnalyticsLogger.log("CardBook", "master", "uncertificated")
        }

        // The request-state screen is chosen only when there is neither a master main card nor an
        // expert profile; otherwise the profile screen opens.
        val needMigrateMaster =
            StackService.getMaster()?.mainCard == null &&
                ExpertProfileStore.profile == null
        if (needMigrateMaster) {
            view.goToRequestMasterCardStateActivity()
        } else {
            InAppEntryPointHolder.point = "pr_page_master_card"
            view.goToMyProfileActivity()
        }

        // Both request panels are rebound with the same request after navigation has been started.
        view.bindEmptyMaster(requestCard)
        view.bindMasterRequestStatus(requestCard)
    }

    fun onClickAddStackToGroup() {
        if (dimmed) return
        // Before bind, or with a null group, nothing happens.
        group?.let { view.goToAddStackToGroupActivity(it.id) }
    }
}
