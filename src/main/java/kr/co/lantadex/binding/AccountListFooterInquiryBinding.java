/*
 * Wraps the item_account_list_footer_inquiry layout, a FrameLayout root holding one LinearLayout
 * with id btn_inquiry. inflate and bind both yield an instance only when that child exists.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class AccountListFooterInquiryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnInquiry;

  private AccountListFooterInquiryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnInquiry) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListFooterInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListFooterInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_list_footer_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListFooterInquiryBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // With a single required view, a failed lookup always reports btn_inquiry.
      id = R.id.btn_inquiry;
      LinearLayout btnInquiry = (LinearLayout) rootView.findViewById(id);
      if (btnInquiry == null) {
        break missingId;
      }

      // rootView must be a FrameLayout and btnInquiry a LinearLayout, or the casts throw
      // ClassCastException.
      return new AccountListFooterInquiryBinding((FrameLayout) rootView, btnInquiry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
