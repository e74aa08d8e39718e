/*
 * Binds the activity_group_settings layout, which holds a confirm button, a RecyclerView list and
 * an included line toolbar. The inflate overloads inflate the tree and then call bind. bind finds
 * each required child by id, binds the toolbar through ToolbarLineBinding and constructs the
 * instance. A missing child raises a NullPointerException naming its resource.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class GroupSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarLineBinding toolbar;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private GroupSettingsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull RecyclerView list, @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false and addView is called by hand; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_group_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the missing view's id for the
    // message.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // The root is cast only here and has no boxRoot field; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new GroupSettingsBinding((RelativeLayout) rootView, btnConfirm, list, binding_toolbar);
    }
    // Reached only after a break; only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
