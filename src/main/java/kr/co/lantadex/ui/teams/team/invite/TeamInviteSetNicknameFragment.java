/*
 * Lets the user pick a nickname and redeems an invite code with it through
 * TeamInviteNicknamePresenter. Views are bound with ButterKnife in onCreateView, the code is read
 * from arguments in onViewCreated, and the keyboard opens in onActivityCreated. The toolbar's
 * complete action is the only trigger, and the presenter turns it off and on through offView and
 * onView while a request runs. Success returns the team to the calling activity with RESULT_OK. A
 * server rejection shows a dialog and finishes the screen when the dialog closes.
 */
package kr.co.lantadex.ui.teams.team.invite;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.common.view.component.DataInputView;
import kr.co.lantadex.util.KeyboardUtils;

public class TeamInviteSetNicknameFragment extends BaseFragment implements TeamInviteNicknamePresenter.InviteView {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that.
     */
    @BindView(R.id.input_nickname)
    DataInputView inputNickname;

    @BindView(R.id.btn_next)
    View btnNext;

    @Inject
    TeamInviteNicknamePresenter presenter;

    /**
     * Set in readArguments, which runs before the toolbar action can be used.
     */
    private String inviteCode;

    /////////////////////////////////////////////////////

    public static TeamInviteSetNicknameFragment newInstance(String inviteCode) {
        Bundle bundle = new Bundle();
        bundle.putString("INVITE_CODE_INTENT_KEY", inviteCode);

        TeamInviteSetNicknameFragment fragment = new TeamInviteSetNicknameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_team_create_set_nickname, container, false);
        // Must come before initFields, which reads btnNext.
        ButterKnife.bind(this, view);

        setupToolbar(view);
        initFields(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        readArguments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so inputNickname is already bound here.
        KeyboardUtils.showKeyboard(inputNickname);
    }

    /////////////////////////////////////////////////////

    /**
     * 기본 툴바 설정
     */
    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        setToolbarTitle(R.string.sharebook_settings_change_nickname);
    }

    /**
     * 기본 툴바 메뉴 설정
     */
    @Override
    protected void setDefaultToolbarMenu() {
        setToolbarMenu3(R.menu.menu_complete);

        // throttleFirst passes the first click and drops any others within 1000 ms. Taps at 0 ms
        // and 400 ms make one call, and a tap at 1100 ms gets through.
        subscription.add(RxToolbar.itemClicks(getToolbar())
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onMenuItemSelected, Throwable::printStackTrace));
    }

    private void onMenuItemSelected(MenuItem item) {
        // Only the complete item is handled; any other item is ignored.
        switch (item.getItemId()) {
            case R.id.action_complete: {
                useInviteCode();
                break;
            }
        }
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    /////////////////////////////////////////////////////

    private void initFields(View view) {
        // Completion goes through the toolbar action only. The layout's next button is hidden, and so
        // are the field and complete button that team settings uses.
        btnNext.setVisibility(View.GONE);
        view.findViewById(R.id.rds_nickname).setVisibility(View.GONE);
        view.findViewById(R.id.rds_complete).setVisibility(View.GONE);
    }

    private void readArguments() {
        inviteCode = getArguments().getString("INVITE_CODE_INTENT_KEY");
    }

    /////////////////////////////////////////////////////

    public void useInviteCode() {
        // Trims and writes the result back, so the field shows exactly what is sent: "  kim "
        // becomes "kim". Whitespace-only input becomes empty, and the presenter then reports the
        // nickname error.
        String nickname = inputNickname.getText().toString().trim();
        inputNickname.setText(nickname);
        presenter.useInviteCode(inviteCode, nickname);
    }

    /////////////////////////////////////////////////////

    @Override
    public void offView() {
        super.offView();

        KeyboardUtils.hideKeyboard(activity);

        // Disabling the complete item blocks a second submission while the request is pending.
        getToolbarMenu().findItem(R.id.action_complete).setEnabled(false);
    }

    @Override
    public void onView() {
        super.onView();

        getToolbarMenu().findItem(R.id.action_complete).setEnabled(true);
    }

    @Override
    public void onInviteSuccess(Team team) {
        // The result and team are set before onFinish, so the caller receives them under
        // TEAM_INTENT_KEY.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("TEAM_INTENT_KEY", team));
        onFinish();
    }

    @Override
    public void onInviteFail(String message) {
        // Any server rejection closes the screen, because the dialog's dismiss listener calls
        // onFinish and the user cannot retry here.
        showConfirmDialog(message, 0).setOnDismissListener(this::onInviteFailDismissed);
    }

    private void onInviteFailDismissed(DialogInterface dialogInterface) {
        onFinish();
    }

    @Override
    public void inputToast(int text) {
        // Shows the message as an error on the nickname field.
        inputNickname.error(text);
    }
}
