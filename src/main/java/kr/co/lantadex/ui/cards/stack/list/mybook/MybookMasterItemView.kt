/*
 * Hosts the master-card section of the stack list as a passive view. Every click goes to
 * MybookMasterPresenter, which decides which child views are visible, what they show and where to
 * navigate. bind hands the group and ads flag to the presenter and returns the MasterRequestStatus
 * it computes. Profile, state and import screens are started here directly. Creating a master
 * card, the forward buttons and the banner notice go through MasterItemListener instead, and these
 * actions are dropped while it is null.
 */
package kr.co.lantadex.ui.cards.stack.list.mybook

import android.content.Intent
import android.view.LayoutInflater
import kr.co.lantadex.binding.MybookMasterItemBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.entity.group.Group
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigShowMasterCardBanner
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity
import kr.co.lantadex.ui.group.imports.ImportStackToGroupActivity
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.validation.NetworkUtils

class MybookMasterItemView constructor(
        env: DialogHost
) : BaseView(env), MybookMasterPresenter.MybookMasterView {

    /**
     * Receives this view, the showMasterCardBanner remote config looked up by type and key, and a
     * logger tagged "scan".
     */
    private val presenter = MybookMasterPresenter(
            this,
            RemoteConfigManager.getConfigByType(RemoteConfigShowMasterCardBanner::class.java,
                    "showMasterCardBanner"),
            PayloadLogger("scan")
    )

    private val binding = MybookMasterItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Handlers are wired once at construction. They read listener and the uncertificated flag only
     * at click time, so later binds need not rewire them.
     */
    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.viewMasterStack.setOnClickListener {
            // The uncertificated flag is read from the child view when the click happens, not
            // cached here.
            presenter.onClickMasterStack(binding.viewMasterStack.uncertificated)
        }
        // The empty-master view and the request-status view lead to the same presenter action.
        binding.viewEmptyMaster.setOnClickListener { presenter.onClickMasterRequest() }
        binding.viewMasterRequestStatus.setOnClickListener { presenter.onClickMasterRequest() }
        binding.viewAddStackToGroup.setOnClickListener { presenter.onClickAddStackToGroup() }
        // The forward buttons bypass the presenter and call the listener directly; with no
        // listener set they do nothing.
        binding.btnForwardSms.setOnClickListener { listener?.onClickForwardSms() }
        binding.btnForwardKakao.setOnClickListener { listener?.onClickForwardKakao() }
        binding.btnForwardCopyLink.setOnClickListener { listener?.onClickForwardCopyLink() }
        binding.btnForwardQrCode.setOnClickListener { listener?.onClickForwardQrCode() }
        binding.btnForwardEtc.setOnClickListener { listener?.onClickForwardEtc() }
    }

    /**
     * Set by the host screen; while null, banner, create and forward callbacks are silently
     * skipped.
     */
    var listener: MasterItemListener? = null

    fun bind(group: Group?, adsEnable: Boolean): MasterRequestStatus {
        val status = presenter.bind(group, adsEnable)
        // Notifies the listener shortly after binding, once the banner has been laid out
        postDelayed({ listener?.onBannerDrawn() }, 300L)
        return status
    }

    override fun setRootViewAlpha(alpha: Float) {
        binding.viewRoot.alpha = alpha
    }

    override fun showRootView(visible: Boolean) {
        binding.viewRoot.visibility = if (visible) VISIBLE else GONE
    }

    override fun showMasterStackView(visible: Boolean) {
        binding.viewMasterStack.visibility = if (visible) VISIBLE else GONE
    }

    override fun showEmptyMasterView(visible: Boolean) {
        binding.viewEmptyMaster.visibility = if (visible) VISIBLE else GONE
    }

    override fun showMasterRequestStatusView(visible: Boolean) {
        binding.viewMasterRequestStatus.visibility = if (visible) VISIBLE else GONE
    }

    override fun showAddStackToGroupView(visible: Boolean) {
        binding.viewAddStackToGroup.visibility = if (visible) VISIBLE else GONE
    }

    override fun showSalesforceGuideView(visible: Boolean) {
        binding.viewSalesforceGuide.visibility = if (visible) VISIBLE else GONE
    }

    override fun setForwardVisibility(visible: Boolean) {
        binding.boxForward.visibility = if (visible) VISIBLE else GONE
    }

    override fun bindMasterCard(card: Card, uncertificated: Boolean) {
        binding.viewMasterStack.bind(card, uncertificated)
    }

    override fun bindEmptyMaster(card: RequestCard?) {
        binding.viewEmptyMaster.bind(card)
    }

    override fun bindMasterRequestStatus(requestCard: RequestCard) {
        binding.viewMasterRequestStatus.bind(requestCard)
    }

    override fun goToMyProfileActivity() {
        ActivityStarter.startActivity(context,
                MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD)
        )
    }

    override fun goToCreateMasterCardActivity() {
        listener?.goToCreateMasterCardActivity()
    }

    /**
     * Opens the state screen in request-card mode, marked as launched from "list".
     * goToMasterCardStateActivity below opens the same screen with no extras.
     */
    override fun goToRequestMasterCardStateActivity() {
        ActivityStarter.startActivity(context,
                Intent(context, MasterCardStateActivity::class.java)
                        .putExtra("STATE_KEY", MasterCardStateActivity.State.REQUEST_CARD)
                        .putExtra("FROM_KEY", "list")
        )
    }

    override fun goToMasterCardStateActivity() {
        ActivityStarter.startActivity(context,
                Intent(context, MasterCardStateActivity::class.java))
    }

    /**
     * The group id is passed as a Long extra under GROUP_INTENT_KEY.
     */
    override fun goToAddStackToGroupActivity(groupId: Long) {
        ActivityStarter.startActivity(context,
                Intent(context, ImportStackToGroupActivity::class.java)
                        .putExtra("GROUP_INTENT_KEY", groupId))
    }

    /**
     * Returns the NetworkUtils.isOnline result for this context; nothing in this method shows a
     * toast.
     */
    override fun checkOnlineAndShowToast() = NetworkUtils.isOnline(context)

    override fun checkCameraPermission(onGranted: () -> Unit) {
        // The request runs against the dialog host, and onGranted is handed to PermissionUtils
        // unchanged.
        PermissionUtils.requestCameraPermissions(environment(), onGranted)
    }

    /**
     * Callbacks to the hosting screen, for actions this view does not perform itself.
     */
    interface MasterItemListener {

        fun onBannerDrawn()

        fun goToCreateMasterCardActivity()

        fun onClickForwardSms()

        fun onClickForwardKakao()

        fun onClickForwardCopyLink()

        fun onClickForwardQrCode()

        fun onClickForwardEtc()

    }

}
