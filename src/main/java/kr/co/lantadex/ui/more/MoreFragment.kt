/*
 * Runs the "more" screen as the MorePresenter.MoreView implementation: it forwards lifecycle and
 * click events to the presenter and the ad banner view, and its MoreView overrides build the
 * toolbar, list rows, click handlers, banner and event subscription. One shared toggle holds the
 * caller-info row's state. That state is re-read from PermissionUtils on resume, on bus event 7000
 * and after the overlay-permission result, and it is written back through applyCallerReceive. Rows
 * from remote config are inserted into boxContent next to the header and the divider. The binding
 * exists only between onCreateView and onDestroyView, so every requireBinding access has to fall
 * inside that window.
 */
package kr.co.lantadex.ui.more

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.dranotra.designsystem.component.listmenu.ListMenuItem.LeftArgument
import com.dranotra.designsystem.component.listmenu.ListMenuItem.RightArgument
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.MoreBinding
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigAdditionalMoreViewMenus
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.ads.avplayer.AdAVPlayerActivity
import kr.co.lantadex.ui.ads.view.AdBannerView
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.camera.activity.RequestCardGalleryActivity
import kr.co.lantadex.ui.cards.card.create.contacts.ImportContactActivity
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterWithoutImageActivity
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.export.mybook.MybookExportActivity
import kr.co.lantadex.ui.gathering.create.GatheringCreateActivity
import kr.co.lantadex.ui.gathering.list.GatheringListActivity
import kr.co.lantadex.ui.inquiry.InquiryActivity
import kr.co.lantadex.ui.more.imports.ImportActivity
import kr.co.lantadex.ui.more.notice.NoticeActivity
import kr.co.lantadex.ui.more.recommend.RecommendActivity
import kr.co.lantadex.ui.more.scansnap.ScanSnapActivity
import kr.co.lantadex.ui.more.sync.ContactSyncActivity
import kr.co.lantadex.ui.now.NowActivity
import kr.co.lantadex.ui.pc.PcLoginWithAppActivity
import kr.co.lantadex.ui.settings.SettingsActivity
import kr.co.lantadex.ui.teams.team.list.TeamListActivity
import kr.co.lantadex.util.ActivityStarter as DeepLinkHelper
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.decoration.DialogFactory
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.validation.NetworkUtils
import kr.co.lantadex.util.WebViewIntents
import rx.functions.Action1

/**
 * Fragment half of the more screen; navigation starts either here directly or through the goTo*
 * overrides that the presenter side invokes.
 */
class MoreFragment : BaseFragment(),
    MorePresenter.MoreView {
    /**
     * Receives the screen's lifecycle and click events; injected, so it must be set before
     * onViewCreated calls presenter.onViewCreated().
     */
    @Inject
    lateinit var presenter: MorePresenter
    @Inject
    lateinit var glide: RequestManager

    /**
     * Holds the inflated views; cleared in onDestroyView so the fragment does not keep a destroyed
     * view hierarchy.
     */
    private var binding: MoreBinding? = null
    /**
     * Unwraps binding with !!, so reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val requireBinding: MoreBinding get() = binding!!
    /**
     * A single toggle instance shared by showButton, setCallerChecked and initListMenuItem, so its
     * checked value and listener survive when the row's right argument is reassigned.
     */
    private val callerToggle = RightArgument.Toggle()

    /**
     * Does nothing when the view is not created yet, because requireBinding would throw.
     */
    fun scrollToTop() {
        if (!isCreated) {
            return
        }
        requireBinding.scrollview.smoothScrollTo(0, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Screen tracking for this fragment is reported through trackScreen in onResume and
        // onHiddenChanged.
        setPreventScreenAutoTracking(true)
        binding = MoreBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the permission state on every resume so the toggle reflects changes made in
        // system settings while the app was in the background.
        syncCallerState()
        // A hidden fragment still resumes together with its activity, so the screen is reported
        // only when it is actually shown.
        if (!isHidden) {
            trackScreen()
        }
        presenter.onResume(skipRefresh = isHidden)
    }

    /**
     * Passes the hidden state so the banner can tell whether it is on screen.
     */
    override fun onResumeAdBanner() {
        requireBinding.viewAdBanner.onResume(isHidden)
    }

    override fun onPause() {
        super.onPause()
        requireBinding.viewAdBanner.onPause()
    }

    /**
     * Can arrive before the view exists, hence the isCreated guard ahead of any binding access.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isCreated) {
            return
        }
        // Becoming visible counts as a screen view, the same as a resume while shown.
        if (!hidden) {
            trackScreen()
        }
        presenter.onHiddenChanged(hidden = hidden)
        requireBinding.viewAdBanner.onHiddenChanged(hidden = hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun trackScreen() {
        AnalyticsTracker.setCurrentScreen(activityFrag, javaClass.simpleName)
    }

    /**
     * Only the overlay request code is handled; results for any other code are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // result of the overlay permission request
            106 -> {
                // On a grant this reruns applyCallerReceive, which now gets past the overlay check
                // and goes on to request READ_PHONE_STATE; on a refusal only the toggle is turned
                // off.
                if (Settings.canDrawOverlays(context)) {
                    applyCallerReceive(isChecked = true)
                } else {
                    setCallerChecked(isChecked = false)
                }
            }
        }
    }

    override fun initAdBanner() {
        // Each banner callback is passed straight to the presenter with its arguments unchanged.
        requireBinding.viewAdBanner.initialize(
            this,
            object : AdBannerView.AdBannerListener {
                override fun onClickAdBannerCell(cellAction: String) {
                    presenter.onClickAdBannerCell(cellAction)
                }

                override fun onClickPlayVideo(
                    cell: AdBanner.Cell,
                    videoPosition: Long,
                    action: String
                ) {
                    presenter.onClickPlayVideo(cell, videoPosition, action)
                }

                override fun onClickAdBanner(adBanner: AdBanner) {
                    presenter.onClickAdBanner(adBanner)
                }

                override fun onExposureAdBanner(adBanner: AdBanner) {
                    presenter.onExposureAdBanner(adBanner)
                }
            }
        )
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. Only RESULT_OK is handled, and a missing extra counts as false, so
     * a player that returns OK without UPDATE_BANNER_KEY gives refresh = false.
     */
    private val avPlayerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val updateBanner = result.data?.getBooleanExtra("UPDATE_BANNER_KEY", false) ?: false
            presenter.onAdAvPlayerActivityResult(refresh = updateBanner)
        }
    }

    override fun goToAdAVPlayerActivity(
        adId: Long,
        url: String,
        action: String,
        adOrder: Long,
        adFormat: String?,
        adSpace: String
    ) {
        // Started through avPlayerLauncher so that the player's result comes back to the callback
        // above.
        avPlayerLauncher.launch(
            AdAVPlayerActivity.newIntent(
                context,
                adId,
                url,
                action,
                adOrder,
                adFormat,
                adSpace
            )
        )
    }

    override fun initListMenuItem() {
        // Every row gets an icon, a title and false as the third TitleWithIcon argument, and uses
        // an arrow on the right; boxCaller is the only exception.
        requireBinding.btnPcLoginWithApp.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_pclogin_m
                ),
                getString(R.string.setting_pc_login_with_app),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnDirectRegister.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_edit_m
                ),
                getString(R.string.add_card_direct_register),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnImportGallery.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_image_m
                ),
                getString(R.string.settings_add_card_gallery),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnImportContact.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_exportcontacts_m
                ),
                getString(R.string.settings_add_card_contact),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnImport.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_app_m
                ),
                getString(R.string.settings_import),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnScansnap.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_scan_m
                ),
                getString(R.string.settings_scansnap),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnSearchProfile.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_personsearch_m
                ),
                getString(R.string.word_career_search_profile),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnTeamList.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_teambook_m
                ),
                getString(R.string.word_sharebook),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnGathering.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_gathering_m
                ),
                getString(R.string.word_gathering),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnContactSync.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_autosavecontact_m
                ),
                getString(R.string.settings_contact_sync),
                false
            ),
            RightArgument.Arrow
        )
        // Starts with the shared toggle on the right; showButton later swaps it for an arrow on
        // Android P and above.
        requireBinding.boxCaller.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_callinfo_m
                ),
                getString(R.string.settings_caller),
                false
            ),
            callerToggle
        )
        requireBinding.btnExport.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_export_m
                ),
                getString(R.string.export),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnNow.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_now_m
                ),
                getString(R.string.word_remember_now),
                false
            ),
            RightArgument.Arrow
        )
        requireBinding.btnRecommend.setArgument(
            LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.image_recommend_m
                ),
                getString(R.string.recommend_title),
                false
            ),
            RightArgument.Arrow
        )
    }

    override fun setEvent() {
        // Events from the bus are filtered by code. 7000 re-syncs the caller toggle, and errors
        // are only printed, so the handler itself stays in place.
        val subject = EventBus.createSubject()
        subscription.add(
            subject.subscribe(
                { iEvent ->
                    if (iEvent.code == 7000) {
                        syncCallerState()
                    }
                }, { e -> e.printStackTrace() }
            )
        )
        // The subject is registered under this fragment, and the subscription is kept in the base
        // class's subscription holder.
        EventBus.get().register(this, subject)
    }

    override fun showButton() {
        requireBinding.btnNotice.setVisibility(
            View.VISIBLE
        )
        requireBinding.btnFaq.setVisibility(
            View.VISIBLE
        )
        requireBinding.btnInquiry.setVisibility(
            View.VISIBLE
        )
        // On P and above the caller row becomes a plain link that opens the FAQ. Below P it shows
        // the toggle, preset from the current permission state, and a user flip runs
        // applyCallerReceive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireBinding.boxCaller.rightArgument = RightArgument.Arrow
        } else {
            callerToggle.checked = PermissionUtils.canReceiveCaller()
            callerToggle.toggleChangeListener = { isChecked: Boolean ->
                applyCallerReceive(isChecked)
            }
            requireBinding.boxCaller.rightArgument = callerToggle
        }
        requireBinding.btnScansnap.setVisibility(
            View.VISIBLE
        )
        // The search-profile row is shown only when the stored recruiter flag is true; a missing
        // value defaults to false and hides it.
        requireBinding.btnSearchProfile.setVisibility(
            if (SessionPreferences2.getBoolean(
                    "USER_RECRUITER_STATUS",
                    false
                )
            ) View.VISIBLE else View.GONE
        )
        // The remote-config entry is optional; when it is null, no extra rows are added.
        val config = RemoteConfigManager.getConfigByType(
            RemoteConfigAdditionalMoreViewMenus::class.java,
            "additionalMoreViewMenus"
        )
        if (config != null) {
            // Either call could run first, because both methods look up their anchor's index at
            // the moment of insertion.
            addHeaderFeatures(config.headFeatures)
            addFooterFeatures(config.footerFeatures)
        }
    }

    override fun setAdBanner(
        adBanner: AdBanner?,
        adSpace: String
    ) {
        // A null adBanner is passed through unchanged to the banner view.
        requireBinding.viewAdBanner.setAdBanner(adBanner, adSpace)
    }

    override fun initButtonClickListener() = with(requireBinding) {
        btnPcLoginWithApp.setOnClickListener { openPcLogin() }
        btnNotice.setOnClickListener { openNotice() }
        btnFaq.setOnClickListener { openFaq() }
        btnInquiry.setOnClickListener { openInquiry() }
        btnSettings.setOnClickListener { openSettings() }
        btnDirectRegister.setOnClickListener { openDirectRegister() }
        btnImportGallery.setOnClickListener { requestGalleryImport() }
        btnImportContact.setOnClickListener { requestContactImport() }
        btnImport.setOnClickListener { openImport() }
        btnScansnap.setOnClickListener { openScanSnap() }
        btnSearchProfile.setOnClickListener { openSearchProfile() }
        btnTeamList.setOnClickListener { openTeamList() }
        btnGathering.setOnClickListener { openGathering() }
        btnContactSync.setOnClickListener { openContactSync() }
        // A click on the caller row itself only opens the FAQ, and openCallerIdFaq exits early
        // below P. Toggle flips arrive through toggleChangeListener instead.
        boxCaller.setOnClickListener { openCallerIdFaq() }
        btnExport.setOnClickListener { openMybookExport() }
        btnNow.setOnClickListener { openNow() }
        btnRecommend.setOnClickListener { openRecommend() }
    }

    override fun goToTeamList() {
        ActivityStarter.startActivity(context, TeamListActivity.newIntent(context, null, "teambookFromMore"))
    }

    override fun goToGatheringCreate() {
        ActivityStarter.startActivity(context, GatheringCreateActivity.newIntent(context, "FROM_MORE", "more"))
    }

    override fun goToGatheringList() {
        ActivityStarter.startActivity(context, GatheringListActivity.newIntent(context, true, "more"))
    }

    /**
     * DeepLinkHelper is the import alias for util.ActivityStarter, a different class from the
     * util.intent.ActivityStarter used for plain intents.
     */
    override fun goToDeepLink(action: String) {
        DeepLinkHelper.startUriActivity(context, action)
    }

    override fun goToWebViewActivity(url: String) {
        WebViewIntents.load(context, url, true)
    }

    override fun initToolbar() {
        requireBinding.appBar.title(R.string.title_more).showBorder().navigationIcon(
            R.drawable.icon_arrow_left_m
        ).onNavigate {
            onBack()
        }
    }

    override fun initScrollview() {
        // Every scroll tells the banner to recheck its visibility, since scrolling can move it
        // into or out of view.
        requireBinding.scrollview.setOnScrollListener { _, _, _, _ ->
            requireBinding.viewAdBanner.onVisibilityChanged()
        }
    }

    private fun openPcLogin() {
        // Logs the click before opening the screen.
        LogHelper.log(LoggerData("more", "loginWithApp", null))
        ActivityStarter.startActivity(context, Intent(context, PcLoginWithAppActivity::class.java))
    }

    private fun openNotice() {
        // When offline the method returns without opening anything; notice, FAQ, inquiry, contact
        // sync and the caller FAQ all share this guard.
        if (!NetworkUtils.isOnline(context)) {
            return
        }
        ActivityStarter.startActivity(context, Intent(context, NoticeActivity::class.java))
    }

    private fun openFaq() {
        if (!NetworkUtils.isOnline(context)) {
            return
        }
        WebViewIntents.load(context, RememberUrls.getFaqUrl(), true)
    }

    private fun openInquiry() {
        if (!NetworkUtils.isOnline(context)) {
            return
        }
        ActivityStarter.startActivity(context, Intent(context, InquiryActivity::class.java).putExtra("FROM_KEY", "FROM_MORE"))
    }

    private fun openSettings() {
        ActivityStarter.startActivity(context, Intent(context, SettingsActivity::class.java))
    }

    private fun openDirectRegister() {
        val intent = Intent(context, DirectRegisterWithoutImageActivity::class.java)
        ActivityStarter.startActivity(context, intent)
    }

    private fun requestGalleryImport() {
        // The callback that opens the gallery import screen is handed to PermissionUtils together
        // with this fragment.
        PermissionUtils.requestStoragePermissions(
            this,
            {
                ActivityStarter.startActivity(context, Intent(context, RequestCardGalleryActivity::class.java))
            }
        )
    }

    private fun requestContactImport() {
        // A grant opens contact import aimed at the user's own book, passing both a team and a
        // sharebook built for it. A denial shows the rationale dialog with request code 102.
        PermissionUtils.requestPermissions(
            permission,
            view,
            { isGranted ->
                if (isGranted) {
                    val intent = Intent(context, ImportContactActivity::class.java).putExtra("TEAM_INTENT_KEY", Team.createMybookTeam()).putExtra("SHAREBOOK_INTENT_KEY", Sharebook.createMybook())
                    ActivityStarter.startActivity(context, intent)
                } else {
                    PermissionUtils.showRationalDialog(context, 102)
                }
            },
            Manifest.permission.READ_CONTACTS
        )
    }

    private fun openImport() {
        ActivityStarter.startActivity(context, Intent(context, ImportActivity::class.java).putExtra("FROM_KEY", "FROM_MORE"))
    }

    private fun openScanSnap() {
        val intent = Intent(context, ScanSnapActivity::class.java)
        ActivityStarter.startActivity(context, intent)
    }

    private fun openSearchProfile() {
        // Logs the click, then leaves the decision about where to go to the presenter.
        LogHelper.log("more", "click", "cr_moreview")
        presenter.onClickSearchProfile()
    }

    private fun openTeamList() {
        LogHelper.log("more", "teambook")
        presenter.onClickTeamList()
    }

    private fun openGathering() {
        presenter.goToGathering()
    }

    private fun openContactSync() {
        if (!NetworkUtils.isOnline(context)) {
            return
        }
        ActivityStarter.startActivity(context, Intent(context, ContactSyncActivity::class.java).putExtra("FROM_KEY", "more"))
    }

    private fun openCallerIdFaq() {
        // Below P the caller row is a toggle, and a tap on the row body does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        if (!NetworkUtils.isOnline(context)) {
            return
        }
        // Opens the caller FAQ with the FAQ title and with token sending enabled.
        WebViewIntents.navigate(
            context, WebViewArgument.Builder(RememberUrls.getCallerIdFaqUrl())
                .title(ResourceUtil.getString(R.string.title_faq))
                .canSendToken(true)
                .build()
        )
    }

    private fun openMybookExport() {
        // The export screen opens only when there is at least one stack. A count of 0, or any
        // negative value, shows the empty-card toast instead.
        val stacks =  StackService.countHasStacks()
        if (stacks <= 0) {
            showToast(R.string.empty_card)
            return
        }
        ActivityStarter.startActivity(context, Intent(context, MybookExportActivity::class.java))
    }

    private fun openNow() {
        LogHelper.log("more", "now")
        ActivityStarter.startActivity(context, NowActivity.newIntent(context, "more"))
    }

    private fun openRecommend() {
        ActivityStarter.startActivity(context, Intent(context, RecommendActivity::class.java).putExtra("FROM_KEY", "FROM_RECOMMEND"))
    }

    private fun syncCallerState() {
        // Reads the live permission state instead of the stored preference.
        setCallerChecked(PermissionUtils.canReceiveCaller())
    }

    private fun setCallerChecked(
        isChecked: Boolean
    ) {
        // Only below P is there a toggle to update; on P and above the row shows an arrow and this
        // call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callerToggle.checked = isChecked
            // Gives the same toggle back to boxCaller.rightArgument, so the row is set again with
            // the updated value.
            requireBinding.boxCaller.rightArgument = callerToggle
        }
    }

    private fun addFooterFeatures(
        features: List<RemoteConfigAdditionalMoreViewMenus.Feature>
    ) {
        // New rows go directly in front of the divider. If the divider is missing, indexOfChild
        // returns -1 and nothing is added.
        val index = requireBinding.boxContent.indexOfChild(requireBinding.dividerUsefulFeature)
        if (index == -1) {
            return
        }
        // Adding offsets to a fixed start keeps config order. For example, with the divider at 12,
        // three features go to 12, 13 and 14, and the divider moves to 15. An empty list adds
        // nothing.
        for (i in features.indices) {
            val feature = features[i]
            requireBinding.boxContent.addView(
                createFeatureItem(feature),
                index + i
            )
        }
    }

    private fun addHeaderFeatures(
        features: List<RemoteConfigAdditionalMoreViewMenus.Feature>
    ) {
        // insert right after the header; 0 means the header was not found
        val index = requireBinding.boxContent.indexOfChild(requireBinding.headerUsefulFeatures) + 1
        // For example, a header at index 3 gives index 4, and two features then go to 4 and 5,
        // directly under the header.
        if (index == 0) {
            return
        }
        for (i in features.indices) {
            val feature = features[i]
            requireBinding.boxContent.addView(
                createFeatureItem(feature),
                index + i
            )
        }
    }

    private fun createFeatureItem(
        feature: RemoteConfigAdditionalMoreViewMenus.Feature
    ): View {
        // Builds a full-width row with spacing_20 padding on the left and right. Its title and
        // icon are set only when Glide reports a result, so until then the row has no argument.
        val view = ListMenuItem(context)
        view.setPadding(resources.getDimensionPixelSize(R.dimen.spacing_20), 0, resources.getDimensionPixelSize(R.dimen.spacing_20), 0)
        view.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The icon is loaded asynchronously at the list icon size, and img_empty_placeholder is
        // used as the error drawable.
        Glide.with(context).asDrawable()
            .error(R.drawable.img_empty_placeholder)
            .load(feature.iconUrl)
            .override(resources.getDimensionPixelSize(R.dimen.listmenu_item_icon_size))
            .into(object : CustomTarget<Drawable>() {
                public override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // On success the row gets the loaded icon and the title, with isNightMode() as
                    // the third argument.
                    view.setArgument(LeftArgument.TitleWithIcon(resource, feature.title, isNightMode()), RightArgument.Arrow)
                }

                public override fun onLoadCleared(placeholder: Drawable?) {
                    view.setArgument(LeftArgument.TitleWithIcon(placeholder, feature.title), RightArgument.Arrow)
                }

                public override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On failure the row gets Glide's error drawable and the title; onLoadCleared
                    // above does the same with whatever placeholder it receives.
                    view.setArgument(LeftArgument.TitleWithIcon(errorDrawable, feature.title), RightArgument.Arrow)
                }
            })
        view.setOnClickListener {
            // Each feature row opens its action as a URI and logs the feature's campaign.
            DeepLinkHelper.startUriActivity(context, feature.action)
            LogHelper.log("more", "click", feature.campaign)
        }
        return view
    }

    internal fun isNightMode(): Boolean {
        // Masks uiMode down to its night bits. A null configuration makes the comparison null ==
        // YES, which returns false.
        return (resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
    }

    private fun applyCallerReceive(
        isChecked: Boolean
    ) {
        // On P and above, enabling returns before anything is stored, while disabling is still
        // saved on every version.
        if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return
        }
        // The preference is written before any permission step, so a later refusal turns the
        // toggle off but leaves this stored value unchanged.
        SessionPreferences.CALL_RECEIVE(isChecked)
        // Below M, storing the preference is the whole job, because neither the overlay check nor
        // the runtime request runs there.
        if (isChecked &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            if (!Settings.canDrawOverlays(context)) {
                // Without overlay permission this shows a dialog. Its positive button requests the
                // permission, with the answer arriving in onActivityResult under code 106, and its
                // negative button turns the toggle back off.
                showDialog(
                    DialogFactory.create(
                        context,
                        R.string.permission_overlay,
                        { dialog: DialogInterface?, id: Int ->
                            PermissionUtils.requestOverlayPermission(
                                compatible
                            )
                        },
                        0,
                        { dialog: DialogInterface?, which: Int ->
                            setCallerChecked(
                                isChecked = false
                            )
                        },
                        0,
                        true,
                        0
                    )
                )
            } else {
                // With overlay permission already granted, READ_PHONE_STATE is requested next. A
                // refusal turns the toggle off and shows the rationale dialog with request code
                // 104.
                val permissions = ArrayList<String>()
                permissions.add(Manifest.permission.READ_PHONE_STATE)
                PermissionUtils.requestPermissions(
                    permission,
                    view,
                    Action1<Boolean> { isGranted ->
                        if (isGranted == false) {
                            setCallerChecked(
                                isChecked = false
                            )
                            PermissionUtils.showRationalDialog(
                                context,
                                104
                            )
                        }
                    },
                    *permissions.toTypedArray()
                )
            }
        }
    }
}
