/*
 * Holds the view tree of R.layout.activity_team_map and exposes its parts as public final fields.
 * inflate builds the tree and bind resolves the children by id. Two of the children are included
 * sub-layouts. bind does not store those as plain views; it wraps each in its own binding
 * (TeamMapBottomSheetBinding and ToolbarLineBinding), so callers reach their inner views through a
 * nested object. Any returned instance has every field filled, because a missing id ends bind with
 * a NullPointerException.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.map.MapToolbar;

public final class TeamMapBinding implements ViewBinding {
  /**
   * Root of the tree, cast to RelativeLayout in bind and exposed through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxBottom;

  /**
   * A nested binding for the included bottom container, not the container view itself.
   */
  @NonNull
  public final TeamMapBottomSheetBinding boxBottomContainer;

  @NonNull
  public final FrameLayout boxCardList;

  @NonNull
  public final FrameLayout boxMap;

  @NonNull
  public final ImageView btnMyLocation;

  @NonNull
  public final LinearLayout btnSearchAgain;

  /**
   * A nested binding for the included toolbar. It is separate from toolbarMap, which is a
   * MapToolbar looked up directly.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final MapToolbar toolbarMap;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtResult;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private TeamMapBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxBottom,
      @NonNull TeamMapBottomSheetBinding boxBottomContainer,
      @NonNull FrameLayout boxCardList, @NonNull FrameLayout boxMap,
      @NonNull ImageView btnMyLocation, @NonNull LinearLayout btnSearchAgain,
      @NonNull ToolbarLineBinding toolbar, @NonNull MapToolbar toolbarMap,
      @NonNull TextView txtMore, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.boxBottom = boxBottom;
    this.boxBottomContainer = boxBottomContainer;
    this.boxCardList = boxCardList;
    this.boxMap = boxMap;
    this.btnMyLocation = btnMyLocation;
    this.btnSearchAgain = btnSearchAgain;
    this.toolbar = toolbar;
    this.toolbarMap = toolbarMap;
    this.txtMore = txtMore;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and handed to
    // bind. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_team_map, parent, false);
    // addView is called directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // id lives outside the block so the throw below can name whichever lookup failed. A successful
    // pass returns inside the block.
    missingId: {
      id = R.id.box_bottom;
      RelativeLayout boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_bottom_container;
      // The included layout's root is fetched as a plain View because only its nested binding is
      // stored.
      View boxBottomContainer = rootView.findViewById(id);
      if (boxBottomContainer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the views after it
      // are looked up.
      TeamMapBottomSheetBinding binding_boxBottomContainer = TeamMapBottomSheetBinding.bind(boxBottomContainer);

      id = R.id.box_card_list;
      FrameLayout boxCardList = rootView.findViewById(id);
      if (boxCardList == null) {
        break missingId;
      }

      id = R.id.box_map;
      FrameLayout boxMap = rootView.findViewById(id);
      if (boxMap == null) {
        break missingId;
      }

      id = R.id.btn_my_location;
      ImageView btnMyLocation = rootView.findViewById(id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_search_again;
      LinearLayout btnSearchAgain = rootView.findViewById(id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built from the toolbar subtree in the same way as the bottom container, before toolbar_map
      // is checked.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.toolbar_map;
      MapToolbar toolbarMap = rootView.findViewById(id);
      if (toolbarMap == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = rootView.findViewById(id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // RelativeLayout.
      return new TeamMapBinding((RelativeLayout) rootView, boxBottom, binding_boxBottomContainer,
          boxCardList, boxMap, btnMyLocation, btnSearchAgain, binding_toolbar, toolbarMap, txtMore,
          txtResult);
    }
    // Only the first missing id in lookup order is reported. If box_map and txt_more are both
    // absent, the message names box_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
