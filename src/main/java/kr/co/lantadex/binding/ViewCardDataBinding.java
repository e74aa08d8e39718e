/*
 * Wraps the inflated view_card_data layout, whose root is a ScrollView, in an object that exposes
 * fifty-six of its descendants as public final fields, one of them a nested MapErrorBinding
 * instead of a view. Control runs from either inflate overload into bind, which walks the ids in
 * alphabetical order of name, casts each found view to its declared type and passes them all
 * positionally to the private constructor. If any id is absent the walk stops there and bind
 * throws a NullPointerException carrying that id's resource name, so no partly filled binding is
 * returned. The fields are set once and never change, and apart from the optional attach to a
 * parent the binding only holds references to views it did not create or modify.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.ConstraintLayoutTextView;
import kr.co.lantadex.ui.common.view.component.textview.CopyableTextView;
import kr.co.lantadex.ui.map.MapActionView;

/**
 * Gives callers direct references to the card's views, so after one bind call no further id
 * lookups are needed.
 */
public final class ViewCardDataBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Every public field is final and set once by the constructor, and none is null in a returned
     * binding, because bind throws before it would pass a null.
     */
    @NonNull
    public final RelativeLayout boxAddress;

    @NonNull
    public final LinearLayout boxBirthday;

    @NonNull
    public final LinearLayout boxChangeMainCard;

    @NonNull
    public final RelativeLayout boxCompany;

    @NonNull
    public final LinearLayout boxCompanyInner;

    @NonNull
    public final LinearLayout boxContact;

    @NonNull
    public final RelativeLayout boxEmail;

    @NonNull
    public final LinearLayout boxFax;

    @NonNull
    public final LinearLayout boxGroup;

    @NonNull
    public final LinearLayout boxGroupList;

    @NonNull
    public final LinearLayout boxGuide;

    @NonNull
    public final FrameLayout boxMap;

    @NonNull
    public final MapActionView boxMapAction;

    /**
     * Holds a nested binding built in bind from the box_map_empty view, not the view itself,
     * unlike every other field.
     */
    @NonNull
    public final MapErrorBinding boxMapEmpty;

    @NonNull
    public final LinearLayout boxMapLine;

    @NonNull
    public final FrameLayout boxMapShare;

    @NonNull
    public final LinearLayout boxMemo;

    @NonNull
    public final LinearLayout boxMemoList;

    @NonNull
    public final LinearLayout boxNews;

    @NonNull
    public final LinearLayout boxNewsList;

    @NonNull
    public final LinearLayout boxOwner;

    @NonNull
    public final RelativeLayout boxPhone;

    @NonNull
    public final LinearLayout boxRegisteredAt;

    @NonNull
    public final LinearLayout boxSubCard;

    @NonNull
    public final RelativeLayout boxTel;

    @NonNull
    public final ImageView btnCall;

    @NonNull
    public final ImageView btnCallTell;

    @NonNull
    public final TextView btnContactEdit;

    @NonNull
    public final ImageView btnEmail;

    @NonNull
    public final TextView btnGuide;

    /**
     * One of two btn fields typed as a layout rather than an ImageView or TextView, the other
     * being btnMemoAdd; changing its class in the layout means changing this type and the cast in
     * bind together.
     */
    @NonNull
    public final FrameLayout btnGuideClose;

    @NonNull
    public final ImageView btnMainCardSet;

    @NonNull
    public final LinearLayout btnMemoAdd;

    @NonNull
    public final TextView btnNews;

    @NonNull
    public final ImageView btnSms;

    @NonNull
    public final TextView headerOwner;

    @NonNull
    public final ImageView imgAddress;

    @NonNull
    public final ImageView imgBirthday;

    /**
     * Kept as a plain View because bind applies no cast, so any view class at line_map is
     * accepted.
     */
    @NonNull
    public final View lineMap;

    @NonNull
    public final LinearLayout listSubCard;

    /**
     * One of five CopyableTextView fields, with txtEmail, txtFax, txtPhone and txtTel; each
     * requires the layout to declare that exact class, or a subclass, at its id.
     */
    @NonNull
    public final CopyableTextView txtAddress;

    @NonNull
    public final TextView txtAddressTitle;

    @NonNull
    public final TextView txtBirthday;

    @NonNull
    public final TextView txtCompany;

    @NonNull
    public final CopyableTextView txtEmail;

    @NonNull
    public final CopyableTextView txtFax;

    @NonNull
    public final TextView txtGuideContent;

    @NonNull
    public final TextView txtGuideTitle;

    @NonNull
    public final TextView txtOwner;

    @NonNull
    public final CopyableTextView txtPhone;

    @NonNull
    public final TextView txtRegisteredAt;

    @NonNull
    public final TextView txtSearchMap;

    @NonNull
    public final TextView txtSubCard;

    @NonNull
    public final TextView txtSubCardMore;

    /**
     * The only field typed as ConstraintLayoutTextView, so the cast in bind fails if the layout
     * puts any other class at txt_sub_name.
     */
    @NonNull
    public final ConstraintLayoutTextView txtSubName;

    @NonNull
    public final CopyableTextView txtTel;

    /**
     * Private, so the only way to obtain an instance is through bind after all lookups have
     * passed. The parameters are positional and long runs share a type, such as consecutive
     * LinearLayouts, so an argument swapped in bind's return statement would compile and silently
     * point a field at the wrong view.
     */
    private ViewCardDataBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout boxAddress,
            @NonNull LinearLayout boxBirthday, @NonNull LinearLayout boxChangeMainCard,
            @NonNull RelativeLayout boxCompany, @NonNull LinearLayout boxCompanyInner,
            @NonNull LinearLayout boxContact, @NonNull RelativeLayout boxEmail,
            @NonNull LinearLayout boxFax, @NonNull LinearLayout boxGroup,
            @NonNull LinearLayout boxGroupList, @NonNull LinearLayout boxGuide,
            @NonNull FrameLayout boxMap, @NonNull MapActionView boxMapAction,
            @NonNull MapErrorBinding boxMapEmpty, @NonNull LinearLayout boxMapLine,
            @NonNull FrameLayout boxMapShare, @NonNull LinearLayout boxMemo,
            @NonNull LinearLayout boxMemoList, @NonNull LinearLayout boxNews,
            @NonNull LinearLayout boxNewsList, @NonNull LinearLayout boxOwner,
            @NonNull RelativeLayout boxPhone, @NonNull LinearLayout boxRegisteredAt,
            @NonNull LinearLayout boxSubCard, @NonNull RelativeLayout boxTel,
            @NonNull ImageView btnCall, @NonNull ImageView btnCallTell,
            @NonNull TextView btnContactEdit, @NonNull ImageView btnEmail,
            @NonNull TextView btnGuide, @NonNull FrameLayout btnGuideClose,
            @NonNull ImageView btnMainCardSet, @NonNull LinearLayout btnMemoAdd,
            @NonNull TextView btnNews, @NonNull ImageView btnSms,
            @NonNull TextView headerOwner, @NonNull ImageView imgAddress,
            @NonNull ImageView imgBirthday, @NonNull View lineMap,
            @NonNull LinearLayout listSubCard, @NonNull CopyableTextView txtAddress,
            @NonNull TextView txtAddressTitle, @NonNull TextView txtBirthday,
            @NonNull TextView txtCompany, @NonNull CopyableTextView txtEmail,
            @NonNull CopyableTextView txtFax, @NonNull TextView txtGuideContent,
            @NonNull TextView txtGuideTitle, @NonNull TextView txtOwner,
            @NonNull CopyableTextView txtPhone, @NonNull TextView txtRegisteredAt,
            @NonNull TextView txtSearchMap, @NonNull TextView txtSubCard,
            @NonNull TextView txtSubCardMore, @NonNull ConstraintLayoutTextView txtSubName,
            @NonNull CopyableTextView txtTel) {
        // Plain assignments only; building the binding touches no view and has no effect on the
        // layout.
        this.rootView = rootView;
        this.boxAddress = boxAddress;
        this.boxBirthday = boxBirthday;
        this.boxChangeMainCard = boxChangeMainCard;
        this.boxCompany = boxCompany;
        this.boxCompanyInner = boxCompanyInner;
        this.boxContact = boxContact;
        this.boxEmail = boxEmail;
        this.boxFax = boxFax;
        this.boxGroup = boxGroup;
        this.boxGroupList = boxGroupList;
        this.boxGuide = boxGuide;
        this.boxMap = boxMap;
        this.boxMapAction = boxMapAction;
        this.boxMapEmpty = boxMapEmpty;
        this.boxMapLine = boxMapLine;
        this.boxMapShare = boxMapShare;
        this.boxMemo = boxMemo;
        this.boxMemoList = boxMemoList;
        this.boxNews = boxNews;
        this.boxNewsList = boxNewsList;
        this.boxOwner = boxOwner;
        this.boxPhone = boxPhone;
        this.boxRegisteredAt = boxRegisteredAt;
        this.boxSubCard = boxSubCard;
        this.boxTel = boxTel;
        this.btnCall = btnCall;
        this.btnCallTell = btnCallTell;
        this.btnContactEdit = btnContactEdit;
        this.btnEmail = btnEmail;
        this.btnGuide = btnGuide;
        this.btnGuideClose = btnGuideClose;
        this.btnMainCardSet = btnMainCardSet;
        this.btnMemoAdd = btnMemoAdd;
        this.btnNews = btnNews;
        this.btnSms = btnSms;
        this.headerOwner = headerOwner;
        this.imgAddress = imgAddress;
        this.imgBirthday = imgBirthday;
        this.lineMap = lineMap;
        this.listSubCard = listSubCard;
        this.txtAddress = txtAddress;
        this.txtAddressTitle = txtAddressTitle;
        this.txtBirthday = txtBirthday;
        this.txtCompany = txtCompany;
        this.txtEmail = txtEmail;
        this.txtFax = txtFax;
        this.txtGuideContent = txtGuideContent;
        this.txtGuideTitle = txtGuideTitle;
        this.txtOwner = txtOwner;
        this.txtPhone = txtPhone;
        this.txtRegisteredAt = txtRegisteredAt;
        this.txtSearchMap = txtSearchMap;
        this.txtSubCard = txtSubCard;
        this.txtSubCardMore = txtSubCardMore;
        this.txtSubName = txtSubName;
        this.txtTel = txtTel;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ScrollView return type, which Java allows
     * because return types are covariant.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCardDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and no attach: the root gets no parent layout params and is
        // left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate with true returns the
        // parent rather than the inflated root, and bind must receive the root. A non-null parent
        // still lends its layout params to the root.
        View root = inflater.inflate(R.layout.view_card_data, parent, false);
        // With attachToParent true the parent must be non-null, since addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if it throws, root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required ids, whether inflated here or elsewhere.
     * findViewById searches the root itself as well as its descendants.
     */
    @NonNull
    public static ViewCardDataBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        // Lookups go in alphabetical order of id name, not layout order, so with both box_fax and
        // box_address missing the error names box_address.
        missingId: {
            id = R.id.box_address;
            // Each cast assumes the layout declares that class at this id; a mismatch throws
            // ClassCastException at the cast, not the missing-view NullPointerException below.
            RelativeLayout boxAddress = (RelativeLayout) rootView.findViewById(id);
            if (boxAddress == null) {
                break missingId;
            }

            id = R.id.box_birthday;
            LinearLayout boxBirthday = (LinearLayout) rootView.findViewById(id);
            if (boxBirthday == null) {
                break missingId;
            }

            id = R.id.box_change_main_card;
            LinearLayout boxChangeMainCard = (LinearLayout) rootView.findViewById(id);
            if (boxChangeMainCard == null) {
                break missingId;
            }

            id = R.id.box_company;
            RelativeLayout boxCompany = (RelativeLayout) rootView.findViewById(id);
            if (boxCompany == null) {
                break missingId;
            }

            id = R.id.box_company_inner;
            LinearLayout boxCompanyInner = (LinearLayout) rootView.findViewById(id);
            if (boxCompanyInner == null) {
                break missingId;
            }

            id = R.id.box_contact;
            LinearLayout boxContact = (LinearLayout) rootView.findViewById(id);
            if (boxContact == null) {
                break missingId;
            }

            id = R.id.box_email;
            RelativeLayout boxEmail = (RelativeLayout) rootView.findViewById(id);
            if (boxEmail == null) {
                break missingId;
            }

            id = R.id.box_fax;
            LinearLayout boxFax = (LinearLayout) rootView.findViewById(id);
            if (boxFax == null) {
                break missingId;
            }

            id = R.id.box_group;
            LinearLayout boxGroup = (LinearLayout) rootView.findViewById(id);
            if (boxGroup == null) {
                break missingId;
            }

            id = R.id.box_group_list;
            LinearLayout boxGroupList = (LinearLayout) rootView.findViewById(id);
            if (boxGroupList == null) {
                break missingId;
            }

            id = R.id.box_guide;
            LinearLayout boxGuide = (LinearLayout) rootView.findViewById(id);
            if (boxGuide == null) {
                break missingId;
            }

            id = R.id.box_map;
            // A FrameLayout, unlike the surrounding box lookups that expect LinearLayout or
            // RelativeLayout.
            FrameLayout boxMap = (FrameLayout) rootView.findViewById(id);
            if (boxMap == null) {
                break missingId;
            }

            id = R.id.box_map_action;
            // Casts to the app's own MapActionView class, so the layout must declare that class at
            // box_map_action.
            MapActionView boxMapAction = (MapActionView) rootView.findViewById(id);
            if (boxMapAction == null) {
                break missingId;
            }

            id = R.id.box_map_empty;
            // Fetched as a plain View with no cast, because it is only handed to
            // MapErrorBinding.bind and not stored directly.
            View boxMapEmpty = rootView.findViewById(id);
            if (boxMapEmpty == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before the remaining
            // lookups; if a later id is missing, this object is dropped along with everything
            // else.
            MapErrorBinding binding_boxMapEmpty = MapErrorBinding.bind(boxMapEmpty);

            // id still held box_map_empty through the nested bind call and moves on only here.
            id = R.id.box_map_line;
            LinearLayout boxMapLine = (LinearLayout) rootView.findViewById(id);
            if (boxMapLine == null) {
                break missingId;
            }

            id = R.id.box_map_share;
            FrameLayout boxMapShare = (FrameLayout) rootView.findViewById(id);
            if (boxMapShare == null) {
                break missingId;
            }

            id = R.id.box_memo;
            LinearLayout boxMemo = (LinearLayout) rootView.findViewById(id);
            if (boxMemo == null) {
                break missingId;
            }

            id = R.id.box_memo_list;
            LinearLayout boxMemoList = (LinearLayout) rootView.findViewById(id);
            if (boxMemoList == null) {
                break missingId;
            }

            id = R.id.box_news;
            LinearLayout boxNews = (LinearLayout) rootView.findViewById(id);
            if (boxNews == null) {
                break missingId;
            }

            id = R.id.box_news_list;
            LinearLayout boxNewsList = (LinearLayout) rootView.findViewById(id);
            if (boxNewsList == null) {
                break missingId;
            }

            id = R.id.box_owner;
            LinearLayout boxOwner = (LinearLayout) rootView.findViewById(id);
            if (boxOwner == null) {
                break missingId;
            }

            id = R.id.box_phone;
            RelativeLayout boxPhone = (RelativeLayout) rootView.findViewById(id);
            if (boxPhone == null) {
                break missingId;
            }

            id = R.id.box_registered_at;
            LinearLayout boxRegisteredAt = (LinearLayout) rootView.findViewById(id);
            if (boxRegisteredAt == null) {
                break missingId;
            }

            id = R.id.box_sub_card;
            LinearLayout boxSubCard = (LinearLayout) rootView.findViewById(id);
            if (boxSubCard == null) {
                break missingId;
            }

            id = R.id.box_tel;
            RelativeLayout boxTel = (RelativeLayout) rootView.findViewById(id);
            if (boxTel == null) {
                break missingId;
            }

            id = R.id.btn_call;
            ImageView btnCall = (ImageView) rootView.findViewById(id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btn_call_tell;
            ImageView btnCallTell = (ImageView) rootView.findViewById(id);
            if (btnCallTell == null) {
                break missingId;
            }

            id = R.id.btn_contact_edit;
            TextView btnContactEdit = (TextView) rootView.findViewById(id);
            if (btnContactEdit == null) {
                break missingId;
            }

            id = R.id.btn_email;
            ImageView btnEmail = (ImageView) rootView.findViewById(id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btn_guide;
            TextView btnGuide = (TextView) rootView.findViewById(id);
            if (btnGuide == null) {
                break missingId;
            }

            id = R.id.btn_guide_close;
            // Cast to FrameLayout, so the close control at btn_guide_close must be a FrameLayout
            // or a subclass of it.
            FrameLayout btnGuideClose = (FrameLayout) rootView.findViewById(id);
            if (btnGuideClose == null) {
                break missingId;
            }

            id = R.id.btn_main_card_set;
            ImageView btnMainCardSet = (ImageView) rootView.findViewById(id);
            if (btnMainCardSet == null) {
                break missingId;
            }

            id = R.id.btn_memo_add;
            // Cast to LinearLayout, the second btn lookup that expects a layout instead of an
            // ImageView or TextView.
            LinearLayout btnMemoAdd = (LinearLayout) rootView.findViewById(id);
            if (btnMemoAdd == null) {
                break missingId;
            }

            id = R.id.btn_news;
            TextView btnNews = (TextView) rootView.findViewById(id);
            if (btnNews == null) {
                break missingId;
            }

            id = R.id.btn_sms;
            ImageView btnSms = (ImageView) rootView.findViewById(id);
            if (btnSms == null) {
                break missingId;
            }

            id = R.id.header_owner;
            TextView headerOwner = (TextView) rootView.findViewById(id);
            if (headerOwner == null) {
                break missingId;
            }

            id = R.id.img_address;
            ImageView imgAddress = (ImageView) rootView.findViewById(id);
            if (imgAddress == null) {
                break missingId;
            }

            id = R.id.img_birthday;
            ImageView imgBirthday = (ImageView) rootView.findViewById(id);
            if (imgBirthday == null) {
                break missingId;
            }

            id = R.id.line_map;
            // No cast, matching the plain View type of the lineMap field.
            View lineMap = rootView.findViewById(id);
            if (lineMap == null) {
                break missingId;
            }

            id = R.id.list_sub_card;
            LinearLayout listSubCard = (LinearLayout) rootView.findViewById(id);
            if (listSubCard == null) {
                break missingId;
            }

            id = R.id.txt_address;
            // Casts to CopyableTextView; the same class is expected at txt_email, txt_fax,
            // txt_phone and txt_tel further down.
            CopyableTextView txtAddress = (CopyableTextView) rootView.findViewById(id);
            if (txtAddress == null) {
                break missingId;
            }

            id = R.id.txt_address_title;
            TextView txtAddressTitle = (TextView) rootView.findViewById(id);
            if (txtAddressTitle == null) {
                break missingId;
            }

            id = R.id.txt_birthday;
            TextView txtBirthday = (TextView) rootView.findViewById(id);
            if (txtBirthday == null) {
                break missingId;
            }

            id = R.id.txt_company;
            TextView txtCompany = (TextView) rootView.findViewById(id);
            if (txtCompany == null) {
                break missingId;
            }

            id = R.id.txt_email;
            CopyableTextView txtEmail = (CopyableTextView) rootView.findViewById(id);
            if (txtEmail == null) {
                break missingId;
            }

            id = R.id.txt_fax;
            CopyableTextView txtFax = (CopyableTextView) rootView.findViewById(id);
            if (txtFax == null) {
                break missingId;
            }

            id = R.id.txt_guide_content;
            TextView txtGuideContent = (TextView) rootView.findViewById(id);
            if (txtGuideContent == null) {
                break missingId;
            }

            id = R.id.txt_guide_title;
            TextView txtGuideTitle = (TextView) rootView.findViewById(id);
            if (txtGuideTitle == null) {
                break missingId;
            }

            id = R.id.txt_owner;
            TextView txtOwner = (TextView) rootView.findViewById(id);
            if (txtOwner == null) {
                break missingId;
            }

            id = R.id.txt_phone;
            CopyableTextView txtPhone = (CopyableTextView) rootView.findViewById(id);
            if (txtPhone == null) {
                break missingId;
            }

            id = R.id.txt_registered_at;
            TextView txtRegisteredAt = (TextView) rootView.findViewById(id);
            if (txtRegisteredAt == null) {
                break missingId;
            }

            id = R.id.txt_search_map;
            TextView txtSearchMap = (TextView) rootView.findViewById(id);
            if (txtSearchMap == null) {
                break missingId;
            }

            id = R.id.txt_sub_card;
            TextView txtSubCard = (TextView) rootView.findViewById(id);
            if (txtSubCard == null) {
                break missingId;
            }

            id = R.id.txt_sub_card_more;
            TextView txtSubCardMore = (TextView) rootView.findViewById(id);
            if (txtSubCardMore == null) {
                break missingId;
            }

            id = R.id.txt_sub_name;
            // Casts to ConstraintLayoutTextView, the only lookup expecting that class.
            ConstraintLayoutTextView txtSubName = (ConstraintLayoutTextView) rootView.findViewById(id);
            if (txtSubName == null) {
                break missingId;
            }

            id = R.id.txt_tel;
            // txt_tel is last alphabetically, so getting past this check means all fifty-six
            // lookups succeeded.
            CopyableTextView txtTel = (CopyableTextView) rootView.findViewById(id);
            if (txtTel == null) {
                break missingId;
            }

            // The ScrollView cast of the root happens only here, after every child is found, so a
            // non-ScrollView root shows up as a ClassCastException only when all ids are present.
            // The argument order mirrors the constructor's parameter list name for name, with
            // binding_boxMapEmpty filling the boxMapEmpty slot.
            return new ViewCardDataBinding((ScrollView) rootView, boxAddress, boxBirthday,
                    boxChangeMainCard, boxCompany, boxCompanyInner, boxContact, boxEmail, boxFax,
                    boxGroup, boxGroupList, boxGuide, boxMap, boxMapAction, binding_boxMapEmpty,
                    boxMapLine, boxMapShare, boxMemo, boxMemoList, boxNews, boxNewsList, boxOwner,
                    boxPhone, boxRegisteredAt, boxSubCard, boxTel, btnCall, btnCallTell,
                    btnContactEdit, btnEmail, btnGuide, btnGuideClose, btnMainCardSet, btnMemoAdd,
                    btnNews, btnSms, headerOwner, imgAddress, imgBirthday, lineMap, listSubCard,
                    txtAddress, txtAddressTitle, txtBirthday, txtCompany, txtEmail, txtFax,
                    txtGuideContent, txtGuideTitle, txtOwner, txtPhone, txtRegisteredAt,
                    txtSearchMap, txtSubCard, txtSubCardMore, txtSubName, txtTel);
        }
        // Reached only through a break, with id holding the first id that was not found.
        // getResourceName turns it into the package:type/name form, for example
        // kr.co.lantadex:id/box_fax, so the message names the view as written in the layout
        // XML.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a missing view fail at bind time instead of later, when code would
        // first read a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
