/*
 * Holds typed references to the views of the fragment_settings_noti layout so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required view by id, wraps the toolbar in a ToolbarLineBinding, and hands
 * everything to the private constructor. An instance exists only once every view has been found;
 * otherwise bind throws before constructing one.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;
import com.dranotra.designsystem.component.tooltip.PrimaryTooltip;

import kr.co.lantadex.R;

public final class SettingsNotiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListMenuItem btnCareer;

  @NonNull
  public final ListMenuItem btnCommunity;

  @NonNull
  public final View divider;

  @NonNull
  public final ListMenuItem switchBirthday;

  @NonNull
  public final ListMenuItem switchHeadhunter;

  @NonNull
  public final ListMenuItem switchMarketing;

  @NonNull
  public final ListMenuItem switchPush;

  @NonNull
  public final ListMenuItem switchRememberNow;

  /**
   * A nested binding rather than a raw view, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final PrimaryTooltip tooltipMarketing;

  @NonNull
  public final PrimaryTooltip tooltipPush;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private SettingsNotiBinding(@NonNull ConstraintLayout rootView, @NonNull ListMenuItem btnCareer,
      @NonNull ListMenuItem btnCommunity, @NonNull View divider,
      @NonNull ListMenuItem switchBirthday, @NonNull ListMenuItem switchHeadhunter,
      @NonNull ListMenuItem switchMarketing, @NonNull ListMenuItem switchPush,
      @NonNull ListMenuItem switchRememberNow, @NonNull ToolbarLineBinding toolbar,
      @NonNull PrimaryTooltip tooltipMarketing, @NonNull PrimaryTooltip tooltipPush) {
    this.rootView = rootView;
    this.btnCareer = btnCareer;
    this.btnCommunity = btnCommunity;
    this.divider = divider;
    this.switchBirthday = switchBirthday;
    this.switchHeadhunter = switchHeadhunter;
    this.switchMarketing = switchMarketing;
    this.switchPush = switchPush;
    this.switchRememberNow = switchRememberNow;
    this.toolbar = toolbar;
    this.tooltipMarketing = tooltipMarketing;
    this.tooltipPush = tooltipPush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNotiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own top view rather than the parent.
    // The parent is still passed so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.fragment_settings_noti, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned root as the inflated view, which bind needs in order
      // to cast it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNotiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // With several missing, the earliest in this order is reported; for example, btn_career is
      // reported before tooltip_push.
      id = R.id.btn_career;
      ListMenuItem btnCareer = (ListMenuItem) rootView.findViewById(id);
      if (btnCareer == null) {
        break missingId;
      }

      id = R.id.btn_community;
      ListMenuItem btnCommunity = (ListMenuItem) rootView.findViewById(id);
      if (btnCommunity == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.switch_birthday;
      ListMenuItem switchBirthday = (ListMenuItem) rootView.findViewById(id);
      if (switchBirthday == null) {
        break missingId;
      }

      id = R.id.switch_headhunter;
      ListMenuItem switchHeadhunter = (ListMenuItem) rootView.findViewById(id);
      if (switchHeadhunter == null) {
        break missingId;
      }

      id = R.id.switch_marketing;
      ListMenuItem switchMarketing = (ListMenuItem) rootView.findViewById(id);
      if (switchMarketing == null) {
        break missingId;
      }

      id = R.id.switch_push;
      ListMenuItem switchPush = (ListMenuItem) rootView.findViewById(id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.switch_remember_now;
      ListMenuItem switchRememberNow = (ListMenuItem) rootView.findViewById(id);
      if (switchRememberNow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because its children are bound separately by
      // ToolbarLineBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.tooltip_marketing;
      PrimaryTooltip tooltipMarketing = (PrimaryTooltip) rootView.findViewById(id);
      if (tooltipMarketing == null) {
        break missingId;
      }

      id = R.id.tooltip_push;
      PrimaryTooltip tooltipPush = (PrimaryTooltip) rootView.findViewById(id);
      if (tooltipPush == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here even when every child was found.
      return new SettingsNotiBinding((ConstraintLayout) rootView, btnCareer, btnCommunity, divider,
          switchBirthday, switchHeadhunter, switchMarketing, switchPush, switchRememberNow,
          binding_toolbar, tooltipMarketing, tooltipPush);
    }
    // Reached only through a break. getResourceName gives a package:type/entry name, so a missing
    // switch_push appears as an id/switch_push entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
