/*
 * Binds the expert search sub-category radio row: a RelativeLayout root holding a
 * SilentRadioButton and a category text. inflate creates the tree and bind resolves the button and
 * then the text. If either lookup returns null, binding ends with an exception that names its id.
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

import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.R;

/**
 * ViewBinding implementation for {@code R.layout.view_expert_search_job_sub_category_radio_item}.
 */
public final class ExpertSearchJobSubCategoryRadioItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final SilentRadioButton btnRadio;

  @NonNull
  public final TextView txtCategory;

  /**
   * boxRoot and rootView both hold the root view that bind passes in.
   */
  private ExpertSearchJobSubCategoryRadioItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxRoot, @NonNull SilentRadioButton btnRadio,
      @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.btnRadio = btnRadio;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchJobSubCategoryRadioItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchJobSubCategoryRadioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, which keeps root as the layout root; attachToParent is
    // honoured afterwards with addView.
    View root = inflater.inflate(R.layout.view_expert_search_job_sub_category_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchJobSubCategoryRadioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is assigned; every later break follows an assignment, so id is definite
      // when the exception is built.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_radio;
      SilentRadioButton btnRadio = rootView.findViewById(id);
      if (btnRadio == null) {
        break missingId;
      }

      // If btn_radio was already missing, this lookup never runs and the message names btn_radio.
      id = R.id.txt_category;
      TextView txtCategory = rootView.findViewById(id);
      if (txtCategory == null) {
        break missingId;
      }

      return new ExpertSearchJobSubCategoryRadioItemBinding((RelativeLayout) rootView, boxRoot,
          btnRadio, txtCategory);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
