/*
 * Wraps an inflated view_master_card_data layout whose root is a ConstraintLayout and exposes
 * thirty-four children as public final fields: section boxes, section titles, a map area, a
 * birthday button and pairs of value and title text views. inflate builds the view tree and passes
 * it to bind. bind looks each child up by id in the order the fields are declared and wraps the
 * included box_map_empty view in a MapErrorBinding. It builds the binding only after every lookup
 * has succeeded; the first null lookup aborts the whole bind with a NullPointerException naming
 * that id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.profile.ProfileTabTitle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.CopyableTextView;
import kr.co.lantadex.ui.map.MapActionView;

public final class MasterCardDataBinding implements ViewBinding {
  /**
   * The root every lookup in bind searches from; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxAddress;

  @NonNull
  public final ConstraintLayout boxBirthday;

  @NonNull
  public final ConstraintLayout boxCardInformation;

  @NonNull
  public final ConstraintLayout boxContactInformation;

  /**
   * boxMap, boxMapAction, boxMapEmpty and boxMapLayout each have their own id and are found by
   * searching the whole tree from the root, not by searching inside one another.
   */
  @NonNull
  public final FrameLayout boxMap;

  @NonNull
  public final MapActionView boxMapAction;

  /**
   * Not the view itself but a MapErrorBinding around it; the included view is reached through
   * boxMapEmpty.getRoot(), which MapErrorBinding.bind has already cast to RelativeLayout.
   */
  @NonNull
  public final MapErrorBinding boxMapEmpty;

  @NonNull
  public final CardView boxMapLayout;

  @NonNull
  public final ConstraintLayout boxNews;

  @NonNull
  public final LinearLayout boxNewsContents;

  @NonNull
  public final BigButton btnEmptyBirthday;

  @NonNull
  public final View spaceContactBottom;

  @NonNull
  public final ProfileTabTitle titleBirthday;

  @NonNull
  public final ProfileTabTitle titleCardInformation;

  @NonNull
  public final ProfileTabTitle titleContactInformation;

  @NonNull
  public final ProfileTabTitle titleNews;

  /**
   * From here the txt fields come in pairs, such as txtCompany and txtCompanyTitle: each value is
   * a CopyableTextView and its Title partner a plain TextView. txtBirthday and txtSearchMap stand
   * alone and are plain TextViews.
   */
  @NonNull
  public final CopyableTextView txtAddress;

  @NonNull
  public final TextView txtAddressTitle;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final CopyableTextView txtCompany;

  @NonNull
  public final TextView txtCompanyTitle;

  @NonNull
  public final CopyableTextView txtDepartment;

  @NonNull
  public final TextView txtDepartmentTitle;

  @NonNull
  public final CopyableTextView txtEmail;

  @NonNull
  public final TextView txtEmailTitle;

  @NonNull
  public final CopyableTextView txtFax;

  @NonNull
  public final TextView txtFaxTitle;

  @NonNull
  public final CopyableTextView txtMobile;

  @NonNull
  public final TextView txtMobileTitle;

  @NonNull
  public final CopyableTextView txtPosition;

  @NonNull
  public final TextView txtPositionTitle;

  @NonNull
  public final TextView txtSearchMap;

  @NonNull
  public final CopyableTextView txtTelephone;

  @NonNull
  public final TextView txtTelephoneTitle;

  /**
   * Private and called only from bind, with every argument already found non-null. Adding a field
   * means adding its lookup in bind and its argument both here and in the return call, at the same
   * position, because arguments are matched by position.
   */
  private MasterCardDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxAddress, @NonNull ConstraintLayout boxBirthday,
      @NonNull ConstraintLayout boxCardInformation, @NonNull ConstraintLayout boxContactInformation,
      @NonNull FrameLayout boxMap, @NonNull MapActionView boxMapAction,
      @NonNull MapErrorBinding boxMapEmpty, @NonNull CardView boxMapLayout,
      @NonNull ConstraintLayout boxNews, @NonNull LinearLayout boxNewsContents,
      @NonNull BigButton btnEmptyBirthday, @NonNull View spaceContactBottom,
      @NonNull ProfileTabTitle titleBirthday, @NonNull ProfileTabTitle titleCardInformation,
      @NonNull ProfileTabTitle titleContactInformation, @NonNull ProfileTabTitle titleNews,
      @NonNull CopyableTextView txtAddress, @NonNull TextView txtAddressTitle,
      @NonNull TextView txtBirthday, @NonNull CopyableTextView txtCompany,
      @NonNull TextView txtCompanyTitle, @NonNull CopyableTextView txtDepartment,
      @NonNull TextView txtDepartmentTitle, @NonNull CopyableTextView txtEmail,
      @NonNull TextView txtEmailTitle, @NonNull CopyableTextView txtFax,
      @NonNull TextView txtFaxTitle, @NonNull CopyableTextView txtMobile,
      @NonNull TextView txtMobileTitle, @NonNull CopyableTextView txtPosition,
      @NonNull TextView txtPositionTitle, @NonNull TextView txtSearchMap,
      @NonNull CopyableTextView txtTelephone, @NonNull TextView txtTelephoneTitle) {
    this.rootView = rootView;
    this.boxAddress = boxAddress;
    this.boxBirthday = boxBirthday;
    this.boxCardInformation = boxCardInformation;
    this.boxContactInformation = boxContactInformation;
    this.boxMap = boxMap;
    this.boxMapAction = boxMapAction;
    this.boxMapEmpty = boxMapEmpty;
    this.boxMapLayout = boxMapLayout;
    this.boxNews = boxNews;
    this.boxNewsContents = boxNewsContents;
    this.btnEmptyBirthday = btnEmptyBirthday;
    this.spaceContactBottom = spaceContactBottom;
    this.titleBirthday = titleBirthday;
    this.titleCardInformation = titleCardInformation;
    this.titleContactInformation = titleContactInformation;
    this.titleNews = titleNews;
    this.txtAddress = txtAddress;
    this.txtAddressTitle = txtAddressTitle;
    this.txtBirthday = txtBirthday;
    this.txtCompany = txtCompany;
    this.txtCompanyTitle = txtCompanyTitle;
    this.txtDepartment = txtDepartment;
    this.txtDepartmentTitle = txtDepartmentTitle;
    this.txtEmail = txtEmail;
    this.txtEmailTitle = txtEmailTitle;
    this.txtFax = txtFax;
    this.txtFaxTitle = txtFaxTitle;
    this.txtMobile = txtMobile;
    this.txtMobileTitle = txtMobileTitle;
    this.txtPosition = txtPosition;
    this.txtPositionTitle = txtPositionTitle;
    this.txtSearchMap = txtSearchMap;
    this.txtTelephone = txtTelephone;
    this.txtTelephoneTitle = txtTelephoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static MasterCardDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes yield no LayoutParams and the view stays
    // detached; the three-argument form resolves them against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent. Attaching is done separately by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_master_card_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCardDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block is left either by the return at its end or by a break, and a break leaves
    // id holding the id of the lookup that failed. For example, if box_address and box_birthday
    // are present but box_card_information is absent, the message names R.id.box_card_information
    // and the later ids are never checked.
    missingId: {
      id = R.id.box_address;
      ConstraintLayout boxAddress = rootView.findViewById(id);
      if (boxAddress == null) {
        break missingId;
      }

      id = R.id.box_birthday;
      ConstraintLayout boxBirthday = rootView.findViewById(id);
      if (boxBirthday == null) {
        break missingId;
      }

      id = R.id.box_card_information;
      ConstraintLayout boxCardInformation = rootView.findViewById(id);
      if (boxCardInformation == null) {
        break missingId;
      }

      id = R.id.box_contact_information;
      ConstraintLayout boxContactInformation = rootView.findViewById(id);
      if (boxContactInformation == null) {
        break missingId;
      }

      id = R.id.box_map;
      FrameLayout boxMap = rootView.findViewById(id);
      if (boxMap == null) {
        break missingId;
      }

      // findViewById is generic, so this assignment casts to MapActionView and throws
      // ClassCastException if the view with this id is of another type.
      id = R.id.box_map_action;
      MapActionView boxMapAction = rootView.findViewById(id);
      if (boxMapAction == null) {
        break missingId;
      }

      id = R.id.box_map_empty;
      // Looked up as a plain View because typed access comes from MapErrorBinding below.
      View boxMapEmpty = rootView.findViewById(id);
      if (boxMapEmpty == null) {
        break missingId;
      }
      // MapErrorBinding.bind casts this view to RelativeLayout, so a box_map_empty of another type
      // throws ClassCastException here, before box_map_layout and every later id are looked up.
      MapErrorBinding binding_boxMapEmpty = MapErrorBinding.bind(boxMapEmpty);

      id = R.id.box_map_layout;
      CardView boxMapLayout = rootView.findViewById(id);
      if (boxMapLayout == null) {
        break missingId;
      }

      id = R.id.box_news;
      ConstraintLayout boxNews = rootView.findViewById(id);
      if (boxNews == null) {
        break missingId;
      }

      id = R.id.box_news_contents;
      LinearLayout boxNewsContents = rootView.findViewById(id);
      if (boxNewsContents == null) {
        break missingId;
      }

      id = R.id.btn_empty_birthday;
      BigButton btnEmptyBirthday = rootView.findViewById(id);
      if (btnEmptyBirthday == null) {
        break missingId;
      }

      id = R.id.space_contact_bottom;
      // Typed only as View, so any view class with this id passes.
      View spaceContactBottom = rootView.findViewById(id);
      if (spaceContactBottom == null) {
        break missingId;
      }

      id = R.id.title_birthday;
      // The four section titles are all ProfileTabTitle views, one each for birthday, card
      // information, contact information and news.
      ProfileTabTitle titleBirthday = rootView.findViewById(id);
      if (titleBirthday == null) {
        break missingId;
      }

      id = R.id.title_card_information;
      ProfileTabTitle titleCardInformation = rootView.findViewById(id);
      if (titleCardInformation == null) {
        break missingId;
      }

      id = R.id.title_contact_information;
      ProfileTabTitle titleContactInformation = rootView.findViewById(id);
      if (titleContactInformation == null) {
        break missingId;
      }

      id = R.id.title_news;
      ProfileTabTitle titleNews = rootView.findViewById(id);
      if (titleNews == null) {
        break missingId;
      }

      id = R.id.txt_address;
      // MapAddressBinding also reads the id txt_address, as a plain TextView. The name is shared,
      // but each binding searches only inside its own root, so the two do not clash.
      CopyableTextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_title;
      TextView txtAddressTitle = rootView.findViewById(id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txt_birthday;
      TextView txtBirthday = rootView.findViewById(id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_company;
      CopyableTextView txtCompany = rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_company_title;
      TextView txtCompanyTitle = rootView.findViewById(id);
      if (txtCompanyTitle == null) {
        break missingId;
      }

      id = R.id.txt_department;
      CopyableTextView txtDepartment = rootView.findViewById(id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txt_department_title;
      TextView txtDepartmentTitle = rootView.findViewById(id);
      if (txtDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.txt_email;
      CopyableTextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_email_title;
      TextView txtEmailTitle = rootView.findViewById(id);
      if (txtEmailTitle == null) {
        break missingId;
      }

      id = R.id.txt_fax;
      CopyableTextView txtFax = rootView.findViewById(id);
      if (txtFax == null) {
        break missingId;
      }

      id = R.id.txt_fax_title;
      TextView txtFaxTitle = rootView.findViewById(id);
      if (txtFaxTitle == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      CopyableTextView txtMobile = rootView.findViewById(id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_mobile_title;
      TextView txtMobileTitle = rootView.findViewById(id);
      if (txtMobileTitle == null) {
        break missingId;
      }

      id = R.id.txt_position;
      CopyableTextView txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_position_title;
      TextView txtPositionTitle = rootView.findViewById(id);
      if (txtPositionTitle == null) {
        break missingId;
      }

      id = R.id.txt_search_map;
      // txt_search_map is checked between the position pair and the telephone pair, keeping the
      // lookups in field order, so a missing search-map view is reported before any telephone id.
      TextView txtSearchMap = rootView.findViewById(id);
      if (txtSearchMap == null) {
        break missingId;
      }

      id = R.id.txt_telephone;
      CopyableTextView txtTelephone = rootView.findViewById(id);
      if (txtTelephone == null) {
        break missingId;
      }

      id = R.id.txt_telephone_title;
      TextView txtTelephoneTitle = rootView.findViewById(id);
      if (txtTelephoneTitle == null) {
        break missingId;
      }

      // Several arguments share a type, such as the CopyableTextView values and the TextView
      // titles, so swapping two would still compile but bind each field to the wrong view.
      return new MasterCardDataBinding((ConstraintLayout) rootView, boxAddress, boxBirthday,
          boxCardInformation, boxContactInformation, boxMap, boxMapAction, binding_boxMapEmpty,
          boxMapLayout, boxNews, boxNewsContents, btnEmptyBirthday, spaceContactBottom,
          titleBirthday, titleCardInformation, titleContactInformation, titleNews, txtAddress,
          txtAddressTitle, txtBirthday, txtCompany, txtCompanyTitle, txtDepartment,
          txtDepartmentTitle, txtEmail, txtEmailTitle, txtFax, txtFaxTitle, txtMobile,
          txtMobileTitle, txtPosition, txtPositionTitle, txtSearchMap, txtTelephone,
          txtTelephoneTitle);
    }
    // Reached only by a break; getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
