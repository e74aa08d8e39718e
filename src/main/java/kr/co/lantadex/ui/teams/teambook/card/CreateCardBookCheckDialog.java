/*
 * Runs the book-picking step as a dialog that back press and outside taps cannot cancel.
 * Presenter-driven updates come in through the CardView methods. In onViewCreated it unpacks its
 * arguments and hands them to the presenter. It then forwards each check, uncheck, memorize-box
 * click and complete click, together with the adapter's current checked items. The presenter calls
 * back to fill the list, set the button text, show or hide the memorize box, pre-check ids or open
 * the team terms dialog. The chosen books leave through the onComplete observable when the
 * presenter calls notifyCompleted.
 */
package kr.co.lantadex.ui.teams.teambook.card;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.FromPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration;
import kr.co.lantadex.ui.common.listener.LongCheckListener;
import kr.co.lantadex.ui.common.view.component.WrapLinearLayoutManager;
import kr.co.lantadex.ui.teams.team.TeamTermsDialog;
import kr.co.lantadex.util.DeviceInfo;
import kr.co.lantadex.util.text.ArrayUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Lists share books with checkboxes. Check changes and completion go to the presenter, which
 * drives this view back through the CardView methods below.
 */
public class CreateCardBookCheckDialog extends BaseDialog implements TeambookCardPresenter.CardView {
    /**
     * Injected field, left package-private so the members injector in this package can assign it;
     * it must be set before onViewCreated calls the presenter.
     */
    TeambookCardPresenter presenter;
    CreateCardBookCheckAdapter adapter;
    @BindView(R.id.list) RecyclerView recyclerView;
    @BindView(R.id.box_memorize_selected_book) ViewGroup boxMemorizeSelectedBook;
    @BindView(R.id.checkbox_memorize_selected_book) SilentCheckBox checkboxMemorizeSelectedBook;
    @BindView(R.id.btn_complete) Button btnComplete;
    /**
     * A PublishSubject only delivers to current subscribers, so a caller must subscribe to
     * onComplete before the presenter calls notifyCompleted.
     */
    private PublishSubject<List<Sharebook>> completeSubject = PublishSubject.create();

    public Observable<List<Sharebook>> onComplete() {
        return completeSubject;
    }

    /**
     * Factory without a log payload. The memorize-box flag is never written, so onViewCreated
     * reads it as false, and the group flag is set to true.
     */
    public static CreateCardBookCheckDialog newInstance(long[] sharebookIds,
                                                        int uploadCount) {
        Bundle args = new Bundle();
        args.putLongArray("SHAREBOOK_ID_INTENT_KEY", sharebookIds);
        args.putInt("UPLOAD_COUNT_KEY", uploadCount);
        args.putBoolean("NEVER_SHOWN_SALESFORCE_GROUP", true);
        CreateCardBookCheckDialog dialog = new CreateCardBookCheckDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Full factory. It stores the memorize-box flag and the payload, and sets the group flag to
     * false.
     */
    public static CreateCardBookCheckDialog newInstance(long[] sharebookId,
                                                        int uploadCount,
                                                        boolean showMemorizeSelectedBookCheckBox,
                                                        FromPayload fromPayload) {
        Bundle args = new Bundle();
        args.putLongArray("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        args.putInt("UPLOAD_COUNT_KEY", uploadCount);
        args.putBoolean("SHOW_MEMORIZE_SELECTED_BOOK_CHECK_BOX", showMemorizeSelectedBookCheckBox);
        args.putParcelable("FROM_PAYLOAD_KEY", fromPayload);
        args.putBoolean("NEVER_SHOWN_SALESFORCE_GROUP", false);
        CreateCardBookCheckDialog dialog = new CreateCardBookCheckDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.dialog_create_card_book_check, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();

        // Keys missing from the bundle fall back to the defaults given here. This is how the short
        // factory's unset memorize-box flag becomes false and its missing payload becomes null.
        int uploadCount = getArguments().getInt("UPLOAD_COUNT_KEY");
        boolean neverShownSalesforceGroup = getArguments().getBoolean("NEVER_SHOWN_SALESFORCE_GROUP", false);
        // The presenter takes boxed Long values, so the primitive array from the bundle is
        // converted first.
        Long[] sharebookId = ArrayUtils.toWrappers(getArguments().getLongArray("SHAREBOOK_ID_INTENT_KEY"));
        boolean showMemorizeSelectedBookCheckBox = getArguments().getBoolean("SHOW_MEMORIZE_SELECTED_BOOK_CHECK_BOX", false);
        FromPayload fromPayload = getArguments().getParcelable("FROM_PAYLOAD_KEY");
        // Argument order must match the presenter's signature: the group flag goes last, not next
        // to the upload count.
        presenter.onViewCreated(uploadCount, sharebookId, showMemorizeSelectedBookCheckBox, fromPayload, neverShownSalesforceGroup);
    }

    @Override public void onStart() {
        super.onStart();
        // A transparent window background lets the inflated layout's own background show. Cancel
        // is turned off, so the dialog closes through the close button or dismissDialog rather
        // than a back press or an outside tap.
        Window window = getDialog().getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void setupRecyclerView() {
        // Half the screen height, dropping any remainder, is passed to the layout manager: a
        // 1920-pixel screen gives 960.
        int height = DeviceInfo.getScreenHeight() / 2;
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(appContext, height) {
            @Override public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        // Check mode and view mode are set before the adapter is attached, so the first bind
        // already shows check marks in the right mode. The upload count argument doubles as the
        // adapter's view mode.
        adapter.enableCheckMode();
        adapter.initialize(getArguments().getInt("UPLOAD_COUNT_KEY"));
        adapter.setOnItemCheckListener(new LongCheckListener() {
            @Override
            public void onCheck(Long sharebookId) {
                // Sends the adapter's checked items as they stand when the listener fires, plus
                // the id that was toggled.
                presenter.onCheckBook(adapter.getRealCheckedItems(), sharebookId);
            }

            @Override
            public void onUncheck(Long sharebookId) {
                presenter.onUncheckBook(adapter.getRealCheckedItems(), sharebookId);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration draws team headers using the adapter's header id and header bind methods.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        recyclerView.setAdapter(adapter);
        // Item animation is off, so check-state rebinds and presenter-driven inserts and removes
        // redraw without animating.
        recyclerView.setItemAnimator(null);
    }

    @OnClick(R.id.box_memorize_selected_book) void onClickMemorizeSelectedBook() {
        // Sends the checkbox state as read at click time. This handler never changes the checkbox
        // itself; any change comes back from the presenter through checkMemorizeSelectedBook.
        presenter.onClickBoxMemorizeSelectedBook(checkboxMemorizeSelectedBook.isChecked());
    }

    @OnClick(R.id.btn_complete) void onClickComplete() {
        // The presenter gets both whether the memorize box is visible and whether it is checked,
        // so a hidden box's checked state can be told apart.
        presenter.onClickComplete(adapter.getRealCheckedItems(),
                boxMemorizeSelectedBook.getVisibility() == View.VISIBLE,
                checkboxMemorizeSelectedBook.isChecked());
    }

    @OnClick(R.id.btn_close) void onClickClose() {
        dismiss();
    }

    @Override public void showEmpty(boolean show) {
        // Empty view가 없음.
    }

    @Override public void offListView() {
        offView();
    }

    @Override public void clearList() {
        adapter.clear();
    }

    @Override public void addListItem(Sharebook sharebook) {
        adapter.add(sharebook);
    }

    @Override public void addListItems(List<? extends Sharebook> items) {
        adapter.addAll((Collection<Sharebook>) items);
    }

    /**
     * No-op here, like setTotalCount, setTotalIds and replaceListItem below. The list changes only
     * through the clear, add, insert and remove calls.
     */
    @Override public void onItemsLoaded(List<Sharebook> items) {

    }

    @Override public void setTotalCount(int totalCount) {

    }

    @Override public void setTotalIds(List<Long> totalIds) {

    }

    @Override public void setCompleteButtonText(String text) {
        // The design-system button takes a Label wrapper rather than a plain string.
        btnComplete.setLabel(new Button.Label.Text(text));
    }

    @Override public void replaceListItem(Sharebook item) {

    }

    @Override public void setBoxMemorizeSelectedBookVisible(boolean visible) {
        if(visible) {
            boxMemorizeSelectedBook.setVisibility(View.VISIBLE);
        } else {
            boxMemorizeSelectedBook.setVisibility(View.GONE);
        }
    }

    @Override public void checkMemorizeSelectedBook(boolean check) {
        // The presenter's only way to set the memorize checkbox, since the box click above only
        // reads it.
        checkboxMemorizeSelectedBook.setCheckedSilently(check);
    }

    @Override public void checkBookIds(List<Long> teambookIds) {
        // Marks the given ids as checked in the adapter, whose check state is keyed by id as
        // onBindViewHolder reads it.
        adapter.onCheck(teambookIds);
    }

    @Override public void showTeamTermsDialog() {
        TeamTermsDialog dialog = new TeamTermsDialog();
        // On any dismissal of the terms dialog, the current selection is sent to the presenter
        // again with the same three values as onClickComplete.
        dialog.setOnDismissListener(di -> onTeamTermsDismissed(di));
        showDialog(dialog);
    }

    private void onTeamTermsDismissed(DialogInterface di) {
        presenter.onDismissTeamTermsDialog(adapter.getRealCheckedItems(),
                boxMemorizeSelectedBook.getVisibility() == View.VISIBLE,
                checkboxMemorizeSelectedBook.isChecked());
    }

    @Override public void notifyCompleted(List<? extends Sharebook> checkedSharebooks) {
        // Pushes the checked books to onComplete subscribers. This call does not dismiss; closing
        // waits for dismissDialog.
        completeSubject.onNext((List<Sharebook>) checkedSharebooks);
    }

    @Override public void dismissDialog() {
        dismiss();
    }

    /**
     * Position-based edits go straight to the adapter, so the presenter's positions must match the
     * adapter's current list.
     */
    @Override public void notifyItemRemove(int position) {
        adapter.remove(position);
    }

    @Override public void notifyItemInsert(int position, Sharebook item) {
        adapter.add(position, item);
    }
}
