/*
 * Shows the user's master card screen as a passive view driven by MasterCardPresenter2. The
 * presenter calls back into the set*, show* and goTo* methods to fill the image pager, toggle the
 * inducement boxes and open dialogs, bottom sheets and activities. Clicks, scrolling, lifecycle
 * steps, event-bus events and dialog listener callbacks all flow the other way, into the
 * presenter. Card details live in a child MasterCardDataFragment that is created once and then
 * updated in place. Scroll position and tab moves are passed up to a MasterCardTabListener host,
 * trying the activity first and then the parent fragment.
 */
package kr.co.lantadex.ui.myprofile.mastercard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.MarginPageTransformer
import com.bumptech.glide.RequestManager
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kotlin.math.min
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentMasterCardBinding
import kr.co.lantadex.data.entity.card.BaseStackCard
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.data.entity.card.holder.CardHolder
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.profile.Profile
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.event.EventBus as RxEventBus
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.event.JoinedDateEvent
import kr.co.lantadex.data.event.OriginalIdEvent
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.camera.activity.ChangeMasterActivity
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity
import kr.co.lantadex.ui.camera.activity.RequestCardCameraActivity
import kr.co.lantadex.ui.cards.card.edit.CardEditActivity
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity
import kr.co.lantadex.ui.cards.stack.detail.master.MasterReplaceRequestCardDialog
import kr.co.lantadex.ui.cards.stack.detail.master.MasterStackDeleteDialog
import kr.co.lantadex.ui.expert.update.career.CareerEditActivity
import kr.co.lantadex.ui.expert.update.enhancement.ExpertEnhancementActivity
import kr.co.lantadex.ui.expert.update.jogseekingstatus.JobSeekingStatusChangeByMasterCardBottomSheet
import kr.co.lantadex.ui.myprofile.expert.career.ExpertCareerDescriptionInducementBottomSheet
import kr.co.lantadex.ui.myprofile.mastercard.edit.MasterCardEditMenuBottomSheet
import kr.co.lantadex.ui.myprofile.mastercard.edit.EditMenuListener
import kr.co.lantadex.ui.photo.activity.PhotoCardActivity
import kr.co.lantadex.ui.photo.activity.PhotoImageActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.LiveStackHelper
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.contact.ContactSyncUtil
import kr.co.lantadex.util.intent.ActivityStarter
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the presenter's view contract plus listener interfaces for the replace-request
 * dialog, the job-seeking sheet, the career-description sheet and the edit menu. Every listener
 * method here only forwards to the presenter, so the decisions for those flows live there.
 */
class MasterCardFragment : BaseFragment(), MasterCardPresenter2.View2, MasterReplaceRequestCardDialog.DialogListener, JobSeekingStatusChangeByMasterCardBottomSheet.ConfirmListener, ExpertCareerDescriptionInducementBottomSheet.CareerDescriptionListener, EditMenuListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window
     * throws, which is why setCardImagesVisibility checks getView() and scrollToTop checks
     * isCreated first.
     */
    private var _binding: FragmentMasterCardBinding? = null
    private val binding get() = _binding!!

    /**
     * [hasBackAction] 이 호출되면 true 가 되고, 이후에는 마스터 스택 동기화 이벤트를 무시한다.
     */
    private var backActionTriggered = false
    /**
     * Remembered only so that onView can dismiss a delete dialog that is still open; it is reset
     * to null there.
     */
    private var masterStackDeleteDialog: MasterStackDeleteDialog? = null
    /**
     * Assigned through injectFragment in onCreateView. onViewCreated, onResume and every forwarded
     * callback read it, so calling any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MasterCardPresenter2
    /**
     * Keeps the child data fragment after it is first created, so later presenter updates reuse it
     * instead of running another fragment transaction.
     */
    private var masterCardDataFragment: MasterCardDataFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMasterCardBinding.inflate(inflater, container, false)
        // Injection runs before the root view is returned, so the presenter is ready by the time
        // onViewCreated calls it.
        injectFragment()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments are missing, or the key is absent, this falls back to false. Only
        // newInstance stores an Argument under this key.
        val shownInitially = arguments?.getParcelable<Argument>("MASTER_CARD_ARGUMENT_KEY")?.shownInitially ?: false
        presenter.onViewCreated(shownInitially)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * The flag is set before delegating and is never reset in this class. After the first back
     * check, the handler in setEvent ignores sync events for the rest of this instance's life.
     */
    override fun hasBackAction(): Boolean {
        backActionTriggered = true
        return super.hasBackAction()
    }

    override fun onView() {
        super.onView()

        // dismissAllowingStateLoss avoids the exception a plain dismiss raises when the state has
        // already been saved.
        masterStackDeleteDialog?.dismissAllowingStateLoss()
        masterStackDeleteDialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter is told before _binding is cleared, so any view calls it makes during
        // teardown still find a live binding.
        presenter.onDestroyView()
        _binding = null
    }

    override fun initViewPager() {
        binding.viewPager.apply {
            // Keeps one page on each side of the current one attached, so neighbouring images are
            // ready when the user swipes.
            offscreenPageLimit = 1
            // Adds a fixed gap of spacing_8 pixels between pages.
            setPageTransformer(MarginPageTransformer(resources.getDimensionPixelSize(R.dimen.spacing_8)))
        }
    }

    override fun initButtonClickListeners() {
        binding.boxRegistrationInducement.throttleClick { presenter.onClickRegistrationInducement() }
        binding.boxChangeInducement.throttleClick { presenter.onClickChangeInducement() }
        binding.btnEdit.throttleClick { presenter.onClickEdit() }
    }

    override fun setEvent() {
        // Each setEvent call creates a new subject. Its subscription is added to the fragment's
        // subscription container before the subject is registered on the bus for this fragment.
        val subject = RxEventBus.createSubject()
        subscription.add(subject.subscribe({ event: Event<*> ->
            if(backActionTriggered) return@subscribe
            if (event.code == 100) presenter.onSyncMasterStack()
        }) { error: Throwable -> error.printStackTrace() })
        RxEventBus.get().register(this, subject)

        // Each ExpertProfile result is passed to the presenter unchanged, still wrapped in its
        // DataResult.
        subscribeData(ExpertProfile::class.java) { dataResult: DataResult<ExpertProfile> -> presenter.onExpertProfileChanged(dataResult) }
    }

    override fun setScrollViewListener() {
        // Only scrollY is used. The presenter decides what to do with it and may call
        // onScrollChanged below, which passes the value to the host.
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            presenter.onScrollChanged(scrollY)
        }
    }

    fun scrollToTop() {
        // Without this guard, a call made before the view exists or after it is destroyed would
        // throw through binding.
        if (isCreated)
            binding.scrollView.smoothScrollTo(0, 0)
    }

    @Subscribe
    fun onChangeMasterEvent(event: JoinedDateEvent) {
        // A hidden fragment drops joined-date events completely. They are not queued for later.
        if (isHidden) return
        presenter.onChangeMasterEvent(event)
    }

    @Subscribe
    fun onChangeRequestCardEvent(event: OriginalIdEvent) {
        // Stricter than onChangeMasterEvent: the fragment must be both visible and resumed before
        // the request-card event is handled.
        if (!isHidden && isResumed) presenter.handleRequestCardEvent(event)
    }

    override fun setCardImageViewPager(compact: Boolean, stack: Stack, cardId: Long, images: List<Image>) {
        binding.viewPager.apply {
            // The height is written straight onto the existing layout params before the adapter is
            // swapped. compact selects the 0.81 ratio in calculateImageHeight.
            layoutParams.height = calculateImageHeight(compact)
            // A new adapter is built on each call. A tap reports the page index together with the
            // stack and cardId, so the presenter knows which image was touched.
            adapter = MasterCardImageAdapter(images) { imageIndex ->
                presenter.onClickCard(stack, cardId, imageIndex)
            }
        }
    }

    override fun setRequestCardImageViewPager(compact: Boolean, images: List<Image>) {
        binding.viewPager.apply {
            layoutParams.height = calculateImageHeight(compact)
            // The whole image list goes back with the tapped index, so the presenter can open a
            // viewer at that position.
            adapter = MasterCardImageAdapter(images) { clickedImageIndex ->
                presenter.onClickRequestCard(images, clickedImageIndex)
            }
        }
    }

    override fun setCardDataFragment(stack: Stack, card: Card, profile: Profile) {
        // The first call creates the child and places it in the container. Later calls update the
        // same instance, as long as the field is still set.
        if (masterCardDataFragment == null) replaceCardDataFragment(stack, card, profile)
        else masterCardDataFragment?.updateCardDataFragment(stack, card, profile)
    }

    private fun replaceCardDataFragment(stack: Stack, card: Card, profile: Profile) {
        // also stores the reference before the fragment is handed to replaceFragment in
        // R.id.box_fragment.
        MasterCardDataFragment.newInstance(stack, card, profile).also {
            masterCardDataFragment = it
        }.let {
            replaceFragment(R.id.box_fragment, it, false)
        }
    }

    override fun setCardImagesVisibility(visible: Boolean) {
        // Returns silently when there is no view yet, because binding would throw.
        if(getView() == null) return
        binding.boxCardImages.visibility = if (visible) VISIBLE else GONE
    }

    override fun setBoxRegistrationHeight() {
        binding.boxRegistrationInducement.apply {
            updateLayoutParams {
                // Always uses the non-compact height, so the registration box matches a full-size
                // image pager.
                height = calculateImageHeight(false)
            }
        }
    }

    override fun setBoxRegistrationInducementVisibility(visible: Boolean) {
        binding.boxRegistrationInducement.visibility = if (visible) VISIBLE else GONE
    }

    override fun setBoxChangeInducementVisibility(visible: Boolean) {
        binding.boxChangeInducement.visibility = if (visible) VISIBLE else GONE
    }

    override fun setRegisteredAt(registeredAt: String) {
        binding.txtRegisteredAt.text = registeredAt
    }

    override fun setRegisteredAtVisibility(visible: Boolean) {
        binding.txtRegisteredAt.visibility = if (visible) VISIBLE else GONE
    }

    override fun setBtnEditVisibility(visible: Boolean) {
        binding.btnEdit.visibility = if (visible) VISIBLE else GONE
    }

    override fun setBoxImageBottomSpace(visible: Boolean) {
        binding.boxImageBottomSpace.visibility = if (visible) VISIBLE else GONE
    }

    override fun showNotExistStackMessage() {
        LiveStackHelper.showNotExistStackMessage(context)
    }

    override fun showEditMenuBottomSheet() {
        // Shown on childFragmentManager, tagged with the sheet's simple class name.
        MasterCardEditMenuBottomSheet.getInstance().show(childFragmentManager, MasterCardEditMenuBottomSheet::class.java.simpleName)
    }

    override fun showCareerDescriptionInducementBottomSheet(cardId: Long, career: Career, expertId: Long?, label: String?) {
        ExpertCareerDescriptionInducementBottomSheet.newInstance(cardId, career, expertId, label).show(childFragmentManager, ExpertCareerDescriptionInducementBottomSheet::class.java.simpleName)
    }

    override fun showJobSeekingStatusChangeByMasterCardBottomSheet(companyName: String) {
        JobSeekingStatusChangeByMasterCardBottomSheet.newInstance(companyName).show(childFragmentManager, JobSeekingStatusChangeByMasterCardBottomSheet::class.simpleName)
    }

    override fun showMasterReplaceRequestCardDialog() {
        showDialog(MasterReplaceRequestCardDialog())
    }

    override fun showSaveContactDialog(card: Card, requestManager: RequestManager) {
        ContactSyncUtil.showSaveContactDialog((card as BaseStackCard), view, requestManager)
    }

    override fun showDeleteConfirmDialog() {
        // Only a positive button is configured. Tapping it hands the deletion step to the
        // presenter.
        AppDialog.DialogBuilder(context)
            .setTitle(R.string.master_card_delete_title)
            .setMessage(R.string.master_card_delete_guide)
            .setPositiveButtonText(R.string.word_delete)
            .setPositiveButtonColor(R.color.accent100)
            .setPositiveButtonListener { presenter.onClickPositiveFromDeleteConfirmDialog() }
            .build()
            .show()
    }

    override fun showMasterStackDeleteDialog() {
        // Stored so that onView can dismiss it later.
        showDialog(MasterStackDeleteDialog().also {
            masterStackDeleteDialog = it
        })
    }

    override fun showMasterCardUnavailableDialog(positive: () -> Unit, negative: () -> Unit) {
        // The presenter supplies both callbacks; the dialog only routes button taps to them.
        showDialog(
            AppDialog.DialogBuilder(context)
                .setMessage(R.string.master_card_edit_unavailable)
                .setPositiveButtonText(R.string.word_see_go)
                .setPositiveButtonListener { positive() }
                .setNegativeButtonText(R.string.word_close)
                .setNegativeButtonListener { negative() }
                .build()
        )
    }

    override fun goToCreateMasterCardActivity() {
        // logEntry marks this screen as the place the create flow was started from.
        ActivityStarter.startActivity(context, CreateMasterActivity.newIntent(context, logEntry = "masterCard"))
    }

    override fun goToChangeMasterCardActivity() {
        (activity.bottomSheet).dismissSheet()
        // The callback receives the grant result. ChangeMasterActivity starts only when it is
        // true; otherwise a rationale dialog is shown and nothing is launched.
        PermissionUtils.requestPermissions(permission, view, { granted: Boolean ->
            if (granted) {
                val intent = Intent(context, ChangeMasterActivity::class.java)
                ActivityStarter.startActivity(context, intent)
            } else
                PermissionUtils.showRationalDialog(context, 101)
        }, Manifest.permission.CAMERA)
    }

    override fun goToMasterCardRequestActivity() {
        // Opens the state screen in REQUEST_CARD state, with "mycard" recorded as where it was
        // opened from.
        ActivityStarter.startActivity(
            context, Intent(context, MasterCardStateActivity::class.java)
                .putExtra("STATE_KEY", MasterCardStateActivity.State.REQUEST_CARD)
                .putExtra("FROM_KEY", "mycard")
        )
    }

    override fun goToRequestCardCameraActivity(cardId: Long) {
        ActivityStarter.startActivity(context, Intent(context, RequestCardCameraActivity::class.java).putExtra("REQUEST_CARD_INTENT_KEY", cardId))
    }

    override fun goToPhotoImageActivity(images: List<Image>, currentPosition: Int) {
        ActivityStarter.startActivity(context, Intent(context, PhotoImageActivity::class.java).putExtra("PHOTO_IMAGE_ACTIVITY_PARAMETER_INTENT_KEY", PhotoImageActivity.Parameter(images, currentPosition)))
    }

    override fun goToPhotoCardActivity(holder: CardHolder, defaultDirection: CardImage.Direction) {
        // The direction is sent as its toString() text, so the receiving screen has to read it
        // back from that string form.
        ActivityStarter.startActivity(context, Intent(context, PhotoCardActivity::class.java).putExtra("CARD_HOLDER_INTENT_KEY", holder).putExtra("DIRECTION_KEY", defaultDirection.toString()))
    }

    override fun goToCardEditActivity(cardId: Long) {
        ActivityStarter.startActivity(context, Intent(context, CardEditActivity::class.java).putExtra("CARD_INTENT_KEY", cardId))
    }

    /**
     * Registered in a property initializer, that is, while the fragment is being constructed,
     * which the Activity Result API requires. The result is reduced to a boolean: true only for
     * RESULT_OK, so a cancel or any other code counts as false.
     */
    private val careerEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        presenter.onCareerEditActivityResult(result.resultCode == Activity.RESULT_OK)
    }

    override fun goToCareerEditActivity(cardId: Long, career: Career, expertId: Long?, label: String?, isEditingReminder: Boolean, logCategory: String, logLabel: String) {
        careerEditLauncher.launch(CareerEditActivity.newIntent(context, cardId, career, expertId, label, isEditingReminder, logCategory, logLabel))
    }

    override fun goToExpertEnhancementActivity(profile: ExpertProfile, compact: Boolean) {
        ActivityStarter.startActivity(context, ExpertEnhancementActivity.newIntent(context, profile, compact))
    }

    override fun requestCameraPermission(onGranted: () -> Unit) {
        // Hands the fragment and a callback that runs onGranted to PermissionUtils.
        PermissionUtils.requestCameraPermissions(this) { onGranted() }
    }

    /**
     * Prefers the activity as host and falls back to the parent fragment. If neither implements
     * MasterCardTabListener, the scroll value is dropped silently.
     */
    override fun onScrollChanged(scrollY: Int) {
        ((getActivity() as? MasterCardTabListener) ?: (parentFragment as? MasterCardTabListener))?.onScrollChangedFromMasterCardTab(scrollY)
    }

    /**
     * Finds the host in the same order as onScrollChanged; with no host, nothing happens.
     */
    override fun moveToProfileTab() {
        ((getActivity() as? MasterCardTabListener) ?: (parentFragment as? MasterCardTabListener))?.moveToProfileTabFromMasterCardTab()
    }

    override fun onClickRescanFromReplaceRequestCardDialog() {
        presenter.onClickRescanFromReplaceRequestCardDialog()
    }

    override fun onClickShowRequestCardFromReplaceRequestCardDialog() {
        // The dialog's show-request-card button maps to the presenter's check-request-card
        // handler.
        presenter.onClickCheckRequestCardFromReplaceRequestCardDialog()
    }

    override fun onClickCloseFromReplaceRequestCardDialog() {
        presenter.onClickCloseFromReplaceRequestCardDialog()
    }

    override fun onClickReplaceFromEditMenuBottomSheet() {
        presenter.onClickReplaceFromEditMenuBottomSheet()
    }

    override fun onClickDeleteFromEditMenuBottomSheet() {
        presenter.onClickDeleteFromEditMenuBottomSheet()
    }

    override fun onClickConfirmFromJobSeekingStatusChangeByMasterCard() {
        presenter.onClickConfirmFromJobSeekingStatusChangeByMasterCard()
    }

    override fun onClickConfirmFromCareerDescriptionInducementBottomSheet(cardId: Long, career: Career, expertId: Long?, label: String?) {
        presenter.onClickConfirmFromCareerDescriptionInducementBottomSheet(cardId, career, expertId, label)
    }

    /**
     * Takes the shorter screen side minus two spacing_24 margins. Compact mode keeps 81% of that,
     * and normal mode keeps 5/9 using integer division. Example: 1080×2340 px with spacing_24 = 72
     * px gives 1080 − 144 = 936, so compact is 758 and normal is 520.
     */
    private fun calculateImageHeight(compact: Boolean): Int {
        return (min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) - resources.getDimensionPixelSize(R.dimen.spacing_24) * 2).let {
            if (compact) (it * 0.81).toInt()
            else it * 5 / 9
        }
    }

    /**
     * Must be implemented by the activity or the parent fragment for scroll and tab requests to go
     * anywhere.
     */
    interface MasterCardTabListener {
        fun onScrollChangedFromMasterCardTab(scrollY: Int)
        fun moveToProfileTabFromMasterCardTab()
    }

    @Parcelize
    data class Argument(val shownInitially: Boolean): Parcelable

    companion object {
        /**
         * Use this factory instead of the bare constructor, so the Argument is present; without
         * it, shownInitially falls back to false.
         */
        fun newInstance(shownInitially: Boolean): MasterCardFragment {
            return MasterCardFragment().also {
                it.arguments = bundleOf("MASTER_CARD_ARGUMENT_KEY" to Argument(shownInitially))
            }
        }
    }
}
