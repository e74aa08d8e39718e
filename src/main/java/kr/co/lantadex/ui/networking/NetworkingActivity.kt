/*
 * Hosts a three-page pager of networking member lists under a sub tab bar and, on first creation,
 * may stop the user with a dialog about their master card. onCreate wires the app bar, tab bar and
 * pager, then checkMasterCardState picks at most one dialog from StackService and
 * RequestCardStore. The dialogs' buttons come back to the vertical-button callbacks here, which
 * use dialog tags to choose between starting the camera flow and closing the screen. The camera
 * flow goes through an optional one-time permission guide, an RxPermissions request and
 * CreateMasterActivity, whose result always finishes this activity.
 */
package kr.co.lantadex.ui.networking

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tbruyelle.rxpermissions.RxPermissions
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate
import java.util.Locale
import kr.co.lantadex.R
import kr.co.lantadex.binding.NetworkingBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.preferences.MigrationPrefs
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity
import kr.co.lantadex.ui.common.dialog.PermissionGuideDialogFragment
import kr.co.lantadex.ui.networking.candidates.NetworkingCandidateListFragment
import kr.co.lantadex.ui.networking.contact.NetworkingContactMemberListFragment
import kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListFragment
import kr.co.lantadex.util.PermissionUtils

/**
 * Implements the listener interfaces of its dialogs and of each list fragment, so those components
 * can reach the activity through them.
 */
class NetworkingActivity : Hilt_NetworkingActivity(),
    VerticalButtonAreaListener,
    PermissionGuideDialogFragment.PermissionGuideListener,
    NetworkingCandidateListFragment.ScrollStateListener,
    NetworkingContactMemberListFragment.ScrollStateListener,
    NetworkingRequestedMemberListFragment.ScrollStateListener {

    private lateinit var binding: NetworkingBinding
    private lateinit var rxPermissions: RxPermissions
    /**
     * Used by every dialog and by the inducement click; each event is logged as an action plus a
     * subject, e.g. exposure/defer.
     */
    private val analyticsScreen = PayloadLogger("cdPopupLiveMgmt")

    /**
     * Each value names one dialog; its tag is the key the fragment manager stores that dialog
     * under.
     */
    private enum class DialogType {
        MASTER_CARD_REQUEST_INDUCEMENT,
        MASTER_CARD_STATE_REQUESTED,
        MASTER_CARD_STATE_DEFER,
        MASTER_CARD_STATE_UNCERTIFICATED;

        fun toTag(): String {
            // Locale.ROOT keeps the tag independent of the device language, e.g.
            // MASTER_CARD_STATE_DEFER always becomes master_card_state_defer.
            return name.lowercase(Locale.ROOT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NetworkingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        rxPermissions = RxPermissions(this)

        // Written by newIntent under the same key; when the extra is absent the pager opens on
        // REQUESTED_MEMBER.
        val argument = intent.getParcelableExtra<Argument>("NETWORKING_ARGUMENT_KEY")
        initAppBar()
        initSubTabBar()
        setupViewPager(argument?.firstTab ?: NetworkingTab.REQUESTED_MEMBER)
        // Checked only on a fresh start, because after recreation the fragment manager restores a
        // showing dialog itself and a second call would add a duplicate.
        if (savedInstanceState == null) checkMasterCardState()
    }

    /**
     * Of the dialogs built here only the inducement one sets neutral text, so declining to add a
     * master card closes the whole screen.
     */
    override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
        dialog?.dismiss()
        finish()
    }

    override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
        // Tells the dialogs apart by whether the inducement tag is attached: then confirm starts
        // the camera flow; for the uncertificated, deferred and requested dialogs, confirm just
        // closes the screen.
        if (supportFragmentManager.findFragmentByTag(DialogType.MASTER_CARD_REQUEST_INDUCEMENT.toTag()) != null) {
            analyticsScreen.log("click", "addMasterCard")
            checkCameraPermission()
            dialog?.dismiss()
        } else {
            dialog?.dismiss()
            finish()
        }
    }

    override fun onClickConfirmFromPermissionGuideDialog(dialog: Dialog?) {
        // Reached after the one-time guide shown by checkCameraPermission; the system prompt
        // follows the guide, and stream errors are only printed.
        rxPermissions.request(Manifest.permission.CAMERA)
            .subscribe({ hasCameraPermission -> handleCameraPermission(hasCameraPermission) }, Throwable::printStackTrace)
        dialog?.dismiss()
    }

    private fun initAppBar() {
        binding.appBar.title(R.string.networking_title)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate { onBackPressed() }
    }

    private fun initSubTabBar() {
        binding.tab.apply {
            // Labels follow the same order as the pager's fragments, so a tab index is also a page
            // index.
            argument =
                SubTabBarTemplate.Argument(
                    items = listOf(
                        getString(R.string.networking_requested_member_list_tab_title),
                        getString(R.string.networking_candidate_list_tab_title),
                        getString(R.string.networking_contact_member_list_tab_title)
                    ),
                    typoOption = SubTabBarTemplate.TypoOption.Title2,
                    subTabBarChangeCallback = { position -> binding.viewPager.setCurrentItem(position) }
                )
        }
    }

    private fun setupViewPager(defaultTab: NetworkingTab) {
        binding.viewPager.apply {
            // Keeps as many neighbouring pages alive as NetworkingTab has entries, so list pages
            // stay created while the user switches between them.
            offscreenPageLimit = NetworkingTab.values().size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Swipes feed back into the tab bar so its selection follows the visible page.
                    binding.tab.onSubTabBarChange(position)
                }
            })
            adapter = NetworkingPagerAdapter()
            // The tab's ordinal is used as the page index, e.g. REQUESTED_MEMBER opens page 0.
            setCurrentItem(defaultTab.position())
        }
    }

    private fun checkMasterCardState() {
        // Users who already have a master card see no dialog.
        if (StackService.hasMaster()) return
        val requestCard = RequestCardStore.get().getRequestCard()
        if (requestCard != null) {
            // A state other than these three strings shows nothing.
            when (requestCard.state) {
                "uncertificated" -> showMasterCardUncertificatedDialog()
                "request" -> showMasterCardRequestedDialog()
                "defer" -> showMasterCardDeferDialog()
            }
        } else {
            // No request card at all: invite the user to create one.
            showMasterCardInducementDialog()
        }
    }

    private fun showMasterCardInducementDialog() {
        analyticsScreen.log("exposure", "addMasterCard")
        // Not cancelable, so the user must pick one of the two buttons; the tag is what the
        // positive callback looks up.
        AlertDialogBuilder().setTitleArgument(
            TitleArgument.Center(
                title = getString(R.string.networking_master_card_request_inducement_dialog_title),
                description = getString(R.string.networking_master_card_request_inducement_dialog_description)
            )
        ).setButtonArgument(
            ButtonArea.Vertical(
                positiveButtonText = getString(R.string.networking_master_card_request_inducement_dialog_positive_button),
                neutralButtonText = getString(R.string.word_close)
            )
        ).setCancelable(false).show(supportFragmentManager, DialogType.MASTER_CARD_REQUEST_INDUCEMENT.toTag())
    }

    /**
     * The uncertificated, deferred and requested dialogs differ only in texts, logged subject and
     * tag; each has one confirm button, which finishes the activity.
     */
    private fun showMasterCardUncertificatedDialog() {
        analyticsScreen.log("exposure", "uncertificated")
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    title = getString(R.string.networking_master_card_uncertificated_guide_dialog_title),
                    description = getString(R.string.networking_master_card_uncertificated_guide_dialog_description)
                )
            )
            .setButtonArgument(
                ButtonArea.Vertical(
                    positiveButtonText = getString(R.string.word_confirm),
                    neutralButtonText = null
                )
            )
            .setCancelable(false)
            .show(supportFragmentManager, DialogType.MASTER_CARD_STATE_UNCERTIFICATED.toTag())
    }

    private fun showMasterCardDeferDialog() {
        analyticsScreen.log("exposure", "defer")
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    title = getString(R.string.networking_master_card_deferred_guide_dialog_title),
                    description = getString(R.string.networking_master_card_deferred_guide_dialog_description)
                )
            )
            .setButtonArgument(
                ButtonArea.Vertical(
                    positiveButtonText = getString(R.string.word_confirm),
                    neutralButtonText = null
                )
            )
            .setCancelable(false)
            .show(supportFragmentManager, DialogType.MASTER_CARD_STATE_DEFER.toTag())
    }

    private fun showMasterCardRequestedDialog() {
        analyticsScreen.log("exposure", "request")
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    title = getString(R.string.networking_master_card_requested_guide_dialog_title),
                    description = getString(R.string.networking_master_card_requested_guide_dialog_description)
                )
            )
            .setButtonArgument(
                ButtonArea.Vertical(
                    positiveButtonText = getString(R.string.word_confirm),
                    neutralButtonText = null
                )
            )
            .setCancelable(false)
            .show(supportFragmentManager, DialogType.MASTER_CARD_STATE_REQUESTED.toTag())
    }

    private fun checkCameraPermission() {
        // The flag marks the guide as shown: while it reads false it is set and the guide dialog
        // is shown instead of a request; later calls go straight to the system request.
        if (MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW()) {
            rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe({ hasCameraPermission -> handleCameraPermission(hasCameraPermission) }, Throwable::printStackTrace)
        } else {
            MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(true)
            PermissionGuideDialogFragment.newInstance().show(supportFragmentManager, PermissionGuideDialogFragment::class.java.simpleName)
        }
    }

    private fun handleCameraPermission(hasPermission: Boolean) {
        if (hasPermission) {
            // The result of this screen, whatever its code, is handled by resultLauncher.
            resultLauncher.launch(CreateMasterActivity.newIntent(this, true, true, "cd_popup_live_mgmt"))
        } else {
            // On denial a rationale dialog is shown and the screen stays open.
            PermissionUtils.showRationalDialog(this, 101)
        }
    }

    /**
     * Registered as a field during construction because result launchers must be registered before
     * the activity is started; any result, success or cancel, ends this screen.
     */
    private val resultLauncher =
        registerForActivityResult((ActivityResultContracts.StartActivityForResult())) {
            finish()
        }

    override fun onScrollStateChangedFromNetworkingRequestedMember(isScrolling: Boolean) {
        // While a list is scrolling, pager swipes are turned off so list gestures don't also turn
        // the page; they come back when scrolling stops.
        binding.viewPager.isUserInputEnabled = !isScrolling
    }

    override fun onScrollStateChangedFromNetworkingCandidateList(isScrolling: Boolean) {
        binding.viewPager.isUserInputEnabled = !isScrolling
    }

    override fun onScrollStateChangedFromNetworkingContactMember(isScrolling: Boolean) {
        binding.viewPager.isUserInputEnabled = !isScrolling
    }

    /**
     * Builds all three list fragments once, when the adapter is created, and hands out the same
     * instances by position.
     */
    inner class NetworkingPagerAdapter : FragmentStateAdapter(this@NetworkingActivity) {

        private val fragments = listOf<Fragment>(
            NetworkingRequestedMemberListFragment.newInstance(),
            NetworkingCandidateListFragment.newInstance(),
            NetworkingContactMemberListFragment.newInstance()
        )

        override fun getItemCount() = fragments.size

        /**
         * Position must be 0 to 2; anything else throws IndexOutOfBoundsException.
         */
        override fun createFragment(position: Int) = fragments[position]
    }

    /**
     * Carries the starting tab from newIntent to onCreate.
     */
    private data class Argument(
        val firstTab: NetworkingTab
    ) : Parcelable
    {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the enum name is stored; createFromParcel turns it back with valueOf.
            parcel.writeString(firstTab.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // A missing string throws NullPointerException and an unknown name throws
                // IllegalArgumentException.
                return Argument(NetworkingTab.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {

        /**
         * The extra key must match the one read in onCreate.
         */
        fun newIntent(context: Context, firstTab: NetworkingTab): Intent =
            Intent(context, NetworkingActivity::class.java)
                .putExtra("NETWORKING_ARGUMENT_KEY", Argument(firstTab))
    }
}
