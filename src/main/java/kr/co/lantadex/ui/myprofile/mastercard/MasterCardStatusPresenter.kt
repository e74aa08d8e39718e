/*
 * Drives the master card status screen by deciding which boxes its view shows and which screens it
 * opens. On creation the presenter sets a first layout from whether a master request card exists.
 * It then shows the request card, either from RequestCardStore when the stored id matches or from
 * a fetch through RequestCardApiHelper. The card's state string then chooses between the
 * registering box and an error guide. Event code 100 later repeats this from the stored card, and
 * the guide's button logs through the tracker before it navigates.
 */
package kr.co.lantadex.ui.myprofile.mastercard

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.cards.common.CardDetailGuideButton
import kr.co.lantadex.ui.cards.common.CardDetailGuideView
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity
import rx.subscriptions.CompositeSubscription

class MasterCardStatusPresenter(
    subscription: CompositeSubscription,
    private val requestCardHelper: RequestCardApiHelper,
    private val view: MasterCardView
) : BasePresenter(subscription, view) {
    /**
     * Every logEvent call goes through this one logger, built with the "masterCard" name.
     */
    private val tracker = PayloadLogger("masterCard")

    /**
     * The presenter changes the screen only through these calls, so each visibility change must be
     * implemented by the view.
     */
    interface MasterCardView : BasePresenter.BaseView2, DialogHost {
        fun initButtons()
        fun requestCameraPermission()
        fun goToCreateMasterCardActivity()
        fun goToMastCardActivity()
        fun goToMastCardActivity(state: MasterCardStateActivity.State, trackerPage: String)
        fun initEvent()
        fun showEmptyMasterCardDialog(onConfirm: (() -> Unit))
        fun setBoxRequestCardImagesVisibility(isVisible: Boolean)
        fun setAddNewVisibility(isVisible: Boolean)
        fun setBoxRequestStateRegisteringVisibility(isVisible: Boolean)
        fun setCardDetailGuideViewVisibility(isVisible: Boolean)
        fun setCardImagePagerFragment(requestCard: CardImage)
        fun setCardDetailGuideViewData(viewArgument: CardDetailGuideView.ViewArgument)
    }

    /**
     * The buttons and events are set up before any visibility is set. The initial layout is
     * applied before loading, so the screen has a consistent state while a fetch is pending.
     */
    fun onViewCreated(requestCardId: Long) {
        view.initButtons()
        view.initEvent()
        val hasMasterRequestCard = StackService.hasMasterRequestCard()
        showCardStateViews(hasMasterRequestCard)
        loadRequestCard(hasMasterRequestCard, requestCardId)
    }

    /**
     * The SMS, Kakao and other forward actions all open the same empty-card dialog. Confirming
     * that dialog opens the master card screen.
     */
    fun onClickForwardSms() {
        showEmptyCardDialog()
    }

    fun onClickForwardEtc() {
        showEmptyCardDialog()
    }

    fun onClickForwardKakao() {
        showEmptyCardDialog()
    }

    fun onClickAddNew() {
        view.requestCameraPermission()
    }

    private fun showEmptyCardDialog() {
        view.showEmptyMasterCardDialog {
            goToMastCard()
        }
    }

    fun goToMastCard() {
        view.goToMastCardActivity()
    }

    fun onClickRequestStateRegistering() {
        goToMastCard()
    }

    fun onClickConfirmFromCameraPermissionDialog() {
        view.goToCreateMasterCardActivity()
    }

    /**
     * The image box and the add-new button are opposite each other. The registering box and the
     * guide both start hidden until showRequestCard reads the card state.
     */
    private fun showCardStateViews(hasMasterRequestCard: Boolean) {
        if (hasMasterRequestCard) {
            view.setBoxRequestCardImagesVisibility(true)
            view.setAddNewVisibility(false)
        } else {
            view.setBoxRequestCardImagesVisibility(false)
            view.setAddNewVisibility(true)
        }
        view.setBoxRequestStateRegisteringVisibility(false)
        view.setCardDetailGuideViewVisibility(false)
    }

    private fun loadRequestCard(
        hasMasterRequestCard: Boolean,
        requestCardId: Long
    ) {
        // When there is no master request card, nothing is loaded and the add-new layout stays. If
        // the stored card has the requested id it is shown without a network call. A null stored
        // card or a different id means a fetch: stored id 7 with requested 9 fetches listOf(9).
        if (hasMasterRequestCard) {
            val requestCard = RequestCardStore.get().requestCard
            if (requestCard?.id == requestCardId) {
                showRequestCard(requestCard)
            } else {
                fetchRequestCards(listOf(requestCardId))
            }
        }
    }

    private fun fetchRequestCards(requestCardIds: List<Long>) {
        // The view is switched off for the duration of the request. onView is called only on the
        // success path.
        view.offView()
        requestCardHelper.list(requestCardIds)
            .subscribe(
                { requestCards ->
                    onRequestCardsLoaded(requestCards)
                },
                { fetchCardError ->
                    onFetchError(fetchCardError)
                }
            )
            .add(subscription)
    }

    private fun onRequestCardsLoaded(requestCards: List<RequestCard>) {
        view.onView()
        // Only the first returned card is used. An empty result shows a toast and falls back to
        // the add-new layout.
        if (requestCards.isNotEmpty()) {
            showRequestCard(requestCards[0])
        } else {
            view.showToast(R.string.stack_not_exist)
            showNoRequestCard()
        }
    }

    private fun onFetchError(fetchCardError: Throwable) {
        fail(fetchCardError)
    }

    private fun showRequestCard(requestCard: RequestCard) {
        // A card without an image leaves the image box as it was.
        requestCard.image?.let {
            view.setBoxRequestCardImagesVisibility(true)
            view.setCardImagePagerFragment(it)
        }

        val state = requestCard.state
        // A null state, or any value other than the three handled here, leaves the registering box
        // and guide unchanged. After onViewCreated that means both stay hidden.
        state?.let {
            when (state) {
                "request" -> {
                    view.setBoxRequestStateRegisteringVisibility(true)
                    view.setCardDetailGuideViewVisibility(false)
                }
                "uncertificated",
                "defer" -> {
                    showRequestCardErrorGuide()
                    view.setBoxRequestStateRegisteringVisibility(false)
                    view.setCardDetailGuideViewVisibility(true)
                }
            }
        }
    }

    /**
     * Fills the guide with error texts and a single button. The button logs "deferBanner"/"click"
     * and then opens the master card screen in REQUEST_CARD state with "mycard" as the tracker
     * page.
     */
    private fun showRequestCardErrorGuide() {
        val viewArgument = CardDetailGuideView.ViewArgument(
            titleText = R.string.master_card_request_card_error_guide_title,
            descriptionText = R.string.master_request_card_error_guide_description,
            background = R.drawable.bg_rect_fill_master_error_radius_6,
            icon = R.drawable.control_trailing_error,
            buttons = listOf(
                CardDetailGuideButton.ButtonArgument(
                    text = R.string.word_see_go,
                    textColor = R.color.contents000,
                    background = R.drawable.bg_rect_fill_white_radius_4,
                    onClick = {
                        logEvent("deferBanner", "click")
                        view.goToMastCardActivity(
                            MasterCardStateActivity.State.REQUEST_CARD,
                            "mycard"
                        )
                    }
                )
            )
        )
        view.setCardDetailGuideViewData(viewArgument)
    }

    fun onEvent(event: Event<*>) {
        // Only code 100 is handled, and any other code is ignored. The card is re-read from
        // RequestCardStore rather than taken from the event.
        when (event.code) {
            100 -> {
                val requestCard = RequestCardStore.get().requestCard
                if (requestCard == null) {
                    showNoRequestCard()
                } else {
                    showRequestCardDetail(requestCard)
                }
            }
        }
    }

    /**
     * Produces the same layout as showCardStateViews(false).
     */
    private fun showNoRequestCard() {
        view.setBoxRequestCardImagesVisibility(false)
        view.setAddNewVisibility(true)
        view.setBoxRequestStateRegisteringVisibility(false)
        view.setCardDetailGuideViewVisibility(false)
    }

    /**
     * The image box and add-new visibility are set here first, because showRequestCard changes the
     * image box only when the card has an image.
     */
    private fun showRequestCardDetail(requestCard: RequestCard) {
        view.setBoxRequestCardImagesVisibility(true)
        view.setAddNewVisibility(false)
        showRequestCard(requestCard)
    }

    private fun logEvent(name: String, event: String) {
        tracker.log(name, event)
    }
}
