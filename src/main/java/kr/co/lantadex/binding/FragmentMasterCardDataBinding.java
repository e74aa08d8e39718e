/*
 * Binds the fragment_master_card_data layout, a LinearLayout root holding two included sub-layouts
 * and no widgets of its own. Each sub-layout is exposed through its own nested binding class. bind
 * finds each include by id and immediately binds it, so the nested bindings are built in the same
 * order as the lookups.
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

public final class FragmentMasterCardDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included master-card-data layout, not a View; its widgets are reached
   * through its own fields.
   */
  @NonNull
  public final MasterCardDataBinding boxMasterCardData;

  /**
   * Nested binding for the included request-state layout.
   */
  @NonNull
  public final MasterCardDataRequestStateBinding boxRequestState;

  private FragmentMasterCardDataBinding(@NonNull LinearLayout rootView,
      @NonNull MasterCardDataBinding boxMasterCardData,
      @NonNull MasterCardDataRequestStateBinding boxRequestState) {
    this.rootView = rootView;
    this.boxMasterCardData = boxMasterCardData;
    this.boxRequestState = boxRequestState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterCardDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterCardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned and passed to bind; addView is
    // done by hand only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_master_card_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterCardDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_master_card_data;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // bound by the next call.
      View boxMasterCardData = rootView.findViewById(id);
      if (boxMasterCardData == null) {
        break missingId;
      }
      // Bound right after its lookup, so this nested bind runs, and may throw its own error,
      // before box_request_state is even checked.
      MasterCardDataBinding binding_boxMasterCardData = MasterCardDataBinding.bind(boxMasterCardData);

      id = R.id.box_request_state;
      View boxRequestState = rootView.findViewById(id);
      if (boxRequestState == null) {
        break missingId;
      }
      MasterCardDataRequestStateBinding binding_boxRequestState = MasterCardDataRequestStateBinding.bind(boxRequestState);

      // The root is cast to LinearLayout only here, after all lookups succeed; a root of another
      // type throws ClassCastException at this point.
      return new FragmentMasterCardDataBinding((LinearLayout) rootView, binding_boxMasterCardData,
          binding_boxRequestState);
    }
    // id still names the include that was missing, for example R.id.box_request_state when only
    // the first include was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
