/*
 * Gives typed access to the fragment_card_edit form: an avatar area with its edit button, header
 * boxes, a toolbar include with a line under it, a scroll view and a series of Input2Text fields.
 * The root is a BottomSheetLayout that is also exposed as bottomSheet, so both names refer to the
 * same object. inflate builds the layout and passes it to bind. bind looks up twenty-three
 * required ids in order and throws on the first one that is missing; the toolbar include is
 * wrapped in a ToolbarBinding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.input2.Input2Text;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ObservableScrollView;

public final class CardEditBinding implements ViewBinding {
  /**
   * The root passed to bind; it is the same reference as bottomSheet.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final RelativeLayout boxAvatar;

  @NonNull
  public final LinearLayout boxCompanySort;

  @NonNull
  public final LinearLayout boxEmail;

  @NonNull
  public final FrameLayout boxHeader;

  @NonNull
  public final LinearLayout boxNameSort;

  /**
   * A descendant found by R.id.box_root, not the binding's root, which is the BottomSheetLayout.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final TextView btnEditAvatar;

  @NonNull
  public final RoundedImageView imgAvatar;

  /**
   * Each Input2Text field is found by its own id; if a layout drops any one of them, bind throws
   * rather than leaving the field null.
   */
  @NonNull
  public final Input2Text inputAddress;

  @NonNull
  public final Input2Text inputAddressDetail;

  @NonNull
  public final Input2Text inputCompany;

  @NonNull
  public final Input2Text inputCompanySort;

  @NonNull
  public final Input2Text inputDepartment;

  @NonNull
  public final Input2Text inputEmail;

  @NonNull
  public final Input2Text inputFax;

  @NonNull
  public final Input2Text inputName;

  @NonNull
  public final Input2Text inputNameSort;

  @NonNull
  public final Input2Text inputPhone;

  @NonNull
  public final Input2Text inputPosition;

  @NonNull
  public final Input2Text inputTel;

  /**
   * The cast in bind requires the view under R.id.scrollview to be an ObservableScrollView or a
   * subclass of it.
   */
  @NonNull
  public final ObservableScrollView scrollview;

  /**
   * Wraps the toolbar include, built by ToolbarBinding.bind on the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Typed as a plain View, so the view under R.id.toolbar_line can be of any class without failing
   * a cast.
   */
  @NonNull
  public final View toolbarLine;

  /**
   * Only bind calls this private constructor, and only after all lookups have succeeded, so no
   * argument is null.
   */
  private CardEditBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull RelativeLayout boxAvatar,
      @NonNull LinearLayout boxCompanySort, @NonNull LinearLayout boxEmail,
      @NonNull FrameLayout boxHeader, @NonNull LinearLayout boxNameSort,
      @NonNull RelativeLayout boxRoot, @NonNull TextView btnEditAvatar,
      @NonNull RoundedImageView imgAvatar, @NonNull Input2Text inputAddress,
      @NonNull Input2Text inputAddressDetail, @NonNull Input2Text inputCompany,
      @NonNull Input2Text inputCompanySort, @NonNull Input2Text inputDepartment,
      @NonNull Input2Text inputEmail, @NonNull Input2Text inputFax, @NonNull Input2Text inputName,
      @NonNull Input2Text inputNameSort, @NonNull Input2Text inputPhone,
      @NonNull Input2Text inputPosition, @NonNull Input2Text inputTel,
      @NonNull ObservableScrollView scrollview, @NonNull ToolbarBinding toolbar,
      @NonNull View toolbarLine) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.boxAvatar = boxAvatar;
    this.boxCompanySort = boxCompanySort;
    this.boxEmail = boxEmail;
    this.boxHeader = boxHeader;
    this.boxNameSort = boxNameSort;
    this.boxRoot = boxRoot;
    this.btnEditAvatar = btnEditAvatar;
    this.imgAvatar = imgAvatar;
    this.inputAddress = inputAddress;
    this.inputAddressDetail = inputAddressDetail;
    this.inputCompany = inputCompany;
    this.inputCompanySort = inputCompanySort;
    this.inputDepartment = inputDepartment;
    this.inputEmail = inputEmail;
    this.inputFax = inputFax;
    this.inputName = inputName;
    this.inputNameSort = inputNameSort;
    this.inputPhone = inputPhone;
    this.inputPosition = inputPosition;
    this.inputTel = inputTel;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.toolbarLine = toolbarLine;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the BottomSheetLayout itself, which the casts in bind
    // depend on.
    View root = inflater.inflate(R.layout.fragment_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a BottomSheetLayout; any other root fails the first cast before a single id
   * is checked.
   */
  @NonNull
  public static CardEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, so a root of another type throws ClassCastException instead of the
      // missing-view exception.
      BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;

      // From here on, each id is stored before its lookup, so a break leaves the missing id in
      // place for the message.
      id = R.id.box_avatar;
      RelativeLayout boxAvatar = (RelativeLayout) rootView.findViewById(id);
      if (boxAvatar == null) {
        break missingId;
      }

      id = R.id.box_company_sort;
      LinearLayout boxCompanySort = (LinearLayout) rootView.findViewById(id);
      if (boxCompanySort == null) {
        break missingId;
      }

      id = R.id.box_email;
      LinearLayout boxEmail = (LinearLayout) rootView.findViewById(id);
      if (boxEmail == null) {
        break missingId;
      }

      id = R.id.box_header;
      FrameLayout boxHeader = (FrameLayout) rootView.findViewById(id);
      if (boxHeader == null) {
        break missingId;
      }

      id = R.id.box_name_sort;
      LinearLayout boxNameSort = (LinearLayout) rootView.findViewById(id);
      if (boxNameSort == null) {
        break missingId;
      }

      id = R.id.box_root;
      RelativeLayout boxRoot = (RelativeLayout) rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.btn_edit_avatar;
      TextView btnEditAvatar = (TextView) rootView.findViewById(id);
      if (btnEditAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = (RoundedImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.input_address;
      Input2Text inputAddress = (Input2Text) rootView.findViewById(id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_address_detail;
      Input2Text inputAddressDetail = (Input2Text) rootView.findViewById(id);
      if (inputAddressDetail == null) {
        break missingId;
      }

      id = R.id.input_company;
      Input2Text inputCompany = (Input2Text) rootView.findViewById(id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_company_sort;
      Input2Text inputCompanySort = (Input2Text) rootView.findViewById(id);
      if (inputCompanySort == null) {
        break missingId;
      }

      id = R.id.input_department;
      Input2Text inputDepartment = (Input2Text) rootView.findViewById(id);
      if (inputDepartment == null) {
        break missingId;
      }

      id = R.id.input_email;
      Input2Text inputEmail = (Input2Text) rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_fax;
      Input2Text inputFax = (Input2Text) rootView.findViewById(id);
      if (inputFax == null) {
        break missingId;
      }

      id = R.id.input_name;
      Input2Text inputName = (Input2Text) rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_name_sort;
      Input2Text inputNameSort = (Input2Text) rootView.findViewById(id);
      if (inputNameSort == null) {
        break missingId;
      }

      id = R.id.input_phone;
      Input2Text inputPhone = (Input2Text) rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_position;
      Input2Text inputPosition = (Input2Text) rootView.findViewById(id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.input_tel;
      Input2Text inputTel = (Input2Text) rootView.findViewById(id);
      if (inputTel == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ObservableScrollView scrollview = (ObservableScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only once the include is known to exist.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_line;
      // A plain View needs no cast, so this step can fail only if the view is absent.
      View toolbarLine = rootView.findViewById(id);
      if (toolbarLine == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in bottomSheet.
      return new CardEditBinding((BottomSheetLayout) rootView, bottomSheet, boxAvatar,
          boxCompanySort, boxEmail, boxHeader, boxNameSort, boxRoot, btnEditAvatar, imgAvatar,
          inputAddress, inputAddressDetail, inputCompany, inputCompanySort, inputDepartment,
          inputEmail, inputFax, inputName, inputNameSort, inputPhone, inputPosition, inputTel,
          scrollview, binding_toolbar, toolbarLine);
    }
    // Turns the last stored id into its resource name for the message; if input_fax is missing,
    // the message names input_fax, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
