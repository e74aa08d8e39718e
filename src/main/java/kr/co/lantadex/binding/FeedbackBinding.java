/*
 * Wraps the view tree of the activity_feedback layout in typed references: a confirm button, four
 * check boxes, and a nested toolbar binding. The inflate overloads build the tree and hand its
 * root to bind. bind looks up each required child by id in a fixed order and throws on the first
 * one that is absent. Callers then use the public final fields and getRoot(); nothing is
 * reassigned after construction.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatCheckBox chkFeedbackToEmail;

  @NonNull
  public final AppCompatCheckBox chkFeedbackToEtc;

  @NonNull
  public final AppCompatCheckBox chkFeedbackToMobile;

  @NonNull
  public final AppCompatCheckBox chkFeedbackToName;

  @NonNull
  public final ToolbarBinding toolbar;

  private FeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull AppCompatCheckBox chkFeedbackToEmail, @NonNull AppCompatCheckBox chkFeedbackToEtc,
      @NonNull AppCompatCheckBox chkFeedbackToMobile, @NonNull AppCompatCheckBox chkFeedbackToName,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.chkFeedbackToEmail = chkFeedbackToEmail;
    this.chkFeedbackToEtc = chkFeedbackToEtc;
    this.chkFeedbackToMobile = chkFeedbackToMobile;
    this.chkFeedbackToName = chkFeedbackToName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so LayoutInflater returns the inflated root itself, which bind
    // needs; with true it would return the parent instead. A true attachToParent requires a
    // non-null parent, since it is dereferenced below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.chk_feedback_to_email;
      AppCompatCheckBox chkFeedbackToEmail = rootView.findViewById(id);
      if (chkFeedbackToEmail == null) {
        break missingId;
      }

      id = R.id.chk_feedback_to_etc;
      AppCompatCheckBox chkFeedbackToEtc = rootView.findViewById(id);
      if (chkFeedbackToEtc == null) {
        break missingId;
      }

      id = R.id.chk_feedback_to_mobile;
      AppCompatCheckBox chkFeedbackToMobile = rootView.findViewById(id);
      if (chkFeedbackToMobile == null) {
        break missingId;
      }

      id = R.id.chk_feedback_to_name;
      AppCompatCheckBox chkFeedbackToName = rootView.findViewById(id);
      if (chkFeedbackToName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found only as a plain View; ToolbarBinding.bind resolves its children.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // This cast needs the layout root to be a RelativeLayout; any other root throws
      // ClassCastException, even though every lookup succeeded.
      return new FeedbackBinding((RelativeLayout) rootView, btnConfirm, chkFeedbackToEmail,
          chkFeedbackToEtc, chkFeedbackToMobile, chkFeedbackToName, binding_toolbar);
    }
    // This line is reached only through a break, so id holds the first id not found. For example,
    // if chk_feedback_to_mobile is absent, three lookups succeeded, the name and toolbar lookups
    // never ran, and the message names chk_feedback_to_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
