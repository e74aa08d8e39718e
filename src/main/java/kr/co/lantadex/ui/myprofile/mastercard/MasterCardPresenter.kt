/*
 * Presents a master card screen. It stores the current stack, card and profile and pushes their
 * fields into MasterCardView as text, colors and section visibility. onViewCreated sets up the
 * view and then binds and renders. update binds and renders in the same way, and the click
 * handlers read the stored fields to open the edit, map, news or birthday screens. Rendering the
 * address starts an Rx lookup through MapHelper that is tracked in a CompositeSubscription, which
 * onDestroyView clears. lastAddress skips a repeat lookup when the address text has not changed.
 * Request status comes from the global RequestCardStore, not from the data passed in.
 */
package kr.co.lantadex.ui.myprofile.mastercard

import android.content.Intent
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.card.Address
import kr.co.lantadex.data.entity.card.BaseCard
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.entity.profile.News
import kr.co.lantadex.data.entity.profile.Profile
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.helper.stack.MapHelper
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.cards.common.CardDetailGuideButton
import kr.co.lantadex.ui.cards.common.CardDetailGuideView
import kr.co.lantadex.ui.teams.TeamEntryStore
import kr.co.lantadex.util.resource.ResourceProvider
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class MasterCardPresenter(
    private val mapHelper: MapHelper,
    private val resourceManager: ResourceProvider,
    private val view: MasterCardView
) : BasePresenter(null, view) {
    /**
     * Holds the latest values from onViewCreated or update; any of them may be null. Each click
     * handler that needs a missing value returns without doing anything.
     */
    private var stack: Stack? = null
    private var card: Card? = null
    private var profile: Profile? = null

    /**
     * Analytics logger named "masterCard". Only logEvent writes to it.
     */
    private val analytics = PayloadLogger("masterCard")

    /**
     * Holds the full address text that was last rendered. It starts empty and is reset to empty
     * whenever the address is missing, so the next non-empty address counts as new and can start a
     * lookup.
     */
    private var lastAddress: String? = ""

    /**
     * Holds every Rx subscription this presenter starts. clear() unsubscribes them but leaves the
     * composite usable, so a later onViewCreated can add to it again.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Points to the newest address lookup, so that starting another lookup can first remove it.
     * Removing it from the composite also unsubscribes it.
     */
    private var addressSubscription: Subscription? = null


    fun onViewCreated(stack: Stack?, card: Card?, profile: Profile?) {
        view.initializeView()
        view.setClickListeners()

        // 화면 초기의 데이터 바인딩
        bindData(stack, card, profile)
        // bindData must run first, because renderRequestStatus and renderAddress read the stored
        // stack and card fields, not these arguments.
        bindCardAndProfile(card, profile)
    }

    /**
     * This cancels any address lookup that is still running. lastAddress is kept, so if the view
     * is created again with the same address, no new lookup starts.
     */
    fun onDestroyView() {
        subscriptions.clear()
    }

    fun onClickRequestState() {
        view.goToRequestMasterCardActivity()
    }

    /**
     * This is blocked while StackService reports a pending master request card. The dialog instead
     * offers to open the request screen, and cancelling does nothing.
     */
    fun onClickEditCardInformation() {
        if (StackService.hasMasterRequestCard()) {
            view.showMasterCardUnavailableDialog(onRequest = { view.goToRequestMasterCardActivity() }, onCancel = {})
            return
        }

        // Nothing happens if no card is stored or the card has no data.
        val card = this.card ?: return
        val cardData = card.data ?: return
        view.goToEditCardInformationActivity(
            card.cardStackId,
            card.id,
            cardData.company,
            cardData.department,
            cardData.position
        )
    }

    /**
     * This uses the same pending-request guard as onClickEditCardInformation. Otherwise it passes
     * the formatted mobile, telephone and fax strings, the email and both address parts to the
     * edit screen.
     */
    fun onClickEditContact() {
        if (StackService.hasMasterRequestCard()) {
            view.showMasterCardUnavailableDialog(onRequest = { view.goToRequestMasterCardActivity() }, onCancel = {})
            return
        }

        val card = this.card ?: return
        val cardData = card.data ?: return
        view.goToEditContactActivity(
            card.cardStackId,
            card.id,
            cardData.mobile.format(),
            cardData.tel.format(),
            cardData.email,
            cardData.fax.format(),
            cardData.address.defaultAddress,
            cardData.address.detailAddress
        )
    }

    /**
     * The in-app map opens only when the stored card has an address.
     */
    fun onClickSearchMap() {
        card?.data?.address?.let {
            view.goToMybookMapActivity(it)
        }
    }

    /**
     * The news list is opened by the stack owner's user id. Nothing happens if no stack is stored.
     */
    fun onClickNews() {
        this.stack?.let {
            view.goToNewsListActivity(it.userId)
        }
    }

    fun onClickBirthdayDetail() {
        profile?.let {
            view.goToBirthdayEditActivity(it)
        }
    }

    /**
     * This opens the same birthday edit screen as onClickBirthdayDetail, and does so only when a
     * profile is stored.
     */
    fun onClickEmptyBirthday() {
        profile?.let {
            view.goToBirthdayEditActivity(it)
        }
    }

    /**
     * Opening an external map app needs stored coordinates. If isEmptyCoordinate is true, a
     * not-found toast is shown instead.
     */
    fun onClickImgAddress() {
        val address = card?.data?.address ?: return

        if (address.isEmptyCoordinate) {
            view.showToast(R.string.sentence_not_found_address)
            return
        }

        view.showDefaultMapApp(address.defaultAddress, address.latitude, address.longitude)
    }

    /**
     * The entry point is recorded in the global TeamEntryStore before logging and navigating. This
     * path logs the label "empty", while the selectable-teambook path logs "participated".
     */
    fun onClickPositiveFromInduceTeamListDialog() {
        TeamEntryStore.TEAM_ENTRY = "forward_popup"
        LogHelper.AnalyticsLogger.log("teambookInduceAfterForward", "click", "empty")
        view.goToTeamListActivity()
    }

    /**
     * The event is logged even when no stack is stored, but navigation then does not happen.
     */
    fun onClickPositiveFromInduceSelectableTeambookDialog() {
        LogHelper.AnalyticsLogger.log("teambookInduceAfterForward", "click", "participated")
        stack?.let {
            view.goToSelectTeambookActivity(it.id)
        }
    }

    /**
     * This binds and renders in the same order as onViewCreated, but does not repeat
     * initializeView or setClickListeners.
     */
    fun update(stack: Stack?, card: Card?, profile: Profile?) {
        bindData(stack, card, profile)
        bindCardAndProfile(card, profile)
    }

    /**
     * All three fields are replaced together, and null values overwrite earlier ones.
     */
    private fun bindData(stack: Stack?, card: Card?, profile: Profile?) {
        this.stack = stack
        this.card = card
        this.profile = profile
    }

    private fun bindCardAndProfile(card: Card?, profile: Profile?) {
        renderCard(card)
        renderNews(profile)
        // This must run after renderCard. renderBirthday overwrites the birthday title visibility
        // that renderCard set from whether a card exists. With a profile, the birthday decides
        // that visibility; without one, the card-based value stays.
        renderBirthday(profile)
    }

    private fun renderCard(card: Card?) {
        // The map helper is handed to the view on every render, before any lookup can show the
        // map.
        view.setBoxMap(mapHelper)

        renderRequestStatus()

        // A null card hides all three detail titles. renderBirthday may change the birthday title
        // again afterwards.
        val isEmpty = card == null
        view.setTitleCardInformationDetailInvisibility(isEmpty)
        view.setTitleContactInformationDetailInvisibility(isEmpty)
        view.setTitleBirthdayDetailInvisibility(isEmpty)

        // This placeholder is shown in the lighter contents200 color for any missing field; real
        // values use contents100.
        val emptyInfo = resourceManager.getString(R.string.master_card_empty_information)

        // Each text field follows the same rule: null or empty text gets the placeholder.
        card?.data?.let { cardData ->
            cardData.company.let {
                if (!it.isNullOrEmpty()) {
                    view.setCompany(it, R.color.contents100)
                } else {
                    view.setCompany(emptyInfo, R.color.contents200)
                }
            }

            cardData.department.let {
                if (!it.isNullOrEmpty()) {
                    view.setDepartment(it, R.color.contents100)
                } else {
                    view.setDepartment(emptyInfo, R.color.contents200)
                }
            }

            cardData.position.let {
                if (!it.isNullOrEmpty()) {
                    view.setPosition(it, R.color.contents100)
                } else {
                    view.setPosition(emptyInfo, R.color.contents200)
                }
            }

            // For the phone-style fields, the formatted string is what gets tested, so a number
            // that formats to empty also shows the placeholder. The setter then formats the number
            // again for display.
            cardData.mobile?.format().let {
                if (!it.isNullOrEmpty()) {
                    view.setMobile(cardData.mobile.format(), R.color.contents100)
                } else {
                    view.setMobile(emptyInfo, R.color.contents200)
                }
            }

            cardData.tel?.format().let {
                if (!it.isNullOrEmpty()) {
                    view.setTelephone(cardData.tel.format(), R.color.contents100)
                } else {
                    view.setTelephone(emptyInfo, R.color.contents200)
                }
            }

            cardData.email.let {
                if (!it.isNullOrEmpty()) {
                    view.setEmail(it, R.color.contents100)
                } else {
                    view.setEmail(emptyInfo, R.color.contents200)
                }
            }

            cardData.fax?.format().let {
                if (!it.isNullOrEmpty()) {
                    view.setFax(cardData.fax.format(), R.color.contents100)
                } else {
                    view.setFax(emptyInfo, R.color.contents200)
                }
            }

            renderAddress(cardData)
        } ?: run {
            // When there is no card or no card data, every field gets the placeholder, and
            // renderAddress(null) hides the map and resets lastAddress.
            view.setCompany(emptyInfo, R.color.contents200)
            view.setDepartment(emptyInfo, R.color.contents200)
            view.setPosition(emptyInfo, R.color.contents200)
            view.setMobile(emptyInfo, R.color.contents200)
            view.setTelephone(emptyInfo, R.color.contents200)
            view.setEmail(emptyInfo, R.color.contents200)
            view.setFax(emptyInfo, R.color.contents200)
            renderAddress(cardData = null)
        }
    }

    /**
     * A lookup starts only if it passes three exits. An empty full address shows the placeholder,
     * hides the map and resets lastAddress. An unchanged full address refreshes the text but
     * starts no lookup. An empty default address hides the map. For example, rendering the same
     * full address twice sets the text both times but subscribes only once.
     */
    private fun renderAddress(cardData: CardData?) {
        val address = cardData?.address

        address?.fullAddress.let {
            if (it.isNullOrEmpty()) {
                view.setAddress(resourceManager.getString(R.string.master_card_empty_information), R.color.contents200)
                view.hideBoxMap()
                lastAddress = ""
                // let is inline, so this return leaves renderAddress itself, not just the lambda.
                return
            } else {
                view.setAddress(it, R.color.contents100)
            }

            // The text above is set before this comparison, so an unchanged address still
            // refreshes the label. Only the map lookup is skipped.
            if (it == lastAddress) {
                return
            } else {
                lastAddress = it
            }
        }

        // Only the default address is checked here; the lookup itself receives the whole stored
        // card.
        address?.defaultAddress.let {
            if (it.isNullOrEmpty()) {
                view.hideBoxMap()
                return
            }
        }

        // The lookup uses the stored card field, which bindData set to the same card that supplied
        // cardData. If no card is stored, no lookup starts.
        card?.let {
            subscribeAddressUpdate(it)
        }
    }

    private fun subscribeAddressUpdate(card: BaseCard) {
        // Removing the previous lookup first means only the newest address can reach
        // onAddressUpdated or onAddressUpdateFailed.
        addressSubscription?.let { subscriptions.remove(it) }
        val subscription = mapHelper.updateAddressByDramaMap(card).subscribe(
            { updatedCard -> onAddressUpdated(updatedCard) },
            { throwable -> onAddressUpdateFailed(card, throwable)}
        )

        addressSubscription = subscription
        SubscriptionUtils.add(subscription, subscriptions)
    }

    private fun onAddressUpdated(updatedCard: BaseCard) {
        renderMap(updatedCard)
    }

    /**
     * On failure, the stack trace is printed, the card's unavailable-address text is shown and the
     * map search link is hidden.
     */
    private fun onAddressUpdateFailed(card: BaseCard, throwable: Throwable) {
        throwable.printStackTrace()

        view.showUnavailableAddressText(card)
        view.setTxtSearchMapVisibility(isVisible = false)
    }

    /**
     * The updated card falls back to the same unavailable state as a failed lookup if it has no
     * address, empty coordinates or no addressName. Otherwise it shows the map and the search
     * link.
     */
    private fun renderMap(card: BaseCard) {
        val address = card.data?.address
        val addressName = card.data?.addressName

        if (address == null || address.isEmptyCoordinate || addressName == null) {
            view.showUnavailableAddressText(card)
            view.setTxtSearchMapVisibility(isVisible = false)
            return
        }

        view.showBoxMap(card, address, addressName)
        view.setTxtSearchMapVisibility(isVisible = true)
    }

    /**
     * A null profile or a null or empty news list hides the box, and the view receives an empty
     * list.
     */
    private fun renderNews(profile: Profile?) {
        view.setBoxNewsVisibility(!profile?.news.isNullOrEmpty())
        view.setNewsContents(profile?.news ?: emptyList())
    }

    /**
     * With no profile, the whole birthday box is hidden. With a profile, the box is shown with
     * either the formatted date or the empty-birthday prompt.
     */
    private fun renderBirthday(profile: Profile?) {
        if (profile == null) {
            view.setBoxBirthdayVisibility(false)
            return
        }

        view.setBoxBirthdayVisibility(true)

        profile.birthday?.let { birthday ->
            val dateFormat = resourceManager.getString(R.string.format_month_day)
            // The format resource receives the month and then the day. The result is prefixed with
            // a bullet and two spaces and followed by the type string in parentheses. For example,
            // a format that yields 3/14 gives "•  3/14 (type)".
            val birth = String.format(dateFormat, birthday.month, birthday.day)
            val birthdayText = "\u2022  ${birth} (${birthday.getTypeString()})"

            view.setBirthday(birthdayText)
            view.setBirthdayVisibility(true)

            view.setEmptyBirthdayVisibility(false)
            // The detail title is shown because a birthday exists, which overrides the value
            // renderCard set from the card.
            view.setTitleBirthdayDetailInvisibility(false)
        } ?: run {
            view.setBirthdayVisibility(false)

            view.setEmptyBirthdayVisibility(true)
            view.setTitleBirthdayDetailInvisibility(true)
        }
    }

    private fun renderRequestStatus() {
        val requestCard: RequestCard? = RequestCardStore.get().requestCard

        // Both views are hidden when the stored stack says the stored card is not its main card,
        // or when the store holds no request card. A null stack or a null isMain result does not
        // hide them, so a request card can still show its status.
        val isHide = this.stack?.isMain(card) == false || requestCard == null
        if (isHide) {
            view.setCardDetailGuideViewVisibility(isVisible = false)
            view.setCardRequestStatusVisibility(isVisible = false)
            return
        }

        // "request" shows only the status row. "defer" and "uncertificated" show only the guide
        // banner with its button. Any other state, including null, hides both.
        when (requestCard?.state) {
            "request" -> {
                view.setCardRequestStatusVisibility(isVisible = true)
                view.setCardDetailGuideViewVisibility(isVisible = false)
                return
            }
            "defer", "uncertificated" -> {
                view.setCardDetailGuideViewVisibility(isVisible = true)
                view.setCardRequestStatusVisibility(isVisible = false)
                val viewArgument = CardDetailGuideView.ViewArgument(
                    titleText = R.string.master_card_request_card_error_guide_title,
                    descriptionText = R.string.master_request_card_error_guide_description,
                    background = R.drawable.bg_rect_fill_background_accent100_radius_6,
                    icon = R.drawable.control_trailing_error,
                    buttons = listOf(
                        CardDetailGuideButton.ButtonArgument(
                            text = R.string.word_see_go,
                            textColor = R.color.contents000,
                            background = R.drawable.bg_rect_fill_white_radius_4,
                            onClick = this::onClickShowDetailFromCardDetailGuideView
                        )
                    )
                )
                view.setCardDetailGuideViewArgument(viewArgument)
                return
            }
            else -> {
                view.setCardDetailGuideViewVisibility(isVisible = false)
                view.setCardRequestStatusVisibility(isVisible = false)
                return
            }
        }
    }

    /**
     * This is logged under the "deferBanner" action even for the uncertificated state, because
     * both states share this banner.
     */
    internal fun onClickShowDetailFromCardDetailGuideView() {
       logEvent("deferBanner", "click")
       view.goToRequestMasterCardActivity()
    }

    private fun logEvent(action: String, label: String) {
        analytics.log(action, label)
    }

    /**
     * The hosting screen implements this interface, and the presenter only calls into it. In
     * setters named with Invisibility, true hides the view; in setters named with Visibility, true
     * shows it.
     */
    interface MasterCardView : BasePresenter.BaseView2 {
        fun initializeView()

        fun setClickListeners()

        /**
         * The presenter always sets this together with setCardDetailGuideViewVisibility: at most
         * one of the two is shown, and sometimes neither.
         */
        fun setCardRequestStatusVisibility(isVisible: Boolean)

        fun setCardDetailGuideViewVisibility(isVisible: Boolean)

        fun setCardDetailGuideViewArgument(viewArgument: CardDetailGuideView.ViewArgument)

        /**
         * company, department and position are passed through as stored and may be null or empty.
         */
        fun goToEditCardInformationActivity(stackId: Long, cardId: Long, company: String?, department: String?, position: String?)

        fun goToEditContactActivity(stackId: Long, cardId: Long, mobile: String?, tel: String?, email: String?, fax: String?, address: String?, addressDetail: String?)

        fun goToRequestMasterCardActivity()
        fun goToCardEditActivity(cardId: Long)

        fun goToNewsListActivity(userId: Long)

        fun goToBirthdayEditActivity(profile: Profile)

        fun goToMybookMapActivity(address: Address)

        fun setTitleCardInformationDetailInvisibility(isInvisible: Boolean)

        fun setTitleContactInformationDetailInvisibility(isInvisible: Boolean)

        fun setTitleBirthdayDetailInvisibility(isInvisible: Boolean)

        fun setTitleNewsDetailInvisibility(isInvisible: Boolean)

        fun setCompany(company: String, colorRes: Int)

        fun setDepartment(department: String, colorRes: Int)

        fun setPosition(position: String, colorRes: Int)

        fun setMobile(mobile: String, colorRes: Int)

        fun setTelephone(telephone: String, colorRes: Int)

        fun setEmail(email: String, colorRes: Int)

        fun setFax(fax: String, colorRes: Int)

        fun setAddress(address: String, colorRes: Int)

        fun setBirthday(birthday: String)

        fun setBirthdayVisibility(isVisible: Boolean)

        fun setEmptyBirthdayVisibility(isVisible: Boolean)

        fun setNewsContents(newsList: List<News>)

        fun setBoxNewsVisibility(isVisible: Boolean)

        fun setBoxBirthdayVisibility(isVisible: Boolean)

        fun setTxtSearchMapVisibility(isVisible: Boolean)

        fun setBoxMap(mapHelper: MapHelper)
        /**
         * This is called only after renderMap has confirmed the address has coordinates and a
         * non-null addressName.
         */
        fun showBoxMap(card: BaseCard?, address: Address, addressName: String)
        fun showUnavailableAddressText(card: BaseCard?)
        fun hideBoxMap()

        fun showDefaultMapApp(addressName: String?, lat: Double, lng: Double)

        fun showInduceTeamListDialog()
        fun showInduceSelectableTeambookDialog()
        fun goToTeamListActivity()
        fun goToSelectTeambookActivity(stackId: Long)
        fun showMasterCardUnavailableDialog(onRequest: () -> Unit, onCancel: () -> Unit)

        fun getAvatarPath(cardData: Nothing?, requestCode: Int, resultCode: Int, data: Intent?): String
    }
}
