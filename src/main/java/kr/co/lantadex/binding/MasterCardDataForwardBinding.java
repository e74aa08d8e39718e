/*
 * Gives typed access to the four TextViews of the view_master_card_data_forward layout, whose root
 * must be a LinearLayout. Each inflate overload creates the view tree and hands it to bind. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find. A
 * successful bind keeps the root and the four views in final fields, so the binding stays tied to
 * the tree it was built from.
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

public final class MasterCardDataForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtForwardEtc;

  @NonNull
  public final TextView txtForwardKakao;

  @NonNull
  public final TextView txtForwardSms;

  @NonNull
  public final TextView txtTitle;

  private MasterCardDataForwardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtForwardEtc, @NonNull TextView txtForwardKakao,
      @NonNull TextView txtForwardSms, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtForwardEtc = txtForwardEtc;
    this.txtForwardKakao = txtForwardKakao;
    this.txtForwardSms = txtForwardSms;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterCardDataForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to resolve
    // against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCardDataForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching is
    // done by hand below, so a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_master_card_data_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCardDataForwardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, and the
    // error message below reports that id.
    missingId: {
      id = R.id.txt_forward_etc;
      TextView txtForwardEtc = rootView.findViewById(id);
      if (txtForwardEtc == null) {
        break missingId;
      }

      id = R.id.txt_forward_kakao;
      TextView txtForwardKakao = rootView.findViewById(id);
      if (txtForwardKakao == null) {
        break missingId;
      }

      id = R.id.txt_forward_sms;
      TextView txtForwardSms = rootView.findViewById(id);
      if (txtForwardSms == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new MasterCardDataForwardBinding((LinearLayout) rootView, txtForwardEtc,
          txtForwardKakao, txtForwardSms, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
