/*
 * Drives the master card tab. loadMaster reads the master stack and, when it can, the user's
 * expert profile in an Observable, then render shows the pending request card, the registered card
 * or the registration inducement. The loaded stack and profile stay in fields, so resumes, removal
 * progress and dialog answers reuse them without reloading. The delete, change and rescan flows
 * hide the view with offView or a progress dialog, call a helper, and on success or error restore
 * it with onView; on success they also reload without prompts. The job-seeking and career prompts
 * are offered at most once per presenter, and only from a load asked for when the tab is first
 * shown or after a master sync.
 */
package kr.co.lantadex.ui.myprofile.mastercard

import com.bumptech.glide.RequestManager
import com.lantadex.util.add
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.data.entity.card.Orientation
import kr.co.lantadex.data.entity.card.holder.CardHolder
import kr.co.lantadex.data.entity.card.holder.MybookCardHolder
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.profile.Profile
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileExcludeInduce
import kr.co.lantadex.data.event.JoinedDateEvent
import kr.co.lantadex.data.event.OriginalIdEvent
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.data.helper.user.AccountHelper
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.repository.service.profile.ProfileService
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.domain.usecase.expert.UpdateJobSeekingStatus
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.cards.request.RequestCardRemover
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.toIdSet
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * Presenter for the master card tab of my profile: the card images (or the pending request card),
 * registration and change inducements, the edit menu (replace, delete), and the expert profile
 * prompts that follow from the master card (job-seeking status, career description).
 */
class MasterCardPresenter2(
    private val scheduler: SchedulerProvider,
    private val masterCardHelper: MasterCardHelper,
    private val requestCardHelper: RequestCardApiHelper,
    private val accountHelper: AccountHelper,
    private val expertDownloader: ExpertOptionsSource,
    private val updateJobSeekingStatus: UpdateJobSeekingStatus,
    private val excludeInduceConfig: RemoteConfigProfileExcludeInduce?,
    private val resourceManager: ResourceProvider,
    private val view: View2
) : BasePresenter(CompositeSubscription(), view) {

    /**
     * Every event in this tab is logged under the same category, with a name and an action such as
     * entry, click or close.
     */
    private val logger = PayloadLogger("masterCard")

    /**
     * Null until a load finishes, and null afterwards when the user has no master stack.
     */
    private var stack: Stack? = null
    private var expertProfile: ExpertProfile? = null
    /**
     * Set only after every guard in showInducementIfNeeded passes, so a load that returns early
     * leaves a later load free to try again.
     */
    private var inducementChecked = false

    fun onViewCreated(shownInitially: Boolean) {
        view.initViewPager()
        view.initButtonClickListeners()
        view.setEvent()
        view.setScrollViewListener()
        view.setBoxRegistrationHeight()
        // The prompts are checked only when the tab is the one shown at first.
        loadMaster(checkInducement = shownInitially)
    }

    /**
     * The request card may have changed while another screen was on top, so the loaded stack is
     * rendered again.
     */
    fun onResume() {
        stack?.let { render(it) }
    }

    fun onDestroyView() {
        // Clearing ends any running request, so its callback never reaches a destroyed view.
        subscriptions.clear()
    }

    fun onSyncMasterStack() {
        loadMaster(checkInducement = true)
    }

    fun onExpertProfileChanged(result: DataResult<ExpertProfile>) {
        // A deleted profile is cleared, which stops the profile-based prompts and the job-seeking
        // update.
        expertProfile = if (result.deleted()) null else result.data
    }

    fun onScrollChanged(scrollY: Int) {
        view.onScrollChanged(scrollY)
    }

    fun onClickRegistrationInducement() {
        logger.log("registrationInducement", "click")
        // The camera screen opens only after the permission is granted.
        view.requestCameraPermission { view.goToCreateMasterCardActivity() }
    }

    fun onClickChangeInducement() {
        logger.log("changeInducement", "click")
        replaceMasterCard()
    }

    fun onClickEdit() {
        view.showEditMenuBottomSheet()
    }

    fun onClickReplaceFromEditMenuBottomSheet() {
        replaceMasterCard()
    }

    /**
     * Deleting is refused while a master request card is pending; the dialog offers the request
     * screen instead.
     */
    fun onClickDeleteFromEditMenuBottomSheet() {
        // With no stack loaded the check is false, so the normal delete confirmation is shown.
        if (stack?.isMaster == true && StackService.hasMasterRequestCard()) {
            logger.log("deleteForbiddenPopup", "entry")
            view.showMasterCardUnavailableDialog(
                {
                    logger.log("deleteForbiddenPopup", "check")
                    view.goToMasterCardRequestActivity()
                },
                { logger.log("deleteForbiddenPopup", "close") }
            )
        } else {
            view.showDeleteConfirmDialog()
        }
    }

    fun onClickPositiveFromDeleteConfirmDialog() {
        // Without a loaded stack there is nothing to delete, so no dialog or request starts.
        val stackId = stack?.id ?: return
        // The progress dialog stays until the request ends; onView dismisses it.
        view.showMasterStackDeleteDialog()
        accountHelper.deleteMaster(stackId)
            .toNetworkObservable(scheduler)
            .subscribe({
                view.onView()
                view.showToast(R.string.master_card_delete_complete)
                // Reloading without prompts shows the registration inducement now that the master
                // is gone.
                loadMaster(checkInducement = false)
            }, {
                view.onView()
                fail(it)
            })
            .add(subscriptions)
    }

    fun onClickCard(stack: Stack, cardId: Long, imageIndex: Int) {
        // The card may have been removed from the stack since the tab was drawn.
        if (stack.getCard(cardId) == null) {
            view.showNotExistStackMessage()
            return
        }
        // The image index picks the side the photo screen opens on.
        view.goToPhotoCardActivity(MybookCardHolder(stack, cardId), CardImage.getDirectionByPosition(imageIndex))
    }

    fun onClickRequestCard(images: List<Image>, imageIndex: Int) {
        view.goToPhotoImageActivity(images, imageIndex)
    }

    fun onClickRescanFromReplaceRequestCardDialog() {
        // The store may have been cleared since the dialog opened.
        val requestCard = RequestCardStore.get().requestCard ?: return
        logger.log("replaceForbiddenPopup", "reupload")
        // Rescanning needs the camera, so the permission is asked first.
        view.requestCameraPermission { view.goToRequestCardCameraActivity(requestCard.id) }
    }

    fun onClickCheckRequestCardFromReplaceRequestCardDialog() {
        logger.log("replaceForbiddenPopup", "check")
        view.goToMasterCardRequestActivity()
    }

    fun onClickCloseFromReplaceRequestCardDialog() {
        // Closing only logs; the tab stays as it is.
        logger.log("replaceForbiddenPopup", "close")
    }

    /**
     * A new master card was photographed with a joined date: it is requested as the master, and
     * the view stays off until the request ends.
     */
    fun onChangeMasterEvent(event: JoinedDateEvent) {
        val requestCard = event.requestCard
        // The event is logged before the request is sent, so it is logged even when the request
        // fails.
        event.createLogger(requestCard).send()
        // The view stays off from here until one of the callbacks below calls onView.
        view.offView()
        masterCardHelper.request(requestCard, event.joinedDate, true)
            .subscribe({
                view.onView()
                view.showToast(R.string.master_card_change_requested)
                loadMaster(checkInducement = false)
            }, {
                view.onView()
                fail(it)
            })
            .add(subscriptions)
    }

    /**
     * A rescanned request card replaces the pending one: the old request is removed, then the new
     * one is uploaded with the same books.
     */
    fun handleRequestCardEvent(event: OriginalIdEvent) {
        // With no pending request card there is nothing to replace.
        val oldCard = RequestCardStore.get().requestCard ?: return
        // A rescan of some other card is ignored.
        if (oldCard.id != event.originalId) return

        view.offView()
        // Each finished removal step redraws the tab from the current stack.
        val remover = RequestCardRemover(requestCardHelper, view, object : RequestCardRemover.RemoveListener {
            override fun onProcessingByChunkCompleted(it: ProgressResult) {
                stack?.let { render(it) }
            }

            override fun onProcessingOnceCompleted(it: ProgressResult) {
                stack?.let { render(it) }
            }
        })
        // The removal runs inside fromCallable, so it starts on subscription; the upload starts
        // only after the removal emits, and a removal error skips the upload and goes to the error
        // branch.
        Observable.fromCallable { remover.removeRequests(listOf(oldCard.id)) }
            .toNetworkObservable(scheduler)
            .flatMap { uploadNewMaster(oldCard, event) }
            .subscribe({
                view.onView()
                view.showToast(R.string.master_card_update_complete)
                loadMaster(checkInducement = false)
            }, {
                view.onView()
                fail(it)
            })
            .add(subscriptions)
    }

    fun onClickConfirmFromJobSeekingStatusChangeByMasterCard() {
        val profile = expertProfile ?: return
        // Confirming sets the status to passive, then opens the enhancement screen with the
        // updated profile.
        Observable.fromCallable { updateJobSeekingStatus(profile.id, ExpertProfile.STATUS_PASSIVE) }
            .toNetworkObservable(scheduler)
            .subscribe({ output ->
                expertProfile = output.profile
                view.goToExpertEnhancementActivity(output.profile, false)
            }, ::fail)
            .add(subscriptions)
    }

    fun onClickConfirmFromCareerDescriptionInducementBottomSheet(profileId: Long, career: Career, jobCategoryId: Long?, jobSeekingStatus: String?) {
        // The log category and label go with the intent so the edit screen can log where it came
        // from.
        view.goToCareerEditActivity(profileId, career, jobCategoryId, jobSeekingStatus, true, "crMasterCardDescriptionHalfPopup", "next")
    }

    /**
     * A saved description changes the expert profile, so the profile tab is shown with it.
     */
    fun onCareerEditActivityResult(isSaved: Boolean) {
        // An unsaved edit leaves the tab where it is.
        if (isSaved) view.moveToProfileTab()
    }

    private fun replaceMasterCard() {
        // A pending request card blocks replacing the master; the dialog offers rescan, view or
        // close.
        if (RequestCardStore.get().requestCard != null) {
            // The entry is logged before the dialog opens, to match its reupload, check and close
            // events.
            logger.log("replaceForbiddenPopup", "entry")
            view.showMasterReplaceRequestCardDialog()
        } else {
            view.goToChangeMasterCardActivity()
        }
    }

    private fun uploadNewMaster(oldCard: RequestCard, event: OriginalIdEvent): Observable<RequestCard> {
        // The new request keeps the ids of the old card's books, and the event fills in the rest.
        val card = RequestCard.newUploadInstance(oldCard.books.toIdSet())
        event.populate(card)
        event.createLogger(card).send()
        return masterCardHelper.request(card)
    }

    private fun loadMaster(checkInducement: Boolean) {
        // A user without an expert profile still sees the master card.
        Observable.fromCallable { MasterData(StackService.getMaster(), runCatching { expertDownloader.me(false) }.getOrNull()) }
            .toNetworkObservable(scheduler)
            .subscribe({ data ->
                expertProfile = data.profile
                val stack = data.stack
                this.stack = stack
                // A null stack means no master, so the registration inducement is shown.
                if (stack == null) renderRegistrationInducement() else render(stack)
                // The stack is passed even when null; showInducementIfNeeded returns early in that
                // case.
                if (checkInducement) showInducementIfNeeded(stack)
            }, { throwable ->
                fail(throwable)
                // A failed load falls back to the registration inducement after reporting the
                // error.
                renderRegistrationInducement()
            })
            .add(subscriptions)
    }

    private fun render(stack: Stack) {
        val card: Card? = stack.mainCard
        // The request card is used only when StackService reports a pending master request and the
        // store still holds a card.
        val requestCard = if (StackService.hasMasterRequestCard()) RequestCardStore.get().requestCard else null

        // A pending request card takes priority over the registered card, and the inducement is
        // the last case.
        when {
            requestCard != null -> {
                // The pending request card is shown in place of the current master.
                val images = imagesOf(requestCard.image)
                view.setRequestCardImageViewPager(isCompact(requestCard.image), images)
                // The image pager is hidden when neither side of the request card has a usable
                // image.
                view.setCardImagesVisibility(images.isNotEmpty())
                view.setBoxRegistrationInducementVisibility(false)
                view.setBoxChangeInducementVisibility(false)
                view.setRegisteredAtVisibility(false)
                view.setBtnEditVisibility(false)
                view.setBoxImageBottomSpace(true)
                // The card data appears under the request images only if a master card already
                // exists.
                if (card != null) view.setCardDataFragment(stack, card, profileOf(stack))
            }
            card != null -> {
                view.setCardImageViewPager(isCompact(card.image), stack, card.id, imagesOf(card.image))
                view.setCardImagesVisibility(true)
                view.setBoxRegistrationInducementVisibility(false)
                view.setBoxChangeInducementVisibility(true)
                val registeredAt = stack.registeredAt
                if (registeredAt != null) {
                    // Formatted with the pattern yyyy.MM.dd in the default locale, then a space
                    // and the registered word.
                    view.setRegisteredAt("${SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(registeredAt)} ${resourceManager.getString(R.string.word_registered)}")
                }
                // The registered date is hidden when the stack has no registration time.
                view.setRegisteredAtVisibility(registeredAt != null)
                // Weak data can't be edited or deleted.
                view.setBtnEditVisibility(!card.isWeakData)
                view.setBoxImageBottomSpace(false)
                view.setCardDataFragment(stack, card, profileOf(stack))
            }
            else -> renderRegistrationInducement()
        }
    }

    private fun renderRegistrationInducement() {
        view.setCardImagesVisibility(false)
        // Only the registration box is left showing; the images, change box, date and edit button
        // are all hidden.
        view.setBoxRegistrationInducementVisibility(true)
        view.setBoxChangeInducementVisibility(false)
        view.setRegisteredAtVisibility(false)
        view.setBtnEditVisibility(false)
        view.setBoxImageBottomSpace(false)
    }

    /**
     * Once per screen: an expert whose status is still undecided is asked about job seeking at the
     * master card's company; otherwise a master-card career without a description is offered for
     * writing one. Job categories excluded by remote config get neither.
     */
    private fun showInducementIfNeeded(stack: Stack?) {
        if (inducementChecked) return
        val profile = expertProfile ?: return
        val card = stack?.mainCard ?: return
        // A pending master request blocks the prompts, just as it blocks replacing the card.
        if (StackService.hasMasterRequestCard()) return
        // A null config excludes nothing.
        if (excludeInduceConfig?.shouldExclude(profile.jobCategories) == true) return
        inducementChecked = true

        val company = card.data?.company
        // Both conditions must hold; an undecided status with no company falls through to the
        // career check.
        if (profile.jobSeekingStatus == ExpertProfile.STATUS_TO_BE_DETERMINED && !company.isNullOrEmpty()) {
            view.showJobSeekingStatusChangeByMasterCardBottomSheet(company)
            return
        }
        // The career is matched by the master card's id; if none matches, no prompt is shown.
        val career = profile.careers.firstOrNull { it.masterCardId == card.id } ?: return
        if (career.description.isNullOrBlank()) {
            // The first job category is passed, or null when there is none.
            view.showCareerDescriptionInducementBottomSheet(profile.id, career, profile.jobCategories?.firstOrNull(), profile.jobSeekingStatus)
        }
    }

    /**
     * A missing profile becomes an empty Profile, so setCardDataFragment always gets a value.
     */
    private fun profileOf(stack: Stack): Profile = ProfileService.read(stack.userId) ?: Profile()

    private fun imagesOf(cardImage: CardImage?): List<Image> {
        if (cardImage == null) return listOf()
        // The back image is included only when isShowBack is set, and empty images are dropped;
        // for example, a usable front with an empty back gives one image.
        return listOfNotNull(cardImage.front, if (cardImage.isShowBack) cardImage.back else null)
            .filter { !it.empty }
    }

    /**
     * A null card image or a null front counts as not compact.
     */
    private fun isCompact(cardImage: CardImage?): Boolean = cardImage?.front?.orientation == Orientation.PORTRAIT

    /**
     * Carries both load results out of one callable.
     */
    private class MasterData(val stack: Stack?, val profile: ExpertProfile?)

    /**
     * What the presenter needs from the tab's screen; onView, offView and showToast, used above,
     * come from the base interfaces.
     */
    interface View2 : BasePresenter.BaseView2, DialogHost {
        fun initViewPager()
        fun initButtonClickListeners()
        fun setEvent()
        fun setScrollViewListener()
        fun setCardImageViewPager(compact: Boolean, stack: Stack, cardId: Long, images: List<Image>)
        fun setRequestCardImageViewPager(compact: Boolean, images: List<Image>)
        fun setCardDataFragment(stack: Stack, card: Card, profile: Profile)
        fun setCardImagesVisibility(visible: Boolean)
        fun setBoxRegistrationHeight()
        fun setBoxRegistrationInducementVisibility(visible: Boolean)
        fun setBoxChangeInducementVisibility(visible: Boolean)
        fun setRegisteredAt(registeredAt: String)
        fun setRegisteredAtVisibility(visible: Boolean)
        fun setBtnEditVisibility(visible: Boolean)
        fun setBoxImageBottomSpace(visible: Boolean)
        fun showNotExistStackMessage()
        fun showEditMenuBottomSheet()
        fun showCareerDescriptionInducementBottomSheet(cardId: Long, career: Career, expertId: Long?, label: String?)
        fun showJobSeekingStatusChangeByMasterCardBottomSheet(companyName: String)
        fun showMasterReplaceRequestCardDialog()
        fun showSaveContactDialog(card: Card, requestManager: RequestManager)
        fun showDeleteConfirmDialog()
        fun showMasterStackDeleteDialog()
        fun showMasterCardUnavailableDialog(positive: () -> Unit, negative: () -> Unit)
        fun goToCreateMasterCardActivity()
        fun goToChangeMasterCardActivity()
        fun goToMasterCardRequestActivity()
        fun goToRequestCardCameraActivity(cardId: Long)
        fun goToPhotoImageActivity(images: List<Image>, currentPosition: Int)
        fun goToPhotoCardActivity(holder: CardHolder, defaultDirection: CardImage.Direction)
        fun goToCardEditActivity(cardId: Long)
        fun goToCareerEditActivity(cardId: Long, career: Career, expertId: Long?, label: String?, isEditingReminder: Boolean, logCategory: String, logLabel: String)
        fun goToExpertEnhancementActivity(profile: ExpertProfile, compact: Boolean)
        fun requestCameraPermission(onGranted: () -> Unit)
        fun onScrollChanged(scrollY: Int)
        fun moveToProfileTab()
    }
}
