/*
 * Binds the walkthrough screen inflated from activity_renewal_walk_through. It holds a ViewPager2
 * with its TabLayout indicator, back and next image buttons, sign-in and sign-up buttons and a
 * find-account row, under a ConstraintLayout root. inflate builds the layout and passes it to
 * bind. bind checks seven ids in order and returns an instance only when all of them are found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.google.android.material.tabs.TabLayout;

import kr.co.lantadex.R;

public final class WalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnFindAccount;

  @NonNull
  public final ImageView btnNext;

  /**
   * This Button is the design-system component from the imports, not android.widget.Button, so a
   * platform button under this id would fail the cast.
   */
  @NonNull
  public final Button btnWalkthroughSignin;

  @NonNull
  public final Button btnWalkthroughSignup;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager2 viewpager;

  private WalkThroughBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnFindAccount, @NonNull ImageView btnNext,
      @NonNull Button btnWalkthroughSignin, @NonNull Button btnWalkthroughSignup,
      @NonNull TabLayout indicator, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFindAccount = btnFindAccount;
    this.btnNext = btnNext;
    this.btnWalkthroughSignin = btnWalkthroughSignin;
    this.btnWalkthroughSignup = btnWalkthroughSignup;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_renewal_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkThroughBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_back and btn_find_account are found but btn_next is absent, id holds
    // R.id.btn_next at the break and the message names it; the sign-in and sign-up buttons, the
    // indicator and the pager are not looked up.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_find_account;
      LinearLayout btnFindAccount = rootView.findViewById(id);
      if (btnFindAccount == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_walkthrough_signin;
      Button btnWalkthroughSignin = rootView.findViewById(id);
      if (btnWalkthroughSignin == null) {
        break missingId;
      }

      id = R.id.btn_walkthrough_signup;
      Button btnWalkthroughSignup = rootView.findViewById(id);
      if (btnWalkthroughSignup == null) {
        break missingId;
      }

      id = R.id.indicator;
      // bind only fetches the indicator and the pager; nothing here connects the tabs to the
      // pages.
      TabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException after
      // every lookup has succeeded.
      return new WalkThroughBinding((ConstraintLayout) rootView, btnBack, btnFindAccount, btnNext,
          btnWalkthroughSignin, btnWalkthroughSignup, indicator, viewpager);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
