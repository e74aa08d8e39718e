/*
 * Check-mode toolbar for trashed cards that turns delete and restore clicks into events carrying
 * the current checked count. Callers subscribe to onDelete and onRestore and react to each count.
 * Restore starts enabled and delete starts disabled, so whoever owns the toolbar must enable
 * delete explicitly.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash.list;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.TrashedCard;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar;

import rx.subjects.PublishSubject;

public class SharebookTrashCheckModeToolbar extends BaseCheckModeToolbar<TrashedCard> {
    /**
     * These are hot subjects, so a click emitted before anyone subscribes is not replayed to later
     * subscribers.
     */
    private PublishSubject<Integer> deleteSubject = PublishSubject.create();
    private PublishSubject<Integer> restoreSubject = PublishSubject.create();

    public SharebookTrashCheckModeToolbar(Context context) {
        this(context, null);
    }

    public SharebookTrashCheckModeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        updateCompleteText();
    }

    public PublishSubject<Integer> onDelete() {
        return deleteSubject;
    }

    public PublishSubject<Integer> onRestore() {
        return restoreSubject;
    }

    private void updateCompleteText() {
        enableDeleteButton(false);
        enableRestoreButton(true);
        enableGroupButton(false);
        enableEmailButton(false);
        enableSmsButton(false);
        enableMoreButton(false);
    }

    @OnClick(R.id.btn_delete)
    void onClickDelete() {
        // When warnIfEmpty reports true, no delete event is sent.
        if (warnIfEmpty()) {
            return;
        }

        deleteSubject.onNext(checkModeCallback.getCheckedCount());
    }

    @OnClick(R.id.btn_restore)
    void onClickRestore() {
        // Same guard as delete: when warnIfEmpty reports true, no restore count is emitted.
        if (warnIfEmpty()) {
            return;
        }

        restoreSubject.onNext(checkModeCallback.getCheckedCount());
    }

    /**
     * The memo, group and bottom sheet hooks of the base toolbar do nothing on this toolbar.
     */
    @Override
    public void setMemo() {

    }

    @Override
    public void setGroup() {

    }

    @Override
    public void showBottomSheet() {

    }
}
