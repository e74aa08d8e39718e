/*
 * Binds the view_community_tooltip layout: its ConstraintLayout root, which doubles as boxRoot,
 * plus an arrow ImageView and a TextView found by ID. inflate loads the layout and hands the root
 * to bind. bind casts the root first, then checks the two lookups, and throws a
 * NullPointerException naming whichever one is missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CommunityTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtTooltip;

  private CommunityTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRoot, @NonNull ImageView imgArrow,
      @NonNull TextView txtTooltip) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.imgArrow = imgArrow;
    this.txtTooltip = txtTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching, when asked, is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_community_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTooltipBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a wrong root type throws ClassCastException ahead of any
    // missing-ID error. A null root passes this cast and then fails at the first findViewById
    // call.
    ConstraintLayout boxRoot = (ConstraintLayout) rootView;

    // If img_arrow is found but txt_tooltip is not, id is left at R.id.txt_tooltip and the message
    // names it.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_tooltip;
      TextView txtTooltip = rootView.findViewById(id);
      if (txtTooltip == null) {
        break missingId;
      }

      return new CommunityTooltipBinding((ConstraintLayout) rootView, boxRoot, imgArrow, txtTooltip
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
