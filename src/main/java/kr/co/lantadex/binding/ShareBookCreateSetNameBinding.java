/*
 * Binds the fragment_sharebook_create_set_name layout, which holds a completion button, a name
 * input and a toolbar under a RelativeLayout root. inflate creates the tree and calls bind. bind
 * looks up the three views in order, wraps the toolbar in a ToolbarLineBinding and constructs the
 * instance, or throws naming the first absent id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class ShareBookCreateSetNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the design-system Button imported above, not android.widget.Button, so the layout must
   * use that component for the cast in bind to hold.
   */
  @NonNull
  public final Button rdsComplete;

  @NonNull
  public final Input2Text rdsName;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private ShareBookCreateSetNameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button rdsComplete, @NonNull Input2Text rdsName,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.rdsComplete = rdsComplete;
    this.rdsName = rdsName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBookCreateSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBookCreateSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_sharebook_create_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBookCreateSetNameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // The order of checks fixes the reported id: if rds_complete and rds_name are both missing,
      // rds_complete is named.
      id = R.id.rds_complete;
      Button rdsComplete = (Button) rootView.findViewById(id);
      if (rdsComplete == null) {
        break missingId;
      }

      id = R.id.rds_name;
      Input2Text rdsName = (Input2Text) rootView.findViewById(id);
      if (rdsName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // The RelativeLayout cast runs after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ShareBookCreateSetNameBinding((RelativeLayout) rootView, rdsComplete, rdsName,
          binding_toolbar);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
