/*
 * Wires ImportCamcardFragment to its layout: the constructor finds the two checkboxes and three
 * buttons, assigns the checkboxes to the fragment's fields and routes clicks to onClickGallery,
 * onClickCsv and onClickNext through ButterKnife's debouncing listener. Each clicked view is kept
 * in a field so unbind can detach its listener, and unbind may be called only once.
 */
package kr.co.lantadex.ui.more.imports;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class ImportCamcardFragment_ViewBinding implements Unbinder {
  private ImportCamcardFragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners.
   */
  private View viewChkGallery;

  private View viewBtnGallery;

  private View viewChkCsv;

  private View viewBtnCsv;

  private View viewBtnNext;

  @UiThread
  public ImportCamcardFragment_ViewBinding(final ImportCamcardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the layout and the bound fields
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.chk_gallery, "field 'chkGallery' and method 'onClickGallery'");
    target.chkGallery = Utils.castView(view, R.id.chk_gallery, "field 'chkGallery'", CheckBox.class);
    viewChkGallery = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.chk_csv, "field 'chkCsv' and method 'onClickCsv'");
    target.chkCsv = Utils.castView(view, R.id.chk_csv, "field 'chkCsv'", CheckBox.class);
    viewChkCsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCsv();
      }
    });
    // The row buttons share handlers with the checkboxes, so tapping either part of a row selects
    // that option.
    view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'onClickGallery'");
    viewBtnGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_csv, "method 'onClickCsv'");
    viewBtnCsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCsv();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportCamcardFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkGallery = null;
    target.chkCsv = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // listener objects.
    viewChkGallery.setOnClickListener(null);
    viewChkGallery = null;
    viewBtnGallery.setOnClickListener(null);
    viewBtnGallery = null;
    viewChkCsv.setOnClickListener(null);
    viewChkCsv = null;
    viewBtnCsv.setOnClickListener(null);
    viewBtnCsv = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
