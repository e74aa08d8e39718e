/*
 * Binds a single-row item layout whose RelativeLayout root holds one TextView, txtItem, resolving
 * it by id in bind and throwing with its resource name if it is absent.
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

import kr.co.lantadex.R;

public final class ExpertCareerYearsBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView txtItem;

  private ExpertCareerYearsBottomSheetItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView txtItem) {
    this.root = root;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertCareerYearsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCareerYearsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // happens only when attachToParent is true, and in that case it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_expert_career_years_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCareerYearsBottomSheetItemBinding bind(@NonNull View rootView) {
    // With only one required child, the lookup and error path are written inline instead of being
    // tracked through a reassigned id.
    TextView txtItem = rootView.findViewById(R.id.txt_item);
    if (txtItem == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_item)));
    }

    return new ExpertCareerYearsBottomSheetItemBinding((RelativeLayout) rootView, txtItem);
  }
}
