/*
 * Builds a binding for the view_card_detail_guide layout, keeping its views in final fields.
 * inflate creates the layout and hands the root to bind. The root must be a ConstraintLayout and
 * is exposed twice, through getRoot and as boxRoot. The other four views are looked up by ID, and
 * the first one missing ends bind with a NullPointerException that names it.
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

public final class CardDetailGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxButton;

  /**
   * bind fills this from the root by a cast, not a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private CardDetailGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxButton, @NonNull ConstraintLayout boxRoot, @NonNull ImageView imgIcon,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxButton = boxButton;
    this.boxRoot = boxRoot;
    this.imgIcon = imgIcon;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it when asked, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.view_card_detail_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_button;
      LinearLayout boxButton = rootView.findViewById(id);
      if (boxButton == null) {
        break missingId;
      }

      // No lookup and no null check here. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CardDetailGuideBinding((ConstraintLayout) rootView, boxButton, boxRoot, imgIcon,
          txtDescription, txtTitle);
    }
    // Reached only when one of the three lookups fails; id then holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
