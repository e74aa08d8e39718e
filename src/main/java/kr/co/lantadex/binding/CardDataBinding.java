/*
 * Wraps the fragment_card_data layout, whose LinearLayout root holds three included sections. Each
 * section is exposed as its own nested binding rather than as a raw view. inflate creates the
 * layout and passes it to bind, which finds each include by id, binds it, and throws with the name
 * of the first id it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CardDataBinding implements ViewBinding {
  /**
   * The LinearLayout root, which bind casts to this type, so a root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each nested field holds the binding built from the include view with the matching id.
   */
  @NonNull
  public final ViewCardDataBinding boxCardData;

  @NonNull
  public final CardDataProfileBinding boxCardDataProfile;

  @NonNull
  public final CardDataForwardBinding boxForward;

  private CardDataBinding(@NonNull LinearLayout rootView, @NonNull ViewCardDataBinding boxCardData,
      @NonNull CardDataProfileBinding boxCardDataProfile,
      @NonNull CardDataForwardBinding boxForward) {
    this.rootView = rootView;
    this.boxCardData = boxCardData;
    this.boxCardDataProfile = boxCardDataProfile;
    this.boxForward = boxForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the created root itself is returned; when attaching is
    // requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.fragment_card_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing include stores its id and breaks out, and its
    // nested bind and any later lookups are skipped.
    missingId: {
      id = R.id.box_card_data;
      View boxCardData = rootView.findViewById(id);
      if (boxCardData == null) {
        break missingId;
      }
      // Called only after the null check passes, so the nested bind never sees null.
      ViewCardDataBinding binding_boxCardData = ViewCardDataBinding.bind(boxCardData);

      id = R.id.box_card_data_profile;
      View boxCardDataProfile = rootView.findViewById(id);
      if (boxCardDataProfile == null) {
        break missingId;
      }
      CardDataProfileBinding binding_boxCardDataProfile = CardDataProfileBinding.bind(boxCardDataProfile);

      id = R.id.box_forward;
      View boxForward = rootView.findViewById(id);
      if (boxForward == null) {
        break missingId;
      }
      CardDataForwardBinding binding_boxForward = CardDataForwardBinding.bind(boxForward);

      return new CardDataBinding((LinearLayout) rootView, binding_boxCardData,
          binding_boxCardDataProfile, binding_boxForward);
    }
    // Reached only through a break; id still holds the id of the include that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
