/*
 * Binds the company item layout to its root, a content container, a company logo component from
 * the design system and a company name text view. inflate loads the layout and passes the root to
 * bind, which resolves the three children by id in order. A missing child ends in a
 * NullPointerException naming its resource.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;

public final class ProfileViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxContent;

  @NonNull
  public final CareerCompanyLogo imgCompanyLogo;

  @NonNull
  public final TextView txtCompany;

  private ProfileViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxContent, @NonNull CareerCompanyLogo imgCompanyLogo,
      @NonNull TextView txtCompany) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.imgCompanyLogo = imgCompanyLogo;
    this.txtCompany = txtCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params, and the addView below attaches
    // the view only when asked; a null parent is only allowed with attachToParent false.
    View root = inflater.inflate(R.layout.view_profile_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so a failure reports the right name; for example, if only
    // txt_company is absent, box_content and img_company_logo resolve, and the message names
    // txt_company.
    missingId: {
      id = R.id.box_content;
      RelativeLayout boxContent = (RelativeLayout) rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.img_company_logo;
      // The view under this id must be a CareerCompanyLogo, or the cast throws ClassCastException
      // before the null check runs.
      CareerCompanyLogo imgCompanyLogo = (CareerCompanyLogo) rootView.findViewById(id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = (TextView) rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      return new ProfileViewItemBinding((RelativeLayout) rootView, boxContent, imgCompanyLogo,
          txtCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
