/*
 * Last step of sharebook creation: it asks for a name and creates the book for the team with the
 * member ids it was given. Arguments are read while the view is built, and Next is enabled only
 * while the name field is non-empty. A Next click trims the name and subscribes to
 * SharebookCreatePresenter.create. The screen closes once the created sharebook is emitted, and
 * failures are only printed.
 */
package kr.co.lantadex.ui.teams.teambook.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamCreateSetBookNameBinding;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.text.ArrayUtils;
import kr.co.lantadex.util.text.StringUtils;

public class SharebookCreateSetNameFragment extends BaseFragment implements SharebookCreatePresenter.CreateView {

    SharebookCreatePresenter presenter;

    private TeamCreateSetBookNameBinding binding;
    private Team team;
    private List<Long> memberIds;


    public static SharebookCreateSetNameFragment newInstance(Team team, long[] memberIds) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TEAM_INTENT_KEY", team);
        bundle.putLongArray("TEAM_MEMBER_ID_INTENT_KEY", memberIds);

        SharebookCreateSetNameFragment fragment = new SharebookCreateSetNameFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = TeamCreateSetBookNameBinding.inflate(inflater, container, false);
        // Arguments are read here, so team and memberIds are set before the click handler is bound
        // in onViewCreated.
        initFields();
        View view = binding.getRoot();
        setupToolbar(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the guide text shown with the name field.
        unregisterEventBus();
        bindNextClick();
        bindNameWatcher();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opens the keyboard on the name field once the activity is created.
        binding.rdsName.showKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held. binding stays null until the next
        // onCreateView.
        binding = null;
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.word_create_sharebook);
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    private void initFields() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        // The long[] argument is boxed through ArrayUtils.toWrappers and wrapped by Arrays.asList
        // into a fixed-size List<Long>. For example, {3, 7} becomes [3, 7].
        memberIds = Arrays.asList(ArrayUtils.toWrappers(getArguments().getLongArray("TEAM_MEMBER_ID_INTENT_KEY")));
    }

    private void unregisterEventBus() {
        binding.rdsGuide.setText(R.string.sharebook_create_name_guide_detail);
    }

    private void bindNextClick() {
        // throttleFirst passes the first click and drops any others in the next 1000 ms. A double
        // tap at 0 ms and 400 ms therefore creates one sharebook.
        RxView.clicks(binding.rdsNext)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onNextClicked, Throwable::printStackTrace);
    }

    private void onNextClicked(Void aVoid) {
        createSharebook();
    }

    private void bindNameWatcher() {
        binding.rdsName.doAfterTextChanged(this::updateNextEnabled);
    }

    // Kotlin callback; the returned Unit is ignored
    private Unit updateNextEnabled(String s) {
        // Checked on the raw field text. For example, an empty field disables Next.
        binding.rdsNext.setEnabled(!StringUtils.isEmpty(s));
        return null;
    }

    private void createSharebook() {
        // The trimmed name is written back so the field shows exactly what is sent.
        final String name = binding.rdsName.getText().trim();
        binding.rdsName.setText(name);

        subscription.add(presenter.create(team.getId(), name, memberIds)
                .subscribe(this::onSharebookCreated, Throwable::printStackTrace));
    }

    private void onSharebookCreated(Sharebook sharebook) {
        onFinish();
    }

    @Override
    public void offView() {
        super.offView();
        // Hides the keyboard whenever the presenter disables the view for the request.
        KeyboardUtils.hideKeyboard(activity);
    }
}
