/*
 * Binds the view_mybook_empty_master layout. Its RelativeLayout root is kept both as the root and
 * as boxRoot, alongside the CardListItem rdsCardStatus.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.card.CardListItem;

import kr.co.lantadex.R;

public final class MybookEmptyMasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final CardListItem rdsCardStatus;

  private MybookEmptyMasterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxRoot, @NonNull CardListItem rdsCardStatus) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.rdsCardStatus = rdsCardStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookEmptyMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookEmptyMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_mybook_empty_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookEmptyMasterBinding bind(@NonNull View rootView) {
    // Casting up front means a mismatched root type fails before the rds_card_status lookup runs.
    RelativeLayout boxRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.rds_card_status;
      // Assigned to CardListItem. The single break below makes rds_card_status the only id the
      // exception can name.
      CardListItem rdsCardStatus = rootView.findViewById(id);
      if (rdsCardStatus == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as boxRoot, so both refer to one view.
      return new MybookEmptyMasterBinding((RelativeLayout) rootView, boxRoot, rdsCardStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
