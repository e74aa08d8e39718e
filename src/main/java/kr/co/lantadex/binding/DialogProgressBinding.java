/*
 * Wraps the view tree inflated from R.layout.dialog_progress, holding its RelativeLayout root and
 * twelve children found by id. Callers either go through inflate, which inflates the layout and
 * passes the root to bind, or call bind on a tree they inflated themselves. bind looks up every
 * child and calls the private constructor only after all twelve lookups succeed, so no instance
 * exists with a null field. The references are final and set once, so they are never refreshed if
 * the tree changes later.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.ConfirmButton;
import kr.co.lantadex.ui.common.view.component.textview.TextButton;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConfirmButton btnConfirm;

  @NonNull
  public final TextButton btnFinish;

  @NonNull
  public final TextButton btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCompletedDescription;

  @NonNull
  public final TextView txtCompletedTitle;

  @NonNull
  public final TextView txtErrorTitle;

  @NonNull
  public final TextView txtProgressDescription;

  @NonNull
  public final TextView txtProgressTitle;

  @NonNull
  public final RelativeLayout viewCompleted;

  @NonNull
  public final RelativeLayout viewError;

  @NonNull
  public final RelativeLayout viewProgress;

  /**
   * Reachable only from bind, which passes views it has already checked for null, so every public
   * field is non-null.
   */
  private DialogProgressBinding(@NonNull RelativeLayout rootView, @NonNull ConfirmButton btnConfirm,
      @NonNull TextButton btnFinish, @NonNull TextButton btnRetry, @NonNull ProgressBar progressBar,
      @NonNull TextView txtCompletedDescription, @NonNull TextView txtCompletedTitle,
      @NonNull TextView txtErrorTitle, @NonNull TextView txtProgressDescription,
      @NonNull TextView txtProgressTitle, @NonNull RelativeLayout viewCompleted,
      @NonNull RelativeLayout viewError, @NonNull RelativeLayout viewProgress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnFinish = btnFinish;
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.txtCompletedDescription = txtCompletedDescription;
    this.txtCompletedTitle = txtCompletedTitle;
    this.txtErrorTitle = txtErrorTitle;
    this.txtProgressDescription = txtProgressDescription;
    this.txtProgressTitle = txtProgressTitle;
    this.viewCompleted = viewCompleted;
    this.viewError = viewError;
    this.viewProgress = viewProgress;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent, not
    // the inflated root that bind needs; passing parent still lets the inflater build layout
    // params suited to it.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, and lookups run in a fixed order, so
   * when several views are absent only the first missing one is reported. Example: if btn_confirm
   * and btn_finish are found but btn_retry is not, id holds R.id.btn_retry at the break, the nine
   * later lookups never run, and the message names btn_retry.
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ConfirmButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      TextButton btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_completed_description;
      TextView txtCompletedDescription = rootView.findViewById(id);
      if (txtCompletedDescription == null) {
        break missingId;
      }

      id = R.id.txt_completed_title;
      TextView txtCompletedTitle = rootView.findViewById(id);
      if (txtCompletedTitle == null) {
        break missingId;
      }

      id = R.id.txt_error_title;
      TextView txtErrorTitle = rootView.findViewById(id);
      if (txtErrorTitle == null) {
        break missingId;
      }

      id = R.id.txt_progress_description;
      TextView txtProgressDescription = rootView.findViewById(id);
      if (txtProgressDescription == null) {
        break missingId;
      }

      id = R.id.txt_progress_title;
      TextView txtProgressTitle = rootView.findViewById(id);
      if (txtProgressTitle == null) {
        break missingId;
      }

      id = R.id.view_completed;
      RelativeLayout viewCompleted = rootView.findViewById(id);
      if (viewCompleted == null) {
        break missingId;
      }

      id = R.id.view_error;
      RelativeLayout viewError = rootView.findViewById(id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.view_progress;
      RelativeLayout viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException even when all twelve children were found.
      return new DialogProgressBinding((RelativeLayout) rootView, btnConfirm, btnFinish, btnRetry,
          progressBar, txtCompletedDescription, txtCompletedTitle, txtErrorTitle,
          txtProgressDescription, txtProgressTitle, viewCompleted, viewError, viewProgress);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
