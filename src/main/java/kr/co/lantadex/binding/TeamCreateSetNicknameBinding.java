/*
 * Gives typed access to the nickname-setup layout's views: a RelativeLayout root, a complete
 * button, a nickname input and an included toolbar. Callers either inflate a new tree or bind an
 * existing one, and both paths reach bind. bind resolves the three IDs in field order and fails on
 * the first that is absent.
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

public final class TeamCreateSetNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button rdsComplete;

  @NonNull
  public final Input2Text rdsNickname;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private TeamCreateSetNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button rdsComplete, @NonNull Input2Text rdsNickname,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.rdsComplete = rdsComplete;
    this.rdsNickname = rdsNickname;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamCreateSetNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamCreateSetNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_create_set_nickname, parent, false);
    // Attaching after inflation keeps the inflate call the same in both cases. When attachToParent
    // is false the root comes back detached, and adding it to a container is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamCreateSetNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rds_complete;
      Button rdsComplete = rootView.findViewById(id);
      if (rdsComplete == null) {
        break missingId;
      }

      id = R.id.rds_nickname;
      Input2Text rdsNickname = rootView.findViewById(id);
      if (rdsNickname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The view found under R.id.toolbar is the root of the included toolbar layout and is
      // wrapped by ToolbarLineBinding.bind. Any exception from that call leaves this method before
      // the outer binding is constructed.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new TeamCreateSetNicknameBinding((RelativeLayout) rootView, rdsComplete, rdsNickname,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
