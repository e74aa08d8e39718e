/*
 * Holds typed references to the views of the inquiry splash layout, so callers reach its three
 * buttons and toolbar without repeated lookups. Either inflate method builds the tree from
 * R.layout.activity_inquiry_splash and hands the root to bind. bind finds each required child by
 * id, wraps the toolbar view in its own ToolbarInternalBinding and calls the private constructor.
 * bind can also be called directly on a view that was inflated elsewhere.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class InquirySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final Button btnLoginHelp;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final ToolbarInternalBinding toolbar;

  private InquirySplashBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnInquiry, @NonNull Button btnLoginHelp, @NonNull RelativeLayout boxRoot,
      @NonNull ToolbarInternalBinding toolbar) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnInquiry = btnInquiry;
    this.btnLoginHelp = btnLoginHelp;
    this.boxRoot = boxRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquirySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no parent layout
    // parameters and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquirySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // while the parent still supplies layout parameters; with attachToParent true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.activity_inquiry_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquirySplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of any other type fails here with a
      // ClassCastException before any id is checked.
      RelativeLayout boxRoot = (RelativeLayout) rootView;
      id = R.id.btn_call;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_inquiry;
      Button btnInquiry = rootView.findViewById(id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.id.btn_login_help;
      Button btnLoginHelp = rootView.findViewById(id);
      if (btnLoginHelp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is only checked for presence here; its own children are resolved by
      // ToolbarInternalBinding.bind, and anything that call throws passes straight out of this
      // method.
      ToolbarInternalBinding binding_toolbar = ToolbarInternalBinding.bind(toolbar);

      return new InquirySplashBinding((RelativeLayout) rootView, btnCall, btnInquiry, btnLoginHelp,
          boxRoot, binding_toolbar);
    }
    // getResourceName returns the full package:type/entry name, so the message shows exactly which
    // id was absent, for example the toolbar id when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
