/*
 * Lets the user pick team members for a sharebook, either while creating a book (CREATE_BOOK) or
 * while adding members to an existing one (ADD_MEMBER). Arguments built by newInstance set the
 * team, book and type, which choose the toolbar text, the complete button and which members start
 * checked. The presenter loads members into onItemsLoaded and filters the loaded list on search
 * text. Each check or uncheck is mirrored into a horizontal carousel, resizes the list footer and
 * slides the list so the carousel stays in view. Completing either opens the book-naming step with
 * the checked ids or asks for confirmation and hands the ids to the presenter.
 */
package kr.co.lantadex.ui.teams.teambook.member.add;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranotra.designsystem.component.button.ButtonStyleType;
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder;
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea;
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ShareBookMemberAddBinding;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.log.FromPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.store.SharebookStore;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.common.listener.ScrollTouchListener;
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreateSetNameFragment;
import kr.co.lantadex.ui.teams.teambook.member.list.TeamMemberCarouselAdapter;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.ArrayUtils;

public class SharebookMemberAddFragment extends BaseCheckFragment<TeamMember>
        implements AddMemberPresenter.AddMemberView, HorizontalButtonAreaListener {
    /**
     * These five fields are set by SharebookMemberAddFragmentInjector by direct assignment, so
     * they must stay non-private and must be set before onCreateView.
     */
    TeamMemberAddAdapter adapter;
    AddMemberPresenter presenter;
    TeamMemberCarouselAdapter carouselAdapter;
    SharebookDownloader teamDownloader;
    TeamMemberHelper teamMemberHelper;

    private ShareBookMemberAddBinding binding;

    private Team team;
    private Sharebook sharebook;
    /**
     * Collects every list passed to onItemsLoaded, and onSearchText filters this whole collection.
     */
    private List<TeamMember> members = new ArrayList<>();

    public enum Type {
        CREATE_BOOK,
        ADD_MEMBER
    }

    private Type type;
    private FromPayload fromPayload = null;

    // Hides the keyboard when the list is scrolled.
    private ScrollTouchListener actionMoveListener = new ScrollTouchListener() {
        @Override
        public void onActionMove() {
            KeyboardUtils.hideKeyboard(SharebookMemberAddFragment.this.activity);
        }
    };

    /**
     * type must be a Type name, because initArguments calls Type.valueOf, which throws for any
     * other string or null. sharebook may be null; initArguments and onItemsLoaded both handle
     * that case.
     */
    public static SharebookMemberAddFragment newInstance(
            Team team, Sharebook sharebook, String type, FromPayload fromPayload) {

        Bundle args = new Bundle();
        args.putParcelable("TEAM_INTENT_KEY", team);
        args.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);
        args.putString("TYPE_KEY", type);
        args.putParcelable(SharebookMemberAddActivity.SHAREBOOK_MEMBER_ADD_FROM_PAYLOAD_KEY, fromPayload);

        SharebookMemberAddFragment fragment = new SharebookMemberAddFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ShareBookMemberAddBinding.inflate(inflater, container, false);

        // Runs before the toolbar and check views are set up, so team, sharebook, type and the
        // presenter's ids are ready when they are built.
        initArguments();

        setupToolbar(binding.getRoot());
        setupCheckViews(presenter, adapter, null, binding.checkModeToolbar, binding.getRoot());

        setPageLoad(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View v, final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Order matters: initCheckToolbar needs type, and updateCarouselPosition reads the
        // adapter's checked ids, so the list comes first. Loading the first page runs last, once
        // the adapter is configured.
        initSearch();
        initCheckToolbar();
        setCheckCancelable(false);
        initList();
        updateCarouselPosition();

        presenter.loadMembers(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding must not be used after this point; later callbacks that touch it would
        // throw.
        binding = null;
    }

    @Override
    public void onBack() {
        // In search mode with empty text, back falls through to the normal behaviour.
        if (searchModel.isSearchMode() && !searchModel.isEmptySearchText()) {
            // Search mode that requires an action to cancel.
            KeyboardUtils.hideKeyboard(activity);
            binding.toolbarSearch.onBack(this);
            return;
        }

        super.onBack();
    }

    @Override
    public boolean hasBackAction() {
        // Uses the same test as onBack, so the two agree on when back is taken by the search
        // toolbar.
        if (searchModel.isSearchMode() && !searchModel.isEmptySearchText()) {
            // Search mode that requires an action to cancel.
            return true;
        }

        return super.hasBackAction();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        // In CREATE_BOOK there may be no sharebook, so the subtitle uses a fixed string instead of
        // the book's name.
        if (type == Type.CREATE_BOOK) {
            setToolbarTitle(R.string.sharebook_create_add_member);
            setToolbarSubTitle(team.getName() + " > " + ResourceUtil.getString(R.string.sharebook_create));
        } else if (type == Type.ADD_MEMBER) {
            setToolbarTitle(R.string.sharebook_member_add);
            setToolbarSubTitle(team.getName() + " > " + sharebook.getName());
        }
    }

    @Override
    public void onClickSort(String type) {

    }

    private void initArguments() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");
        fromPayload = getArguments().getParcelable(SharebookMemberAddActivity.SHAREBOOK_MEMBER_ADD_FROM_PAYLOAD_KEY);
        // now do connect with presenter
        presenter.setTeamId(team.getId(), sharebook != null ? sharebook.getId() : 0L);
        // Throws IllegalArgumentException if the stored string is not a Type name.
        type = Type.valueOf(getArguments().getString("TYPE_KEY"));
    }

    private void initSearch() {
        binding.toolbarSearch.initialize(selfFragment, subscription, searchModel, R.string.word_search);
        binding.toolbarSearch.setDividerVisible(false);
        subscription.add(binding.toolbarSearch.onSearch()
                .subscribe(this::onSearchText, Throwable::printStackTrace));
    }

    private void onSearchText(String text) {
        // The filter text is read from searchModel, which the search toolbar was given in
        // initSearch.
        presenter.search(members, searchModel.getSearchText());
    }

    private void initCheckToolbar() {
        binding.checkModeToolbar.enableCompleteButton(true);
        // CREATE_BOOK starts with the button active; ADD_MEMBER starts inactive until onCheck
        // activates it.
        binding.checkModeToolbar.activateCompleteButton(type == Type.CREATE_BOOK);
        binding.checkModeToolbar.setEmptyMessage(R.string.alert_empty_checked_member);
        switch (type) {
            case CREATE_BOOK: {
                binding.checkModeToolbar.initBtnComplete(R.string.word_next, true);
                binding.checkModeToolbar.setCheckEmpty(false);
                break;
            }
            case ADD_MEMBER: {
                binding.checkModeToolbar.initBtnComplete(R.string.word_complete, true);
                break;
            }
            default: break;
        }

        subscription.add(binding.checkModeToolbar.onComplete()
                .subscribe(this::onCompleteClick, Throwable::printStackTrace));
    }

    private void onCompleteClick(final Void nothing) {
        // Used both to size the id array and as the number in the confirmation message.
        int selected = adapter.getCheckedItemIds().size();

        if (type == Type.CREATE_BOOK) {
            // Converts the checked Long ids into a long[] for the naming fragment.
            long[] teamMemberIds = ArrayUtils.toPrimitives(
                    adapter.getCheckedItemIds().toArray(new Long[selected])
            );
            SharebookCreateSetNameFragment fragment = SharebookCreateSetNameFragment.newInstance(team, teamMemberIds);
            activity.addFragment(fragment, true);
        } else if (type == Type.ADD_MEMBER) {
            // 초대하시겠습니까?
            new AlertDialogBuilder()
                    .setTitleArgument(new TitleArgument.Center(
                            String.format(getString(R.string.sharebook_member_add_confirm), selected),
                            null,
                            null))
                    .setButtonArgument(new ButtonArea.Horizontal(
                            getString(R.string.word_add),
                            getString(R.string.word_cancel)))
                    .setPositiveButtonType(ButtonStyleType.ALERT)
                    .show(getChildFragmentManager(), null);
        }
    }

    private void initList() {
        // checked mode 사용을 위한 초기화
        adapter.setStrictVerifyAllItemChecked(true);
        adapter.enableCheckMode();

        // configure list
        actionMoveListener.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnItemTouchListener(actionMoveListener);
        recyclerView.setAdapter(adapter);

        // configure list (carousel)
        subscription.add(carouselAdapter.onDelete().subscribe(this::onDeleteFromCarousel, Throwable::printStackTrace));
        binding.listCarousel.setHasFixedSize(false);
        binding.listCarousel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.listCarousel.setAdapter(carouselAdapter);
    }

    private void onDeleteFromCarousel(Long teamMemberId) {
        // Uncheck in the list adapter and refresh the item.
        adapter.onUncheck(teamMemberId);
        // Rebinding the row makes its check mark match the new state.
        adapter.notifyItemChanged(adapter.getPositionById(teamMemberId));

    }

    @Override
    public void onCheck(final Long teamMemberId) {
        super.onCheck(teamMemberId);
        // Update adapter for list view, adapter for carousel, and UI for carousel
        int listPos = adapter.getPositionById(teamMemberId);
        if (listPos >= 0) {
            if (carouselAdapter.getPositionById(teamMemberId) < 0) {
                carouselAdapter.add(adapter.getItem(listPos));
                updateCarouselPosition();
            }
        }
        // `carousel` area를 위해 list box 공간 확보
        int carouselHeight = getResources().getDimensionPixelSize(R.dimen.avatar_carousel_height);
        int margin = getResources().getDimensionPixelSize(R.dimen.default_margin);
        adapter.resizeFooter(carouselHeight + (carouselHeight - margin));
        binding.checkModeToolbar.activateCompleteButton(true);
    }

    @Override
    public void onUncheck(Long id) {
        super.onUncheck(id);
        updateCarouselPosition();
        // The footer drops to the carousel height alone once nothing is checked.
        int carouselHeight = getResources().getDimensionPixelSize(R.dimen.avatar_carousel_height);
        carouselAdapter.removeById(id);
        // Keeps the onCheck footer height while members stay checked, and otherwise shrinks it to
        // just the carousel height.
        int margin = getResources().getDimensionPixelSize(R.dimen.default_margin);
        adapter.resizeFooter(adapter.getCheckedItemIds().isEmpty()
                ? carouselHeight : carouselHeight + (carouselHeight - margin));
        // In CREATE_BOOK the button stays active even with no checks.
        if (type == Type.ADD_MEMBER && adapter.getCheckedItemIds().size() == 0) {
            binding.checkModeToolbar.activateCompleteButton(false);
        }
    }

    private void updateCarouselPosition() {
        int carouselHeight = getResources().getDimensionPixelSize(R.dimen.avatar_carousel_height);
        int defaultSpacing = getResources().getDimensionPixelSize(R.dimen.spacing_12);
        HashSet<Long> checkedItemIds = adapter.getCheckedItemIds();
        // Cancelling first stops a running slide, so quick changes don't queue one animation after
        // another. The list moves down by the carousel height while anything is checked, and by
        // spacing_12 otherwise.
        binding.boxSearchList.animate().cancel();
        binding.boxSearchList.animate()
                .translationY(checkedItemIds.isEmpty() ? defaultSpacing : carouselHeight)
                .start();
    }

    @Override
    public void showEmpty(final boolean show) {
        super.showEmpty(show);
        if (!show) {
            recyclerView.setVisibility(View.VISIBLE);
            binding.boxEmpty.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            binding.boxEmpty.setVisibility(View.VISIBLE);
            // show only if no list filtering applied
            if (!searchModel.isSearchMode()) {
                binding.boxEmptyList.setVisibility(View.VISIBLE);
                binding.txtEmptySearch.setVisibility(View.GONE);
            } else {
                // show only if list filtering applied
                binding.boxEmptyList.setVisibility(View.GONE);
                binding.txtEmptySearch.setVisibility(View.VISIBLE);
                // With search mode on and empty text, a prompt is shown instead of the no-result
                // message.
                binding.txtEmptySearch.setText(searchModel.isEmptySearchText() ?
                        R.string.stack_search_empty_text : R.string.stack_search_empty_result);
            }
        }
    }

    @Override
    public void onItemsLoaded(final List<TeamMember> members) {
        // Each call appends, so members grows with every page loaded.
        this.members.addAll(members);
        // No sharebook means a book is being created, and the current user's own membership is
        // pre-checked and locked.
        if (sharebook == null) {
            // try to load current checked member in here.
            TeamMember me = SharebookStore.get().getMyTeamMember();
            if (me == null) {
                // When the store has no member for the current user, it is fetched for this team
                // and checked once it arrives.
                subscription.add(teamMemberHelper.me(team.getId()).subscribe(this::setCheckedMember, Throwable::printStackTrace));
            } else {
                adapter.setCheckedMemberIds(Arrays.asList(me.getId()));
            }
        } else {
            // Members already joined to the sharebook are shown as checked.
            List<SharebookMember> sharebookMembers = (List) SharebookStore.get().getMembers().get(sharebook.getId());
            List<Long> checkedIds = new ArrayList<>();
            for (SharebookMember sharebookMember : sharebookMembers) {
                // Only members whose status is "joined" are locked; members with any other status
                // stay selectable.
                if (sharebookMember.getStatus().equals("joined")) {
                    checkedIds.add(sharebookMember.getTeamMemberId());
                }
            }
            adapter.setCheckedMemberIds(checkedIds);
        }
    }

    private void setCheckedMember(TeamMember member) {
        adapter.setCheckedMemberIds(Arrays.asList(member.getId()));
    }

    @Override
    public void onClickPositiveFromHorizontalModuleDialog(Dialog dialog) {
        if (dialog != null) {
            // The ids are copied out of a HashSet, so their order is not fixed. A null dialog
            // sends nothing.
            presenter.addMember(new ArrayList<>(adapter.getCheckedItemIds()));
            dialog.dismiss();
        }
    }

    @Override
    public void onClickNegativeFromHorizontalModuleDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
