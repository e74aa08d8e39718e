/*
 * Shows a forwarded card's data by reusing the base card detail fragment with most of its sections
 * hidden and a placeholder avatar. The activity hands the card over through setData before the
 * fragment is set. The hooks for forwarding, field setup, event bus and groups have empty bodies
 * here, so this screen only displays the card.
 */
package kr.co.lantadex.ui.cards.forward;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.ForwardCard;
import kr.co.lantadex.ui.base.fragment.card.BaseCardDataFragment;
import kr.co.lantadex.util.ForwardCardUtil;

public class ForwardCardDataFragment extends BaseCardDataFragment<ForwardCard> {
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has set up the view, so the boxes it hides are already bound.
        initCopyViews();
    }

    private void initCopyViews() {
        boxGuide.setVisibility(View.GONE);
        btnContactEdit.setVisibility(View.GONE);
        boxMemo.setVisibility(View.GONE);
        boxGroup.setVisibility(View.GONE);
        boxRegisteredAt.setVisibility(View.GONE);
        boxBirthday.setVisibility(View.GONE);
        boxSubCard.setVisibility(View.GONE);
        boxForward.setVisibility(View.GONE);
        boxNews.setVisibility(View.GONE);
        boxOwner.setVisibility(View.GONE);
    }

    @Override protected void loadAvatar() {
        // Always uses the no-image drawable; any card image appears in the activity's header pager
        // instead.
        glideManager.load(R.drawable.img_profile_noimage).into(imgAvatar);
    }

    @Override public void forward(ForwardCardUtil.Type type, InviteCode inviteCode, Function0<Unit> onSuccess, Function0<Unit> onError) {

    }

    @Override protected void initFields() {

    }

    @Override protected void unregisterEventBus() {

    }

    @Override protected void refreshGroups() {

    }
}
