/*
 * Binds the view_career_chip_item layout, which has no root of its own. inflate requires a parent,
 * inflates the chip's views straight into it, and then runs bind on that parent. The binding's
 * root is therefore the caller's parent. bind requires box_chip and txt_chip, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kr.co.lantadex.R;

public final class CareerChipItemBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received, usually the parent given to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout boxChip;

  @NonNull
  public final TextView txtChip;

  private CareerChipItemBinding(@NonNull View rootView, @NonNull ConstraintLayout boxChip,
      @NonNull TextView txtChip) {
    this.rootView = rootView;
    this.boxChip = boxChip;
    this.txtChip = txtChip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is a merge layout, so it is always inflated into the given parent.
  @NonNull
  public static CareerChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater uses it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so the chip's views become direct
    // children of it.
    inflater.inflate(R.layout.view_career_chip_item, parent);
    // Lookups search the whole parent. If several chips are inflated into one parent, they return
    // the first matching views in search order.
    return bind(parent);
  }

  @NonNull
  public static CareerChipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_chip;
      ConstraintLayout boxChip = rootView.findViewById(id);
      if (boxChip == null) {
        break missingId;
      }

      id = R.id.txt_chip;
      TextView txtChip = rootView.findViewById(id);
      if (txtChip == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts any view type as the root.
      return new CareerChipItemBinding(rootView, boxChip, txtChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
