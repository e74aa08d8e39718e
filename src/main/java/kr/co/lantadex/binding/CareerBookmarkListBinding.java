/*
 * Gives typed access to the views of the activity_career_bookmark_list layout, whose
 * ConstraintLayout root holds an app bar, filter and order boxes, a recruiting checkbox, an order
 * label and a RecyclerView. Both inflate overloads lead to bind, which looks up each view by id
 * once and throws a NullPointerException naming the first id it cannot find. The private
 * constructor only stores what bind found, so after construction every public field refers to a
 * live view and never changes.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.InitialStateCheckBox;

public final class CareerBookmarkListBinding implements ViewBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ConstraintLayout boxFilter;

  @NonNull
  public final LinearLayout boxOrder;

  @NonNull
  public final LinearLayout boxRecruiting;

  @NonNull
  public final InitialStateCheckBox checkRecruiting;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtOrder;

  private CareerBookmarkListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull ConstraintLayout boxFilter, @NonNull LinearLayout boxOrder,
      @NonNull LinearLayout boxRecruiting, @NonNull InitialStateCheckBox checkRecruiting,
      @NonNull RecyclerView list, @NonNull TextView txtOrder) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxFilter = boxFilter;
    this.boxOrder = boxOrder;
    this.boxRecruiting = boxRecruiting;
    this.checkRecruiting = checkRecruiting;
    this.list = list;
    this.txtOrder = txtOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Exposed only through getRoot, whose return type narrows ViewBinding's View to ConstraintLayout
   * so callers need no cast.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public static CareerBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerBookmarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, and bind relies
    // on that root for its cast; the parent still shapes the root's layout params. Because addView
    // is called by hand, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_career_bookmark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerBookmarkListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one checked
    // appears in the message, such as app_bar before list.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_filter;
      ConstraintLayout boxFilter = rootView.findViewById(id);
      if (boxFilter == null) {
        break missingId;
      }

      id = R.id.box_order;
      LinearLayout boxOrder = rootView.findViewById(id);
      if (boxOrder == null) {
        break missingId;
      }

      id = R.id.box_recruiting;
      LinearLayout boxRecruiting = rootView.findViewById(id);
      if (boxRecruiting == null) {
        break missingId;
      }

      id = R.id.check_recruiting;
      InitialStateCheckBox checkRecruiting = rootView.findViewById(id);
      if (checkRecruiting == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = rootView.findViewById(id);
      if (txtOrder == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new CareerBookmarkListBinding((ConstraintLayout) rootView, appBar, boxFilter, boxOrder,
          boxRecruiting, checkRecruiting, list, txtOrder);
    }
    // Turns the failing int id into its package:type/entry name, e.g. one ending in id/txt_order
    // if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
