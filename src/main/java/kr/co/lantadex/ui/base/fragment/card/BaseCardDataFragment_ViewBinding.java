/*
 * Connects a BaseCardDataFragment to its inflated layout using ButterKnife helpers. The
 * constructor looks up each required view by resource id under the source view and stores it in a
 * fragment field. It also attaches debounced click listeners that call the fragment's handler
 * methods. The nine clicked views are also kept in this object's own fields, so unbind can later
 * detach their listeners after the fragment's fields have been nulled. unbind is meant to run once
 * per binding: it clears every fragment field the constructor set, removes the listeners and
 * throws on any further call.
 */
package kr.co.lantadex.ui.base.fragment.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.common.CardDetailGuideView;
import kr.co.lantadex.ui.common.view.component.textview.CopyableTextView;
import kr.co.lantadex.ui.map.MapActionView;

public class BaseCardDataFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here as its marker that the
     * bindings are gone, which is how a second call is detected.
     */
    private BaseCardDataFragment target;
    /**
     * This field and the next eight keep the views that received click listeners. They are
     * separate from the fragment's fields because unbind nulls those first. The news, call and SMS
     * buttons have no fragment field at all, so these are their only references.
     */
    private View viewBoxCompany;
    private View viewBoxPhone;
    private View viewBoxTel;
    private View viewBoxEmail;
    private View viewImgAddress;
    private View viewBoxBirthday;
    private View viewBtnNews;
    private View viewBtnCall;
    private View viewBtnSms;

    public BaseCardDataFragment_ViewBinding(BaseCardDataFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view is not of the given class. The quoted description names the field in that
        // message. Binding therefore stops at the first missing view, leaving later fields unset.
        target.viewGuide = Utils.findRequiredViewAsType(source, R.id.view_guide, "field 'viewGuide'", CardDetailGuideView.class);
        target.boxAvatar = Utils.findRequiredViewAsType(source, R.id.box_avatar, "field 'boxAvatar'", ViewGroup.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.txtAvatarEdit = Utils.findRequiredViewAsType(source, R.id.txt_avatar_edit, "field 'txtAvatarEdit'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtBadge = Utils.findRequiredViewAsType(source, R.id.txt_badge, "field 'txtBadge'", TextView.class);
        target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
        target.txtOrganization = Utils.findRequiredViewAsType(source, R.id.txt_organization, "field 'txtOrganization'", TextView.class);
        // Bound untyped, so the fragment field is a plain View.
        target.boxLiveGuide = Utils.findRequiredView(source, R.id.box_live_guide, "field 'boxLiveGuide'");
        target.txtLiveGuide = Utils.findRequiredViewAsType(source, R.id.txt_live_guide, "field 'txtLiveGuide'", TextView.class);
        target.btnLiveSend = Utils.findRequiredView(source, R.id.btn_live_send, "field 'btnLiveSend'");
        // One lookup serves both the field and the click handler. The description names both, so a
        // missing view reports what depended on it.
        View view = Utils.findRequiredView(source, R.id.box_company, "field 'boxCompany' and method 'onClickBtnCompany'");
        target.boxCompany = view;
        this.viewBoxCompany = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. After one click it ignores further clicks, on this view or any other
        // debounced view, until a re-enable posted to the main thread runs. This blocks a double
        // tap from calling a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the constructor parameter captured by the listener, not this.target. The
                // listener therefore keeps the fragment reachable until unbind removes it from the
                // view.
                target.onClickBtnCompany();
            }
        });
        target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txtCompany'", TextView.class);
        target.boxGuide = Utils.findRequiredView(source, R.id.box_guide, "field 'boxGuide'");
        target.txtGuideTitle = Utils.findRequiredViewAsType(source, R.id.txt_guide_title, "field 'txtGuideTitle'", TextView.class);
        target.btnGuideClose = Utils.findRequiredView(source, R.id.btn_guide_close, "field 'btnGuideClose'");
        target.txtGuideContent = Utils.findRequiredViewAsType(source, R.id.txt_guide_content, "field 'txtGuideContent'", TextView.class);
        target.btnGuide = Utils.findRequiredViewAsType(source, R.id.btn_guide, "field 'btnGuide'", TextView.class);
        target.boxChangeMainCard = Utils.findRequiredView(source, R.id.box_change_main_card, "field 'boxChangeMainCard'");
        target.boxSharingCard = Utils.findRequiredView(source, R.id.box_sharing_card, "field 'boxSharingCard'");
        target.txtSharingCard = Utils.findRequiredViewAsType(source, R.id.txt_sharing_card, "field 'txtSharingCard'", TextView.class);
        target.boxNews = Utils.findRequiredView(source, R.id.box_news, "field 'boxNews'");
        target.boxNewsList = Utils.findRequiredViewAsType(source, R.id.box_news_list, "field 'boxNewsList'", ViewGroup.class);
        target.boxContact = Utils.findRequiredView(source, R.id.box_contact, "field 'boxContact'");
        target.btnContactEdit = Utils.findRequiredViewAsType(source, R.id.btn_contact_edit, "field 'btnContactEdit'", TextView.class);
        // Phone, tel and email follow the company pattern. The box is the clickable area, and the
        // CopyableTextView bound right after it holds the value.
        View view2 = Utils.findRequiredView(source, R.id.box_phone, "field 'boxPhone' and method 'onClickBoxPhone'");
        target.boxPhone = view2;
        this.viewBoxPhone = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBoxPhone();
            }
        });
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", CopyableTextView.class);
        View view3 = Utils.findRequiredView(source, R.id.box_tel, "field 'boxTel' and method 'onClickBoxTel'");
        target.boxTel = view3;
        this.viewBoxTel = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBoxTel();
            }
        });
        target.txtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'txtTel'", CopyableTextView.class);
        View view4 = Utils.findRequiredView(source, R.id.box_email, "field 'boxEmail' and method 'onClickBoxEmail'");
        target.boxEmail = view4;
        this.viewBoxEmail = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBoxEmail();
            }
        });
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", CopyableTextView.class);
        // Fax and address boxes get no listener here. For the address, the click goes to the map
        // image bound below.
        target.boxFax = Utils.findRequiredView(source, R.id.box_fax, "field 'boxFax'");
        target.txtFax = Utils.findRequiredViewAsType(source, R.id.txt_fax, "field 'txtFax'", CopyableTextView.class);
        target.boxAddress = Utils.findRequiredView(source, R.id.box_address, "field 'boxAddress'");
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", CopyableTextView.class);
        // Looked up untyped first so the listener can be set on the same reference that
        // viewImgAddress stores.
        View view5 = Utils.findRequiredView(source, R.id.img_address, "field 'imgAddress' and method 'onClickMap'");
        // castView converts the already found view to ImageView for the field. On a type mismatch
        // it throws IllegalStateException, just like findRequiredViewAsType.
        target.imgAddress = Utils.castView(view5, R.id.img_address, "field 'imgAddress'", ImageView.class);
        this.viewImgAddress = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMap();
            }
        });
        target.boxMapShare = Utils.findRequiredView(source, R.id.box_map_share, "field 'boxMapShare'");
        target.boxMapLine = Utils.findRequiredView(source, R.id.box_map_line, "field 'boxMapLine'");
        target.lineMap = Utils.findRequiredView(source, R.id.line_map, "field 'lineMap'");
        target.boxMapEmpty = Utils.findRequiredViewAsType(source, R.id.box_map_empty, "field 'boxMapEmpty'", RelativeLayout.class);
        target.boxMapAction = Utils.findRequiredViewAsType(source, R.id.box_map_action, "field 'boxMapAction'", MapActionView.class);
        target.txtSearchMap = Utils.findRequiredViewAsType(source, R.id.txt_search_map, "field 'txtSearchMap'", TextView.class);
        target.boxMemo = Utils.findRequiredView(source, R.id.box_memo, "field 'boxMemo'");
        target.boxMemoList = Utils.findRequiredViewAsType(source, R.id.box_memo_list, "field 'boxMemoList'", ViewGroup.class);
        target.boxGroup = Utils.findRequiredView(source, R.id.box_group, "field 'boxGroup'");
        target.boxGroupList = Utils.findRequiredViewAsType(source, R.id.box_group_list, "field 'boxGroupList'", ViewGroup.class);
        target.boxOwner = Utils.findRequiredView(source, R.id.box_owner, "field 'boxOwner'");
        target.txtOwner = Utils.findRequiredViewAsType(source, R.id.txt_owner, "field 'txtOwner'", TextView.class);
        target.boxRegisteredAt = Utils.findRequiredView(source, R.id.box_registered_at, "field 'boxRegisteredAt'");
        target.txtRegisteredAt = Utils.findRequiredViewAsType(source, R.id.txt_registered_at, "field 'txtRegisteredAt'", TextView.class);
        // Same pattern as the address image, but the cast is to LinearLayout, so the layout's
        // box_birthday must be a LinearLayout or one of its subclasses.
        View view6 = Utils.findRequiredView(source, R.id.box_birthday, "field 'boxBirthday' and method 'onClickBoxBirthday'");
        target.boxBirthday = Utils.castView(view6, R.id.box_birthday, "field 'boxBirthday'", LinearLayout.class);
        this.viewBoxBirthday = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBoxBirthday();
            }
        });
        target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
        target.imgBirthday = Utils.findRequiredViewAsType(source, R.id.img_birthday, "field 'imgBirthday'", ImageView.class);
        target.boxSubCard = Utils.findRequiredView(source, R.id.box_sub_card, "field 'boxSubCard'");
        target.txtSubName = Utils.findRequiredViewAsType(source, R.id.txt_sub_name, "field 'txtSubName'", TextView.class);
        target.txtSubCard = Utils.findRequiredViewAsType(source, R.id.txt_sub_card, "field 'txtSubCard'", TextView.class);
        target.txtSubCardMore = Utils.findRequiredViewAsType(source, R.id.txt_sub_card_more, "field 'txtSubCardMore'", TextView.class);
        target.listSubCard = Utils.findRequiredViewAsType(source, R.id.list_sub_card, "field 'listSubCard'", ViewGroup.class);
        target.boxForward = Utils.findRequiredView(source, R.id.box_forward, "field 'boxForward'");
        // Both forward entries are bound as plain Views despite their txt prefix, so the fragment
        // cannot use TextView methods on them without a cast.
        target.txtForwardKakao = Utils.findRequiredView(source, R.id.txt_forward_kakao, "field 'txtForwardKakao'");
        target.txtForwardSms = Utils.findRequiredView(source, R.id.txt_forward_sms, "field 'txtForwardSms'");
        // Bound only for its click method, with no fragment field. The lookup still throws if
        // btn_news is missing from the layout.
        View view7 = Utils.findRequiredView(source, R.id.btn_news, "method 'onClickBtnNews'");
        this.viewBtnNews = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnNews();
            }
        });
        // The call and SMS buttons use the same method-only binding as the news button.
        View view8 = Utils.findRequiredView(source, R.id.btn_call, "method 'onClickBtnCall'");
        this.viewBtnCall = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnCall();
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.btn_sms, "method 'onClickBtnSms'");
        this.viewBtnSms = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnSms();
            }
        });
    }

    /**
     * Must be called on the main thread's view lifecycle after the views are no longer needed.
     * Calling it twice throws instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        // Reads the field once into a local so the check and the clearing act on the same fragment
        // reference.
        BaseCardDataFragment target = this.target;
        if (target != null) {
            // Cleared before anything else. Even if the rest of unbind were interrupted, a later
            // call would see null and throw rather than clear again.
            this.target = null;
            // Nulling each view field lets the fragment outlive its layout without holding the
            // detached view tree.
            target.viewGuide = null;
            target.boxAvatar = null;
            target.imgAvatar = null;
            target.txtAvatarEdit = null;
            target.txtName = null;
            target.txtBadge = null;
            target.txtPosition = null;
            target.txtOrganization = null;
            target.boxLiveGuide = null;
            target.txtLiveGuide = null;
            target.btnLiveSend = null;
            target.boxCompany = null;
            target.txtCompany = null;
            target.boxGuide = null;
            target.txtGuideTitle = null;
            target.btnGuideClose = null;
            target.txtGuideContent = null;
            target.btnGuide = null;
            target.boxChangeMainCard = null;
            target.boxSharingCard = null;
            target.txtSharingCard = null;
            target.boxNews = null;
            target.boxNewsList = null;
            target.boxContact = null;
            target.btnContactEdit = null;
            target.boxPhone = null;
            target.txtPhone = null;
            target.boxTel = null;
            target.txtTel = null;
            target.boxEmail = null;
            target.txtEmail = null;
            target.boxFax = null;
            target.txtFax = null;
            target.boxAddress = null;
            target.txtAddress = null;
            target.imgAddress = null;
            target.boxMapShare = null;
            target.boxMapLine = null;
            target.lineMap = null;
            target.boxMapEmpty = null;
            target.boxMapAction = null;
            target.txtSearchMap = null;
            target.boxMemo = null;
            target.boxMemoList = null;
            target.boxGroup = null;
            target.boxGroupList = null;
            target.boxOwner = null;
            target.txtOwner = null;
            target.boxRegisteredAt = null;
            target.txtRegisteredAt = null;
            target.boxBirthday = null;
            target.txtBirthday = null;
            target.imgBirthday = null;
            target.boxSubCard = null;
            target.txtSubName = null;
            target.txtSubCard = null;
            target.txtSubCardMore = null;
            target.listSubCard = null;
            target.boxForward = null;
            target.txtForwardKakao = null;
            target.txtForwardSms = null;
            // Listeners are removed after the fragment fields are cleared, using this object's own
            // references. Dropping each listener also releases its captured reference to the
            // fragment. These fields are all non-null here, because the constructor either set
            // every one or threw before this object existed.
            this.viewBoxCompany.setOnClickListener(null);
            this.viewBoxCompany = null;
            this.viewBoxPhone.setOnClickListener(null);
            this.viewBoxPhone = null;
            this.viewBoxTel.setOnClickListener(null);
            this.viewBoxTel = null;
            this.viewBoxEmail.setOnClickListener(null);
            this.viewBoxEmail = null;
            this.viewImgAddress.setOnClickListener(null);
            this.viewImgAddress = null;
            this.viewBoxBirthday.setOnClickListener(null);
            this.viewBoxBirthday = null;
            this.viewBtnNews.setOnClickListener(null);
            this.viewBtnNews = null;
            this.viewBtnCall.setOnClickListener(null);
            this.viewBtnCall = null;
            this.viewBtnSms.setOnClickListener(null);
            this.viewBtnSms = null;
            return;
        }
        // The constructor always leaves target non-null; a null target would fail at its first
        // dereference. So this line is reached only when unbind has already run on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
