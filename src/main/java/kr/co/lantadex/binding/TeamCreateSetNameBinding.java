/*
 * Binds fragment_team_create_set_name, a RelativeLayout root holding a complete button, a name
 * input and an included toolbar. inflate builds the view tree and hands it to bind, which checks
 * rds_complete, rds_name and toolbar in that order. The binding is built only when all three
 * exist, and the toolbar view is wrapped by ToolbarLineBinding.bind.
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

public final class TeamCreateSetNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button rdsComplete;

  @NonNull
  public final Input2Text rdsName;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private TeamCreateSetNameBinding(@NonNull RelativeLayout rootView, @NonNull Button rdsComplete,
      @NonNull Input2Text rdsName, @NonNull ToolbarLineBinding toolbar) {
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
  public static TeamCreateSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes of the root element get no container to build
    // params from, and nothing is attached; the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamCreateSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_create_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamCreateSetNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rds_complete;
      Button rdsComplete = rootView.findViewById(id);
      if (rdsComplete == null) {
        break missingId;
      }

      id = R.id.rds_name;
      Input2Text rdsName = rootView.findViewById(id);
      if (rdsName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // The cast requires the root passed to bind to be a RelativeLayout. Any other root type
      // throws ClassCastException here, after all child lookups have already passed.
      return new TeamCreateSetNameBinding((RelativeLayout) rootView, rdsComplete, rdsName,
          binding_toolbar);
    }
    // getResourceName turns the int ID back into its package:type/entry name, so the message ends
    // in something like id/rds_name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
