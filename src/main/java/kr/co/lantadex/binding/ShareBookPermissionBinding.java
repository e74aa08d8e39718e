/*
 * Holds the views of the share-book permission layout: three list menu items and the nested
 * toolbar binding. The RelativeLayout root is exposed both as getRoot() and as boxRoot. inflate
 * builds the layout and passes it to bind. bind either returns an instance with every field set or
 * throws a NullPointerException naming the first absent id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class ShareBookPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final ListMenuItem rdsCopyToMybook;

  @NonNull
  public final ListMenuItem rdsExport;

  @NonNull
  public final ListMenuItem rdsSaveContact;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private ShareBookPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxRoot, @NonNull ListMenuItem rdsCopyToMybook,
      @NonNull ListMenuItem rdsExport, @NonNull ListMenuItem rdsSaveContact,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.rdsCopyToMybook = rdsCopyToMybook;
    this.rdsExport = rdsExport;
    this.rdsSaveContact = rdsSaveContact;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBookPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBookPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_sharebook_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBookPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: rds_copy_to_mybook, rds_export, rds_save_contact, then toolbar. For
    // example, a missing rds_export stops the search with id set to it, and the later two are
    // never looked up.
    missingId: {
      // Same object as rootView; a non-RelativeLayout root throws ClassCastException before any id
      // is checked.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.rds_copy_to_mybook;
      ListMenuItem rdsCopyToMybook = rootView.findViewById(id);
      if (rdsCopyToMybook == null) {
        break missingId;
      }

      id = R.id.rds_export;
      ListMenuItem rdsExport = rootView.findViewById(id);
      if (rdsExport == null) {
        break missingId;
      }

      id = R.id.rds_save_contact;
      ListMenuItem rdsSaveContact = rootView.findViewById(id);
      if (rdsSaveContact == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the include's root is checked here. Its inner views are validated by
      // ToolbarLineBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any view missing inside the toolbar makes this call throw, so this binding is never built
      // half-complete.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new ShareBookPermissionBinding((RelativeLayout) rootView, boxRoot, rdsCopyToMybook,
          rdsExport, rdsSaveContact, binding_toolbar);
    }
    // id still holds the id that broke out of the block, so the name matches the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
