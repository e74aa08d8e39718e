/*
 * Binds the view_expert_search_blacklist_add layout, whose only view is a ConfirmButton root. The
 * root is exposed a second time as btnAdd. bind therefore does no ID lookups and fails only on a
 * null root or one of another type.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.ConfirmButton;

public final class ExpertSearchBlacklistAddBinding implements ViewBinding {
  @NonNull
  private final ConfirmButton rootView;

  @NonNull
  public final ConfirmButton btnAdd;

  private ExpertSearchBlacklistAddBinding(@NonNull ConfirmButton rootView,
      @NonNull ConfirmButton btnAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public ConfirmButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchBlacklistAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchBlacklistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expert_search_blacklist_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchBlacklistAddBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the casts below
    // run.
    Objects.requireNonNull(rootView, "rootView");

    // btnAdd is the root itself, so btnAdd and getRoot() are the same button; a non-ConfirmButton
    // root throws ClassCastException.
    ConfirmButton btnAdd = (ConfirmButton) rootView;

    return new ExpertSearchBlacklistAddBinding((ConfirmButton) rootView, btnAdd);
  }
}
