/*
 * Holds typed references to every view of the job offer detail layout, from the app bar and
 * message list to the response boxes, buttons and response time texts. The inflate methods turn
 * R.layout.activity_job_offer_detail into a view tree and pass its root to bind, which resolves
 * fifteen children by id plus the root itself and hands them all to the private constructor.
 * Lookups run in a fixed order, and the first one that finds nothing stops binding with a
 * NullPointerException naming that id. No binding object is built in that case. The finished
 * object only holds the views and never changes which ones it refers to.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class JobOfferDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final LinearLayout boxBottom;

  @NonNull
  public final LinearLayout boxButtons;

  @NonNull
  public final LinearLayout boxResponded;

  @NonNull
  public final ConstraintLayout boxRespondedAtAccepted;

  @NonNull
  public final LinearLayout boxRespondedAtClosed;

  @NonNull
  public final ConstraintLayout boxRespondedAtRefused;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final Button btnAcceptedMessage;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final Button btnRefusedMessage;

  @NonNull
  public final Button btnSendContact;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtRespondedAt;

  @NonNull
  public final TextView txtRespondedAtAccept;

  @NonNull
  public final TextView txtRespondedAtRefused;

  private JobOfferDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull LinearLayout boxBottom, @NonNull LinearLayout boxButtons,
      @NonNull LinearLayout boxResponded, @NonNull ConstraintLayout boxRespondedAtAccepted,
      @NonNull LinearLayout boxRespondedAtClosed, @NonNull ConstraintLayout boxRespondedAtRefused,
      @NonNull RelativeLayout boxRoot, @NonNull Button btnAcceptedMessage, @NonNull Button btnRefuse,
      @NonNull Button btnRefusedMessage, @NonNull Button btnSendContact,
      @NonNull RecyclerView list, @NonNull TextView txtRespondedAt,
      @NonNull TextView txtRespondedAtAccept, @NonNull TextView txtRespondedAtRefused) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxBottom = boxBottom;
    this.boxButtons = boxButtons;
    this.boxResponded = boxResponded;
    this.boxRespondedAtAccepted = boxRespondedAtAccepted;
    this.boxRespondedAtClosed = boxRespondedAtClosed;
    this.boxRespondedAtRefused = boxRespondedAtRefused;
    this.boxRoot = boxRoot;
    this.btnAcceptedMessage = btnAcceptedMessage;
    this.btnRefuse = btnRefuse;
    this.btnRefusedMessage = btnRefusedMessage;
    this.btnSendContact = btnSendContact;
    this.list = list;
    this.txtRespondedAt = txtRespondedAt;
    this.txtRespondedAtAccept = txtRespondedAtAccept;
    this.txtRespondedAtRefused = txtRespondedAtRefused;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout parameters and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root itself; attaching
    // is then done by hand only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findViewById searches the root and its descendants, and the assignment casts the result to
      // the declared type, so an app_bar view of another class fails with a ClassCastException
      // rather than returning null.
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_bottom;
      LinearLayout boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_buttons;
      LinearLayout boxButtons = rootView.findViewById(id);
      if (boxButtons == null) {
        break missingId;
      }

      id = R.id.box_responded;
      LinearLayout boxResponded = rootView.findViewById(id);
      if (boxResponded == null) {
        break missingId;
      }

      id = R.id.box_responded_at_accepted;
      ConstraintLayout boxRespondedAtAccepted = rootView.findViewById(id);
      if (boxRespondedAtAccepted == null) {
        break missingId;
      }

      id = R.id.box_responded_at_closed;
      LinearLayout boxRespondedAtClosed = rootView.findViewById(id);
      if (boxRespondedAtClosed == null) {
        break missingId;
      }

      id = R.id.box_responded_at_refused;
      ConstraintLayout boxRespondedAtRefused = rootView.findViewById(id);
      if (boxRespondedAtRefused == null) {
        break missingId;
      }

      // Cast instead of looked up, so a root that is not a RelativeLayout fails here, after the
      // seven earlier lookups have already passed.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_accepted_message;
      Button btnAcceptedMessage = rootView.findViewById(id);
      if (btnAcceptedMessage == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      Button btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.btn_refused_message;
      Button btnRefusedMessage = rootView.findViewById(id);
      if (btnRefusedMessage == null) {
        break missingId;
      }

      id = R.id.btn_send_contact;
      Button btnSendContact = rootView.findViewById(id);
      if (btnSendContact == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_responded_at;
      TextView txtRespondedAt = rootView.findViewById(id);
      if (txtRespondedAt == null) {
        break missingId;
      }

      id = R.id.txt_responded_at_accept;
      TextView txtRespondedAtAccept = rootView.findViewById(id);
      if (txtRespondedAtAccept == null) {
        break missingId;
      }

      id = R.id.txt_responded_at_refused;
      TextView txtRespondedAtRefused = rootView.findViewById(id);
      if (txtRespondedAtRefused == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both it and boxRoot end up as
      // the same object.
      return new JobOfferDetailBinding((RelativeLayout) rootView, appBar, boxBottom, boxButtons,
          boxResponded, boxRespondedAtAccepted, boxRespondedAtClosed, boxRespondedAtRefused, boxRoot,
          btnAcceptedMessage, btnRefuse, btnRefusedMessage, btnSendContact, list,
          txtRespondedAt, txtRespondedAtAccept, txtRespondedAtRefused);
    }
    // Reached only through a break, when id still holds the lookup that failed; for example a
    // layout lacking btn_refuse reports that name even though all earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
