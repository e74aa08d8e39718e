/*
 * Wraps the item_account_list_content layout, whose root is a LinearLayout, and exposes its four
 * required child views as final fields. Both inflate overloads end in bind, which can also be
 * called directly on a view inflated elsewhere. bind finds every child by id and either returns a
 * complete instance or throws, so no field is ever null.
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

public final class AccountListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAccountCompany;

  @NonNull
  public final FrameLayout imgAccountCompanyFrame;

  @NonNull
  public final TextView txtAccountCreatedAt;

  @NonNull
  public final TextView txtAccountEmail;

  private AccountListContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAccountCompany, @NonNull FrameLayout imgAccountCompanyFrame,
      @NonNull TextView txtAccountCreatedAt, @NonNull TextView txtAccountEmail) {
    this.rootView = rootView;
    this.imgAccountCompany = imgAccountCompany;
    this.imgAccountCompanyFrame = imgAccountCompanyFrame;
    this.txtAccountCreatedAt = txtAccountCreatedAt;
    this.txtAccountEmail = txtAccountEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout params for the
    // root, and the flag below decides attachment, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both the image and the email view
      // were absent, only img_account_company would be named.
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

      id = R.id.txt_account_created_at;
      TextView txtAccountCreatedAt = (TextView) rootView.findViewById(id);
      if (txtAccountCreatedAt == null) {
        break missingId;
      }

      id = R.id.txt_account_email;
      TextView txtAccountEmail = (TextView) rootView.findViewById(id);
      if (txtAccountEmail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AccountListContentBinding((LinearLayout) rootView, imgAccountCompany,
          imgAccountCompanyFrame, txtAccountCreatedAt, txtAccountEmail);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
