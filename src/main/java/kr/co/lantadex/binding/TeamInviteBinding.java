/*
 * Binds fragment_team_invite, a RelativeLayout root with a RecyclerView and an included toolbar.
 * Unlike the team-create screens, this toolbar is wrapped with ToolbarBinding rather than
 * ToolbarLineBinding. bind checks list first, then toolbar, so a layout missing both reports list.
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

import kr.co.lantadex.R;

public final class TeamInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarBinding toolbar;

  private TeamInviteBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root's layout_ attributes become
    // layout params. Attaching happens only through the addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_team_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // The included layout's root view is what gets passed here. Its sub-binding becomes the
      // public toolbar field, so callers reach toolbar children through binding.toolbar rather
      // than through a raw View.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new TeamInviteBinding((RelativeLayout) rootView, list, binding_toolbar);
    }
    // id still holds whichever of R.id.list or R.id.toolbar was searched last before the break,
    // and that ID is the one named in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
