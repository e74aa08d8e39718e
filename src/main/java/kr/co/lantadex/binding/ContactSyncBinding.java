/*
 * Binds the contact-sync screen: two ListMenuItem rows, a divider and an included toolbar. The
 * toolbar is exposed as a nested ToolbarBinding rather than a plain view, built by passing the
 * found toolbar view to ToolbarBinding.bind. Lookups run in order, and the first missing id ends
 * binding with a NullPointerException naming it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class ContactSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListMenuItem btnGoogleSync;

  @NonNull
  public final ListMenuItem btnMobileSync;

  @NonNull
  public final View divider;

  /**
   * A nested binding built from the view found under R.id.toolbar, rather than that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ContactSyncBinding(@NonNull LinearLayout rootView, @NonNull ListMenuItem btnGoogleSync,
      @NonNull ListMenuItem btnMobileSync, @NonNull View divider,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnGoogleSync = btnGoogleSync;
    this.btnMobileSync = btnMobileSync;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSyncBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view; the code after the
    // block names it.
    missingId: {
      id = R.id.btn_google_sync;
      ListMenuItem btnGoogleSync = rootView.findViewById(id);
      if (btnGoogleSync == null) {
        break missingId;
      }

      id = R.id.btn_mobile_sync;
      ListMenuItem btnMobileSync = rootView.findViewById(id);
      if (btnMobileSync == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view itself exists. Any failure inside this call is thrown
      // from ToolbarBinding.bind, not reported through the id below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached once all four lookups and the nested toolbar binding have succeeded. The root cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      return new ContactSyncBinding((LinearLayout) rootView, btnGoogleSync, btnMobileSync, divider,
          binding_toolbar);
    }
    // Example: if btn_mobile_sync is missing, id holds R.id.btn_mobile_sync at the break, the
    // exception names it, and divider, toolbar and the nested binding are never looked at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
