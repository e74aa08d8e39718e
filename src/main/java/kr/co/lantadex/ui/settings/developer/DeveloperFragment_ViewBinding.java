/*
 * Connects DeveloperFragment's seven buttons to its click handlers. The constructor looks up each
 * button id in the inflated source view, keeps the view in a field and installs a
 * DebouncingOnClickListener that calls the matching onClick method on target. unbind detaches all
 * seven listeners and drops the references, and it may be called only once.
 */
package kr.co.lantadex.ui.settings.developer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class DeveloperFragment_ViewBinding implements Unbinder {
  private DeveloperFragment target;

  private View btnDevelop;

  private View btnQa;

  private View btnStage;

  private View btnProd;

  private View btnKr;

  private View btnJp;

  private View btnEn;

  public DeveloperFragment_ViewBinding(final DeveloperFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and the description string names the
    // handler so that the error shows which binding was missing.
    view = Utils.findRequiredView(source, R.id.btn_develop, "method 'onClickDevelop'");
    btnDevelop = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step runs on the
    // main thread, which stops a quick double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDevelop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qa, "method 'onClickQa'");
    btnQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQa();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stage, "method 'onClickStage'");
    btnStage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prod, "method 'onClickProd'");
    btnProd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kr, "method 'onClickKr'");
    btnKr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickKr();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jp, "method 'onClickJp'");
    btnJp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_en, "method 'onClickEn'");
    btnEn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEn();
      }
    });
  }

  @Override
  public void unbind() {
    DeveloperFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each listener is removed before its field is nulled because the anonymous listener holds
    // target, and a button that kept it would keep the fragment reachable after its view is gone.
    btnDevelop.setOnClickListener(null);
    btnDevelop = null;
    btnQa.setOnClickListener(null);
    btnQa = null;
    btnStage.setOnClickListener(null);
    btnStage = null;
    btnProd.setOnClickListener(null);
    btnProd = null;
    btnKr.setOnClickListener(null);
    btnKr = null;
    btnJp.setOnClickListener(null);
    btnJp = null;
    btnEn.setOnClickListener(null);
    btnEn = null;
  }
}
