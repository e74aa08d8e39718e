/*
 * Gives typed access to the required views of the fragment_sharebook_member_no_master layout,
 * whose root is a ScrollView, and wraps the included toolbar in its own ToolbarBinding. The
 * inflate methods inflate the layout, optionally attach it, and pass the root to bind. bind
 * resolves five ids one after another. The first id that is not found ends the lookup with a
 * NullPointerException naming that id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class FragmentSharebookMemberNoMasterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout boxCardData;

  @NonNull
  public final FrameLayout boxFragment;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final TextView btnSaveContact;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Every argument has already been checked for null by bind, which is the only caller.
   */
  private FragmentSharebookMemberNoMasterBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout boxCardData, @NonNull FrameLayout boxFragment,
      @NonNull RelativeLayout boxRoot, @NonNull TextView btnSaveContact,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.boxCardData = boxCardData;
    this.boxFragment = boxFragment;
    this.boxRoot = boxRoot;
    this.btnSaveContact = btnSaveContact;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharebookMemberNoMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the result has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharebookMemberNoMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It receives the root below only when
    // attachToParent is true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.fragment_sharebook_member_no_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharebookMemberNoMasterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box_card_data;
      // The search covers rootView and all of its descendants, so these views may sit at any depth
      // under the ScrollView.
      RelativeLayout boxCardData = rootView.findViewById(id);
      if (boxCardData == null) {
        break missingId;
      }

      id = R.id.box_fragment;
      FrameLayout boxFragment = rootView.findViewById(id);
      if (boxFragment == null) {
        break missingId;
      }

      id = R.id.box_root;
      RelativeLayout boxRoot = rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.btn_save_contact;
      TextView btnSaveContact = rootView.findViewById(id);
      if (btnSaveContact == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is stored as its ToolbarBinding, not as a View.
      ToolbarBinding binding2 = ToolbarBinding.bind(toolbar);

      // A root that is not a ScrollView fails this cast with ClassCastException after all five
      // lookups pass.
      return new FragmentSharebookMemberNoMasterBinding((ScrollView) rootView, boxCardData,
          boxFragment, boxRoot, btnSaveContact, binding2);
    }
    // For example, when box_root is missing, box_card_data and box_fragment have already passed
    // and id is R.id.box_root, so the message names box_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
