/*
 * Wraps the domain support popup layout in typed fields: a LinearLayout holding six domain
 * buttons. inflate builds the tree and calls bind, which looks up all six buttons in a fixed order
 * and throws on the first absent one. Callers therefore get either all six views or an exception.
 * The fields are public and final, so callers read them directly.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class DomainSupportPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six buttons is typed as TextView, so any TextView subclass in the layout also
   * passes the cast.
   */
  @NonNull
  public final TextView btnDomainDaum;

  @NonNull
  public final TextView btnDomainGmail;

  @NonNull
  public final TextView btnDomainHanmail;

  @NonNull
  public final TextView btnDomainKakao;

  @NonNull
  public final TextView btnDomainNate;

  @NonNull
  public final TextView btnDomainNaver;

  private DomainSupportPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDomainDaum, @NonNull TextView btnDomainGmail,
      @NonNull TextView btnDomainHanmail, @NonNull TextView btnDomainKakao,
      @NonNull TextView btnDomainNate, @NonNull TextView btnDomainNaver) {
    this.rootView = rootView;
    this.btnDomainDaum = btnDomainDaum;
    this.btnDomainGmail = btnDomainGmail;
    this.btnDomainHanmail = btnDomainHanmail;
    this.btnDomainKakao = btnDomainKakao;
    this.btnDomainNate = btnDomainNate;
    this.btnDomainNaver = btnDomainNaver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DomainSupportPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomainSupportPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_domain_support_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomainSupportPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The checks run daum, gmail, hanmail, kakao, nate, naver. For example, if only hanmail and
    // naver are absent, the block stops at hanmail after two successful lookups and naver is never
    // checked.
    missingId: {
      id = R.id.btn_domain_daum;
      TextView btnDomainDaum = (TextView) rootView.findViewById(id);
      if (btnDomainDaum == null) {
        break missingId;
      }

      id = R.id.btn_domain_gmail;
      TextView btnDomainGmail = (TextView) rootView.findViewById(id);
      if (btnDomainGmail == null) {
        break missingId;
      }

      id = R.id.btn_domain_hanmail;
      TextView btnDomainHanmail = (TextView) rootView.findViewById(id);
      if (btnDomainHanmail == null) {
        break missingId;
      }

      id = R.id.btn_domain_kakao;
      TextView btnDomainKakao = (TextView) rootView.findViewById(id);
      if (btnDomainKakao == null) {
        break missingId;
      }

      id = R.id.btn_domain_nate;
      TextView btnDomainNate = (TextView) rootView.findViewById(id);
      if (btnDomainNate == null) {
        break missingId;
      }

      id = R.id.btn_domain_naver;
      TextView btnDomainNaver = (TextView) rootView.findViewById(id);
      if (btnDomainNaver == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All six are TextView, so
      // swapping two would compile but bind the wrong views.
      return new DomainSupportPopupBinding((LinearLayout) rootView, btnDomainDaum, btnDomainGmail,
          btnDomainHanmail, btnDomainKakao, btnDomainNate, btnDomainNaver);
    }
    // getResourceName throws Resources.NotFoundException if id has no entry, and that exception
    // then replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
