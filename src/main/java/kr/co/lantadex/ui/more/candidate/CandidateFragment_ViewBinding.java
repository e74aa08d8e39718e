/*
 * ButterKnife binding created by ButterKnife.bind in CandidateFragment.onCreateView. It looks up
 * ten views in the inflated layout by id and stores them in the fragment's @BindView fields, and
 * unbind clears them again. findRequiredView throws when an id is missing from the layout, so a
 * layout change that drops any of these ids fails here, at bind time, rather than later.
 */
package kr.co.lantadex.ui.more.candidate;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CandidateFragment_ViewBinding implements Unbinder {
  private CandidateFragment target;

  /**
   * Each quoted description names the field in the error raised when its id is not found.
   */
  public CandidateFragment_ViewBinding(CandidateFragment target, View source) {
    this.target = target;

    // The AsType lookups also cast the view to TextView or ProgressBar; the rest stay plain View.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.boxHeader = Utils.findRequiredView(source, R.id.box_header, "field 'boxHeader'");
    target.boxFind = Utils.findRequiredView(source, R.id.box_find, "field 'boxFind'");
    target.boxProgress = Utils.findRequiredView(source, R.id.box_progress, "field 'boxProgress'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.boxResult = Utils.findRequiredView(source, R.id.box_result, "field 'boxResult'");
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.btnFind = Utils.findRequiredView(source, R.id.btn_find, "field 'btnFind'");
    target.btnRefind = Utils.findRequiredView(source, R.id.btn_refind, "field 'btnRefind'");
  }

  @Override
  public void unbind() {
    // The target is taken and cleared first, so a second unbind throws instead of clearing twice.
    CandidateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled so the fragment no longer holds references to the views.
    target.txtTitle = null;
    target.boxHeader = null;
    target.boxFind = null;
    target.boxProgress = null;
    target.progressBar = null;
    target.boxResult = null;
    target.txtNumber = null;
    target.txtTime = null;
    target.btnFind = null;
    target.btnRefind = null;
  }
}
