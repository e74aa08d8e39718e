/*
 * Shows one trashed card in a bottom sheet and lets the user restore it or, if the user is an
 * admin, purge it. newInstance puts the card, team id and sharebook id in the arguments bundle;
 * onCreateView reads them back. onViewCreated then fills the texts, looks up the current member to
 * decide which buttons show, and wires the clicks. A confirmed action switches the view host off,
 * hands a one-card id list to a PurgeController or RestoreController, and dismisses the sheet. The
 * controller listener switches the host back on and emits on deleteSubject or restoreSubject; it
 * shows a toast only for a single-run completion. Policy errors end in either a team policy dialog
 * or, when an upgrade is required, a product guide built from the loaded team.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash.list;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.DialogTrashedProfileBinding;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.card.TrashedCard;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.sharebook.TrashedCardHelper;
import kr.co.lantadex.data.helper.sharebook.query.CardIdParams;
import kr.co.lantadex.data.helper.sharebook.query.TrashedCardParams;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.common.progress.ProgressResult;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.ui.teams.teambook.settings.trash.PurgeController;
import kr.co.lantadex.ui.teams.teambook.settings.trash.RestoreController;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;
import kr.co.lantadex.util.text.StringUtils;

import rx.subjects.PublishSubject;

public class TrashedProfileDialog extends BaseDialog {
    RequestManager requestManager;
    ResourceProvider resources;
    SharebookDownloader teamDownloader;
    SchedulerProvider schedulers;
    TrashedCardHelper sharebookRepository;

    private DialogTrashedProfileBinding binding;
    private TrashedCard trashedCard;
    private long teamId;
    private long sharebookId;

    /**
     * Each subject emits null once per completed purge or restore, including every chunk
     * completion. As PublishSubjects, they give nothing to a subscriber that arrives after an
     * emission.
     */
    private PublishSubject<Void> deleteSubject = PublishSubject.create();
    private PublishSubject<Void> restoreSubject = PublishSubject.create();

    private TeamLogger logger = new TeamLogger("teambookTrash");

    public PublishSubject<Void> onDelete() { return deleteSubject; }
    public PublishSubject<Void> onRestore() { return restoreSubject; }

    /**
     * The values go through a Bundle under fixed keys, and loadArguments reads them back with the
     * same keys.
     */
    public static TrashedProfileDialog newInstance(TrashedCard card, long teamId, long sharebookId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TRASHED_INTENT_KEY", card);
        bundle.putLong("TEAM_ID_INTENT_KEY", teamId);
        bundle.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);

        TrashedProfileDialog fragment = new TrashedProfileDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the dialog window and its bottom-sheet theme are built here; the content comes from
        // onCreateView.
        return new BottomSheetDialog(appContext, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DialogTrashedProfileBinding.inflate(inflater, container, false);
        // Arguments are read here, before onViewCreated, because bindCardInfo and the member
        // lookups need trashedCard and both ids.
        loadArguments();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindCardInfo reads trashedCard at once, so it relies on loadArguments having found the
        // card under its key.
        bindCardInfo();
        loadCurrentMember();
        bindClickListeners();
    }

    private void loadArguments() {
        trashedCard = getArguments().getParcelable("TRASHED_INTENT_KEY");
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY");
    }

    private void bindCardInfo() {
        binding.txtName.setText(trashedCard.getFullName());

        // An empty position or company hides its row instead of leaving a blank line.
        if (StringUtils.isEmpty(trashedCard.getPosition()))
            binding.txtPosition.setVisibility(View.GONE);
        else {
            binding.txtPosition.setVisibility(View.VISIBLE);
            binding.txtPosition.setText(trashedCard.getPosition());
        }

        if (StringUtils.isEmpty(trashedCard.getCompany()))
            binding.txtOrganization.setVisibility(View.GONE);
        else {
            binding.txtOrganization.setVisibility(View.VISIBLE);
            binding.txtOrganization.setText(trashedCard.getCompany());
        }

        // The card's member and its trasher are looked up separately with the same team and
        // sharebook ids. Each result fills its own pair of texts. A failed lookup only prints a
        // stack trace, so those texts stay as the layout set them.
        subscriptions.add(teamDownloader.loadMember(teamId, sharebookId, trashedCard.getMemberId()).subscribe(this::bindRegistrar, Throwable::printStackTrace));
        subscriptions.add(teamDownloader.loadMember(teamId, sharebookId, trashedCard.getTrasherMemberId()).subscribe(this::bindDeleter, Throwable::printStackTrace));

    }

    private void bindRegistrar(SharebookMember member) {
        // Both date lines use the pattern from format_print_date. This line shows the card's
        // creation time, while bindDeleter shows its trash time.
        String predicate = getString(R.string.format_print_date);

        binding.registeredBy.setText(String.format(ResourceUtil.getString(R.string.word_trash_register), member.getNickname()));
        binding.registeredAt.setText(DateUtils.convertFormat(trashedCard.getCreatedAt(), predicate));
    }

    private void bindDeleter(SharebookMember member) {
        String predicate = getString(R.string.format_print_date);

        binding.deletedBy.setText(String.format(ResourceUtil.getString(R.string.word_trash_delete), member.getNickname()));
        binding.deletedAt.setText(DateUtils.convertFormat(trashedCard.getTrashedAt(), predicate));
    }

    private void loadCurrentMember() {
        subscriptions.add(teamDownloader.me(teamId, sharebookId).subscribe(this::applyAdminControls, Throwable::printStackTrace));
    }

    /**
     * Only admins see the delete button. For everyone else, the restore button also switches to
     * the popup-button background.
     */
    private void applyAdminControls(SharebookMember member) {
        if (member.isAdmin())
            binding.btnDelete.setVisibility(View.VISIBLE);
        else {
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnRestore.setBackgroundResource(R.drawable.bg_click_popup_button);
        }
    }

    private void onRootClick(View view) {
        closeDialog();
    }

    private void bindClickListeners() {
        // A tap on the root view closes the sheet, the same way the close button does.
        binding.getRoot().setOnClickListener(this::onRootClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnDelete.setOnClickListener(this::onDeleteClick);
        binding.btnRestore.setOnClickListener(this::onRestoreClick);
    }

    private void onCloseClick(View view) {
        closeDialog();
    }

    private void onDeleteClick(View view) {
        showDeleteConfirm();
    }

    private void onRestoreClick(View view) {
        showRestoreConfirm();
    }

    private void closeDialog() {
        dismiss();
    }

    private void showDeleteConfirm() {
        logger.log("deleteClick", null, new TeamPayload(teamId));
        // The title is formatted with a count of 1 because this sheet handles exactly one card.
        showDialog(DialogFactory.create(appContext, R.string.sharebook_trash_delete_confirm, this::onDeleteConfirmed, R.string.word_delete, R.color.accent100, TrashedProfileDialog::ignoreDialogCancel, 0, R.color.secondary100, String.format(ResourceUtil.getString(R.string.sharebook_trash_delete_title), 1)));
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // Processing starts before the sheet is dismissed, and the sheet itself is passed to the
        // controller.
        injectSelf();
        dismiss();
    }

    private void showRestoreConfirm() {
        logger.log("restoreClick", null, new TeamPayload(teamId));
        // In the restore prompt the count of 1 goes into the message rather than a title, and the
        // secondary handler does nothing.
        showDialog(
            DialogFactory.create(
                appContext,
                String.format(ResourceUtil.getString(R.string.sharebook_trash_restore_confirm), 1),
                this::onRestoreConfirmed,
                R.string.word_restore,
                R.color.secondary100,
                TrashedProfileDialog::ignoreDialogClick,
                0,
                R.color.secondary100,
                0
            )
        );
    }

    private void onRestoreConfirmed(DialogInterface dialog, int which) {
        startRestoreProcess();
        dismiss();
    }

    void injectSelf() {
        // The host view is switched off here. Both completion callbacks call onView to switch it
        // back.
        viewHost.offView();

        PurgeController.PurgeListener controllerListener = createDeleteListener();
        PurgeController controller = new PurgeController(sharebookRepository, this, controllerListener);

        // A one-element list reuses the bulk purge parameters for a single card; for example, card
        // id 42 gives the list [42].
        List<Long> cards = new ArrayList();
        cards.add(trashedCard.getId());

        TrashedCardParams params = new TrashedCardParams(teamId, sharebookId, cards);
        controller.startProcessing(new PurgeController.PurgeArgument(params));
    }

    void startRestoreProcess() {
        viewHost.offView();
        RestoreController.RestoreListener controllerListener = createRestoreListener();
        RestoreController controller = new RestoreController(sharebookRepository, this, controllerListener);

        List<Long> cards = new ArrayList();
        cards.add(trashedCard.getId());

        // Restore takes CardIdParams while purge takes TrashedCardParams, but both carry the same
        // team id, sharebook id and one-card list.
        CardIdParams params = new CardIdParams(teamId, sharebookId, cards);
        controller.startProcessing(new RestoreController.RestoreArgument(params));
    }

    private RestoreController.RestoreListener createRestoreListener() {
        return new RestoreController.RestoreListener() {
            @Override
            public void onProcessingOnceCompleted(ProgressResult result) {
                // The host is switched back on before subscribers are notified. The completion
                // toast appears only when the whole job finished in one run; chunk completions
                // refresh without a toast.
                viewHost.onView();
                restoreSubject.onNext(null);
                viewHost.showToast(R.string.sharebook_trash_restore_complete);
            }

            @Override
            public void onProcessingByChunkCompleted(ProgressResult result) {
                viewHost.onView();
                restoreSubject.onNext(null);
            }

            @Override
            public void onTeambookPolicyExceptionThrown(TeambookException e) {
                // The restore-specific guide title and message are passed on; showPolicyGuide uses
                // them only when the error requires an upgrade.
                showPolicyGuide(e, resources.getString(R.string.team_product_guide_dialog_title_to_restore_deleted_stack), resources.getString(R.string.team_product_guide_dialog_message_to_restore_deleted_stack));
            }
        };
    }

    private PurgeController.PurgeListener createDeleteListener() {
        return new PurgeController.PurgeListener() {
            @Override
            public void onProcessingOnceCompleted(ProgressResult result) {
                viewHost.onView();
                deleteSubject.onNext(null);
                viewHost.showToast(R.string.sharebook_trash_delete_complete);
            }

            @Override
            public void onProcessingByChunkCompleted(ProgressResult result) {
                viewHost.onView();
                deleteSubject.onNext(null);
            }

            @Override
            public void onTeambookPolicyExceptionThrown(TeambookException e) {
                // The purge-specific guide title and message are passed on; as with restore, they
                // are used only when an upgrade is required.
                showPolicyGuide(e, resources.getString(R.string.team_product_guide_dialog_title_to_purge_stack), resources.getString(R.string.team_product_guide_dialog_message_to_purge_stack));
            }
        };
    }

    private void showPolicyGuide(TeambookException e, String title, String message) {
        // Without an upgrade requirement, the policy dialog is shown straight away. Otherwise the
        // team is fetched first, because the product guide needs it.
        if (!e.isUpgradeRequired())
            new TeamPolicyDialogPresenter(viewHost, this, teamId, sharebookId, "teambookTrash").showTeamPolicyDialog(e);
        else {
            subscriptions.add(
                teamDownloader
                    .loadTeam(teamId)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(
                        team -> showProductGuide(title, message, team),
                        t -> showTeamPolicyDialog2(e, t)
                    )
            );
        }
    }

    private void showProductGuide(String title, String message, Team team) {
        // The guide goes into the parent fragment's child fragment manager, tagged with its
        // class's simple name.
        TeamProductGuideDialog.newInstance(title, message, team,"teambookTrash").show(parentFragment.getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }

    /**
     * If the team cannot be loaded, the error t is dropped and the original policy exception is
     * shown in the standard policy dialog instead.
     */
    private void showTeamPolicyDialog2(TeambookException e, Throwable t) {
        new TeamPolicyDialogPresenter(viewHost, this, teamId, sharebookId, "teambookTrash").showTeamPolicyDialog(e);
    }

    /**
     * No-op listeners for the prompts' secondary buttons, so those buttons run no action of their
     * own.
     */
    private static void ignoreDialogClick(DialogInterface dialog, int which) {}
    private static void ignoreDialogCancel(DialogInterface dialog, int which) {}
}
