/*
 * Holds the single list-menu group of the job offer status bottom sheet inside a ConstraintLayout
 * root. The inflate overloads and bind all end in bind, which throws a NullPointerException naming
 * rds_group if that view is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuGroup;

import kr.co.lantadex.R;

public final class BottomSheetJobOfferStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListMenuGroup rdsGroup;

  private BottomSheetJobOfferStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListMenuGroup rdsGroup) {
    this.rootView = rootView;
    this.rdsGroup = rdsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJobOfferStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJobOfferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the inflated root and not the parent. Attaching is
    // left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_job_offer_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJobOfferStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error message.
    int id;
    missingId: {
      id = R.id.rds_group;
      ListMenuGroup rdsGroup = (ListMenuGroup) rootView.findViewById(id);
      if (rdsGroup == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded. The cast fails if the layout's root is not a
      // ConstraintLayout.
      return new BottomSheetJobOfferStatusBinding((ConstraintLayout) rootView, rdsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
