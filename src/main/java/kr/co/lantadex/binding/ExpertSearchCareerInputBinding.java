/*
 * Gives typed access to the fragment_expert_search_career_input layout under a RelativeLayout
 * root. The layout holds a guide box with two guide texts, a title, name and phone ProfileEditText
 * inputs, search, description and never-show-again controls, and a grey toolbar. The inflate
 * methods produce the tree and pass its root to bind. bind checks the eleven ids in a fixed order
 * and turns the toolbar_internal view into a nested ToolbarGreyBinding as soon as it is found. It
 * then returns one instance or throws with the first missing id's name.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.profile.ProfileEditText;

public final class ExpertSearchCareerInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxGuide;

  @NonNull
  public final RelativeLayout btnDescription;

  @NonNull
  public final TextView btnNeverShowAgain;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView imgArrowDescription;

  /**
   * inputName and inputPhone share the ProfileEditText type and differ only by the id each was
   * found under, input_name and input_phone.
   */
  @NonNull
  public final ProfileEditText inputName;

  @NonNull
  public final ProfileEditText inputPhone;

  @NonNull
  public final ToolbarGreyBinding toolbarInternal;

  @NonNull
  public final TextView txtGuide1;

  @NonNull
  public final TextView txtGuide2;

  @NonNull
  public final TextView txtTitle;

  private ExpertSearchCareerInputBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxGuide, @NonNull RelativeLayout btnDescription,
      @NonNull TextView btnNeverShowAgain, @NonNull TextView btnSearch,
      @NonNull ImageView imgArrowDescription, @NonNull ProfileEditText inputName,
      @NonNull ProfileEditText inputPhone, @NonNull ToolbarGreyBinding toolbarInternal,
      @NonNull TextView txtGuide1, @NonNull TextView txtGuide2, @NonNull TextView txtTitle) {
    // Each reference is stored once; since every field is final, an instance keeps pointing at the
    // same views for its whole lifetime.
    this.rootView = rootView;
    this.boxGuide = boxGuide;
    this.btnDescription = btnDescription;
    this.btnNeverShowAgain = btnNeverShowAgain;
    this.btnSearch = btnSearch;
    this.imgArrowDescription = imgArrowDescription;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.toolbarInternal = toolbarInternal;
    this.txtGuide1 = txtGuide1;
    this.txtGuide2 = txtGuide2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchCareerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the root without container layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchCareerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching to parent, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_expert_search_career_input, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchCareerInputBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id; a null result breaks out of this block, and the id
    // left behind becomes the name in the exception below.
    missingId: {
      id = R.id.box_guide;
      LinearLayout boxGuide = rootView.findViewById(id);
      if (boxGuide == null) {
        break missingId;
      }

      id = R.id.btn_description;
      RelativeLayout btnDescription = rootView.findViewById(id);
      if (btnDescription == null) {
        break missingId;
      }

      id = R.id.btn_never_show_again;
      TextView btnNeverShowAgain = rootView.findViewById(id);
      if (btnNeverShowAgain == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.img_arrow_description;
      ImageView imgArrowDescription = rootView.findViewById(id);
      if (imgArrowDescription == null) {
        break missingId;
      }

      id = R.id.input_name;
      ProfileEditText inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      ProfileEditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // Built in the middle of the lookups: if txt_guide_1 turns out to be missing afterwards,
      // this nested binding is discarded and the exception names txt_guide_1.
      ToolbarGreyBinding binding_toolbarInternal = ToolbarGreyBinding.bind(toolbarInternal);

      id = R.id.txt_guide_1;
      TextView txtGuide1 = rootView.findViewById(id);
      if (txtGuide1 == null) {
        break missingId;
      }

      id = R.id.txt_guide_2;
      TextView txtGuide2 = rootView.findViewById(id);
      if (txtGuide2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException only after all eleven lookups have passed.
      return new ExpertSearchCareerInputBinding((RelativeLayout) rootView, boxGuide,
          btnDescription, btnNeverShowAgain, btnSearch, imgArrowDescription, inputName, inputPhone,
          binding_toolbarInternal, txtGuide1, txtGuide2, txtTitle);
    }
    // getResourceName yields package:type/entry form, for example kr.co.lantadex:id/input_phone
    // when the phone input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
