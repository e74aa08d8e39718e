/*
 * Shows one card's contact fields, a news and birthday section taken from a profile, and the
 * card's address with an embedded map preview, using a layout that depends on isMaster. Data comes
 * in through setData, setProfile and setMemoId; each stores its value and rebinds only once the
 * view exists, while onViewCreated binds whatever was stored earlier. bindCard fills avatar, text
 * fields and groups through subclass hooks, then asks the CardAddressPresenter to resolve the
 * address, which answers through showMap or showUnavailableAddressText. The map fragment is
 * created once per view, and its ready and click callbacks place a single marker. Click handlers
 * open calls, SMS, email, web search, news and birthday screens from the displayed text.
 */
package kr.co.lantadex.ui.base.fragment.card;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;

import java.util.Collection;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Address;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.entity.profile.Birthday;
import kr.co.lantadex.data.entity.profile.News;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;
import kr.co.lantadex.ui.cards.common.CardDetailGuideView;
import kr.co.lantadex.ui.cards.stack.detail.birthday.BirthdayEditActivity;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsItemView;
import kr.co.lantadex.ui.cards.stack.detail.news.NewsListActivity;
import kr.co.lantadex.ui.common.view.component.textview.CopyableTextView;
import kr.co.lantadex.ui.map.MapActionView;
import kr.co.lantadex.ui.map.engine.MapLatLng;
import kr.co.lantadex.ui.map.engine.MapView;
import kr.co.lantadex.ui.map.view.cluster.GoogleMapView;
import kr.co.lantadex.ui.map.cluster2.NaverClusterMap;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.intent.InviteShareUtil;
import kr.co.lantadex.util.MapAppUtil;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;
import kr.co.lantadex.util.web.WebViewNavigator;

import lombok.Setter;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Generic over the card type so subclasses get typed access to card; subclasses supply avatar
 * loading, field setup, event bus unregistering and group refreshing, which bindCard and
 * bindCardInfo invoke in a fixed order.
 */
public abstract class BaseCardDataFragment<C extends BaseCard> extends BaseFragment implements CardAddressPresenter.AddressView {

    @BindView(R.id.box_guide) protected View boxGuide;
    @BindView(R.id.view_guide) protected CardDetailGuideView viewGuide;
    @BindView(R.id.box_avatar) protected ViewGroup boxAvatar;
    @BindView(R.id.img_avatar) protected ImageView imgAvatar;
    @BindView(R.id.txt_badge) protected TextView txtBadge;
    @BindView(R.id.box_address) protected View boxAddress;

    @BindView(R.id.txt_name) protected TextView txtName;
    @BindView(R.id.txt_avatar_edit) protected TextView txtAvatarEdit;
    @BindView(R.id.txt_organization) protected TextView txtOrganization;
    @BindView(R.id.txt_position) protected TextView txtPosition;

    @BindView(R.id.btn_guide) protected TextView btnGuide;
    @BindView(R.id.btn_guide_close) protected View btnGuideClose;
    @BindView(R.id.txt_guide_title) protected TextView txtGuideTitle;
    @BindView(R.id.txt_guide_content) protected TextView txtGuideContent;

    @BindView(R.id.box_sharing_card) protected View boxSharingCard;
    @BindView(R.id.txt_sharing_card) protected TextView txtSharingCard;
    @BindView(R.id.box_forward) protected View boxForward;
    @BindView(R.id.txt_forward_kakao) protected View txtForwardKakao;
    @BindView(R.id.txt_forward_sms) protected View txtForwardSms;

    @BindView(R.id.box_sub_card) protected View boxSubCard;
    @BindView(R.id.txt_sub_name) protected TextView txtSubName;
    @BindView(R.id.txt_sub_card) protected TextView txtSubCard;
    @BindView(R.id.list_sub_card) protected ViewGroup listSubCard;
    @BindView(R.id.txt_sub_card_more) protected TextView txtSubCardMore;

    @BindView(R.id.box_group) protected View boxGroup;
    @BindView(R.id.box_group_list) protected ViewGroup boxGroupList;

    @BindView(R.id.box_live_guide) protected View boxLiveGuide;
    @BindView(R.id.txt_live_guide) protected TextView txtLiveGuide;
    @BindView(R.id.btn_live_send) protected View btnLiveSend;

    @BindView(R.id.box_change_main_card) protected View boxChangeMainCard;
    @BindView(R.id.txt_owner) protected TextView txtOwner;

    // 연락처 카드
    @BindView(R.id.box_contact) protected View boxContact;
    @BindView(R.id.btn_contact_edit) protected TextView btnContactEdit;

    @BindView(R.id.box_company) protected View boxCompany;
    @BindView(R.id.txt_company) protected TextView txtCompany;

    @BindView(R.id.box_phone) protected View boxPhone;
    @BindView(R.id.txt_phone) protected CopyableTextView txtPhone;

    @BindView(R.id.box_email) protected View boxEmail;
    @BindView(R.id.txt_email) protected CopyableTextView txtEmail;

    @BindView(R.id.box_tel) protected View boxTel;
    @BindView(R.id.txt_tel) protected CopyableTextView txtTel;

    @BindView(R.id.box_fax) protected View boxFax;
    @BindView(R.id.txt_fax) protected CopyableTextView txtFax;

    @BindView(R.id.box_registered_at) protected View boxRegisteredAt;
    @BindView(R.id.txt_registered_at) protected TextView txtRegisteredAt;

    @BindView(R.id.box_owner) protected View boxOwner;

    // 뉴스 카드
    @BindView(R.id.box_news) protected View boxNews;
    @BindView(R.id.box_news_list) protected ViewGroup boxNewsList;

    // 생일 카드
    @BindView(R.id.box_birthday) protected LinearLayout boxBirthday;
    @BindView(R.id.img_birthday) protected ImageView imgBirthday;
    @BindView(R.id.txt_birthday) protected TextView txtBirthday;

    // 메모 카드
    @BindView(R.id.box_memo) protected View boxMemo;
    @BindView(R.id.box_memo_list) protected ViewGroup boxMemoList;

    // 주소 카드
    @BindView(R.id.img_address) protected ImageView imgAddress;
    @BindView(R.id.txt_address) protected CopyableTextView txtAddress;

    // 지도 카드
    @BindView(R.id.box_map_action) protected MapActionView boxMapAction;
    @BindView(R.id.line_map) protected View lineMap;
    @BindView(R.id.box_map_line) protected View boxMapLine;
    @BindView(R.id.box_map_empty) protected RelativeLayout boxMapEmpty;
    @BindView(R.id.txt_search_map) protected TextView txtSearchMap;
    @BindView(R.id.box_map_share) protected View boxMapShare;

    protected MapHelper contextHelper;
    protected CardAddressPresenter cardPresenter;
    protected OauthHelper userHelper;

    protected com.tbruyelle.rxpermissions.RxPermissions imageLoader;
    protected RequestManager glideManager;

    /**
     * Read in onCreateView to pick the layout, so it must be set before the view is created; it
     * also makes the birthday box always visible and tappable.
     */
    protected boolean isMaster;
    /**
     * Exposed only as an Observable through onHighlight; a PublishSubject replays nothing, so
     * subscribers receive only values emitted after they subscribe.
     */
    protected PublishSubject<Integer> highlightSubject = PublishSubject.create();

    protected boolean memoEnabled;
    protected long memoId;
    /**
     * Passed to the news list screen under PROFILE_INTENT_KEY when the news box is tapped.
     */
    protected long profileId;
    protected Profile profile;
    protected C card;

    @Setter protected String logCategory;
    private MapView mapView;
    /**
     * Default address last sent to the presenter, used by bindAddress to skip repeat lookups;
     * reset in onViewCreated so a recreated view asks again even for the same address.
     */
    private String lastMapAddress = "";

    public Observable<Integer> onHighlight() {
        return highlightSubject;
    }

    abstract protected void refreshGroups();

    abstract protected void loadAvatar();

    abstract protected void initFields();

    abstract protected void unregisterEventBus();

    /**
     * Before the view exists this only stores the card, and onViewCreated binds it later; a null
     * card is stored but bindCard returns early through hasCard.
     */
    public void setData(C card) {
        this.card = card;
        if (isCreated()) bindCard();
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        if (isCreated()) bindProfile();
    }

    /**
     * Unlike setData, this reruns only initFields and does not rebind the rest of the card.
     */
    public void setMemoId(boolean memoEnabled, long memoId) {
        this.memoEnabled = memoEnabled;
        this.memoId = memoId;
        if (isCreated()) initFields();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set ahead of super.onCreateView so the flag is already in place when the base
        // implementation runs.
        setPreventScreenAutoTracking(true);
        super.onCreateView(inflater, container, savedInstanceState);

        // Both layouts must contain every id bound above, since ButterKnife throws for a missing
        // required @BindView target.
        int resource = isMaster ? R.layout.fragment_card_data_master : R.layout.fragment_card_data;
        View view = inflater.inflate(resource, container, false);
        ButterKnife.bind(this, view);
        setIsView(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both reset per view: the previous map fragment belonged to the destroyed view, so a
        // fresh one must be created and the address requested again.
        lastMapAddress = "";
        mapView = null;

        initCopyViews();
        bindCard();
        bindProfile();
    }

    /**
     * The copyable text views are tied to this fragment here, before any card text is loaded into
     * them.
     */
    private void initCopyViews() {
        txtForwardKakao.setVisibility(View.VISIBLE);
        txtForwardSms.setVisibility(View.VISIBLE);

        txtPhone.initialize(this);
        txtEmail.initialize(this);
        txtTel.initialize(this);
        txtFax.initialize(this);
        txtAddress.initialize(this);
    }

    /**
     * setupMapAction runs first so boxMapAction is visible before presenter callbacks check it,
     * and updateContactBox runs last because it reads visibilities set while binding the info and
     * address.
     */
    protected void bindCard() {
        if (!hasCard()) return;

        setupMapAction();
        loadAvatar();
        bindCardInfo();
        updateContactBox();
    }

    protected boolean hasCard() {
        return card != null;
    }

    /**
     * True when the given view is GONE; updateContactBox combines five of these results.
     */
    private boolean findToolbarConfiguration(View view) {
        return view.getVisibility() == View.GONE;
    }

    /**
     * Hides the address icon and shows the map action bar and its divider, initializing the bar
     * with the hosting activity and contextHelper.
     */
    private void setupMapAction() {
        imgAddress.setVisibility(View.GONE);
        lineMap.setVisibility(View.VISIBLE);
        boxMapAction.initialize(activity, contextHelper);
        boxMapAction.setVisibility(View.VISIBLE);
    }

    /**
     * Mobile, tel and fax are formatted without null checks, so CardData must return non-null
     * objects for them; the first argument of each loadTextView is the box paired with the text,
     * and the name, organization and position lines pass their own text view.
     */
    protected void bindCardInfo() {
        CardData data = card.getData();
        ViewUtils.loadTextView(txtName, txtName, data.getFullName());
        ViewUtils.loadTextView(txtOrganization, txtOrganization, data.getCompany());
        // Position and department are joined by StringUtils.concatSlash into one line.
        ViewUtils.loadTextView(txtPosition, txtPosition, StringUtils.concatSlash(data.getPosition(), data.getDepartment()));
        ViewUtils.loadTextView(boxCompany, txtCompany, data.getCompany());
        ViewUtils.loadTextView(boxPhone, txtPhone, data.getMobile().format());
        ViewUtils.loadTextView(boxEmail, txtEmail, data.getEmail());
        ViewUtils.loadTextView(boxTel, txtTel, data.getTel().format());
        ViewUtils.loadTextView(boxFax, txtFax, data.getFax().format());

        // Subclass hooks run after the text fields are filled and before the address, so the
        // address lookup is started last on every bind.
        initFields();
        unregisterEventBus();
        refreshGroups();
        bindAddress();
    }

    /**
     * An empty default address hides the box and never reaches the presenter, so no map is
     * requested; otherwise the full address is always shown as text.
     */
    private void bindAddress() {
        Address address = card.getData().getAddress();
        String defaultAddress = address.getDefaultAddress();
        if (StringUtils.isEmpty(defaultAddress)) {
            boxAddress.setVisibility(View.GONE);
            return;
        }

        boxAddress.setVisibility(View.VISIBLE);
        String fullAddress = address.getFullAddress();
        txtAddress.setText(fullAddress);

        // Binding the same card twice with an unchanged default address only refreshes the text;
        // the presenter is called again only when the default address differs from lastMapAddress.
        if (defaultAddress.equals(lastMapAddress)) return;
        lastMapAddress = defaultAddress;
        // The map stays hidden until the presenter answers through showMap or
        // showUnavailableAddressText.
        boxMapLine.setVisibility(View.GONE);
        cardPresenter.updateAddressAndMap(card);
    }

    /**
     * A null profile hides both boxes; news needs a non-empty list, and a master shows the
     * birthday box even without a birthday so it can offer registration.
     */
    private void bindProfile() {
        boolean hasProfile = profile != null;
        boolean showNews = hasProfile && !profile.getNews().isEmpty();
        boolean showBirthday = hasProfile && (isMaster || profile.getBirthday() != null);

        boxNews.setVisibility(showNews ? View.VISIBLE : View.GONE);
        if (showNews) loadNews(profile.getNews());

        boxBirthday.setVisibility(showBirthday ? View.VISIBLE : View.GONE);
        if (showBirthday) loadBirthday(profile.getBirthday());
    }

    private void loadNews(List<News> newsList) {
        // Cleared first so rebinding a profile does not stack duplicate items.
        boxNewsList.removeAllViews();

        int listMax = 3;
        // Shows at most three items: five news entries give three views, two give two, an empty
        // list never reaches here.
        int newsMax = Math.min(newsList.size(), listMax);

        for (int i = 0; i < newsMax; i++) {
            NewsItemView view = new NewsItemView(context, selfFragment, subscription);
            view.bind(newsList.get(i), false);
            boxNewsList.addView(view);
        }
    }

    /**
     * A master gets a selectable background and the edit icon; others get neither. For a
     * non-master this runs only with a non-null birthday, because bindProfile hides the box
     * otherwise.
     */
    private void loadBirthday(Birthday birthday) {
        if (isMaster) {
            Drawable drawable = ContextCompat.getDrawable(context, ViewUtils.getSelectableBackgroundId(context));
            ViewCompat.setBackground(boxBirthday, drawable);
            imgBirthday.setVisibility(View.VISIBLE);
        } else {
            ViewCompat.setBackground(boxBirthday, null);
            imgBirthday.setVisibility(View.GONE);
        }

        if (birthday != null) {
            // Month and day fill the format_month_day string, then the birthday type is appended
            // in parentheses.
            String birth = String.format(context.getResources().getString(R.string.format_month_day), birthday.getMonth(), birthday.getDay());
            birth += " (" + birthday.getTypeString() + ")";
            txtBirthday.setText(birth);
            txtBirthday.setTextColor(ContextCompat.getColor(context, R.color.contents000));
        } else if (isMaster) {
            // A master without a birthday sees the registration guide in a lighter color instead
            // of a date.
            txtBirthday.setText(R.string.birthday_register_guide);
            txtBirthday.setTextColor(ContextCompat.getColor(context, R.color.contents200));
        }
    }

    private void updateContactBox() {
        // The contact box is hidden only when the phone, email, tel, fax and address boxes are all
        // GONE; any one still visible keeps it shown.
        boolean hasContact = findToolbarConfiguration(boxPhone) && findToolbarConfiguration(boxEmail)
                && findToolbarConfiguration(boxTel) && findToolbarConfiguration(boxFax) && findToolbarConfiguration(boxAddress);

        if (hasContact) {
            boxContact.setVisibility(View.GONE);
        } else {
            boxContact.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.box_company)
    public void onClickBtnCompany() {
        // Does nothing when offline; otherwise the trimmed company text is UTF-8 encoded and
        // appended as the query of a web search opened in a web view.
        if (!NetworkUtils.isOnline(context)) return;
        String companyName = StringUtils.encodeUTF8(txtCompany.getText().toString().trim());
        WebViewNavigator.load(context, "http://search.naver.com/search.naver?query=" + companyName);
    }

    @OnClick(2131362530)
    void onClickBtnNews() {
        // Does nothing when offline; the news list receives profileId, not the Profile object.
        if (!NetworkUtils.isOnline(context)) return;
        ActivityStarter.startActivity(context, new Intent(context, NewsListActivity.class)
                .putExtra("PROFILE_INTENT_KEY", profileId));
    }

    @OnClick(R.id.box_phone)
    void onClickBoxPhone() {
        // Uses the formatted number currently displayed, so tapping an empty field does nothing.
        String phone = txtPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) return;
        InviteShareUtil.call(context, phone);
    }

    @OnClick(R.id.btn_call)
    void onClickBtnCall() {
        // Same behavior as tapping the phone box: dials the displayed mobile number.
        String phone = txtPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) return;
        InviteShareUtil.call(context, phone);
    }

    @OnClick(R.id.btn_sms)
    void onClickBtnSms() {
        String phone = txtPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) return;
        // Opens an SMS to the single displayed number with an empty message body.
        InviteShareUtil.sendToSms(context, new String[]{phone}, "");
    }

    @OnClick(R.id.box_email)
    void onClickBoxEmail() {
        String email = txtEmail.getText().toString();
        if (StringUtils.isEmpty(email)) return;
        // Opens an email to the single displayed address, passing empty strings for the remaining
        // arguments.
        InviteShareUtil.sendToEmail(context, new String[]{email}, "", "");
    }

    @OnClick(R.id.box_tel)
    void onClickBoxTel() {
        String tel = txtTel.getText().toString();
        if (StringUtils.isEmpty(tel)) return;
        InviteShareUtil.call(context, tel);
    }

    @OnClick(2131362920)
    void onClickMap() {
        // Reads the card directly, so it assumes a card has been bound; missing coordinates show a
        // toast instead of opening a map app.
        Address address = card.getData().getAddress();
        if (address.isEmptyCoordinate()) {
            showToast(R.string.sentence_not_found_address);
        } else {
            MapAppUtil.showDefaultMapApp(context, address.getDefaultAddress(), address.getLatitude(),  address.getLongitude());
        }
    }

    @OnClick(R.id.box_birthday)
    void onClickBoxBirthday() {
        // Non-master taps are ignored; for a master the whole Profile is passed as an extra, which
        // compiles only because Profile is Parcelable or Serializable.
        if (!isMaster) return;
        ActivityStarter.startActivity(context, new Intent(context, BirthdayEditActivity.class)
                .putExtra("PROFILE_INTENT_KEY", profile));
    }

    @Override
    public void showMap(Address address, String addressText) {
        if (address.isEmptyCoordinate()) {
            showEmptyMap();
        } else {
            showMapLocation(address, addressText);
        }
    }

    @Override
    public void showUnavailableAddressText() {
        showEmptyMap();
    }

    /**
     * Hides the map, shows the empty placeholder and disables the action bar when it is visible.
     */
    private void showEmptyMap() {
        boxMapLine.setVisibility(View.GONE);
        boxMapEmpty.setVisibility(View.VISIBLE);
        if (boxMapAction.getVisibility() == View.VISIBLE) {
            boxMapAction.setCard(card);
            boxMapAction.setEnableView(false);
        }
    }

    /**
     * The first call creates the map, choosing the implementation by coordinates through
     * MapAppUtil.isMapNaver, and places its fragment in R.id.box_map; the marker then appears in
     * onMapReady. Later calls reuse the map and place the marker at once. A failed fragment swap
     * prints the error and calls onFinish.
     */
    private void showMapLocation(Address address, String addressText) {
        boxMapLine.setVisibility(View.VISIBLE);
        boxMapEmpty.setVisibility(View.GONE);
        if (boxMapAction.getVisibility() == View.VISIBLE) {
            boxMapAction.setCard(card);
            boxMapAction.setEnableView(true);
        }

        if (mapView == null) {
            mapView = MapAppUtil.isMapNaver(address.getLatitude(), address.getLongitude()) ?
                    new NaverClusterMap(context) : new GoogleMapView(context);

            try {
                Fragment fragment = mapView.getMapFragment();
                compatible.replaceFragment(R.id.box_map, fragment, false);
            } catch (Exception e) {
                e.printStackTrace();
                onFinish();
            }
        } else {
            showMarker(address, addressText);
        }
        // The listener is replaced on every call so ready and click callbacks always use the
        // latest address.
        setMapListener(address, addressText);
    }

    private void setMapListener(final Address address, final String addressText) {
        if (mapView == null) return;
        mapView.setEventListener(new MapView.MapEventListener() {
            @Override public void onMapReady() {
                // Gestures are turned off so the map acts as a static preview; a tap goes through
                // onMapClick to the detail view instead.
                mapView.setGesturesEnabled(false);
                showMarker(address, addressText);
            }
            @Override public void onBeforeClusterRendered() { }
            @Override public void onCameraMove() { }
            @Override public void onMapClick() {
                showMarker(address, addressText);
                MapAppUtil.showMapDetailView(context, address, addressText);
            }
            @Override public boolean onClusterClick(Collection<CardClusterItem> items) { return false; }
            @Override public boolean onClusterItemClick(com.google.maps.android.clustering.ClusterItem item) { return false; }
        });
    }

    /**
     * No-op until a map exists, which covers calls arriving before showMapLocation has created it.
     */
    private void showMarker(Address address, String addressText) {
        if (mapView == null) return;

        double latitude = address.getLatitude();
        double longitude = address.getLongitude();

        mapView.showSingleMarker(new MapLatLng(latitude, longitude), R.drawable.ico_mappin, addressText);

        // Shifting latitude by 0.0002 degrees moves the camera target about 22 meters, since one
        // degree of latitude spans roughly 111 kilometers, and zoom 14 keeps the surroundings in
        // view.
        MapLatLng markerLatLng = new MapLatLng(latitude + 0.0002, longitude);

        // Center the camera slightly north of the marker
        mapView.setCamera(markerLatLng, 14.0);
    }
}
