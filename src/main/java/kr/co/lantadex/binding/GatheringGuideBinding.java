/*
 * Binds fragment_gathering_guide, whose RelativeLayout root holds two included layouts, each
 * wrapped in its own nested binding: the guide content as a ViewGatheringGuideBinding and the
 * toolbar as a ToolbarLineBinding. inflate builds the layout and calls bind, which yields both
 * nested bindings or throws.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class GatheringGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same binding type GatheringListBinding uses for its empty-list box.
   */
  @NonNull
  public final ViewGatheringGuideBinding boxContents;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private GatheringGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewGatheringGuideBinding boxContents, @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.boxContents = boxContents;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a non-null parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gathering_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.box_contents;
      View boxContents = rootView.findViewById(id);
      if (boxContents == null) {
        break missingId;
      }
      // Created only after the null check, so ViewGatheringGuideBinding.bind never receives a null view.
      // Its own children are resolved there.
      ViewGatheringGuideBinding binding_boxContents = ViewGatheringGuideBinding.bind(boxContents);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the box_contents binding was built, so a failure here reports
      // R.id.toolbar even though the guide content bound fine.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new GatheringGuideBinding((RelativeLayout) rootView, binding_boxContents,
          binding_toolbar);
    }
    // If box_contents is absent, the toolbar is never looked up and the message ends with
    // "id/box_contents".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
