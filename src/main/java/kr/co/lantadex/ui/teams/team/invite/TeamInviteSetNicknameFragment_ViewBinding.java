/*
 * Binds and releases the two views TeamInviteSetNicknameFragment takes from its layout, as a
 * ButterKnife Unbinder. The constructor looks up input_nickname and btn_next in the source view
 * and stores them on the fragment; unbind clears them.
 */
package kr.co.lantadex.ui.teams.team.invite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.DataInputView;

public class TeamInviteSetNicknameFragment_ViewBinding implements Unbinder {
    private TeamInviteSetNicknameFragment target;

    @UiThread
    public TeamInviteSetNicknameFragment_ViewBinding(TeamInviteSetNicknameFragment target, View source) {
        this.target = target;

        // These lookups throw if the id is absent or the view has a different type, naming the
        // field in the message.
        target.inputNickname = Utils.findRequiredViewAsType(source, R.id.input_nickname, "field 'inputNickname'", DataInputView.class);
        target.btnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamInviteSetNicknameFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputNickname = null;
        target.btnNext = null;
    }
}
