/*
 * Gives typed access to a LinearLayout root and six LottieAnimationView fields, post1 to post6, of
 * the view_community_load layout. Both inflate overloads pass the tree to bind, which looks up
 * post1 through post6 in numeric order. The first absent one ends the search and is named in a
 * NullPointerException; otherwise all six are stored.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.lantadex.R;

public final class CommunityLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView post1;

  @NonNull
  public final LottieAnimationView post2;

  @NonNull
  public final LottieAnimationView post3;

  @NonNull
  public final LottieAnimationView post4;

  @NonNull
  public final LottieAnimationView post5;

  @NonNull
  public final LottieAnimationView post6;

  private CommunityLoadBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView post1, @NonNull LottieAnimationView post2,
      @NonNull LottieAnimationView post3, @NonNull LottieAnimationView post4,
      @NonNull LottieAnimationView post5, @NonNull LottieAnimationView post6) {
    this.rootView = rootView;
    this.post1 = post1;
    this.post2 = post2;
    this.post3 = post3;
    this.post4 = post4;
    this.post5 = post5;
    this.post6 = post6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned view is detached and the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only resolves layout parameters, and
    // addView below does the attaching when the flag is true.
    View root = inflater.inflate(R.layout.view_community_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLoadBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id is left at that postN id. For example, if post1 and post4 are both
    // missing, the break at post1 skips the rest and the message names post1 only.
    missingId: {
      id = R.id.post1;
      LottieAnimationView post1 = rootView.findViewById(id);
      if (post1 == null) {
        break missingId;
      }

      id = R.id.post2;
      LottieAnimationView post2 = rootView.findViewById(id);
      if (post2 == null) {
        break missingId;
      }

      id = R.id.post3;
      LottieAnimationView post3 = rootView.findViewById(id);
      if (post3 == null) {
        break missingId;
      }

      id = R.id.post4;
      LottieAnimationView post4 = rootView.findViewById(id);
      if (post4 == null) {
        break missingId;
      }

      id = R.id.post5;
      LottieAnimationView post5 = rootView.findViewById(id);
      if (post5 == null) {
        break missingId;
      }

      id = R.id.post6;
      LottieAnimationView post6 = rootView.findViewById(id);
      if (post6 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top-level element throws
      // ClassCastException instead of a NullPointerException.
      return new CommunityLoadBinding((LinearLayout) rootView, post1, post2, post3, post4, post5,
          post6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
