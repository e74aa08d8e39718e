/*
 * Wraps the item_account_list_footer layout, a LinearLayout root with an image, its frame and an
 * email text view, and gives each as a non-null field. inflate builds the view tree and hands it
 * to bind, and bind can also take an existing view. Either way, an instance exists only once all
 * three children are found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class AccountListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAccountCompany;

  @NonNull
  public final FrameLayout imgAccountCompanyFrame;

  @NonNull
  public final TextView txtAccountEmail;

  private AccountListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAccountCompany, @NonNull FrameLayout imgAccountCompanyFrame,
      @NonNull TextView txtAccountEmail) {
    this.rootView = rootView;
    this.imgAccountCompany = imgAccountCompany;
    this.imgAccountCompanyFrame = imgAccountCompanyFrame;
    this.txtAccountEmail = txtAccountEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that match that
    // parent. addView then attaches it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_account_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. The three checks run in field order,
      // and the first id not found is the one reported.
      id = R.id.img_account_company;
      ImageView imgAccountCompany = (ImageView) rootView.findViewById(id);
      if (imgAccountCompany == null) {
        break missingId;
      }

      id = R.id.img_account_company_frame;
      FrameLayout imgAccountCompanyFrame = (FrameLayout) rootView.findViewById(id);
      if (imgAccountCompanyFrame == null) {
        break missingId;
      }

      id = R.id.txt_account_email;
      TextView txtAccountEmail = (TextView) rootView.findViewById(id);
      if (txtAccountEmail == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is some other view type.
      return new AccountListFooterBinding((LinearLayout) rootView, imgAccountCompany,
          imgAccountCompanyFrame, txtAccountEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
