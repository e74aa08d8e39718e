/*
 * Binds a layout whose root is itself a design-system ListMenuItem. There are no child lookups,
 * and the same root is also exposed as rdsIncludeMemo.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import java.util.Objects;

import kr.co.lantadex.R;

public final class SwitchIncludeMemoToolbarBinding implements ViewBinding {
  @NonNull
  private final ListMenuItem rootView;

  /**
   * Same instance as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final ListMenuItem rdsIncludeMemo;

  private SwitchIncludeMemoToolbarBinding(@NonNull ListMenuItem rootView,
      @NonNull ListMenuItem rdsIncludeMemo) {
    this.rootView = rootView;
    this.rdsIncludeMemo = rdsIncludeMemo;
  }

  @Override
  @NonNull
  public ListMenuItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchIncludeMemoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchIncludeMemoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives the root layout params from parent. When attachToParent is true,
    // the add needs a non-null parent.
    View root = inflater.inflate(R.layout.view_switch_include_memo_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchIncludeMemoToolbarBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A non-null root of another type fails
    // instead at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    ListMenuItem rdsIncludeMemo = (ListMenuItem) rootView;

    return new SwitchIncludeMemoToolbarBinding((ListMenuItem) rootView, rdsIncludeMemo);
  }
}
