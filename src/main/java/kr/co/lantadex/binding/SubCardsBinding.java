/*
 * Binds the fragment_sub_cards layout, a RelativeLayout root that holds a RecyclerView and a
 * toolbar built from a RelativeLayout container, an icon, an androidx Toolbar, and a title box
 * with two text views. inflate builds the layout and forwards its root to bind. bind searches for
 * the seven child views in a fixed order and throws for the first one missing. Every field is set
 * once in the private constructor and never changes.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.ConstraintLayoutTextView;

public final class SubCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView list;

  /**
   * Despite the name, this is a RelativeLayout container. The androidx Toolbar widget is
   * toolbarInternal.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final Toolbar toolbarInternal;

  @NonNull
  public final ConstraintLayout toolbarTitleBox;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * Typed as ConstraintLayoutTextView, so bind's cast requires the layout to declare txt_title as
   * that class.
   */
  @NonNull
  public final ConstraintLayoutTextView txtTitle;

  /**
   * Private, so bind is the only caller, and it has already null-checked every argument.
   */
  private SubCardsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarIcon,
      @NonNull Toolbar toolbarInternal, @NonNull ConstraintLayout toolbarTitleBox,
      @NonNull TextView txtSubTitle, @NonNull ConstraintLayoutTextView txtTitle) {
    this.root = rootView;
    this.list = list;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarInternal = toolbarInternal;
    this.toolbarTitleBox = toolbarTitleBox;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout's own root and not the
    // parent. Attaching follows only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_sub_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCardsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if list and toolbar exist but toolbar_icon does not, id holds R.id.toolbar_icon at
    // the break, the exception names it, and toolbar_internal onward is never searched.
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast can fail with ClassCastException if toolbar is not a RelativeLayout; only absence
      // reaches the missing-view path.
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = (ImageView) rootView.findViewById(id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      Toolbar toolbarInternal = (Toolbar) rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }

      id = R.id.toolbar_title_box;
      ConstraintLayout toolbarTitleBox = (ConstraintLayout) rootView.findViewById(id);
      if (toolbarTitleBox == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = (TextView) rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      ConstraintLayoutTextView txtTitle = (ConstraintLayoutTextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast to RelativeLayout throws if the
      // layout's root is another class.
      return new SubCardsBinding((RelativeLayout) rootView, list, toolbar, toolbarIcon,
          toolbarInternal, toolbarTitleBox, txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
