/*
 * Runs the add, update and delete actions of a memo editing screen, each in two forms: one for a
 * personal stack memo through MemoHelper, and one for a shared-book memo through
 * SharebookMemoHelper that also sends a notification block built by buildRequestBody. Every action
 * hides the view with offView before its request and sends success to finishWithSuccess, which
 * restores the view, shows the completion toast and navigates back. Each Rx subscription is added
 * to the inherited subscriptions container. A shared-book add that fails with an upgrade-required
 * TeambookException loads the team and shows its policy dialog instead of taking the generic
 * failure path.
 */
package kr.co.lantadex.ui.memo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.stack.Memo;
import kr.co.lantadex.data.entity.stack.SharebookMemo;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.sharebook.SharebookMemoHelper;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.helper.stack.MemoHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.text.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemoPresenter extends BasePresenter {

    /**
     * Adds a single callback to BaseView2, used only when adding a shared-book memo fails because
     * an upgrade is required.
     */
    public interface MemoView extends BasePresenter.BaseView2 {
        void showTeamPolicyDialog(Team team);
    }

    private final MemoView view;
    private final MemoHelper memoHelper;
    private final SharebookMemoHelper sharebookHelper;
    /**
     * Used only by handleTeambookException, to load the team shown in the policy dialog.
     */
    private final SharebookDownloader downloader;

    public MemoPresenter(rx.subscriptions.CompositeSubscription subscription, MemoView view, MemoHelper memoHelper, SharebookMemoHelper sharebookHelper, SharebookDownloader downloader) {
        super(subscription, view);
        this.view = view;
        this.memoHelper = memoHelper;
        this.sharebookHelper = sharebookHelper;
        this.downloader = downloader;
    }

    public void add(long stackId, String value) {
        // A value that StringUtils.isEmpty reports as empty sends no request, but it still counts
        // as success: the toast shows and the screen closes.
        if (StringUtils.isEmpty(value)) {
            finishWithSuccess();
            return;
        }

        // Hidden here and shown again in finishWithSuccess on success; the failure path goes
        // through fail.
        view.offView();
        subscriptions.add(memoHelper
                .add(stackId, value)
                .subscribe(this::onMemoAdded, this::fail));
    }

    private void onMemoAdded(Memo memo) {
        finishWithSuccess();
    }

    /**
     * Either member list may be null, and buildRequestBody then leaves out its key.
     */
    public void add(long idTeambook, long idSharebook, long idStack,
                    String value,
                    List<Long> memberIds, List<Long> excludeMemberIds) {
        if (StringUtils.isEmpty(value)) {
            finishWithSuccess();
            return;
        }

        view.offView();
        HashMap<String, Object> body = buildRequestBody(value, memberIds, excludeMemberIds);

        subscriptions.add(sharebookHelper
                .add(idTeambook, idSharebook, idStack, body)
                .subscribe(this::onSharebookMemoAdded, e -> onSharebookAddError(idTeambook, e)));
    }

    private void onSharebookMemoAdded(SharebookMemo memo) {
        finishWithSuccess();
    }

    /**
     * The view is restored first, so it is usable whether the policy dialog or the generic failure
     * follows.
     */
    private void onSharebookAddError(long idTeambook, Throwable e) {
        view.onView();
        if (e instanceof TeambookException) {
            handleTeambookException((TeambookException) e, idTeambook);
        } else {
            fail(e);
        }
    }

    /**
     * oldValue must be non-null because equals is called on it. An unchanged text sends no request
     * but still shows the completion toast and goes back.
     */
    public void update(long stackId, long memoId, String oldValue, String newValue) {
        if (oldValue.equals(newValue)) {
            finishWithSuccess();
            return;
        }

        view.offView();
        subscriptions.add(memoHelper
                .update(stackId, memoId, newValue)
                .subscribe(this::onMemoUpdated, this::fail));
    }

    private void onMemoUpdated(Memo memo) {
        finishWithSuccess();
    }

    /**
     * Unlike the shared-book add, a failure here goes straight to fail, with no upgrade check.
     */
    public void update(long idTeambook, long idSharebook, long idStack, long idMemo, String oldValue, String newValue, List<Long> memberIds, List<Long> excludeMemberIds) {
        if (oldValue.equals(newValue)) {
            finishWithSuccess();
            return;
        }

        view.offView();

        HashMap<String, Object> body = buildRequestBody(newValue, memberIds, excludeMemberIds);
        subscriptions.add(sharebookHelper
                .update(idTeambook, idSharebook, idStack, idMemo, body)
                .subscribe(this::onSharebookMemoUpdated, this::fail));
    }

    private void onSharebookMemoUpdated(SharebookMemo memo) {
        finishWithSuccess();
    }

    /**
     * The helper deletes by list, so the single id is wrapped in a one-element list.
     */
    public void delete(long stackId, long memoId) {
        view.offView();
        subscriptions.add(memoHelper
                .delete(stackId, Arrays.asList(memoId))
                .subscribe(this::onMemoDeleted, this::fail));
    }

    private void onMemoDeleted(Boolean success) {
        finishWithSuccess();
    }

    public void delete(long idTeambook, long idSharebook, long idStack, long idMemo) {
        view.offView();
        subscriptions.add(sharebookHelper
                .delete(idTeambook, idSharebook, idStack, Arrays.asList(idMemo))
                .subscribe(this::onSharebookMemoDeleted, this::fail));
    }

    private void onSharebookMemoDeleted(Boolean success) {
        finishWithSuccess();
    }

    /**
     * Shared by the no-op shortcuts and by real completions, so both look the same to the user.
     */
    private void finishWithSuccess() {
        view.onView();
        view.showToast(R.string.card_modify_complete);
        view.onBack();
    }

    /**
     * Any other TeambookException is treated as a normal failure. The team load runs on the io
     * scheduler and delivers on the main thread, because its result opens a dialog.
     */
    private void handleTeambookException(TeambookException e, Long idTeambook) {
        if (!e.isUpgradeRequired()) {
            fail(e);
            return;
        }

        // an upgrade is required: load the team and show its policy dialog
        subscriptions.add(downloader
                .loadTeam(idTeambook)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showTeamPolicyDialog, this::fail));
    }

    /**
     * For example, value "hi", memberIds [1, 2] and excludeMemberIds null give {"memo": {"value":
     * "hi"}, "notification": {"member_ids": [1, 2]}}. The notification map is always present, even
     * when it ends up empty.
     */
    private HashMap<String, Object> buildRequestBody(String value, List<Long> memberIds, List<Long> excludeMemberIds) {
        HashMap<String, Object> body = new HashMap<>();
        HashMap<String, Object> memo = new HashMap<>();
        HashMap<String, Object> notification = new HashMap<>();

        memo.put("value", value);

        if (memberIds != null) {
            notification.put("member_ids", memberIds);
        }

        if (excludeMemberIds != null) {
            notification.put("exclude_member_ids", excludeMemberIds);
        }

        body.put("memo", memo);
        body.put("notification", notification);

        return body;
    }
}
