/*
 * Shows loading state for a BaseActivity in two independent ways. An inline ColorProgressBar is
 * added once, centered, to the activity's box_root view and toggled by visibility. A
 * ProgressDialog is created lazily, shown with a transparent window and a fresh ColorProgressBar
 * as its content, and discarded on hide. The constructor must run after the activity's layout is
 * set, or box_root is not found.
 */
package kr.co.lantadex.util.decoration;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public class ProgressIndicator {

    private BaseActivity activity;
    private ViewGroup rootView;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;

    public ProgressIndicator(BaseActivity activity) {
        this.activity = activity;
        rootView = (ViewGroup) activity
                .findViewById(R.id.box_root);
        progressBar = new ColorProgressBar(activity);
        progressBar.setVisibility(View.GONE);
        // Without box_root the bar is never attached, and both showProgressBar and hideProgressBar
        // do nothing. The RelativeLayout params assume box_root is a RelativeLayout.
        if (rootView != null) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(WRAP_CONTENT,
                                                    WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rootView.addView(progressBar,
                             layoutParams);
        }
    }

    public void showProgressBar() {
        if (rootView != null &&
            progressBar != null &&
            progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (rootView != null &&
            progressBar != null &&
            progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            // Cancelable by back press but not by outside touch.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
        // This runs after show(), because the dialog's own layout is installed when it is first
        // shown. setContentView here then replaces that layout with a plain progress bar. Each
        // call adds a new bar, even when the dialog is reused.
        progressDialog.getWindow().
               setBackgroundDrawable(new ColorDrawable(ContextCompat
                                     .getColor(activity,
                                               android.R.color.transparent)));
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar frameProgressBar = new ColorProgressBar(activity);
        frameProgressBar.setVisibility(View.VISIBLE);
        progressDialog.setContentView(frameProgressBar,
                                      layoutParams);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Dropping the reference makes the next showProgressDialog build a new dialog.
            progressDialog = null;
        }
    }
}
