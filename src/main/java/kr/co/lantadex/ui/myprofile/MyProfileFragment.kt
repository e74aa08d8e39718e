/*
 * Shows the user's profile screen as the view half of MyProfilePresenter. onViewCreated reads the
 * Argument bundled by newInstance and passes it to the presenter, which then drives this fragment
 * through the MyProfileView methods: building the toolbar, dashboard list, sub tab bar and
 * two-page view pager, loading the avatar, showing dialogs and bottom sheets, and starting other
 * activities. Taps, refresh gestures, scroll offsets, page changes, event-bus emissions and
 * callbacks from child bottom sheets and tab fragments are all forwarded back to presenter
 * methods. View access goes through fields, so it is valid only between onCreateView and
 * onDestroyView, and initList must run before submitList.
 */
package kr.co.lantadex.ui.myprofile

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dranotra.designsystem.component.appbar.menu.ActionMenuItem
import com.dranotra.designsystem.component.appbar.menu.NotificationMenuItem
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate
import com.google.android.material.appbar.AppBarLayout
import com.lantadex.util.add
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.MyProfileBinding
import kr.co.lantadex.data.entity.card.holder.MybookCardHolder
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobOfferMessage
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.store.CareerDashboardStore
import kr.co.lantadex.data.store.cache.NotificationStore
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.cards.stack.detail.master.AvatarSnsBottomSheet
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardActivity
import kr.co.lantadex.ui.common.listener.OauthCallback
import kr.co.lantadex.ui.expert.detail.PhotoProfileActivity
import kr.co.lantadex.ui.expert.settings.ExpertSettingsActivity
import kr.co.lantadex.ui.more.MoreActivity
import kr.co.lantadex.ui.myprofile.avatar.AvatarEditMenuListener
import kr.co.lantadex.ui.myprofile.avatar.MyProfileAvatarEditMenuBottomSheet
import kr.co.lantadex.ui.myprofile.dashboard.CareerDashboardAdapter
import kr.co.lantadex.ui.myprofile.dashboard.CareerDashboardUIModel
import kr.co.lantadex.ui.myprofile.expert.ExpertProfileFragment
import kr.co.lantadex.ui.myprofile.expert.ExpertProfileTabListener
import kr.co.lantadex.ui.myprofile.expert.career.CareerServiceSharingBottomSheet
import kr.co.lantadex.ui.myprofile.mastercard.MasterCardFragment
import kr.co.lantadex.ui.myprofile.name.EditNameBottomSheetListener
import kr.co.lantadex.ui.myprofile.name.InputNewNameActivity
import kr.co.lantadex.ui.myprofile.name.MyProfileEditNameBottomSheet
import kr.co.lantadex.ui.notifications.NotificationsActivity
import kr.co.lantadex.ui.photo.activity.PhotoAvatarActivity
import kr.co.lantadex.ui.social.integration.IntegrationManager
import kr.co.lantadex.util.AvatarUtil
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.decoration.DialogBuilder
import kr.co.lantadex.util.decoration.loadTextView
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentGalleryUtil
import kr.co.lantadex.util.intent.InviteShareUtil

/**
 * Implements the listener interfaces of its bottom sheets, tab fragments and the OAuth flow, so
 * every one of those callbacks arrives here and is passed on to the presenter.
 */
class MyProfileFragment : BaseFragment(), OauthCallback, MyProfilePresenter.MyProfileView,
    AvatarEditMenuListener, ExpertProfileTabListener,
    CareerServiceSharingBottomSheet.CareerServiceSharingListener, MasterCardFragment.MasterCardTabListener,
    EditNameBottomSheetListener {
    /**
     * Must be assigned before onViewCreated runs, because onViewCreated calls it directly;
     * scrollToTop checks isInitialized for callers that arrive earlier.
     */
    lateinit var presenter: MyProfilePresenter

    /**
     * Used by setAvatarImage for Glide loads and passed to AvatarUtil in getAvatarPath.
     */
    lateinit var requestManager: RequestManager
    /**
     * Set in onCreateView and nulled in onDestroyView, so it holds the view only while that view
     * exists.
     */
    private var binding: MyProfileBinding? = null
    /**
     * Throws a NullPointerException if any view method runs outside the view's lifetime, for
     * example a presenter callback arriving after onDestroyView.
     */
    private val fields: MyProfileBinding get() = binding!!

    /**
     * Assigned only inside initList; submitList before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CareerDashboardAdapter

    /**
     * Keeps the exact callback instance registered in initViewPager so unRegisterViewPagerCallBack
     * can remove it.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * A no-op until appendToolbarAlarmMenu replaces it, so notification-count emissions before the
     * alarm item exists are dropped; only the most recently appended alarm item gets updates.
     */
    private var notificationCountListener: (Int) -> Unit = {}

    /**
     * Null until setMasterAvatarEditIntegrator is called; every use goes through a safe call, so
     * the lifecycle and result forwarding do nothing before then.
     */
    private var masterAvatarEditIntegrator: IntegrationManager? = null

    /**
     * Cached so that repeated showDifferentNamePopup calls reuse one dialog;
     * dismissDifferentNamePopup clears it.
     */
    private var differentNameDialog: DifferentNameDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyProfileBinding.inflate(layoutInflater)
        return fields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments exist only when the fragment was built by newInstance; any other construction
        // ends up in the run branch below.
        arguments?.getParcelable<Argument>(MY_PROFILE_FRAGMENT_ARGUMENT_KEY)?.also { argument ->
            presenter.onViewCreated(
                argument.firstNavigationTab,
                argument.toolbarMenu,
                argument.requestCardId,
                argument.showWelcomeToast,
                argument.showEnhancementWalkthrough,
                argument.path,
                argument.campaign,
            )
        } ?: run {
            // Marks the host activity as cancelled before onFinish, so whoever launched it sees
            // RESULT_CANCELED.
            activity?.setResult(Activity.RESULT_CANCELED)
            onFinish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Start and stop are forwarded only once the integrator has been created.
        masterAvatarEditIntegrator?.onActivityStart()
    }

    override fun onStop() {
        super.onStop()
        masterAvatarEditIntegrator?.onActivityStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after the superclass but before binding is cleared, so view calls the presenter
        // makes during teardown still find a live binding.
        presenter.onDestroyView()
        binding = null
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of startActivityForResult calls, such as request code 9001 from
        // goToInputNewNameActivity, reach the presenter through here.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun setToolbarText(
        text: String?
    ): Unit = with(fields) {
        appBar.title(text)
    }

    override fun setToolbarNavigationIcon(
        iconRes: Int,
        onClick: () -> Unit,
    ): Unit = with(fields) {
        // Sets the icon and click handler together on the app bar.
        appBar.navigationIcon(iconRes).onNavigate(onClick)
    }

    override fun hideToolbarNavigationIcon(): Unit = with(fields) {
        appBar.hideNavigation()
    }

    override fun appendToolbarEnabledSettingsMenu(
        iconRes: Int,
        colorRes: Int,
        onClick: () -> Unit
    ): Unit = with(fields) {
        // If the drawable cannot be resolved, no menu item is appended and no error is raised.
        AppCompatResources.getDrawable(context, iconRes)?.let { icon ->
            ActionMenuItem(
                icon = icon,
                iconColorInt = ContextCompat.getColor(context, colorRes),
                onClick = {
                    onClick()
                }
            ).also { menuItem ->
                appBar.appendMenu(menuItem)
            }
        }
    }

    override fun appendToolbarDisabledSettingsMenu(
        iconRes: Int,
        colorRes: Int
    ): Unit = with(fields) {
        // Built without an onClick, so tapping this item never reaches the presenter.
        AppCompatResources.getDrawable(context, iconRes)?.let { icon ->
            ActionMenuItem(
                icon = icon,
                iconColorInt = ContextCompat.getColor(context, colorRes),
            ).also { menuItem ->
                appBar.appendMenu(menuItem)
            }
        }
    }

    override fun appendToolbarAlarmMenu(): Unit = with(fields) {
        // The initial badge count is read once from NotificationStore; later changes arrive
        // through the store subscription in setEvent.
        val count = NotificationStore.get().notiCount
        NotificationMenuItem(context, count) {
            ActivityStarter.startActivity(context, Intent(context, NotificationsActivity::class.java))
        }.also { menuItem ->
            notificationCountListener = { count: Int ->
                menuItem.updateCount(count)
            }
            appBar.appendMenu(menuItem)
        }
    }

    override fun appendToolbarMoreMenu(
        iconRes: Int,
        onClick: () -> Unit
    ): Unit = with(fields) {
        // No iconColorInt is passed, so the icon keeps ActionMenuItem's default tint.
        AppCompatResources.getDrawable(context, iconRes)?.let { icon ->
            ActionMenuItem(
                icon = icon,
                onClick = {
                    onClick()
                },
            ).also { menuItem ->
                appBar.appendMenu(menuItem)
            }
        }
    }

    override fun clearToolbarMenuItems(): Unit = with(fields) {
        // The append methods only add items, so the presenter calls this before rebuilding the
        // menu to avoid duplicates.
        appBar.clear()
    }

    override fun initList(): Unit = with(fields) {
        list.run {
            layoutManager = LinearLayoutManager(this@MyProfileFragment.context)
            // The adapter is stored on the RecyclerView and in the field at once, so submitList
            // feeds the list that is displayed.
            adapter = CareerDashboardAdapter().also { this@MyProfileFragment.adapter = it }
            // Disables item animations, so resubmitted dashboard models replace rows without
            // change animations.
            itemAnimator = null
        }
    }

    override fun initSubTabBar(): Unit = with(fields) {
        // Titles follow MyProfileTab declaration order, so tab position i is
        // MyProfileTab.values()[i]; the pages built in initMasterCardViewPagerAdapter must use the
        // same order.
        val items = MyProfileTab.values().map { tab ->
            getString(tab.title)
        }
        tab.argument = SubTabBarTemplate.Argument(
            items = items,
            typoOption = SubTabBarTemplate.TypoOption.Title2,
            firstSelectedPosition = 0,
            subTabBarChangeCallback = presenter::onSubTabBarChanged,
        )
    }

    override fun initViewPager(
        position: Int
    ): Unit = with(fields) {
        val callback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page selection, by swipe or by setCurrentItem, is reported so the
                // presenter can keep the sub tab bar in sync through onSubTabBarChange.
                presenter.onPageSelected(position)
            }
        }.also { callback ->
            pageChangeCallback = callback
            // Registered here and removed only through unRegisterViewPagerCallBack, using the
            // instance kept in pageChangeCallback.
            viewPager.registerOnPageChangeCallback(callback)
        }
        viewPager.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The limit equals the tab count, so every page stays created once laid out instead of
            // being recreated when swiped back to.
            offscreenPageLimit = MyProfileTab.values().size
            setCurrentItem(position)
        }
    }

    override fun initMasterCardViewPagerAdapter(
        expertProfileFlag: Boolean,
        expertProfileFirstText: String?,
        expertProfileSecondText: String?,
        masterCardFlag: Boolean,
        expertProfileLeadingFlag: Boolean
    ): Unit = with(fields) {
        // Page index follows list order: ExpertProfileFragment is page 0 and MasterCardFragment is
        // page 1.
        val fragments = listOf<BaseFragment>(
            ExpertProfileFragment.newInstance(
                expertProfileLeadingFlag,
                expertProfileFlag,
                expertProfileFirstText,
                expertProfileSecondText
            ),
            MasterCardFragment.newInstance(masterCardFlag),
        )
        // The adapter is hosted by this fragment, so the pages are child fragments of it.
        viewPager.adapter = MyProfilePagerAdapter(this@MyProfileFragment, fragments)
    }

    override fun setEvent() {
        // global event
        val subject = EventBus.createSubject()
        subscription.add(
            subject.subscribe(
                { event: Event<*> ->
                    when (event.code) {
                        // master card collection sync
                        103 -> {
                            presenter.onSyncMasterStack()
                        }
                    }
                },
                Throwable::printStackTrace,
            )
        )
        // Registered after subscribing, so the first event delivered to the subject already has a
        // handler.
        EventBus.get().register(this, subject)

        // career dashboard refresh
        CareerDashboardStore.register().subscribe(
            {
                // The emitted value is ignored; any store change simply asks the presenter to
                // rebuild the dashboard models.
                presenter.notifyDashboardUIModels()
            },
            Throwable::printStackTrace
        ).add(subscription)

        // expert profile refresh
        subscribeData(ExpertProfile::class.java) {
            presenter.onEventExpertProfile(it)
        }
        // job offer refresh
        subscribeData(JobOffer::class.java) {
            // Job offers and job offer messages both lead to the same dashboard update, and their
            // payloads are ignored.
            presenter.onDashboardUpdated()
        }
        // job offer message refresh
        subscribeData(JobOfferMessage::class.java) {
            presenter.onDashboardUpdated()
        }

        // alarm count update
        subscription().add(
            NotificationStore.get().register().subscribe(
                {
                    // The count is read again from the store instead of from the emission, then
                    // pushed to the current alarm item through notificationCountListener.
                    notificationCountListener(NotificationStore.get().notiCount)
                },
                Throwable::printStackTrace
            )
        )
    }

    override fun setButtonClickListeners(): Unit = with(fields) {
        // throttleClick keeps rapid repeated taps from opening the edit-name flow several times.
        btnEditName.throttleClick {
            presenter.onClickEditName()
        }
    }

    override fun setRefreshEnabled(isEnabled: Boolean): Unit = with(fields) {
        // Turning this off stops the pull-to-refresh gesture, for example while another scroll
        // owns the gesture.
        refresh.isEnabled = isEnabled
    }

    override fun setRefreshing(isRefreshing: Boolean): Unit = with(fields) {
        refresh.isRefreshing = isRefreshing
    }

    override fun setRefreshListener(): Unit = with(fields) {
        refresh.setOnRefreshListener {
            // Pulling only notifies the presenter, which ends the spinner through
            // setRefreshing(false).
            presenter.onRefresh()
        }
    }

    override fun setBoxProfileWithTabExpanded(
        flag: Boolean,
        animated: Boolean
    ): Unit = with(fields) {
        // Expands or collapses the profile app bar, optionally with animation.
        boxProfileWithTab.setExpanded(flag, animated)
    }

    override fun setBoxProfileContentsVisibility(
        flag: Boolean
    ): Unit = with(fields) {
        // GONE removes the profile block from layout entirely instead of only hiding it.
        boxProfileContents.visibility = if (flag) View.VISIBLE else View.GONE
    }

    override fun setName(
        name: String?,
    ): Unit = with(fields) {
        // The same TextView is passed both as receiver and as argument to the loadTextView helper.
        txtName.loadTextView(txtName, name)
    }

    override fun setCompany(
        name: String?,
    ): Unit = with(fields) {
        txtCompany.loadTextView(txtCompany, name)
    }

    override fun setPosition(
        name: String?,
    ): Unit = with(fields) {
        txtPosition.loadTextView(txtPosition, name)
    }

    override fun setEmptyAvatarClickListener(): Unit = with(fields) {
        // This and setAvatarClickListener both attach a tap handler to imgAvatar; the presenter
        // chooses between the empty-avatar and filled-avatar behaviour by which of them it calls.
        imgAvatar.throttleClick {
            presenter.onClickEmptyAvatar()
        }
    }

    override fun setAvatarClickListener(): Unit = with(fields) {
        imgAvatar.throttleClick {
            presenter.onClickAvatar()
        }
    }

    override fun setBoxProfileWithTabListener(): Unit = with(fields) {
        boxProfileWithTab.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
                val totalScrollRange = boxProfileWithTab.totalScrollRange
                presenter.onBoxProfileWithTabOffSetChanged(
                    verticalOffset = verticalOffset,
                    height = totalScrollRange,
                )
            }
        )
    }

    override fun setAvatarImageDrawable(
        @DrawableRes iconRes: Int
    ): Unit = with(fields) {
        // Shows a local drawable resource instead of a loaded URL.
        imgAvatar.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
    }

    override fun setAvatarImage(
        url: String?
    ): Unit = with(fields) {
        // image_profile is shown both while loading and on failure, so the avatar is never blank.
        requestManager.load(url)
            .apply(
                RequestOptions()
                    .error(R.drawable.image_profile)
                    .placeholder(R.drawable.image_profile)
            )
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    presenter.onLoadFailedFromImgAvatar()
                    // Returning false lets Glide still place the error drawable; the presenter is
                    // only told that the load failed.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    presenter.onResourceReadyFromImgAvatar()
                    // Returning false lets Glide set the loaded image as usual after the presenter
                    // is notified.
                    return false
                }
            })
            .into(imgAvatar)
    }

    override fun getAvatarPath(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ): String {
        // The avatar path is worked out by AvatarUtil from the activity result, and the resulting
        // string goes back to the presenter.
        return AvatarUtil.onActivityResult(this, requestManager, null, requestCode, resultCode, intent)
    }

    override fun setCurrentTab(
        position: Int
    ): Unit = with(fields) {
        // The page change also fires the callback from initViewPager, which reports the page to
        // the presenter again.
        viewPager.setCurrentItem(position)
    }

    override fun setMasterAvatarEditIntegrator() {

        // This fragment is passed twice, once as the fragment and once as the OauthCallback, so
        // login results come back through onSuccess and onFail.
        masterAvatarEditIntegrator = IntegrationManager(this, this)
    }

    override fun setOnActivityResultFromMasterCard(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {

        // Master-card activity results go to the integrator only when it exists.
        masterAvatarEditIntegrator?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSubTabBarChange(
        position: Int
    ): Unit = with(fields) {
        // Moves the sub tab bar highlight to match a page.
        tab.onSubTabBarChange(position)
    }

    override fun submitList(
        list: List<CareerDashboardUIModel>
    ) = with(adapter) {
        // Goes to the adapter created in initList, which must already have run.
        submitList(list)
    }

    override fun notifyScrollToTop(): Unit = with(fields) {
        (viewPager.adapter as? MyProfilePagerAdapter)?.notifyScrollToTop()
    }

    override fun unRegisterViewPagerCallBack(): Unit = with(fields) {
        pageChangeCallback?.let { callback ->
            viewPager.unregisterOnPageChangeCallback(callback)
        }

    }

    override fun showMasterCardUnavailableDialog(
        positive: (() -> Unit)?, negative: (() -> Unit)?
    ) {

        // Both buttons run the presenter's callbacks only when they are non-null.
        showDialog(
            DialogBuilder(context)
                .setMessage(R.string.master_card_edit_unavailable)
                .setPositiveButtonText(R.string.word_see_go)
                .setPositiveButtonListener {
                    positive?.invoke()
                }
                .setNegativeButtonText(R.string.word_close)
                .setNegativeButtonListener {
                    negative?.invoke()
                }
                .build()
        )
    }

    override fun showDifferentNamePopup(masterCardName: String, expertProfileName: String) {

        (differentNameDialog ?: createDifferentNameDialog(
            masterCardName = masterCardName,
            expertProfileName = expertProfileName,
        )).run {
            // Guards against showing the same dialog instance twice.
            if (!isVisible) {
                showDialog(this)
            }
        }
    }

    override fun dismissDifferentNamePopup() {

        // Allows dismissal after state is saved, and clearing the cache makes the next popup a
        // fresh dialog with current names.
        differentNameDialog?.dismissAllowingStateLoss()
        differentNameDialog = null
    }

    override fun showEditNameBottomSheet(
        name: String?
    ) {

        // Shown on the child fragment manager and tagged with the class name.
        MyProfileEditNameBottomSheet.newInstance(
            name = name,
        ).show(childFragmentManager, MyProfileEditNameBottomSheet::class.java.simpleName)
    }

    override fun showAvatarEditMenuBottomSheet() {

        MyProfileAvatarEditMenuBottomSheet.getInstance()
            .show(childFragmentManager, MyProfileAvatarEditMenuBottomSheet::class.simpleName)
    }

    override fun showAvatarSnsMenuBottomSheet() {

        // Receives the integrator as it stands, which is null if setMasterAvatarEditIntegrator has
        // not run.
        activity.showBottomSheet(AvatarSnsBottomSheet(masterAvatarEditIntegrator))
    }

    override fun showCareerServiceSharingBottomSheet() {

        // Shown only while resumed, because showing a DialogFragment after state is saved throws
        // IllegalStateException; calls made at other times are dropped.
        if (isResumed)
            CareerServiceSharingBottomSheet.newInstance()
                .show(childFragmentManager, CareerServiceSharingBottomSheet::class.simpleName)
    }

    override fun goToPhotoAvatarActivity(
        mybookCardHolder: MybookCardHolder
    ) {

        // The receiving activity has to read the holder under this same literal key.
        Intent(context, PhotoAvatarActivity::class.java)
            .putExtra("CARD_HOLDER_INTENT_KEY", mybookCardHolder)
            .also { intent ->
                ActivityStarter.startActivity(context, intent)
            }
    }

    override fun goToPhotoProfileActivity(
        expertProfile: ExpertProfile
    ) {

        ActivityStarter.startActivity(
            context, Intent(context, PhotoProfileActivity::class.java)
                .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, expertProfile)
        )
    }

    override fun goToExternalGallery() {

        IntentGalleryUtil.gallery(this)
    }

    override fun goToExternalCamera() {

        IntentGalleryUtil.camera(this)
    }

    override fun goToRequestMasterCardActivity() {

        Intent(context, MasterCardStateActivity::class.java)
            .putExtra("STATE_KEY", MasterCardStateActivity.State.REQUEST_CARD)
            .also { intent ->
                ActivityStarter.startActivity(context, intent)
            }
    }

    override fun goToInputNewNameActivity(
        expertProfile: ExpertProfile
    ) {

        val intent = InputNewNameActivity.newIntent(context, expertProfile)
        // The result comes back through onActivityResult with request code 9001 and is passed to
        // the presenter.
        ActivityStarter.startActivityForResult(this, intent, 9001)
    }

    override fun goToCareerDashboardActivity(
        careerDashBoardTab: CareerDashBoardTab
    ) {
        val intent = CareerDashboardActivity.newIntent(context, careerDashBoardTab)
        // Launched through the Activity Result API, so the outcome arrives in
        // handleCareerDashboardResult rather than onActivityResult.
        careerDashboardLauncher.launch(intent)
    }

    override fun goToExpertProfileSettingsActivity(
        profile: ExpertProfile
    ) {
        val intent = ExpertSettingsActivity.newIntent(context, profile)
        ActivityStarter.startActivity(context, intent)
    }

    override fun goToMoreActivity() {

        ActivityStarter.startActivity(context, MoreActivity.newIntent(context))
    }

    override fun showChooserActivity(
        text: String
    ) {

        // Opens a share target chooser carrying the given text.
        InviteShareUtil.sendTo(context, text)
    }

    override fun requestStoragePermission(
        onGranted: () -> Unit
    ) {
        // The permission request is handed to PermissionUtils together with the onGranted
        // callback.
        PermissionUtils.requestStoragePermissions(this, onGranted)
    }

    override fun requestCameraPermission(
        onGranted: () -> Unit
    ) {

        PermissionUtils.requestCameraPermissions(this, onGranted)
    }

    // MasterCardTabListener
    override fun onScrollChangedFromMasterCardTab(
        position: Int
    ) {

        // Scroll positions from the master-card tab drive the presenter's collapse and scroll
        // handling.
        presenter.onScrollChangedFromMasterCardTab(position)
    }

    // MasterCardTabListener
    override fun moveToProfileTabFromMasterCardTab() {

        // Lets the master-card page ask the presenter to switch to the profile tab.
        presenter.moveToProfileTabFromMasterCardTab()
    }

    // ExpertProfileTabListener
    override fun onScrollChangedFromExpertProfileTab(
        position: Int
    ) {

        // Scroll positions from the expert profile page go to the presenter.
        presenter.onScrollChangedFromExpertProfile(position)
    }

    override fun setProgressBarVisibleFromExpertProfileTab(
        flag: Boolean
    ): Unit = with(fields) {
        // The tab page toggles the shared progress bar here, since it lives in this fragment's
        // layout.
        progressBar.visibility = if (flag) View.VISIBLE else View.GONE
    }

    // EditNameBottomSheetListener
    override fun onClickSaveFromEditNameBottomSheet(
        name: String?
    ) {

        // A null name returns early, so the presenter is never asked to save a missing name.
        presenter.onClickSaveFromEditNameBottomSheet(name ?: return)
    }

    // AvatarEditMenuListener
    override fun onClickGalleryFromAvatarEditMenuBottomSheet() {

        // Each avatar edit menu choice is forwarded, and the presenter decides on permissions and
        // navigation.
        presenter.onClickGalleryFromAvatarEditMenuBottomSheet()
    }

    // AvatarEditMenuListener
    override fun onClickSnsFromAvatarEditMenuBottomSheet() {

        presenter.onClickSnsFromAvatarEditMenuBottomSheet()
    }

    // AvatarEditMenuListener
    override fun onClickTakePhotoFromAvatarEditMenuBottomSheet() {

        presenter.onClickTakePhotoFromAvatarEditMenuBottomSheet()
    }

    // CareerServiceSharingListener
    override fun onClickConfirmFromCareerServiceSharingBottomSheet() {

        // Only confirming reaches the presenter; choosing later does nothing.
        presenter.onClickConfirmFromCareerServiceSharingBottomSheet()
    }

    override fun onClickLaterFromCareerServiceSharingBottomSheet() {}

    override fun onSuccess(
        target: Oauth?,
    ) {

        // Login results come from IntegrationManager, started through the master avatar SNS flow.
        presenter.onLoginSuccess(target)
    }

    override fun onFail(
        target: Oauth?,
        logcat: String?
    ) {

        // Only the log text reaches the presenter; the failed Oauth target is dropped.
        presenter.onLoginFail(logcat)
    }

    /**
     * Creates the dialog, wires its confirm callback and stores it in differentNameDialog in one
     * step.
     */
    private fun createDifferentNameDialog(masterCardName: String, expertProfileName: String): DifferentNameDialog =
        DifferentNameDialog.newInstance(
            masterCardName = masterCardName,
            expertProfileName = expertProfileName,
        ).apply {
            setOnDifferentNameDialogListener(object : DifferentNameDialog.OnDifferentNameDialogListener {

                override fun onClickConfirm(
                    selectedName: MyProfilePresenter.SelectedName,
                    masterCardName: String,
                    expertProfileName: String,
                ) {
                    // The presenter receives the user's choice together with both names as the
                    // dialog reports them.
                    this@MyProfileFragment.presenter.onClickFromFromDifferentNameConfirm(
                        selectedName = selectedName,
                        masterCardName = masterCardName,
                        expertProfileName = expertProfileName,
                    )
                }
            })
        }.also { dialog ->
            differentNameDialog = dialog
        }

    /**
     * Registered in a property initializer so it is set up at construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val careerDashboardLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleCareerDashboardResult
    )

    private fun handleCareerDashboardResult(result: ActivityResult) {
        // The result code and data are ignored; any return from the dashboard makes the presenter
        // refresh.
        presenter.onCareerDashboardActivityResult()
    }

    fun scrollToTop() {
        // Checked because outside callers may ask to scroll before the presenter has been
        // injected; isCreated tells the presenter whether the view exists yet.
        if (this::presenter.isInitialized) {
            presenter.onScrollToTop(isCreated)
        }
    }

    /**
     * Private, so newInstance is the only place an Argument is built; it travels as one Parcelable
     * under a single key.
     */
    @Parcelize
    private data class Argument(
        val firstNavigationTab: MyProfileTab,
        val toolbarMenu: MyProfileToolbarMenu,
        val requestCardId: Long,
        val showWelcomeToast: Boolean,
        val showEnhancementWalkthrough: Boolean,
        val path: String?,
        val campaign: String?,
    ) : Parcelable

    companion object {
        private const val MY_PROFILE_FRAGMENT_ARGUMENT_KEY =
            "MY_PROFILE_FRAGMENT_ARGUMENT_KEY"

        /**
         * Packs all launch options into one Argument in the fragment's arguments, so they survive
         * recreation and are read back in onViewCreated.
         */
        @JvmStatic
        fun newInstance(
            firstNavigationTab: MyProfileTab,
            toolbarMenu: MyProfileToolbarMenu,
            requestCardId: Long,
            showWelcomeToast: Boolean,
            showEnhancementWalkthrough: Boolean,
            path: String?,
            campaign: String?,
        ) = MyProfileFragment().also { fragment ->
            fragment.arguments = bundleOf(
                MY_PROFILE_FRAGMENT_ARGUMENT_KEY to Argument(
                    firstNavigationTab = firstNavigationTab,
                    toolbarMenu = toolbarMenu,
                    requestCardId = requestCardId,
                    showWelcomeToast = showWelcomeToast,
                    showEnhancementWalkthrough = showEnhancementWalkthrough,
                    path = path,
                    campaign = campaign,
                )
            )
        }
    }
}
