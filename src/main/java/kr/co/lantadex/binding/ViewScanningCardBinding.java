/*
 * Binds a card layout made of a ready panel and a scanning panel, with their buttons, progress bar
 * and messages. inflate builds the tree from its layout resource, and bind finds each required
 * child by ID, casts it to its declared type, then passes the full set to the private constructor.
 * Lookups stop at the first absent ID, which is reported by resource name in a
 * NullPointerException, so a returned binding has no null fields. All fields are final and point
 * into the single tree given to bind.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class ViewScanningCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout boxButton;

  @NonNull
  public final ScrollView boxScannerReady;

  @NonNull
  public final RelativeLayout boxScanning;

  /**
   * Platform android.widget.Button, as are the next two fields, unlike the design-system button
   * used in ViewScannerListBinding.
   */
  @NonNull
  public final Button btnContinueScan;

  @NonNull
  public final Button btnFinishScan;

  @NonNull
  public final Button btnStartScan;

  @NonNull
  public final ImageView imgComplete;

  /**
   * App-defined ColorProgressBar rather than a platform ProgressBar; the layout must declare that
   * class under progress_bar or the cast in bind fails.
   */
  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final TextView txtFinishScanLink;

  @NonNull
  public final TextView txtReadyMessage;

  @NonNull
  public final TextView txtScanningMessage;

  @NonNull
  public final TextView txtUnitCard;

  /**
   * Private: reached only from bind once all twelve children are found, so no argument can be
   * null; it stores references and checks nothing.
   */
  private ViewScanningCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout boxButton, @NonNull ScrollView boxScannerReady,
      @NonNull RelativeLayout boxScanning, @NonNull Button btnContinueScan,
      @NonNull Button btnFinishScan, @NonNull Button btnStartScan, @NonNull ImageView imgComplete,
      @NonNull ColorProgressBar progressBar, @NonNull TextView txtFinishScanLink,
      @NonNull TextView txtReadyMessage, @NonNull TextView txtScanningMessage,
      @NonNull TextView txtUnitCard) {
    this.rootView = rootView;
    this.boxButton = boxButton;
    this.boxScannerReady = boxScannerReady;
    this.boxScanning = boxScanning;
    this.btnContinueScan = btnContinueScan;
    this.btnFinishScan = btnFinishScan;
    this.btnStartScan = btnStartScan;
    this.imgComplete = imgComplete;
    this.progressBar = progressBar;
    this.txtFinishScanLink = txtFinishScanLink;
    this.txtReadyMessage = txtReadyMessage;
    this.txtScanningMessage = txtScanningMessage;
    this.txtUnitCard = txtUnitCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanningCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the layout root then gets no
    // LayoutParams from a parent, so its layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes the root's LayoutParams
    // here.
    View root = inflater.inflate(R.layout.view_scanning_card, parent, false);
    // The root is attached before bind runs, so a failing bind leaves it inside parent; a null
    // parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanningCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; on a break it names the lookup that came back null.
    int id;
    // A break from this labelled block skips the return and lands on the error path below.
    missingId: {
      id = R.id.box_button;
      // findViewById also matches the root itself and any depth of descendant, and returns the
      // first match in tree order.
      FrameLayout boxButton = (FrameLayout) rootView.findViewById(id);
      if (boxButton == null) {
        break missingId;
      }

      id = R.id.box_scanner_ready;
      ScrollView boxScannerReady = (ScrollView) rootView.findViewById(id);
      if (boxScannerReady == null) {
        break missingId;
      }

      id = R.id.box_scanning;
      RelativeLayout boxScanning = (RelativeLayout) rootView.findViewById(id);
      if (boxScanning == null) {
        break missingId;
      }

      id = R.id.btn_continue_scan;
      Button btnContinueScan = (Button) rootView.findViewById(id);
      if (btnContinueScan == null) {
        break missingId;
      }

      id = R.id.btn_finish_scan;
      Button btnFinishScan = (Button) rootView.findViewById(id);
      if (btnFinishScan == null) {
        break missingId;
      }

      id = R.id.btn_start_scan;
      Button btnStartScan = (Button) rootView.findViewById(id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.img_complete;
      ImageView imgComplete = (ImageView) rootView.findViewById(id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = (ColorProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_finish_scan_link;
      TextView txtFinishScanLink = (TextView) rootView.findViewById(id);
      if (txtFinishScanLink == null) {
        break missingId;
      }

      id = R.id.txt_ready_message;
      TextView txtReadyMessage = (TextView) rootView.findViewById(id);
      if (txtReadyMessage == null) {
        break missingId;
      }

      id = R.id.txt_scanning_message;
      TextView txtScanningMessage = (TextView) rootView.findViewById(id);
      if (txtScanningMessage == null) {
        break missingId;
      }

      id = R.id.txt_unit_card;
      TextView txtUnitCard = (TextView) rootView.findViewById(id);
      if (txtUnitCard == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only here, after all lookups, so a root of
      // another type throws ClassCastException rather than the missing-ID error.
      return new ViewScanningCardBinding((FrameLayout) rootView, boxButton, boxScannerReady,
          boxScanning, btnContinueScan, btnFinishScan, btnStartScan, imgComplete, progressBar,
          txtFinishScanLink, txtReadyMessage, txtScanningMessage, txtUnitCard);
    }
    // Example: with txt_unit_card absent, the eleven earlier lookups succeed, the last one breaks
    // with id equal to R.id.txt_unit_card, and getResourceName turns it into the
    // package:type/entry name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
