/*
 * Binds the forward sheet's title and its four channel buttons to ForwardCardBottomSheet. The
 * constructor looks up each id in source and stores the title, Kakao and LINE views into the
 * sheet's fields. It then attaches debounced listeners that call the sheet's click methods. The
 * SMS and more buttons are kept only here, so their listeners can be removed later. unbind works
 * once: it clears the sheet's fields, detaches all four listeners and drops its own references.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class ForwardCardBottomSheet_ViewBinding implements Unbinder {
  private ForwardCardBottomSheet target;

  private View viewBtnSms;

  private View viewBtnKakao;

  private View viewBtnLine;

  private View viewBtnMore;

  public ForwardCardBottomSheet_ViewBinding(ForwardCardBottomSheet target) {
    // With a single argument the sheet is its own root, so the ids are searched within the sheet
    // itself.
    this(target, target);
  }

  public ForwardCardBottomSheet_ViewBinding(final ForwardCardBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a TextView and fails at bind time if it
    // is not.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // btn_kakao is both a field on the sheet and a click target, so the same view is stored in two
    // places.
    view = Utils.findRequiredView(source, R.id.btn_kakao, "field 'btnKakao' and method 'onClickBtnKakao'");
    target.btnKakao = view;
    viewBtnKakao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnKakao();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_line, "field 'btnLine' and method 'onClickBtnLine'");
    target.btnLine = view;
    viewBtnLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sms, "method 'onClickBtnSms'");
    viewBtnSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClickBtnMore'");
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnMore();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the sheet's fields be cleared after this.target has been nulled to mark
    // the binding cleared.
    ForwardCardBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.btnKakao = null;
    target.btnLine = null;

    viewBtnKakao.setOnClickListener(null);
    viewBtnKakao = null;
    viewBtnLine.setOnClickListener(null);
    viewBtnLine = null;
    viewBtnSms.setOnClickListener(null);
    viewBtnSms = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
  }
}
