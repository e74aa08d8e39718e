/*
 * Wraps the expert autocomplete empty item layout in typed fields: a LinearLayout root that
 * doubles as boxRoot, with guide and input text views. inflate builds the tree and calls bind,
 * which looks up txt_guide and then txt_input and throws, naming the first absent one.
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

public final class ExpertAutocompleteEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView, cast a second time in bind.
   */
  @NonNull
  public final LinearLayout boxRoot;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtInput;

  private ExpertAutocompleteEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxRoot, @NonNull TextView txtGuide, @NonNull TextView txtInput) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.txtGuide = txtGuide;
    this.txtInput = txtInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertAutocompleteEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertAutocompleteEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here. Attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.view_expert_autocomplete_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertAutocompleteEmptyItemBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a non-LinearLayout root fails with ClassCastException before
    // any lookup.
    LinearLayout boxRoot = (LinearLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: a layout with txt_input but no txt_guide breaks out at the first check, so the
    // message names txt_guide even though txt_input exists.
    missingId: {
      id = R.id.txt_guide;
      TextView txtGuide = (TextView) rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_input;
      TextView txtInput = (TextView) rootView.findViewById(id);
      if (txtInput == null) {
        break missingId;
      }

      return new ExpertAutocompleteEmptyItemBinding((LinearLayout) rootView, boxRoot, txtGuide,
          txtInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
