/*
 * Binds a preset-company row whose RelativeLayout root holds a check container, a check box, a
 * radio button and two text views. inflate builds the root and passes it to bind. bind resolves
 * the children by id in declaration order and stops at the first one missing. The root is exposed
 * twice, through getRoot and as boxRoot, and both return the same RelativeLayout. The check box
 * and the radio button are both required, so a layout lacking either cannot be bound.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;
import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.R;

public final class ExpertPresetCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a child by box_check, unlike boxRoot.
   */
  @NonNull
  public final RelativeLayout boxCheck;

  /**
   * The root itself, taken without an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final SilentCheckBox checkbox;

  @NonNull
  public final SilentRadioButton radio;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtCompanyInfo;

  private ExpertPresetCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxCheck, @NonNull RelativeLayout boxRoot,
      @NonNull SilentCheckBox checkbox, @NonNull SilentRadioButton radio,
      @NonNull TextView txtCompany, @NonNull TextView txtCompanyInfo) {
    this.rootView = rootView;
    this.boxCheck = boxCheck;
    this.boxRoot = boxRoot;
    this.checkbox = checkbox;
    this.radio = radio;
    this.txtCompany = txtCompany;
    this.txtCompanyInfo = txtCompanyInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ExpertPresetCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertPresetCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens in the branch below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_expert_preset_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertPresetCompanyBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.box_check;
      RelativeLayout boxCheck = rootView.findViewById(id);
      if (boxCheck == null) {
        break missingId;
      }

      // Taken from the root without an id check, after box_check resolves. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      // id is overwritten before each lookup, so a break leaves it set to the child that failed.
      id = R.id.checkbox;
      SilentCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.radio;
      SilentRadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_company_info;
      TextView txtCompanyInfo = rootView.findViewById(id);
      if (txtCompanyInfo == null) {
        break missingId;
      }

      return new ExpertPresetCompanyBinding((RelativeLayout) rootView, boxCheck, boxRoot, checkbox,
          radio, txtCompany, txtCompanyInfo);
    }
    // Example: if radio is absent, the lookups for box_check and checkbox pass, id is R.id.radio,
    // and the exception message names radio's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
