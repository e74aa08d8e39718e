/*
 * Shows a master card's data as the passive view of MasterCardPresenter: company, department,
 * position, contact fields, an address map, news, birthday and a request-state area. Stack, card
 * and profile arrive in a parcelable Argument, which onViewCreated hands to the presenter; the
 * presenter then drives the screen through the view setters, dialogs and navigation methods below.
 * Click listeners forward user taps back to the presenter. The map is built on the first
 * showBoxMap call, placed into the map container, and its listener positions the marker once the
 * map is ready. The binding exists only between onCreateView and onDestroyView, and every setter
 * goes through requireBinding.
 */
package kr.co.lantadex.ui.myprofile.mastercard

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.google.maps.android.clustering.ClusterItem
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentMasterCardDataBinding
import kr.co.lantadex.data.entity.card.Address
import kr.co.lantadex.data.entity.card.BaseCard
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.map.CardClusterItem
import kr.co.lantadex.data.entity.profile.News
import kr.co.lantadex.data.entity.profile.Profile
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.helper.stack.MapHelper
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.cards.card.edit.CardEditActivity
import kr.co.lantadex.ui.cards.common.CardDetailGuideView
import kr.co.lantadex.ui.cards.stack.detail.birthday.BirthdayEditActivity
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListActivity
import kr.co.lantadex.ui.map.engine.MapLatLng
import kr.co.lantadex.ui.map.engine.MapView
import kr.co.lantadex.ui.map.view.cluster.GoogleMapView
import kr.co.lantadex.ui.map.cluster2.NaverClusterMap
import kr.co.lantadex.ui.map.mybook.MybookMapActivity
import kr.co.lantadex.ui.mybook.export.SelectSharebookActivity
import kr.co.lantadex.ui.myprofile.mastercard.edit.MasterCardEditCardInformationActivity
import kr.co.lantadex.ui.myprofile.mastercard.edit.MasterCardEditContactInformationActivity
import kr.co.lantadex.ui.social.KakaoShare
import kr.co.lantadex.ui.teams.team.list.TeamListActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.AvatarUtil
import kr.co.lantadex.util.MapAppUtil
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.validation.NetworkUtils

class MasterCardDataFragment : BaseFragment(), MasterCardPresenter.MasterCardView {

    companion object {
        /**
         * Packs all three values, any of which may be null, into one Argument stored under the
         * same key that onViewCreated reads back.
         */
        fun newInstance(stack: Stack?, card: Card?, profile: Profile?) =
            MasterCardDataFragment().apply {
                arguments = bundleOf(
                    "MASTER_CARD_DATA_ARGUMENT_KEY" to Argument(stack, card, profile)
                )
            }
    }

    /**
     * Injected field, so it is unset until injection has run; updateCardDataFragment checks
     * isInitialized before using it.
     */
    @Inject lateinit var presenter: MasterCardPresenter
    @Inject lateinit var kakao: KakaoShare
    @Inject lateinit var requestManager: RequestManager

    /**
     * Non-null only between onCreateView and onDestroyView; it is nulled in onDestroyView so the
     * fragment does not keep the destroyed view hierarchy.
     */
    private var binding: FragmentMasterCardDataBinding? = null

    /**
     * Upper bound on news rows that setNewsContents renders; any longer list is cut to its first
     * three items.
     */
    private val maxNewsCount = 3

    /** Map **/
    private var mapView: MapView? = null

    /**
     * Parcelable carrier for the fragment arguments. writeToParcel and createFromParcel must use
     * the same field order: stack, card, an int flag, then the profile.
     */
    data class Argument(
        val stack: Stack?,
        val card: Card?,
        val profile: Profile?
    ): Parcelable {

        /**
         * Any change to this write order must be mirrored in createFromParcel, or reading will
         * misalign every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(stack, flags)
            parcel.writeParcelable(card, flags)
            // 0 marks a missing profile, 1 a written one
            if (profile == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The profile is written inline through its own writeToParcel rather than
                // writeParcelable, so the reader must rebuild it with Profile.CREATOR directly and
                // not with readParcelable.
                profile.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0
        /**
         * Two Arguments are equal only when stack, card and profile are each equal; a null field
         * matches only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Argument

            if (stack != other.stack) return false
            if (card != other.card) return false
            return profile == other.profile
        }

        /**
         * Combines the field hashes with the usual 31 multiplier, and a null field counts as 0.
         * For example, three null fields give 0, and only a card hash of 5 gives 31 * 5 = 155.
         */
        override fun hashCode(): Int {
            var result = stack?.hashCode() ?: 0
            result = 31 * result + (card?.hashCode() ?: 0)
            result = 31 * result + (profile?.hashCode() ?: 0)
            return result
        }

        /**
         * Named CREATOR because Android's Parcelable machinery looks up that field to rebuild an
         * Argument from a Bundle.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // Stack and card are read with Argument's class loader. The third value reads the
                // flag first: 0 yields null, and any other value reads the inline profile that
                // follows it.
                return Argument(
                    parcel.readParcelable(Argument::class.java.classLoader),
                    parcel.readParcelable(Argument::class.java.classLoader),
                    if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Required by Parcelable.Creator; it returns an array of the given size filled with
             * nulls.
             */
            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Throws a NullPointerException if it is read before onCreateView or after onDestroyView, so a
     * presenter callback arriving after the view is destroyed would crash here.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container; the returned root is added
        // by the fragment framework.
        binding = FragmentMasterCardDataBinding.inflate(inflater, container, false).also {
            setIsView(true)
        }
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state is tried first and the original arguments second. If neither holds an
        // Argument, the fragment calls onFinish instead of starting the presenter.
        val argument = savedInstanceState?.getParcelable<Argument>("MASTER_CARD_DATA_ARGUMENT_KEY")
            ?: arguments?.getParcelable("MASTER_CARD_DATA_ARGUMENT_KEY")
        argument?.let {
            presenter.onViewCreated(
                stack = it.stack,
                card = it.card,
                profile = it.profile
            )
        } ?: kotlin.run {
            onFinish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is notified before the binding is cleared. After this point, any setter
        // that reaches requireBinding would throw.
        presenter.onDestroyView()
        binding = null
    }

    override fun initializeView() {
        // Each text field in the data box gets this fragment through its initialize call.
        requireBinding.boxMasterCardData.txtCompany.initialize(this)
        requireBinding.boxMasterCardData.txtDepartment.initialize(this)
        requireBinding.boxMasterCardData.txtPosition.initialize(this)
        requireBinding.boxMasterCardData.txtMobile.initialize(this)
        requireBinding.boxMasterCardData.txtTelephone.initialize(this)
        requireBinding.boxMasterCardData.txtEmail.initialize(this)
        requireBinding.boxMasterCardData.txtFax.initialize(this)
        requireBinding.boxMasterCardData.txtAddress.initialize(this)
    }

    override fun setClickListeners() {
        // Tapping the registering request state only forwards to the presenter, which decides what
        // happens next.
        requireBinding.boxRequestState.boxRequestStateRegistering.throttleClick {
            presenter.onClickRequestState()
        }
        requireBinding.boxMasterCardData.let {
            it.titleCardInformation.onClickDetailListener = {
                presenter.onClickEditCardInformation()
            }
            // The contact edit is forwarded only when NetworkUtils.isOnline reports a connection;
            // while offline the tap does nothing here.
            it.titleContactInformation.onClickDetailListener = {
                if (NetworkUtils.isOnline(context)) {
                    presenter.onClickEditContact()
                }
            }
            it.txtSearchMap.throttleClick {
                presenter.onClickSearchMap()
            }
            it.titleNews.onClickDetailListener = {
                presenter.onClickNews()
            }
            it.titleBirthday.onClickDetailListener = {
                presenter.onClickBirthdayDetail()
            }
            it.btnEmptyBirthday.setOnClickListener {
                presenter.onClickEmptyBirthday()
            }
        }
    }

    /**
     * Forwards to the title view's own setDetailInvisibility. The contact and news titles use the
     * same pattern.
     */
    override fun setTitleCardInformationDetailInvisibility(isInvisibility: Boolean) {
        requireBinding.boxMasterCardData.titleCardInformation.setDetailInvisibility(isInvisibility)
    }

    override fun setTitleContactInformationDetailInvisibility(isInvisibility: Boolean) {
        requireBinding.boxMasterCardData.titleContactInformation.setDetailInvisibility(isInvisibility)
    }

    /**
     * Delegates to AvatarUtil.onActivityResult with null in the third slot. The host parameter is
     * typed Nothing?, so null is the only value it can receive.
     */
    override fun getAvatarPath(host: Nothing?, requestCode: Int, resultCode: Int, data: Intent?): String =
        AvatarUtil.onActivityResult(
            this,
            requestManager,
            null,
            requestCode,
            resultCode,
            data
        )

    override fun setBoxMap(mapHelper: MapHelper) {
        // Returns early when isCreated reports false, leaving the map action box in its layout
        // state.
        if (isCreated().not()) return
        // The action box must be initialized and made visible here before showBoxMap or
        // showUnavailableAddressText can pass it a card, since both update it only while it is
        // visible.
        requireBinding.boxMasterCardData.boxMapAction.initialize(activityFrag, mapHelper)
        requireBinding.boxMasterCardData.boxMapAction.visibility = View.VISIBLE
    }

    /**
     * colorRes is a color resource id, resolved against the context each time. Every setter from
     * here to setAddress follows the same text-plus-color pattern.
     */
    override fun setCompany(company: String, colorRes: Int) {
        requireBinding.boxMasterCardData.txtCompany.text = company
        requireBinding.boxMasterCardData.txtCompany.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun setDepartment(department: String, colorRes: Int) {
        requireBinding.boxMasterCardData.txtDepartment.text = department
        requireBinding.boxMasterCardData.txtDepartment.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun setPosition(position: String, colorRes: Int) {
        requireBinding.boxMasterCardData.txtPosition.text = position
        requireBinding.boxMasterCardData.txtPosition.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun setMobile(mobile: String, colorRes: Int) {
        requireBinding.boxMasterCardData.txtMobile.text = mobile
        requireBinding.boxMasterCardData.txtMobile.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun setTelephone(telephone: String, colorRes: Int) {
        requireBinding.boxMasterCardData.txtTelephone.text = telephone
        requireBinding.boxMasterCardData.txtTelephone.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun setEmail(email: String, colorRes: Int) {
        requireBinding.boxMasterCardData.txtEmail.text = email
        requireBinding.boxMasterCardData.txtEmail.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun setFax(fax: String, colorRes: Int) {
        requireBinding.boxMasterCardData.txtFax.text = fax
        requireBinding.boxMasterCardData.txtFax.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun setAddress(fullAddress: String, colorRes: Int) {
        requireBinding.boxMasterCardData.txtAddress.text = fullAddress
        requireBinding.boxMasterCardData.txtAddress.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    override fun hideBoxMap() {
        // Hides the whole address box, which removes both the map and its empty placeholder from
        // view.
        requireBinding.boxMasterCardData.boxAddress.isVisible = false
    }

    /**
     * Shows the map and hides the empty placeholder. When the action box is visible, it is given
     * the card and enabled.
     */
    override fun showBoxMap(card: BaseCard?, address: Address, addressName: String) {
        requireBinding.boxMasterCardData.boxAddress.isVisible = true
        requireBinding.boxMasterCardData.boxMap.isVisible = true
        requireBinding.boxMasterCardData.boxMapEmpty.root.isVisible = false
        if (requireBinding.boxMasterCardData.boxMapAction.isVisible) {
            requireBinding.boxMasterCardData.boxMapAction.card = card
            requireBinding.boxMasterCardData.boxMapAction.setEnableView(true)
        }
        // A null mapView means this is the first show, so the provider is chosen once from the
        // address coordinates; later calls keep that provider and only move the marker.
        when(mapView) {
            null -> {
                mapView = if (MapAppUtil.isMapNaver(address.latitude, address.longitude)) {
                    NaverClusterMap(context)
                } else {
                    GoogleMapView(context)
                }
                // If placing the map fragment throws, the stack trace is printed and the screen is
                // closed through onFinish.
                try {
                    compatible.replaceFragment(
                        R.id.box_map,
                        mapView?.getMapFragment(),
                        false
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    onFinish()
                }
            }
            else -> {
                updateMapMarker(address, addressName)
            }
        }
        // Registered again on every call so that the listener uses the latest address and name for
        // both onMapReady and onMapClick.
        setupMapListener(address, addressName)
    }

    private fun setupMapListener(address: Address, addressName: String) {
        mapView?.setEventListener(object: MapView.MapEventListener {
            override fun onMapReady() {
                // Gestures are disabled so the map acts as a fixed preview; a tap goes to
                // onMapClick, which opens the detail view.
                mapView!!.setGesturesEnabled(false)
                updateMapMarker(address, addressName)
            }
            override fun onMapClick() {
                updateMapMarker(address, addressName)
                MapAppUtil.showMapDetailView(context, address, addressName)
            }

            // Cluster handlers return false and the camera and render hooks are empty, since this
            // map only ever shows one marker.
            override fun onClusterClick(clusterItems: Collection<CardClusterItem>) = false
            override fun onClusterItemClick(clusterItem: ClusterItem) = false
            override fun onCameraMove() {}
            override fun onBeforeClusterRendered() {}
        })
    }

    private fun updateMapMarker(address: Address, addressName: String) {
        // Guards calls made before a map exists, such as a click on the map before showBoxMap has
        // created one.
        if (mapView == null) {
            return
        }
        val latitude = address.latitude
        val longitude = address.longitude
        mapView?.showSingleMarker(MapLatLng(latitude, longitude), R.drawable.ico_mappin, addressName)
        // The camera is centred 0.0002 degrees north of the pin, so the pin sits slightly below
        // the centre. For example, a pin at latitude 37.5000 puts the camera at 37.5002, at zoom
        // 14.0.
        val cameraLatLng = MapLatLng(latitude.plus(0.0002), longitude)
        mapView?.setCamera(cameraLatLng, 14.0)
    }

    /**
     * Keeps the address box visible but swaps the map for the empty placeholder. When the action
     * box is visible, it gets the card and is disabled.
     */
    override fun showUnavailableAddressText(card: BaseCard?) {
        requireBinding.boxMasterCardData.boxAddress.isVisible = true
        requireBinding.boxMasterCardData.boxMap.isVisible = false
        requireBinding.boxMasterCardData.boxMapEmpty.root.isVisible = true
        if (requireBinding.boxMasterCardData.boxMapAction.isVisible) {
            requireBinding.boxMasterCardData.boxMapAction.card = card
            requireBinding.boxMasterCardData.boxMapAction.setEnableView(false)
        }
    }

    override fun setBoxNewsVisibility(isVisible: Boolean) {
        requireBinding.boxMasterCardData.boxNews.isVisible = isVisible
    }

    override fun setTitleNewsDetailInvisibility(isInvisibility: Boolean) {
        requireBinding.boxMasterCardData.titleNews.setDetailInvisibility(isInvisibility)
    }

    override fun setNewsContents(newsList: List<News>) {
        // Clears the old rows first so that repeated calls replace the list instead of appending
        // to it.
        requireBinding.boxMasterCardData.boxNewsContents.removeAllViews()
        val targetList = newsList.take(maxNewsCount)
        // Divider rule: with three items, the first row shows only a bottom divider, the middle
        // row shows both, and the last shows only a top divider. A single item shows neither.
        targetList.forEachIndexed { index, news ->
            val isTopDividerVisible = index != 0
            val isBottomDividerVisible = index != targetList.lastIndex
            MasterCardNewsItemView(context).apply {
                bind(news, isTopDividerVisible, isBottomDividerVisible)
            }.also(requireBinding.boxMasterCardData.boxNewsContents::addView)
        }
    }

    override fun setBoxBirthdayVisibility(isVisible: Boolean) {
        requireBinding.boxMasterCardData.boxBirthday.isVisible = isVisible
    }

    override fun setTitleBirthdayDetailInvisibility(isInvisibility: Boolean) {
        requireBinding.boxMasterCardData.titleBirthday.setDetailInvisibility(isInvisibility)
    }

    override fun setBirthdayVisibility(isVisible: Boolean) {
        requireBinding.boxMasterCardData.txtBirthday.isVisible = isVisible
    }

    override fun setEmptyBirthdayVisibility(isVisible: Boolean) {
        requireBinding.boxMasterCardData.btnEmptyBirthday.isVisible = isVisible
    }

    override fun setBirthday(birthday: String) {
        requireBinding.boxMasterCardData.txtBirthday.text = birthday
    }

    /**
     * The positive button hands control back to the presenter; the negative button has no listener
     * of its own.
     */
    override fun showInduceTeamListDialog() {
        AppDialog.DialogBuilder(context)
            .setTitle(R.string.team_induce_team_list_dialog_title)
            .setMessage(R.string.team_induce_team_list_dialog_message)
            .setPositiveButtonText(R.string.word_detail)
            .setPositiveButtonListener {
                presenter.onClickPositiveFromInduceTeamListDialog()
            }
            .setNegativeButtonText(R.string.word_later)
            .build()
            .also(::showDialog)
    }

    /**
     * Same dialog shape as the team-list prompt, with its own text and its own presenter callback.
     */
    override fun showInduceSelectableTeambookDialog() {
        AppDialog.DialogBuilder(context)
            .setTitle(R.string.team_induce_selectable_teambook_dialog_title)
            .setMessage(R.string.team_induce_selectable_teambook_dialog_message)
            .setPositiveButtonText(R.string.word_detail)
            .setPositiveButtonListener {
                presenter.onClickPositiveFromInduceSelectableTeambookDialog()
            }
            .setNegativeButtonText(R.string.word_later)
            .build()
            .also(::showDialog)
    }

    override fun goToTeamListActivity() {
        ActivityStarter.startActivity(context, TeamListActivity.newIntent(context, null, "teambookFromStack"))
    }

    /**
     * The count extra is 1 to match the single id placed in the id array.
     */
    override fun goToSelectTeambookActivity(stackId: Long) {
        Intent(context, SelectSharebookActivity::class.java).putExtra("CHECKED_STACK_SIZE_KEY", 1)
            .putExtra("CHECKED_STACK_IDS_KEY", longArrayOf(stackId))
            .putExtra("LOG_LABEL_KEY", "forward")
            .also { ActivityStarter.startActivity(context, it) }
    }

    /**
     * Both button actions are supplied by the caller, so this dialog holds no logic of its own.
     */
    override fun showMasterCardUnavailableDialog(positive: () -> Unit, negative: () -> Unit) {
        AppDialog.DialogBuilder(context)
            .setMessage(R.string.master_card_edit_unavailable)
            .setPositiveButtonText(R.string.word_see_go)
            .setPositiveButtonListener { positive.invoke() }
            .setNegativeButtonText(R.string.word_close)
            .setNegativeButtonListener { negative.invoke() }
            .build()
            .also(::showDialog)
    }

    /**
     * Opens the news list for the given profile id.
     */
    override fun goToNewsListActivity(profileId: Long) {
        ActivityStarter.startActivity(
            context,
            Intent(context, NewsListActivity::class.java)
                .putExtra("PROFILE_INTENT_KEY", profileId)
        )
    }

    /**
     * Passes the name and coordinates straight to MapAppUtil.showDefaultMapApp.
     */
    override fun showDefaultMapApp(name: String?, latitude: Double, longitude: Double) {
        MapAppUtil.showDefaultMapApp(context, name, latitude, longitude)
    }

    override fun goToBirthdayEditActivity(profile: Profile) {
        ActivityStarter.startActivity(context, BirthdayEditActivity.newIntent(context, profile))
    }

    /**
     * Visibility and content of the guide view are set separately; render applies the argument the
     * presenter built.
     */
    override fun setCardDetailGuideViewVisibility(isVisible: Boolean) {
        requireBinding.boxRequestState.viewGuide.isVisible = isVisible
    }

    override fun setCardDetailGuideViewArgument(argument: CardDetailGuideView.ViewArgument) {
        requireBinding.boxRequestState.viewGuide.render(argument)
    }

    /**
     * Opens the state screen in its REQUEST_CARD state, with "mycard" as the from value.
     */
    override fun goToRequestMasterCardActivity() {
        ActivityStarter.startActivity(
            context,
            Intent(context, MasterCardStateActivity::class.java)
                .putExtra("STATE_KEY", MasterCardStateActivity.State.REQUEST_CARD)
                .putExtra("FROM_KEY", "mycard")
        )
    }

    /**
     * Current card fields travel as nullable extras so that the edit screen can prefill them.
     */
    override fun goToEditCardInformationActivity(stackId: Long, cardId: Long, company: String?, department: String?, position: String?) {
        ActivityStarter.startActivity(
            context,
            MasterCardEditCardInformationActivity.getIntent(
                context,
                stackId,
                cardId,
                company,
                department,
                position
            )
        )
    }

    /**
     * The contact edit screen receives every current contact value plus the address detail, any of
     * which may be null.
     */
    override fun goToEditContactActivity(
        stackId: Long,
        cardId: Long,
        telephone: String?,
        mobile: String?,
        email: String?,
        fax: String?,
        address: String?,
        addressDetail: String?
    ) {
        ActivityStarter.startActivity(
            context,
            MasterCardEditContactInformationActivity.getIntent(
                context,
                stackId,
                cardId,
                telephone,
                mobile,
                email,
                fax,
                address,
                addressDetail
            )
        )
    }

    override fun goToCardEditActivity(cardId: Long) {
        ActivityStarter.startActivity(context, Intent(context, CardEditActivity::class.java).putExtra("CARD_INTENT_KEY", cardId))
    }

    override fun setTxtSearchMapVisibility(isVisible: Boolean) {
        requireBinding.boxMasterCardData.txtSearchMap.isVisible = isVisible
    }

    /**
     * Address is sent as an intent extra for the mybook map screen.
     */
    override fun goToMybookMapActivity(address: Address) {
        Intent(context, MybookMapActivity::class.java).putExtra("ADDRESS_INTENT_KEY", address)
            .also { ActivityStarter.startActivity(context, it) }
    }

    override fun setCardRequestStatusVisibility(isVisible: Boolean) {
        requireBinding.boxRequestState.boxRequestStateRegistering.isVisible = isVisible
    }

    /**
     * Lets the host push new stack, card and profile data; the call is silently ignored until the
     * presenter has been injected.
     */
    fun updateCardDataFragment(stack: Stack?, card: Card?, profile: Profile?) {
        if (::presenter.isInitialized) {
            presenter.update(stack, card, profile)
        }
    }
}
