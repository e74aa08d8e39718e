/*
 * Gives typed access to the career edit screen from R.layout.activity_career_edit. inflate builds
 * the tree and hands its root to bind. bind checks twenty-four child ids, one at a time in
 * alphabetical field order, and takes the root RelativeLayout as boxRoot. It then passes the root
 * plus twenty-five views to the private constructor. The fields cover an app bar, a
 * NestedScrollView, grouped layout boxes, a working checkbox, a delete Button and a set of arrow,
 * text and multi-line inputs. They also include the TextViews of the description guide, helper,
 * count and limit. Every field is final and set once.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.input2.Input2Arrow;
import com.dranotra.designsystem.component.input2.Input2Text;
import com.dranotra.designsystem.component.input2.Input2TextMulti;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.InitialStateCheckBox;

public final class CareerEditBinding implements ViewBinding {
  /**
   * The same object as boxRoot; bind casts the root to RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final LinearLayout boxAdditionalInfo;

  @NonNull
  public final ConstraintLayout boxDescriptionGuide;

  @NonNull
  public final ConstraintLayout boxDescriptionHelper;

  @NonNull
  public final LinearLayout boxOrganization;

  /**
   * Not looked up by id; it is the root view itself, so it can never be the id named in the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final LinearLayout boxWorking;

  /**
   * This is android.widget.Button, unlike the design-system Button used by the camera preview and
   * candidate item bindings. Code that expects one cannot be handed the other.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final InitialStateCheckBox checkWorking;

  /**
   * Six fields use Input2Arrow: both addresses, company, industry, and the joined and left dates.
   * Department and position use Input2Text, and description uses Input2TextMulti. bind requires
   * these exact classes for the views with these ids.
   */
  @NonNull
  public final Input2Arrow inputAddress1;

  @NonNull
  public final Input2Arrow inputAddress2;

  @NonNull
  public final Input2Arrow inputCompany;

  @NonNull
  public final Input2Text inputDepartment;

  @NonNull
  public final Input2TextMulti inputDescription;

  @NonNull
  public final Input2Arrow inputIndustry;

  @NonNull
  public final Input2Arrow inputJoinedAt;

  @NonNull
  public final Input2Arrow inputLeftAt;

  @NonNull
  public final Input2Text inputPosition;

  /**
   * The scroll view is resolved by id like any child, so it must carry scroll_view even though it
   * wraps much of the form.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtDescriptionCount;

  @NonNull
  public final TextView txtDescriptionGuideContents;

  @NonNull
  public final TextView txtDescriptionGuideTip;

  @NonNull
  public final TextView txtDescriptionGuideTitle;

  @NonNull
  public final TextView txtDescriptionHelper;

  @NonNull
  public final TextView txtDescriptionLimit;

  /**
   * Parameters follow the alphabetical field order used in bind. Six Input2Arrow and six TextView
   * parameters share types, so swapping two of them compiles but binds fields to the wrong views.
   * Keep this order in step with the call in bind when adding a view.
   */
  private CareerEditBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull LinearLayout boxAdditionalInfo,
      @NonNull ConstraintLayout boxDescriptionGuide,
      @NonNull ConstraintLayout boxDescriptionHelper, @NonNull LinearLayout boxOrganization,
      @NonNull RelativeLayout boxRoot, @NonNull LinearLayout boxWorking, @NonNull Button btnDelete,
      @NonNull InitialStateCheckBox checkWorking, @NonNull Input2Arrow inputAddress1,
      @NonNull Input2Arrow inputAddress2, @NonNull Input2Arrow inputCompany,
      @NonNull Input2Text inputDepartment, @NonNull Input2TextMulti inputDescription,
      @NonNull Input2Arrow inputIndustry, @NonNull Input2Arrow inputJoinedAt,
      @NonNull Input2Arrow inputLeftAt, @NonNull Input2Text inputPosition,
      @NonNull NestedScrollView scrollView, @NonNull TextView txtDescriptionCount,
      @NonNull TextView txtDescriptionGuideContents, @NonNull TextView txtDescriptionGuideTip,
      @NonNull TextView txtDescriptionGuideTitle, @NonNull TextView txtDescriptionHelper,
      @NonNull TextView txtDescriptionLimit) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxAdditionalInfo = boxAdditionalInfo;
    this.boxDescriptionGuide = boxDescriptionGuide;
    this.boxDescriptionHelper = boxDescriptionHelper;
    this.boxOrganization = boxOrganization;
    this.boxRoot = boxRoot;
    this.boxWorking = boxWorking;
    this.btnDelete = btnDelete;
    this.checkWorking = checkWorking;
    this.inputAddress1 = inputAddress1;
    this.inputAddress2 = inputAddress2;
    this.inputCompany = inputCompany;
    this.inputDepartment = inputDepartment;
    this.inputDescription = inputDescription;
    this.inputIndustry = inputIndustry;
    this.inputJoinedAt = inputJoinedAt;
    this.inputLeftAt = inputLeftAt;
    this.inputPosition = inputPosition;
    this.scrollView = scrollView;
    this.txtDescriptionCount = txtDescriptionCount;
    this.txtDescriptionGuideContents = txtDescriptionGuideContents;
    this.txtDescriptionGuideTip = txtDescriptionGuideTip;
    this.txtDescriptionGuideTitle = txtDescriptionGuideTitle;
    this.txtDescriptionHelper = txtDescriptionHelper;
    this.txtDescriptionLimit = txtDescriptionLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached; the caller
    // must attach it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies the layout
    // params; attachToParent true without a parent fails at the addView below.
    View root = inflater.inflate(R.layout.activity_career_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The search stops at the first missing id. For example, if input_company and
    // txt_description_limit are both absent, only input_company is reported, because it comes
    // first in the order below.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_additional_info;
      LinearLayout boxAdditionalInfo = rootView.findViewById(id);
      if (boxAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.box_description_guide;
      ConstraintLayout boxDescriptionGuide = rootView.findViewById(id);
      if (boxDescriptionGuide == null) {
        break missingId;
      }

      id = R.id.box_description_helper;
      ConstraintLayout boxDescriptionHelper = rootView.findViewById(id);
      if (boxDescriptionHelper == null) {
        break missingId;
      }

      id = R.id.box_organization;
      LinearLayout boxOrganization = rootView.findViewById(id);
      if (boxOrganization == null) {
        break missingId;
      }

      // No id assignment happens here, so a miss at box_working reports box_working, not
      // box_organization.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.box_working;
      LinearLayout boxWorking = rootView.findViewById(id);
      if (boxWorking == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // InitialStateCheckBox is a class from the app's own component package; any other class
      // under check_working fails with ClassCastException at this assignment.
      id = R.id.check_working;
      InitialStateCheckBox checkWorking = rootView.findViewById(id);
      if (checkWorking == null) {
        break missingId;
      }

      // The two address inputs use the ids input_address_1 and input_address_2, with an underscore
      // before the digit, unlike their field names.
      id = R.id.input_address_1;
      Input2Arrow inputAddress1 = rootView.findViewById(id);
      if (inputAddress1 == null) {
        break missingId;
      }

      id = R.id.input_address_2;
      Input2Arrow inputAddress2 = rootView.findViewById(id);
      if (inputAddress2 == null) {
        break missingId;
      }

      id = R.id.input_company;
      Input2Arrow inputCompany = rootView.findViewById(id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_department;
      Input2Text inputDepartment = rootView.findViewById(id);
      if (inputDepartment == null) {
        break missingId;
      }

      id = R.id.input_description;
      Input2TextMulti inputDescription = rootView.findViewById(id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_industry;
      Input2Arrow inputIndustry = rootView.findViewById(id);
      if (inputIndustry == null) {
        break missingId;
      }

      // The joined and left inputs are both Input2Arrow, so a layout that swaps their ids still
      // binds but puts each value in the other field.
      id = R.id.input_joined_at;
      Input2Arrow inputJoinedAt = rootView.findViewById(id);
      if (inputJoinedAt == null) {
        break missingId;
      }

      id = R.id.input_left_at;
      Input2Arrow inputLeftAt = rootView.findViewById(id);
      if (inputLeftAt == null) {
        break missingId;
      }

      id = R.id.input_position;
      Input2Text inputPosition = rootView.findViewById(id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The description count, limit, helper and three guide texts are six separate TextViews.
      // Each must be present, so removing any one from the layout makes bind throw.
      id = R.id.txt_description_count;
      TextView txtDescriptionCount = rootView.findViewById(id);
      if (txtDescriptionCount == null) {
        break missingId;
      }

      id = R.id.txt_description_guide_contents;
      TextView txtDescriptionGuideContents = rootView.findViewById(id);
      if (txtDescriptionGuideContents == null) {
        break missingId;
      }

      id = R.id.txt_description_guide_tip;
      TextView txtDescriptionGuideTip = rootView.findViewById(id);
      if (txtDescriptionGuideTip == null) {
        break missingId;
      }

      id = R.id.txt_description_guide_title;
      TextView txtDescriptionGuideTitle = rootView.findViewById(id);
      if (txtDescriptionGuideTitle == null) {
        break missingId;
      }

      id = R.id.txt_description_helper;
      TextView txtDescriptionHelper = rootView.findViewById(id);
      if (txtDescriptionHelper == null) {
        break missingId;
      }

      id = R.id.txt_description_limit;
      TextView txtDescriptionLimit = rootView.findViewById(id);
      if (txtDescriptionLimit == null) {
        break missingId;
      }

      // All twenty-four lookups have succeeded by this point, and the arguments follow the
      // constructor's alphabetical order. boxRoot is passed in its alphabetical place even though
      // it is the root.
      return new CareerEditBinding((RelativeLayout) rootView, appBar, boxAdditionalInfo,
          boxDescriptionGuide, boxDescriptionHelper, boxOrganization, boxRoot, boxWorking,
          btnDelete, checkWorking, inputAddress1, inputAddress2, inputCompany, inputDepartment,
          inputDescription, inputIndustry, inputJoinedAt, inputLeftAt, inputPosition, scrollView,
          txtDescriptionCount, txtDescriptionGuideContents, txtDescriptionGuideTip,
          txtDescriptionGuideTitle, txtDescriptionHelper, txtDescriptionLimit);
    }
    // id holds the last id searched for, and getResourceName expands it to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
