/*
 * Wires ten click targets in a card-detail fragment's layout to handler methods on that fragment,
 * on top of whatever the parent binding already connects. The constructor lets the parent binding
 * run first. It then looks up each view by id in the inflated source, keeps a reference to it, and
 * attaches a debounced listener that forwards the tap to the fragment. unbind reverses this and
 * may run only once: it detaches every listener, drops the references, then hands off to the
 * parent's unbind.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.fragment.card.BaseCardDataFragment_ViewBinding;

public class CardDataFragment_ViewBinding extends BaseCardDataFragment_ViewBinding {
  /**
   * Fragment that receives the clicks; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private CardDataFragment target;

  /**
   * Each view field here exists only so unbind can later remove the listener it was given.
   */
  private View viewTxtSubCardMore;

  private View viewBtnGuide;

  private View viewBtnGuideClose;

  private View viewBoxChangeMainCard;

  private View viewTxtLiveGuide;

  private View viewBtnLiveSend;

  private View viewBtnContactEdit;

  private View viewBoxGroup;

  private View viewBtnMemoAdd;

  private View viewTxtSearchMap;

  public CardDataFragment_ViewBinding(final CardDataFragment target, View source) {
    // The parent binding is built first, so its views are bound before this class adds its own
    // handlers.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and puts the quoted description in
    // the message, so a layout lacking any of these ten views fails at bind time rather than at
    // the first click.
    view = Utils.findRequiredView(source, R.id.txt_sub_card_more, "method 'onClickSubCardMore'");
    viewTxtSubCardMore = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // re-enable step, so a burst of taps calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubCardMore();
      }
    });
    // btn_guide and btn_guide_close route to the candidate go-to and cancel handlers, not to
    // methods named after the guide.
    view = Utils.findRequiredView(source, R.id.btn_guide, "method 'onClickGoToCandidate'");
    viewBtnGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoToCandidate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guide_close, "method 'onClickCancelCandidate'");
    viewBtnGuideClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelCandidate();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_change_main_card, "method 'onClickSetMainCard'");
    viewBoxChangeMainCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetMainCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_live_guide, "method 'onClickLiveGuide'");
    viewTxtLiveGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLiveGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_send, "method 'onClickLiveSend'");
    viewBtnLiveSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLiveSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_edit, "method 'onClickContactEdit'");
    viewBtnContactEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContactEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_group, "method 'onClickGroup'");
    viewBoxGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_memo_add, "method 'onClickMemo'");
    viewBtnMemoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMemo();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search_map, "method 'onClickSearchMap'");
    viewTxtSearchMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchMap();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the "still bound" flag, so a second unbind throws here instead of failing
    // on already-nulled views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners capture the fragment, so each listener is removed before its field
    // is nulled; views that outlive the fragment then no longer keep it reachable.
    viewTxtSubCardMore.setOnClickListener(null);
    viewTxtSubCardMore = null;
    viewBtnGuide.setOnClickListener(null);
    viewBtnGuide = null;
    viewBtnGuideClose.setOnClickListener(null);
    viewBtnGuideClose = null;
    viewBoxChangeMainCard.setOnClickListener(null);
    viewBoxChangeMainCard = null;
    viewTxtLiveGuide.setOnClickListener(null);
    viewTxtLiveGuide = null;
    viewBtnLiveSend.setOnClickListener(null);
    viewBtnLiveSend = null;
    viewBtnContactEdit.setOnClickListener(null);
    viewBtnContactEdit = null;
    viewBoxGroup.setOnClickListener(null);
    viewBoxGroup = null;
    viewBtnMemoAdd.setOnClickListener(null);
    viewBtnMemoAdd = null;
    viewTxtSearchMap.setOnClickListener(null);
    viewTxtSearchMap = null;

    // Parent cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
