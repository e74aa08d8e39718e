/*
 * Binds view_base_check_bottom_sheet, whose ConstraintLayout root contains a RecyclerView. The
 * inflate overloads build the tree and pass it to bind, which requires the list view and otherwise
 * throws naming its ID.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class BaseCheckBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView list;

  private BaseCheckBottomSheetBinding(ConstraintLayout rootView,
      RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BaseCheckBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseCheckBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_check_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseCheckBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      // The list is the only required child, so its absence is the sole lookup failure. The root
      // cast happens only after the lookup succeeds, in the constructor call.
      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new BaseCheckBottomSheetBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
