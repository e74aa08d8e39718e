/*
 * Binds the theme menu bottom sheet layout, whose root is a ListMenuGroup holding three
 * ListMenuItem entries named dark, light and system. inflate inflates without attaching, adds the
 * view to the parent when asked, and binds it. bind looks up the three items in that order and
 * throws a NullPointerException naming the first one missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuGroup;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class ThemeMenuBottomSheetBinding implements ViewBinding {
  /**
   * The root is typed as ListMenuGroup, so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final ListMenuGroup rootView;

  @NonNull
  public final ListMenuItem rdsDark;

  @NonNull
  public final ListMenuItem rdsLight;

  @NonNull
  public final ListMenuItem rdsSystem;

  private ThemeMenuBottomSheetBinding(@NonNull ListMenuGroup rootView,
      @NonNull ListMenuItem rdsDark, @NonNull ListMenuItem rdsLight,
      @NonNull ListMenuItem rdsSystem) {
    this.rootView = rootView;
    this.rdsDark = rdsDark;
    this.rdsLight = rdsLight;
    this.rdsSystem = rdsSystem;
  }

  @Override
  @NonNull
  public ListMenuGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_settings_theme_menu_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeMenuBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order dark, light, system. If two items are absent, only the earlier
      // one is reported.
      id = R.id.rds_dark;
      ListMenuItem rdsDark = rootView.findViewById(id);
      if (rdsDark == null) {
        break missingId;
      }

      id = R.id.rds_light;
      ListMenuItem rdsLight = rootView.findViewById(id);
      if (rdsLight == null) {
        break missingId;
      }

      id = R.id.rds_system;
      ListMenuItem rdsSystem = rootView.findViewById(id);
      if (rdsSystem == null) {
        break missingId;
      }

      // The root is cast to ListMenuGroup only after all three items are found. Another root type
      // throws ClassCastException here.
      return new ThemeMenuBottomSheetBinding((ListMenuGroup) rootView, rdsDark, rdsLight,
          rdsSystem);
    }
    // id still holds whichever lookup failed, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
