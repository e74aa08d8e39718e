/*
 * Wraps the expert autocomplete item layout in typed fields: a LinearLayout root that doubles as
 * boxRoot, with one result text view. inflate builds the tree and calls bind, which requires
 * txt_result.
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

import kr.co.lantadex.R;

public final class ExpertAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxRoot;

  @NonNull
  public final TextView txtResult;

  private ExpertAutocompleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxRoot, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expert_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertAutocompleteItemBinding bind(@NonNull View rootView) {
    // Cast up front, so a root of another type throws ClassCastException before txt_result is
    // looked up.
    LinearLayout boxRoot = (LinearLayout) rootView;

    int id = R.id.txt_result;
    TextView txtResult = (TextView) rootView.findViewById(id);
    // Only one child is required, so the error is raised inline without a labeled block. The
    // message carries the resource name of txt_result.
    if (txtResult == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and boxRoot both receive the same object.
    return new ExpertAutocompleteItemBinding((LinearLayout) rootView, boxRoot, txtResult);
  }
}
