/*
 * Screen for writing a new memo. The team, sharebook and stack ids come from the fragment
 * arguments. On save, the text goes to the presenter through one of two add calls, chosen by
 * whether a sharebook id was given. For a sharebook memo, the member ids and the mode flag are
 * taken from MemoAddActivity. That activity also calls setMemoNotiMember after the member choice
 * changes. Tapping the member box opens MemoNotiMembersFragment in the same activity.
 */
package kr.co.lantadex.ui.memo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.ui.teams.teambook.stack.memo.MemoNotiMembersFragment;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.resource.ResourceProvider;

public class MemoAddFragment extends BaseFragment implements MemoPresenter.MemoView {
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that.
     */
    @BindView(R.id.input_memo) EditText inputMemo;
    @BindView(R.id.box_memo_noti_member) View boxMemoNotiMember;
    @BindView(R.id.txt_memo_noti_member) TextView txtMemoNotiMember;

    /**
     * Assigned from outside through these package-visible fields by
     * MemoAddFragmentMembersInjector.
     */
    MemoPresenter presenter;
    ResourceProvider resources;
    SharebookDownloader teamDownloader;

    private MemoAddActivity activity;

    private long teamId;
    private long sharebookId;
    private long stackId;

    /**
     * Filled asynchronously by loadTeam when teamId is nonzero, and null otherwise.
     */
    private Team team;

    public static MemoAddFragment newInstance(long teamId, long sharebookId, long stackId) {
        Bundle args = new Bundle();
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        args.putLong("STACK_ID_INTENT_KEY", stackId);

        MemoAddFragment fragment = new MemoAddFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_memo_add, container, false);
        // Views are bound here, before onViewCreated calls setMemoNotiMember, which writes to
        // them.
        ButterKnife.bind(this, view);
        initFields();
        setupToolbar(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMemoNotiMember();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        KeyboardUtils.showKeyboard(inputMemo);
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.memo_add);
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    @Override
    public void setDefaultToolbarMenu() {
        setToolbarMenu3(R.menu.menu_save);
        // throttleFirst lets through only the first menu click in each 1000 ms window. Taps at 0
        // ms and 400 ms save once, and a tap at 1200 ms saves again. The subscription is added to
        // subscription alongside the fragment's other streams.
        subscription.add(RxToolbar.itemClicks(getToolbar())
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onMenuItemSelected, Throwable::printStackTrace));
    }

    private void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveMemo();
        }
    }

    private void initFields() {
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (MemoAddActivity) activity();
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY", 0);
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY", 0);
        stackId = getArguments().getLong("STACK_ID_INTENT_KEY", 0);
        // A zero id means there is no team, so no lookup is made and team stays null.
        if (teamId != 0)
            subscription.add(teamDownloader.loadTeam(teamId).subscribe(this::setTeam, Throwable::printStackTrace));
    }

    private void setTeam(Team team) {
        this.team = team;
    }

    public void setMemoNotiMember() {
        // With no sharebook there is no member choice, so the box is hidden.
        if (sharebookId == 0) {
            boxMemoNotiMember.setVisibility(View.GONE);
        } else {
            MemoAddActivity memoActivity = (MemoAddActivity) activity();
            // The activity's list is read on every call, so a later setNotiMembers shows up here.
            // An empty list shows a prompt string; otherwise the member names are joined.
            if (memoActivity.getNotiMembers().isEmpty()) {
                txtMemoNotiMember.setText(R.string.memo_noti_member_select_do);
            } else {
                txtMemoNotiMember.setText(Name.joinNames(memoActivity.getNotiMembers()));
            }
        }
    }

    private void saveMemo() {
        String value = inputMemo.getText().toString();
        // A zero sharebook id takes the short add call with only the stack id and the text. No
        // member data is sent.
        if (sharebookId == 0) {
            presenter.add(stackId, value);
        } else {
            // The same id list goes into the fifth or the sixth argument, with null in the other,
            // depending on the activity's mode flag.
            if (activity.isTotalCheckMode()) {
                presenter.add(teamId, sharebookId, stackId, value, null, activity.getMemberIds());
            } else {
                presenter.add(teamId, sharebookId, stackId, value, activity.getMemberIds(), null);
            }
        }
    }

    @OnClick(R.id.box_memo_noti_member)
    void onClickBoxMemoNotiMember() {
        // The click is logged with the team id before the member picker is added.
        new TeamLogger("teambookMemo").log("notiMemberClick", null, new TeamPayload(teamId));
        activity().addFragment(MemoNotiMembersFragment.newInstance(teamId, sharebookId), true);
    }

    @Override
    public void showTeamPolicyDialog(Team team) {
        showTeamProductGuideDialog(team);
    }

    private void showTeamProductGuideDialog(Team team) {
        // The dialog is shown on the child fragment manager, tagged with the dialog class's simple
        // name.
        TeamProductGuideDialog.newInstance(
                resources.getString(R.string.team_product_guide_dialog_title_to_notify_created_memo),
                resources.getString(R.string.team_product_guide_dialog_message_to_notify_created_memo),
                team, "teambookMemo").show(getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }
}
