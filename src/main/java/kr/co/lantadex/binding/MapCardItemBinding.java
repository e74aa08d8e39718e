/*
 * Wraps an inflated view_map_card_item layout with a FrameLayout root. It exposes a content
 * RelativeLayout, an underline view and two included sub-layouts, which are themselves wrapped in
 * ImgCardBinding and ProfileItemBinding. bind finds each child by id in field order and passes the
 * included roots to those classes' bind methods. If any lookup returns null, it throws with that
 * id's name.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class MapCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImgCardBinding boxCard;

  @NonNull
  public final RelativeLayout boxContent;

  @NonNull
  public final ProfileItemBinding boxProfileItem;

  /**
   * Refers to the same object as getRoot(); it is taken from the root itself, not looked up.
   */
  @NonNull
  public final FrameLayout boxRoot;

  @NonNull
  public final View underline;

  private MapCardItemBinding(@NonNull FrameLayout rootView, @NonNull ImgCardBinding boxCard,
      @NonNull RelativeLayout boxContent, @NonNull ProfileItemBinding boxProfileItem,
      @NonNull FrameLayout boxRoot, @NonNull View underline) {
    this.rootView = rootView;
    this.boxCard = boxCard;
    this.boxContent = boxContent;
    this.boxProfileItem = boxProfileItem;
    this.boxRoot = boxRoot;
    this.underline = underline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.box_card;
      // Found as a plain View because its typed fields come from ImgCardBinding.bind on the next
      // line, which receives this view as its root.
      View boxCard = rootView.findViewById(id);
      if (boxCard == null) {
        break missingId;
      }
      // The nested bind runs before box_content is searched, so anything it throws surfaces before
      // later missing ids are reported.
      ImgCardBinding binding_boxCard = ImgCardBinding.bind(boxCard);

      id = R.id.box_content;
      RelativeLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_profile_item;
      View boxProfileItem = rootView.findViewById(id);
      if (boxProfileItem == null) {
        break missingId;
      }
      ProfileItemBinding binding_boxProfileItem = ProfileItemBinding.bind(boxProfileItem);

      // boxRoot is the root itself, so there is no lookup, no null check and no change to id.
      FrameLayout boxRoot = (FrameLayout) rootView;

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new MapCardItemBinding((FrameLayout) rootView, binding_boxCard, boxContent,
          binding_boxProfileItem, boxRoot, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
