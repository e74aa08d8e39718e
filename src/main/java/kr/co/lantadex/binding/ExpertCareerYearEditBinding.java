/*
 * Binds the activity_expert_career_year_edit layout: a RelativeLayout root, one text input for
 * career years and an included line toolbar. bind looks up only the input and the toolbar. The
 * root itself doubles as boxRoot, and the toolbar's children are resolved by a nested
 * ToolbarLineBinding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class ExpertCareerYearEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; it is taken from the root directly rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final Input2Text inputCareerYears;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private ExpertCareerYearEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxRoot, @NonNull Input2Text inputCareerYears,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.inputCareerYears = inputCareerYears;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertCareerYearEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCareerYearEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expert_career_year_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCareerYearEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing view could be reported.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.input_career_years;
      Input2Text inputCareerYears = rootView.findViewById(id);
      if (inputCareerYears == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included layout's root carries the toolbar id, so it is fetched as a plain View
      // and bound on the line below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // The root is passed twice, once as rootView and once as boxRoot.
      return new ExpertCareerYearEditBinding((RelativeLayout) rootView, boxRoot, inputCareerYears,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
