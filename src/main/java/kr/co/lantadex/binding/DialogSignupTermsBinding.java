/*
 * Binds the tree inflated from R.layout.dialog_signup_terms to its LinearLayout root and seventeen
 * children: two controls, six AppCompatCheckBoxes, four FrameLayout icons and five TextViews.
 * inflate produces the tree and passes its root to bind, which looks up every child in a fixed
 * order and constructs the object only when all seventeen exist. The references are final and set
 * once, and the binding keeps no checked state of its own; any link between checkAll and the other
 * boxes has to be set up by the caller.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class DialogSignupTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, separate from the checkAll checkbox; the binding connects nothing between the
   * two.
   */
  @NonNull
  public final LinearLayout btnCheckAll;

  @NonNull
  public final BigButton btnNext;

  @NonNull
  public final AppCompatCheckBox checkAll;

  @NonNull
  public final AppCompatCheckBox checkLegalRepresentative;

  @NonNull
  public final AppCompatCheckBox checkMarketing;

  @NonNull
  public final AppCompatCheckBox checkPrivacy;

  @NonNull
  public final AppCompatCheckBox checkPrivacyDuration;

  @NonNull
  public final AppCompatCheckBox checkTerms;

  /**
   * Four icon fields line up with four of the five txt fields; there is no icon for marketing, so
   * code that loops over the terms rows must treat marketing separately.
   */
  @NonNull
  public final FrameLayout iconLegalRepresentative;

  @NonNull
  public final FrameLayout iconPrivacy;

  @NonNull
  public final FrameLayout iconPrivacyDuration;

  @NonNull
  public final FrameLayout iconTerms;

  @NonNull
  public final TextView txtLegalRepresentative;

  @NonNull
  public final TextView txtMarketing;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtPrivacyDuration;

  @NonNull
  public final TextView txtTerms;

  /**
   * Called only from bind, after every argument has passed a null check.
   */
  private DialogSignupTermsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCheckAll, @NonNull BigButton btnNext,
      @NonNull AppCompatCheckBox checkAll, @NonNull AppCompatCheckBox checkLegalRepresentative,
      @NonNull AppCompatCheckBox checkMarketing, @NonNull AppCompatCheckBox checkPrivacy,
      @NonNull AppCompatCheckBox checkPrivacyDuration, @NonNull AppCompatCheckBox checkTerms,
      @NonNull FrameLayout iconLegalRepresentative, @NonNull FrameLayout iconPrivacy,
      @NonNull FrameLayout iconPrivacyDuration, @NonNull FrameLayout iconTerms,
      @NonNull TextView txtLegalRepresentative, @NonNull TextView txtMarketing,
      @NonNull TextView txtPrivacy, @NonNull TextView txtPrivacyDuration,
      @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btnCheckAll = btnCheckAll;
    this.btnNext = btnNext;
    this.checkAll = checkAll;
    this.checkLegalRepresentative = checkLegalRepresentative;
    this.checkMarketing = checkMarketing;
    this.checkPrivacy = checkPrivacy;
    this.checkPrivacyDuration = checkPrivacyDuration;
    this.checkTerms = checkTerms;
    this.iconLegalRepresentative = iconLegalRepresentative;
    this.iconPrivacy = iconPrivacy;
    this.iconPrivacyDuration = iconPrivacyDuration;
    this.iconTerms = iconTerms;
    this.txtLegalRepresentative = txtLegalRepresentative;
    this.txtMarketing = txtMarketing;
    this.txtPrivacy = txtPrivacy;
    this.txtPrivacyDuration = txtPrivacyDuration;
    this.txtTerms = txtTerms;
  }

  /**
   * Overrides the ViewBinding method with the concrete LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is left unattached until the
   * caller adds it.
   */
  @NonNull
  public static DialogSignupTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true LayoutInflater returns the parent instead of
    // the inflated root that bind must receive; passing parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.dialog_signup_terms, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btn_check_all, btn_next, the six check ids, the four icon ids, then the five txt ids.
   * Example: if check_marketing is missing but the four views before it are found, id holds
   * R.id.check_marketing at the break, the twelve later lookups never run, and only
   * check_marketing is named, even if others are also absent.
   */
  @NonNull
  public static DialogSignupTermsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_check_all;
      LinearLayout btnCheckAll = rootView.findViewById(id);
      if (btnCheckAll == null) {
        break missingId;
      }

      id = R.id.btn_next;
      BigButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.check_all;
      AppCompatCheckBox checkAll = rootView.findViewById(id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_legal_representative;
      AppCompatCheckBox checkLegalRepresentative = rootView.findViewById(id);
      if (checkLegalRepresentative == null) {
        break missingId;
      }

      id = R.id.check_marketing;
      AppCompatCheckBox checkMarketing = rootView.findViewById(id);
      if (checkMarketing == null) {
        break missingId;
      }

      id = R.id.check_privacy;
      AppCompatCheckBox checkPrivacy = rootView.findViewById(id);
      if (checkPrivacy == null) {
        break missingId;
      }

      id = R.id.check_privacy_duration;
      AppCompatCheckBox checkPrivacyDuration = rootView.findViewById(id);
      if (checkPrivacyDuration == null) {
        break missingId;
      }

      id = R.id.check_terms;
      AppCompatCheckBox checkTerms = rootView.findViewById(id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.icon_legal_representative;
      FrameLayout iconLegalRepresentative = rootView.findViewById(id);
      if (iconLegalRepresentative == null) {
        break missingId;
      }

      id = R.id.icon_privacy;
      FrameLayout iconPrivacy = rootView.findViewById(id);
      if (iconPrivacy == null) {
        break missingId;
      }

      id = R.id.icon_privacy_duration;
      FrameLayout iconPrivacyDuration = rootView.findViewById(id);
      if (iconPrivacyDuration == null) {
        break missingId;
      }

      id = R.id.icon_terms;
      FrameLayout iconTerms = rootView.findViewById(id);
      if (iconTerms == null) {
        break missingId;
      }

      id = R.id.txt_legal_representative;
      TextView txtLegalRepresentative = rootView.findViewById(id);
      if (txtLegalRepresentative == null) {
        break missingId;
      }

      id = R.id.txt_marketing;
      TextView txtMarketing = rootView.findViewById(id);
      if (txtMarketing == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = rootView.findViewById(id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_privacy_duration;
      TextView txtPrivacyDuration = rootView.findViewById(id);
      if (txtPrivacyDuration == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws ClassCastException after all
      // children were found.
      return new DialogSignupTermsBinding((LinearLayout) rootView, btnCheckAll, btnNext, checkAll,
          checkLegalRepresentative, checkMarketing, checkPrivacy, checkPrivacyDuration, checkTerms,
          iconLegalRepresentative, iconPrivacy, iconPrivacyDuration, iconTerms,
          txtLegalRepresentative, txtMarketing, txtPrivacy, txtPrivacyDuration, txtTerms);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding, only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
