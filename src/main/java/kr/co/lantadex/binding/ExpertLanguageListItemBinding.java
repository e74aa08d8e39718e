/*
 * Binds one language list row with a ConstraintLayout root, giving typed access to a LinearLayout
 * container, an arrow image and two text views. inflate builds the root view and always passes it
 * to bind. bind finds all four children by id in order and wraps them in a binding whose fields do
 * not change afterwards. A missing child stops bind with a NullPointerException that names that
 * child's id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ExpertLanguageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxCareer;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtLevel;

  private ExpertLanguageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxCareer, @NonNull ImageView imgArrow, @NonNull TextView txtLanguage,
      @NonNull TextView txtLevel) {
    this.rootView = rootView;
    this.boxCareer = boxCareer;
    this.imgArrow = imgArrow;
    this.txtLanguage = txtLanguage;
    this.txtLevel = txtLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the row comes back detached and without layout params
   * from a parent.
   */
  @NonNull
  public static ExpertLanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertLanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only shapes layout params,
    // and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.view_expert_language_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertLanguageListItemBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // The root is not one of the bound children here. Every field except rootView comes from
      // findViewById.
      id = R.id.box_career;
      LinearLayout boxCareer = rootView.findViewById(id);
      if (boxCareer == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = rootView.findViewById(id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_level;
      TextView txtLevel = rootView.findViewById(id);
      if (txtLevel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException at this
      // cast, after all four lookups succeed.
      return new ExpertLanguageListItemBinding((ConstraintLayout) rootView, boxCareer, imgArrow,
          txtLanguage, txtLevel);
    }
    // Example: with box_career and img_arrow found but txt_language absent, id equals
    // R.id.txt_language, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
