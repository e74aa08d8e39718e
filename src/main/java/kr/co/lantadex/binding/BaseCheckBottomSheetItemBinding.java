/*
 * Binds view_base_check_bottom_sheet_item, a row with an icon image and a title text inside a
 * ConstraintLayout root. bind resolves the icon before the title and constructs the binding only
 * when both exist, so callers can rely on both fields being non-null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class BaseCheckBottomSheetItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgIcon;

  public final TextView txtTitle;

  private BaseCheckBottomSheetItemBinding(ConstraintLayout rootView,
      ImageView imgIcon, TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BaseCheckBottomSheetItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseCheckBottomSheetItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_check_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseCheckBottomSheetItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The icon is checked first; if both views are absent, the exception names img_icon because
      // the break happens before id is set to txt_title.
      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails only here, after both lookups have already
      // succeeded.
      return new BaseCheckBottomSheetItemBinding((ConstraintLayout) rootView, imgIcon, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
