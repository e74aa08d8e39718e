/*
 * Holds the views of the view_location_term_bottom_sheet layout: a ConstraintLayout root with a
 * close image, a design-system Button and ListMenuItem, and description and title text views.
 * inflate creates the layout and passes it to bind. bind checks img_close,
 * rds_location_terms_agreement, rds_location_terms_compulsory, txt_description and txt_title in
 * that order, and builds the holder or throws a NullPointerException naming the first absent id.
 * It sets no text, listeners or state; callers do that through the public fields.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class ViewLocationTermBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Button here is the design-system class imported above, not android.widget.Button; a view of
   * another type with this id fails bind's cast.
   */
  @NonNull
  public final Button rdsLocationTermsAgreement;

  @NonNull
  public final ListMenuItem rdsLocationTermsCompulsory;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ViewLocationTermBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull Button rdsLocationTermsAgreement,
      @NonNull ListMenuItem rdsLocationTermsCompulsory, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rdsLocationTermsAgreement = rdsLocationTermsAgreement;
    this.rdsLocationTermsCompulsory = rdsLocationTermsCompulsory;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationTermBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationTermBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned root as this layout's ConstraintLayout.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_location_term_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationTermBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rds_location_terms_agreement;
      Button rdsLocationTermsAgreement = rootView.findViewById(id);
      if (rdsLocationTermsAgreement == null) {
        break missingId;
      }

      id = R.id.rds_location_terms_compulsory;
      ListMenuItem rdsLocationTermsCompulsory = rootView.findViewById(id);
      if (rdsLocationTermsCompulsory == null) {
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

      // The root must be a ConstraintLayout; any other type throws ClassCastException even after
      // all five lookups pass.
      return new ViewLocationTermBottomSheetBinding((ConstraintLayout) rootView, imgClose,
          rdsLocationTermsAgreement, rdsLocationTermsCompulsory, txtDescription, txtTitle);
    }
    // getResourceName gives package:type/entry, for example "kr.co.lantadex:id/txt_title" for a
    // missing title.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so every public field of a returned holder is a
    // non-null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
