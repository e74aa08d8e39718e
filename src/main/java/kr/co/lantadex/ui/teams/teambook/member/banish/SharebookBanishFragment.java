/*
 * Lists a sharebook's members with a banish button and removes one after the user confirms.
 * newInstance stores the team and sharebook as arguments, and their ids go to the injected
 * presenter before loading. A row's banish tap arrives from the adapter, records the member and
 * opens a confirmation dialog. The positive button sends the banish request through the presenter;
 * on success the row is removed and a toast names the member. Scrolling near the bottom and
 * pull-to-refresh both reload through updateList.
 */
package kr.co.lantadex.ui.teams.teambook.member.banish;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranotra.designsystem.component.button.ButtonStyleType;
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder;
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea.Horizontal;
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument.Center;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ShareBookBanishBinding;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListPresenter;
import kr.co.lantadex.util.ResourceUtil;

public class SharebookBanishFragment extends BaseListFragment<SharebookMember> implements SharebookMemberListPresenter.SharebookMemberListView, HorizontalButtonAreaListener {

    /**
     * Set by SharebookBanishFragment_MembersInjector, together with adapter, before onCreateView
     * hands both to setupViews.
     */
    SharebookMemberListPresenter presenter;

    SharebookBanishAdapter adapter;

    private ShareBookBanishBinding binding;

    private Team team;
    private Sharebook sharebook;
    private SharebookMember selectedMember;
    /**
     * Scrolling near the bottom calls updateList(true, false); pull-to-refresh uses
     * updateList(false, true) and the first load updateList(true, true).
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            SharebookBanishFragment.this.updateList(true, false);
        }
    };

    public static SharebookBanishFragment newInstance(Team team, Sharebook sharebook) {
        Bundle args = new Bundle();

        args.putParcelable("TEAM_INTENT_KEY", team);
        args.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);

        SharebookBanishFragment fragment = new SharebookBanishFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ShareBookBanishBinding.inflate(inflater, container, false);

        // Must run before anything reads team or sharebook, such as the subtitle in
        // setDefaultToolbar, and gives the presenter the ids its requests need.
        initFields();
        setupToolbar(binding.getRoot());

        setupViews(presenter, adapter, null, binding.getRoot());
        setPageLoad(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupListeners();
        updateList(true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.sharebook_settings_banish);
        // Example subtitle: team name, then " > ", then the sharebook name.
        setToolbarSubTitle(team.getName() + " > " + sharebook.getName());
    }

    private void initFields() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");

        presenter.setTeamId(team.getId(), sharebook.getId());
    }

    private void setupListeners() {
        binding.refresh.setOnRefreshListener(this::refreshList);
        // Every banish tap from any row, routed through the adapter's shared subject, opens the
        // confirmation dialog.
        subscription.add(adapter.onBanish()
                .subscribe(this::showBanishDialog, Throwable::printStackTrace));

        binding.list.setAdapter(adapter);
        binding.list.addOnScrollListener(scrollListener);
        binding.list.setLayoutManager(new LinearLayoutManager(context));
    }

    private void refreshList() {
        updateList(false, true);
    }

    private void showBanishDialog(SharebookMember member) {
        // Kept because the positive callback receives only the Dialog;
        // onClickPositiveFromHorizontalModuleDialog banishes this member. It is not cleared
        // afterwards.
        selectedMember = member;

        new AlertDialogBuilder()
                .setTitleArgument(new Center(
                        String.format(ResourceUtil.getString(R.string.sharebook_banish_confirm), member.getNickname()),
                        null,
                        null
                ))
                .setButtonArgument(new Horizontal(
                        getString(R.string.word_banish),
                        getString(R.string.word_cancel)
                ))
                .setPositiveButtonType(ButtonStyleType.ALERT)
                .show(getChildFragmentManager(), null);
    }

    private void banishMember(SharebookMember member) {
        subscription.add(presenter.banish(member.getId())
                .subscribe(
                        unused -> onBanished(member, unused),
                        SharebookBanishFragment::logError
                ));
    }

    /**
     * The response string is ignored; removing the row by member id updates the list without
     * reloading it.
     */
    private void onBanished(SharebookMember member, String unused) {
        showToast(String.format(ResourceUtil.getString(R.string.sharebook_banish_complete), member.getNickname()));
        adapter.removeById(member.getId());
    }

    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onItemsLoaded(List<SharebookMember> list) {

    }

    @Override
    public void showEmpty(boolean isEmpty) {

    }

    @Override
    public void offListView() {
        // The presenter's list-off request maps to this fragment's general offView.
        offView();
    }

    /**
     * 쉐어북 멤버 추방 - 예
     */
    @Override
    public void onClickPositiveFromHorizontalModuleDialog(Dialog dialog) {
        // Nothing happens until a member was chosen; the dialog closes right after the request
        // starts, before its result arrives.
        if (dialog != null && selectedMember != null) {
            banishMember(selectedMember);
            dialog.dismiss();
        }
    }

    /**
     * 쉐어북 멤버 추방 - 아니오
     */
    @Override
    public void onClickNegativeFromHorizontalModuleDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
