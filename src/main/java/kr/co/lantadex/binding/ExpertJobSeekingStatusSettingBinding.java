/*
 * Wraps the fragment_expert_job_seeking_status_setting layout: a RelativeLayout root holding a
 * RecyclerView and an included toolbar wrapped in ToolbarLineBinding. inflate builds the tree and
 * passes it to bind. bind looks up the list first and the toolbar second, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ExpertJobSeekingStatusSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView jobSeekingStatusList;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private ExpertJobSeekingStatusSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView jobSeekingStatusList, @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.jobSeekingStatusList = jobSeekingStatusList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertJobSeekingStatusSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertJobSeekingStatusSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the returned view is always this layout's root and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_expert_job_seeking_status_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertJobSeekingStatusSettingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.job_seeking_status_list;
      RecyclerView jobSeekingStatusList = (RecyclerView) rootView.findViewById(id);
      if (jobSeekingStatusList == null) {
        break missingId;
      }

      // A missing list is reported before the toolbar is checked, because the list lookup runs
      // first.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarLineBinding.bind never receives null from here.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // The root cast to RelativeLayout runs last and throws ClassCastException if the layout root
      // is of another type.
      return new ExpertJobSeekingStatusSettingBinding((RelativeLayout) rootView,
          jobSeekingStatusList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
