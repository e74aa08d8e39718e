package kr.co.lantadex.ui.teams.teambook.member.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.fragment.card.BaseCardDataFragment_ViewBinding;

/**
 * Wires the sharing-card box to onClickBtnSharingCard on top of the base card bindings. unbind
 * releases the click listener and the target reference.
 */
public class SharebookMemberCardDataFragment_ViewBinding extends BaseCardDataFragment_ViewBinding {
  private SharebookMemberCardDataFragment target;

  private View boxSharingCardView;

  public SharebookMemberCardDataFragment_ViewBinding(final SharebookMemberCardDataFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks box_sharing_card. The string names the method in that error.
    view = Utils.findRequiredView(source, R.id.box_sharing_card, "method 'onClickBtnSharingCard'");
    boxSharingCardView = view;
    // A debouncing listener drops rapid repeat taps, so the team load is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnSharingCard();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    boxSharingCardView.setOnClickListener(null);
    boxSharingCardView = null;

    // The listener is removed before the base bindings are released.
    super.unbind();
  }
}
