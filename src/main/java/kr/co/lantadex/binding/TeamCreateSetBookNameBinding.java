/*
 * Holds typed references to the views of the fragment_team_create_set_book_name layout, whose root
 * is a RelativeLayout. Both inflate overloads end in bind, which looks up each required child by
 * ID in the order guide, name, next, toolbar. It stops at the first child not found and throws a
 * NullPointerException naming that ID. The toolbar is an included layout, so its view goes through
 * ToolbarLineBinding.bind and is kept as a nested binding rather than a raw View.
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
import com.dranotra.designsystem.component.listmenu.ListMenuDescription;

import kr.co.lantadex.R;

public final class TeamCreateSetBookNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListMenuDescription rdsGuide;

  @NonNull
  public final Input2Text rdsName;

  @NonNull
  public final Button rdsNext;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private TeamCreateSetBookNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ListMenuDescription rdsGuide, @NonNull Input2Text rdsName, @NonNull Button rdsNext,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.rdsGuide = rdsGuide;
    this.rdsName = rdsName;
    this.rdsNext = rdsNext;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamCreateSetBookNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamCreateSetBookNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params for the root.
    // attachToRoot is false here and the explicit addView below does the attaching, so a caller
    // passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_create_set_book_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamCreateSetBookNameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup fails and the block is left early, id
    // still holds the missing ID. For example, a layout without rds_next breaks out with id equal
    // to R.id.rds_next, and toolbar is never searched.
    missingId: {
      id = R.id.rds_guide;
      ListMenuDescription rdsGuide = rootView.findViewById(id);
      if (rdsGuide == null) {
        break missingId;
      }

      id = R.id.rds_name;
      Input2Text rdsName = rootView.findViewById(id);
      if (rdsName == null) {
        break missingId;
      }

      id = R.id.rds_next;
      Button rdsNext = rootView.findViewById(id);
      if (rdsNext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new TeamCreateSetBookNameBinding((RelativeLayout) rootView, rdsGuide, rdsName, rdsNext,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
