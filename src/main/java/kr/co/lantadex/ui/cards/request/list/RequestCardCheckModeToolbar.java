/*
 * Toolbar shown while request cards are being checked. It reads the checked cards through
 * checkModeListener and either opens another screen or signals a delete. Memo and group open
 * screens for a result with request codes 10015 and 20004, and the list fragment handles both in
 * onActivityResult. Delete asks for confirmation, then emits on a PublishSubject that the fragment
 * subscribes to, so the toolbar never removes cards itself.
 */
package kr.co.lantadex.ui.cards.request.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;

import butterknife.OnClick;

import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar;
import kr.co.lantadex.ui.cards.request.RequestCardGroupPresenter;
import kr.co.lantadex.ui.group.settings.GroupActivity;
import kr.co.lantadex.ui.memo.request.RequestCardMemoActivity;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.ArrayUtils;

import rx.subjects.PublishSubject;

public class RequestCardCheckModeToolbar extends BaseCheckModeToolbar<RequestCard> {
    /**
     * Emits one null value per confirmed delete; as a PublishSubject it reaches only subscribers
     * attached before the emission.
     */
    private PublishSubject<Void> deleteSubject = PublishSubject.create();

    public RequestCardCheckModeToolbar(final Context context) {
        this(context, null);
    }

    public RequestCardCheckModeToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        updateCompleteText();
    }

    public PublishSubject<Void> onDelete() {
        return deleteSubject;
    }

    /**
     * Called from the constructor, so the email, SMS and more buttons start disabled.
     */
    private void updateCompleteText() {
        enableEmailButton(false);
        enableSmsButton(false);
        enableMoreButton(false);
    }

    /**
     * Opens the memo editor for all checked cards, prefilled only when every checked card has the
     * same non-null memo. Example: memos "a" and "a" pass "a", while "a" and "b", or "a" and null,
     * pass "". With nothing checked the loop never runs and "" is passed.
     */
    @Override
    public void setMemo() {
        HashSet<Long> ids = checkModeListener.getCheckedItemIds();
        List<RequestCard> requestCards = checkModeListener.getRealCheckedItems();

        String commonMemo = "";

        if (requestCards.size() > 0) {
            RequestCard comparison = requestCards.get(0);

            if (comparison.getMemo() != null) {
                commonMemo = comparison.getMemo();
            }
        }

        boolean forcedEmpty = false;

        for (RequestCard requestCard : requestCards) {
            if (requestCard.getMemo() == null || !commonMemo.equals(requestCard.getMemo())) {
                forcedEmpty = true;
                break;
            }
        }

        if (forcedEmpty) {
            // 메모가 없거나 서로 다른 메모일 때 아무 것도 넘기지 않아서 새로 쓰게함
            commonMemo = "";
        }

        // Ids are passed as a primitive long array in HashSet iteration order, not in the order of
        // the checked-card list.
        Intent intent = new Intent(context, RequestCardMemoActivity.class)
                .putExtra("REQUEST_CARD_IDS_KEY", ArrayUtils.toPrimitives(ids.toArray(new Long[ids.size()])))
                .putExtra("MEMO_KEY", commonMemo);
        ActivityStarter.startActivityForResult(environment().compatible(), intent, 10015);
    }

    @Override
    public void showBottomSheet() {
    }

    @Override
    public void setGroup() {
        // 마이북이 없는 카드가 하나라도 선택되었다면 그룹 설정하지 못하도록 함
        for (RequestCard requestCard : checkModeListener.getRealCheckedItems()) {
            if (!requestCard.hasMybook()) {
                showToast(R.string.sentence_cannot_grouping_for_request_sharebook_only);
                return;
            }
        }

        HashSet<Long> ids = checkModeListener.getCheckedItemIds();

        final RequestCardGroupPresenter.Parameter parameter = new RequestCardGroupPresenter.Parameter(ArrayUtils.toPrimitives(ids.toArray(new Long[ids.size()])), null);
        Intent intent = new Intent(context, GroupActivity.class)
                .putExtra("GROUP_FRAGMENT_PARAMETER", parameter);
        // Request code 20004 is matched in the fragment's onActivityResult, which leaves check
        // mode on RESULT_OK.
        ActivityStarter.startActivityForResult(environment().compatible(), intent, 20004);
    }

    @OnClick(R.id.btn_delete)
    void onClickDelete() {
        // Returns before any dialog is shown when warnIfEmpty returns true.
        if (warnIfEmpty()) {
            return;
        }

        // The count of checked cards fills the title's format placeholder; for example, three
        // checked cards put 3 there.
        String message = String.format(ResourceUtil.getString(R.string.confirm_card_multiple_delete_title),
                checkModeListener.getRealCheckedItems().size());

        activity.showDialog(DialogFactory.create(context, message, this::onDeleteConfirmed, R.string.word_delete, R.color.accent100, true, 0));
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // The signal is emitted before prohibitCheckMode, so the subscriber reads the checked ids
        // synchronously while check mode is still active.
        deleteSubject.onNext(null);
        checkModeCallback.prohibitCheckMode();
    }
}
