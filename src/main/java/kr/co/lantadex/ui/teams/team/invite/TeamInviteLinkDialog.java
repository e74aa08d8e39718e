/*
 * Shows an issued invite link with its guide message and expiry, and tells subscribers when the
 * user confirms. newInstance stores the invite code, URL and channel as arguments. onCreateView
 * reads them back before onViewCreated binds the buttons and text, so the text binding can rely on
 * them. Confirm emits one event on the subject returned by onInvite and dismisses; cancel only
 * dismisses.
 */
package kr.co.lantadex.ui.teams.team.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.DialogInviteLinkBinding;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;

import rx.Observable;
import rx.subjects.PublishSubject;

public class TeamInviteLinkDialog extends BaseDialog {

    private DialogInviteLinkBinding binding;

    /**
     * PublishSubject delivers only to current subscribers and never replays, so callers must
     * subscribe before the user can confirm. The Void type means every emission is null.
     */
    private final PublishSubject<Void> inviteSubject = PublishSubject.create();

    private InviteCode inviteCode;

    private String inviteUrl;

    private String channel;

    /////////////////////////////////////////////////////

    public Observable<Void> onInvite() {
        // Each confirm emits once. This class never completes the subject, so a subscription ends
        // only when the caller unsubscribes.
        return inviteSubject;
    }

    /////////////////////////////////////////////////////

    public static TeamInviteLinkDialog newInstance(InviteCode inviteCode, String inviteUrl, String channel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INVITE_CODE_INTENT_KEY", inviteCode);
        bundle.putString("INVITE_URL_KEY", inviteUrl);
        bundle.putString("CHANNEL_KEY", channel);

        TeamInviteLinkDialog dialog = new TeamInviteLinkDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogInviteLinkBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // Read here so the fields are set before bindContent runs in onViewCreated.
        readArguments();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindButtons();
        bindContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    /////////////////////////////////////////////////////

    private void readArguments() {
        inviteCode = getArguments().getParcelable("INVITE_CODE_INTENT_KEY");
        inviteUrl = getArguments().getString("INVITE_URL_KEY");
        channel = getArguments().getString("CHANNEL_KEY");
    }

    private void bindButtons() {
        binding.boxButtons.setOnConfirmListener(this::onConfirmClicked);
        binding.boxButtons.setOnCancelListener(this::onCancelClicked);
    }

    /**
     * Returns Unit.INSTANCE because the button box takes Kotlin-style function listeners.
     */
    private Unit onConfirmClicked() {
        confirmInvite();
        return Unit.INSTANCE;
    }

    private Unit onCancelClicked() {
        closeDialog();
        return Unit.INSTANCE;
    }

    private void bindContent() {
        // inviteCode must be non-null here; a missing argument throws NullPointerException.
        binding.txtGuide.setText(inviteCode.getMessage());
        binding.txtInviteLink.setText(inviteUrl);

        String originFormat = ResourceUtil.getString(R.string.room_expiry_format);
        // Reformats expiresAt with the room_expiry_format pattern. The label, a colon and the
        // formatted date make up the expiry line.
        String updateFormat = DateUtils.convertFormat(inviteCode.getExpiresAt(), originFormat);
        binding.txtExpiry.setText(ResourceUtil.getString(R.string.room_expiry) + ": " + updateFormat);
    }

    private void confirmInvite() {
        // Emits before dismissing, so the subscriber's share logic runs while this dialog is still
        // open.
        inviteSubject.onNext(null);
        dismiss();
    }

    private void closeDialog() {
        dismiss();
    }
}
