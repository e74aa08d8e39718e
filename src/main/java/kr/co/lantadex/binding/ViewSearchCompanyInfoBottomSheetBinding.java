/*
 * Binds a bottom-sheet layout rooted at a ConstraintLayout that holds two ConstraintLayout boxes,
 * two images and two text views. inflate builds the tree from its layout resource, and bind
 * resolves those six children by ID, casting each to its declared type, before calling the private
 * constructor. The first ID that is absent ends binding with a NullPointerException that names it,
 * so a returned binding never holds null.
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
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ViewSearchCompanyInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxNaver;

  @NonNull
  public final ConstraintLayout boxNiceBizInfo;

  @NonNull
  public final ImageView imgNaver;

  @NonNull
  public final ImageView imgNiceBizInfo;

  @NonNull
  public final TextView tvNiceBizInfo;

  @NonNull
  public final TextView txtGuide;

  /**
   * Private, so it is reached only from bind with every lookup already checked non-null; it only
   * stores references.
   */
  private ViewSearchCompanyInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxNaver, @NonNull ConstraintLayout boxNiceBizInfo,
      @NonNull ImageView imgNaver, @NonNull ImageView imgNiceBizInfo,
      @NonNull TextView tvNiceBizInfo, @NonNull TextView txtGuide) {
    this.rootView = rootView;
    this.boxNaver = boxNaver;
    this.boxNiceBizInfo = boxNiceBizInfo;
    this.imgNaver = imgNaver;
    this.imgNiceBizInfo = imgNiceBizInfo;
    this.tvNiceBizInfo = tvNiceBizInfo;
    this.txtGuide = txtGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCompanyInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_* attributes, since there is no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCompanyInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only supplies LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.view_search_company_info_bottom_sheet, parent, false);
    // Runs before bind, so a failing bind leaves the root inside parent; attachToParent true with
    // a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCompanyInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Breaking out of this labelled block skips the return and reaches the error below, so no
    // partial binding is ever built.
    missingId: {
      id = R.id.box_naver;
      ConstraintLayout boxNaver = (ConstraintLayout) rootView.findViewById(id);
      if (boxNaver == null) {
        break missingId;
      }

      id = R.id.box_nice_biz_info;
      ConstraintLayout boxNiceBizInfo = (ConstraintLayout) rootView.findViewById(id);
      if (boxNiceBizInfo == null) {
        break missingId;
      }

      id = R.id.img_naver;
      ImageView imgNaver = (ImageView) rootView.findViewById(id);
      if (imgNaver == null) {
        break missingId;
      }

      id = R.id.img_nice_biz_info;
      ImageView imgNiceBizInfo = (ImageView) rootView.findViewById(id);
      if (imgNiceBizInfo == null) {
        break missingId;
      }

      id = R.id.tv_nice_biz_info;
      TextView tvNiceBizInfo = (TextView) rootView.findViewById(id);
      if (tvNiceBizInfo == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = (TextView) rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only here, after all six lookups, so a root
      // of another type throws ClassCastException rather than the missing-ID error.
      return new ViewSearchCompanyInfoBottomSheetBinding((ConstraintLayout) rootView, boxNaver,
          boxNiceBizInfo, imgNaver, imgNiceBizInfo, tvNiceBizInfo, txtGuide);
    }
    // For example, if img_naver is absent, the two box lookups succeed, id is left at
    // R.id.img_naver, and getResourceName turns it into the package:type/entry name appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
