/*
 * Wraps the expert address layout in typed fields: a FrameLayout with one address text view.
 * inflate creates the tree and calls bind, which requires txt_address and throws, naming it, when
 * it is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ExpertAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtAddress;

  /**
   * The root is exposed only through getRoot; no public field aliases it.
   */
  private ExpertAddressBinding(@NonNull FrameLayout rootView, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expert_address, parent, false);
    // attachToParent true requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertAddressBinding bind(@NonNull View rootView) {
    // The lookup runs before the root cast, so a missing txt_address is reported even when the
    // root is not a FrameLayout.
    int id = R.id.txt_address;
    TextView txtAddress = (TextView) rootView.findViewById(id);
    if (txtAddress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ExpertAddressBinding((FrameLayout) rootView, txtAddress);
  }
}
