/*
 * Binds a list section layout with a title, an arrow image, a border view and a RecyclerView under
 * a ConstraintLayout root. inflate inflates R.layout.view_mybook_renewal_list and passes the root
 * to bind. bind looks up the four children in the order border, img_arrow, list, txt_title and
 * throws NullPointerException naming the first one it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class MybookRenewalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the border id passes the lookup.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtTitle;

  private MybookRenewalListBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ImageView imgArrow, @NonNull RecyclerView list, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.border = border;
    this.imgArrow = imgArrow;
    this.list = list;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookRenewalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookRenewalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params but never attaches here; the addView below does that only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_mybook_renewal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookRenewalListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.list;
      // Only the reference is taken; this binding sets no adapter or layout manager on the
      // RecyclerView.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new MybookRenewalListBinding((ConstraintLayout) rootView, border, imgArrow, list,
          txtTitle);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
