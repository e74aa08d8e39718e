/*
 * Binds the share-book selection item layout, whose ConstraintLayout root is exposed both as
 * rootView and as boxRoot, along with a radio button and two text views. inflate always inflates
 * without attaching and then adds the view to the parent itself when asked. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.R;

public final class SelectShareBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, cast once in bind.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final SilentRadioButton radio;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTitle;

  private SelectShareBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRoot, @NonNull SilentRadioButton radio,
      @NonNull TextView txtCount, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.radio = radio;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectShareBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectShareBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_select_sharebook_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or addView fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectShareBookItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than the missing-view error.
    ConstraintLayout boxRoot = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.radio;
      SilentRadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new SelectShareBookItemBinding((ConstraintLayout) rootView, boxRoot, radio, txtCount,
          txtTitle);
    }
    // getResourceName turns the id into its package:type/name form. For example, a missing count
    // text produces a message naming txt_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
