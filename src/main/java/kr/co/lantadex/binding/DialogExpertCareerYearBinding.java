/*
 * Binds the dialog_expert_career_year layout: a LinearLayout root with confirm and skip text views
 * and a single-line input field. Both inflate overloads route to bind. bind resolves the three
 * children by id in a fixed order and throws NullPointerException carrying the resource name of
 * the first id that fails.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.SingleLineInputTextField;

import kr.co.lantadex.R;

public final class DialogExpertCareerYearBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final SingleLineInputTextField inputCareerYear;

  private DialogExpertCareerYearBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnSkip,
      @NonNull SingleLineInputTextField inputCareerYear) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.inputCareerYear = inputCareerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpertCareerYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and attachToParent false, so the
    // root is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpertCareerYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. A given parent only shapes the root's
    // layout params before the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_expert_career_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpertCareerYearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findViewById searches rootView and its descendants. The result type comes from this
      // variable, so a view of another class under this id fails with ClassCastException instead
      // of reaching the null check.
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.input_career_year;
      SingleLineInputTextField inputCareerYear = rootView.findViewById(id);
      if (inputCareerYear == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new DialogExpertCareerYearBinding((LinearLayout) rootView, btnConfirm, btnSkip,
          inputCareerYear);
    }
    // getResourceName gives the full name, e.g. "kr.co.lantadex:id/btn_skip" when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
