/*
 * Static helpers for three jobs: showing a status badge for a Stack (on TextViews or as a
 * BadgeArgument), building a highlighted "label: keyword" search result line, and gating actions
 * on whether the user has a master card. The master gate checks StackService.hasMaster first and
 * then hasMasterRequestCard. If a request card exists, showMasterCardGuide picks a guide from the
 * RequestCard state held in RequestCardStore; otherwise a registration prompt is shown. Most
 * guides use a dialog through BaseView2 when a view is given and a short toast when it is null.
 * Optional dismiss callbacks are forwarded to the dialogs, and the class keeps no state of its
 * own.
 */
package kr.co.lantadex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dranotra.designsystem.component.card.CardListItem.BadgeArgument;

import java.util.Locale;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.SearchFieldMap;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.db.entity.stack.SearchIndex;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.log.LogPayloadBuilder;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.store.GatheringStore;
import kr.co.lantadex.data.store.RequestCardStore;
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2;
import kr.co.lantadex.ui.cards.request.detail.RequestCardActivity;
import kr.co.lantadex.ui.live.LiveMasterCardDialog;
import kr.co.lantadex.ui.live.candidate.LiveCandidateDialog;
import kr.co.lantadex.ui.live.candidate.LiveCandidateListActivity;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileTab;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.SpannableUtils;
import kr.co.lantadex.util.text.StringUtils;
import rx.functions.Action0;
import rx.functions.Func0;

/**
 * LIve, 카드요청에 관한 정보를 띄우기 위한 텍스트 notification role 이 존재함
 */
public class LiveStackHelper {

    /**
     * 카드가 존재하지 않음을 Toast 로 보여줌
     */
    public static void showNotExistStackMessage(Context context) {
        Toasts.showShort(context, R.string.stack_not_exist);
    }

    /**
     * 카드속성에 따른 textview notification 설정
     */
    public static void toggleLiveBadge(Context context, TextView tvName, TextView tvStatus, Stack stack) {
        // Defaults isConnecting to true, so a stack whose request was sent shows the connecting
        // label.
        toggleLiveBadge(context, tvName, tvStatus, stack, true);
    }

    /**
     * Checks run in a fixed priority: live, then master, then request sent. A null stack clears
     * the name's drawables and hides the status view.
     */
    public static void toggleLiveBadge(Context context, TextView tvName, TextView tvStatus, Stack stack, boolean isConnecting) {
        if (stack == null) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvStatus.setVisibility(View.GONE);
            return;
        }

        // Live wins even when the stack is also a master card or has a request sent. This branch
        // leaves the name's compound drawables as they are.
        if (stack.isLive()) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(context.getString(R.string.word_new_live));
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.secondary100));
            tvStatus.setBackgroundResource(R.drawable.bg_rect_fill_background_accent_200_radius_2);

        } else {
            // Only non-live stacks get their name drawables cleared here.
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            if (stack.isMaster()) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.word_my_card);
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.contents000));
                tvStatus.setBackgroundResource(R.drawable.round_bg_black_stroke);

            } else if (stack.isRequestSent() && isConnecting) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.word_connecting);
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.contents150));
                tvStatus.setBackgroundResource(R.drawable.round_bg_background300_stroke);

            } else {
                tvStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the same priority as toggleLiveBadge but returns a badge description instead of
     * changing views. A sent request is always shown here, since there is no isConnecting flag.
     * The master and connecting badges use different colors and backgrounds from the TextView
     * version. A null stack, or one with none of the three flags, gets the No singleton.
     */
    public static BadgeArgument getStackLiveBadge(Stack stack) {
        if (stack == null) {
            return BadgeArgument.No.INSTANCE;
        }

        if (stack.isLive()) {
            return new BadgeArgument.Text(
                    R.string.word_new_live,
                    R.color.secondary100,
                    R.drawable.bg_rect_fill_background_accent_200_radius_2
            );
        }

        if (stack.isMaster()) {
            return new BadgeArgument.Text(
                    R.string.word_my_card,
                    R.color.contents000,
                    R.drawable.bg_rect_stroke_contents_000_fill_transparent_radius_2
            );
        }

        if (stack.isRequestSent()) {
            return new BadgeArgument.Text(
                    R.string.word_connecting,
                    R.color.contents300,
                    R.drawable.bg_rect_stroke_contents_300_fill_transparent_radius_2
            );
        }

        return BadgeArgument.No.INSTANCE;
    }

    /**
     * 검색기능 세팅하고 해당하는 keyword 만 보여주도록 함
     */
    public static void highlightSearchTextView(TextView tvStatus, SearchIndex index, SearchModel searchModel) {
        highlightSearchTextView(tvStatus, index, searchModel, null);
    }

    /**
     * When highlighting is not possible, the view falls back to defaultText. It is hidden if
     * defaultText is null or empty, and otherwise shown with that text unstyled. For example, a
     * null search model with defaultText "Seoul" shows "Seoul".
     */
    public static void highlightSearchTextView(TextView tvStatus, SearchIndex index, SearchModel searchModel, String defaultText) {
        if (canHighlightSearch(index, searchModel) == false) {
            int gone = StringUtils.isEmpty(defaultText) ? View.GONE : View.VISIBLE;

            tvStatus.setVisibility(gone);
            tvStatus.setText(defaultText);

        } else {
            applyHighlight(tvStatus, index, searchModel);
        }
    }

    /**
     * True only when the search text, the index field and the index keyword are all non-empty.
     * This guard matters because getSearchSpannableString checks only for null index or model
     * before using these strings.
     */
    private static boolean canHighlightSearch(SearchIndex index, SearchModel searchModel) {
        return !(searchModel == null ||
                StringUtils.isEmpty(searchModel.getSearchText()) ||
                index == null ||
                StringUtils.isEmpty(index.getField()) ||
                StringUtils.isEmpty(index.getKeyword()));
    }

    private static void applyHighlight(TextView tvStatus, SearchIndex index, SearchModel searchModel) {
        tvStatus.setVisibility(View.VISIBLE);

        SpannableString spannableString = getSearchSpannableString(index, searchModel);

        tvStatus.setText(spannableString);
    }

    /**
     * Builds "label: keyword", where the label is the display text that SearchFieldMap maps from
     * the index field. It returns null when the index or the model is null. Offsets start at
     * fieldText.length() + 2 to skip the label and ": ". The typed text is searched
     * case-insensitively inside the matched keyword, and only that slice is highlighted when
     * found.
     */
    public static SpannableString getSearchSpannableString(SearchIndex index, SearchModel searchModel) {
        SpannableString highlightSearchText = null;
        if (index == null || searchModel == null) {
            return highlightSearchText;
        }

        String keyword = searchModel.getSearchText();
        String field = index.getField();
        String fieldText = SearchFieldMap.get().getFieldMap().get(field);
        String keywordMatch = index.getKeyword();

        String searchResult = fieldText + ": " + index.getKeyword();
        SpannableString spannableString = new SpannableString(searchResult);

        // Example: label "Name" (4 chars), keyword "Orange Tree", search "tree". "orange
        // tree".indexOf("tree") is 7, so the else branch highlights 4 + 2 + 7 = 13 to 17, which is
        // "Tree" in "Name: Orange Tree". Locale.US keeps the lowercasing independent of the device
        // locale.
        int resultIndex = keywordMatch.toLowerCase(Locale.US).indexOf(keyword.toLowerCase(Locale.US));

        // The typed text does not appear in the stored keyword, so the whole keyword is
        // highlighted instead. With the example above that is 6 to 17.
        if (resultIndex == -1) {
            int keywordStart = fieldText.length() + 2;
            int keywordEnd = keywordStart + index.getKeyword().length();

            highlightSearchText = SpannableUtils.getHighlightSearchText(spannableString, keywordStart, keywordEnd);
        } else {
            int keywordStart = fieldText.length() + 2 + resultIndex;
            int keywordEnd = keywordStart + keyword.length();

            highlightSearchText = SpannableUtils.getHighlightSearchText(spannableString, keywordStart, keywordEnd);
        }

        return highlightSearchText;
    }

    /**
     * master 카드 등록 되었는지 확인하는 작업. master 카드 등록이 안되어있다면 안내 dialog 또는 Toast 를 띄움.
     */
    public static boolean checkMasterAndAction(Context context, BaseView2 view, int registerFailResId, Func0<Boolean> action) {
        // Fills in the default wait and defer guide strings. The caller's resource id becomes the
        // message of the registration prompt.
        return checkMasterAndAction(context, view, registerFailResId, R.string.master_card_register_wait, R.string.master_card_register_defer, action);
    }

    /**
     * Returns the action's result only when a master card exists and action is non-null. Every
     * other path returns false, including those that show a guide or prompt.
     */
    public static boolean checkMasterAndAction(Context context, BaseView2 view, int registerResId, int waitGuideResId, int deferGuideResId, Func0<Boolean> action) {
        // 1. 마스터카드 여부 확인
        if (StackService.hasMaster()) {
            if (action != null) {
                return action.call();
            }

        } else {
            // 2. 마스터카드 등록 여부 확인
            if (StackService.hasMasterRequestCard()) {
                // Passing 0 makes showMasterCardGuide use the default uncertificated string. With
                // no dismiss action, closing the guide notifies no one.
                showMasterCardGuide(context, view, waitGuideResId, deferGuideResId, 0, null);

            } else {
                // 3. 마스터카드 등록하기 띄우기
                showRegisterDialog(context, view, registerResId);
            }
        }
        return false;
    }

    /**
     * master 카드 등록중 유저의 필요정보를 띄우기 위한 dialog 중 가장 메인이 되는 로직
     */
    private static void showMasterCardGuide(Context context, BaseView2 view, int waitGuideResId, int deferGuideResId, int uncertificatedGuideResId, Action0 dismissAction) {
        // The request card is read from RequestCardStore on each call. A non-positive
        // uncertificated id is replaced with the default guide text.
        RequestCard requestCard = RequestCardStore.get().getRequestCard();
        if (uncertificatedGuideResId <= 0) {
            uncertificatedGuideResId = R.string.master_card_unavailable_uncertificated_guide;
        }

        // "request" shows a waiting notice whose only button does nothing extra. "defer" offers to
        // open the master card tab of the profile. "uncertificated" offers to open the request
        // card screen. Any other state shows nothing, and the toast paths never run dismissAction.
        switch (requestCard.getState()) {
            case "request":
                if (view == null) {
                    Toasts.showShort(context, waitGuideResId);

                } else {
                    AlertDialog dialog = DialogFactory.create(
                            context,
                            waitGuideResId,
                            (dialog1, which) -> ignoreDialogDone(dialog1, which),
                            0,
                            false,
                            R.string.live_guide_master_card_wait_title
                    );
                    // The dismiss listener runs dismissAction however the dialog closes, whether
                    // by a button or by cancelling.
                    dialog.setOnDismissListener(dialog1 -> onRequestDismissed(dismissAction, dialog1));
                    view.showDialog(dialog);
                }
                break;

            case "defer":
                if (view == null) {
                    Toasts.showShort(context, deferGuideResId);

                } else {
                    AlertDialog dialog = DialogFactory.create(
                            context,
                            deferGuideResId,
                            (dialog2, which) -> openMyProfileMasterTab(context, dialog2, which),
                            R.string.master_card_register_defer_see,
                            (dialog2, which) -> ignoreDialogDismiss(dialog2, which),
                            R.string.word_close,
                            R.string.live_guide_master_card_defer_title
                    );
                    dialog.setOnDismissListener(dialog3 -> onDeferDismissed(dismissAction, dialog3));
                    view.showDialog(dialog);
                }
                break;

            case "uncertificated":
                if (view == null) {
                    Toasts.showShort(context, uncertificatedGuideResId);

                } else {
                    AlertDialog dialog = DialogFactory.create(
                            context,
                            uncertificatedGuideResId,
                            (dialog4, which) -> openRequestCard(context, requestCard, dialog4, which),
                            R.string.word_certificate_do,
                            (dialog5, which) -> ignoreDialogCancel(dialog5, which),
                            R.string.word_close,
                            R.string.master_card_unavailable_uncertificated_title
                    );
                    dialog.setOnDismissListener(dialog4 -> onUncertificatedDismissed(dismissAction, dialog4));
                    view.showDialog(dialog);
                }
                break;
        }
    }

    private static void onRequestDismissed(Action0 dismissAction, DialogInterface dialogInterface) {
        if (dismissAction == null) return;
        dismissAction.call();
    }

    private static void openRequestCard(Context context, RequestCard requestCard, DialogInterface dialog, int which) {
        // Passes the request card id under "REQUEST_CARD_INTENT_KEY" so the activity opens this
        // specific card.
        ActivityStarter.startActivity(context, new Intent(context, RequestCardActivity.class).putExtra("REQUEST_CARD_INTENT_KEY", requestCard.getId()));
    }

    private static void onUncertificatedDismissed(Action0 dismissAction, DialogInterface dialog4) {
        if (dismissAction == null) return;
        dismissAction.call();
    }

    private static void onDeferDismissed(Action0 dismissAction, DialogInterface dialogInterface) {
        if (dismissAction == null) return;
        dismissAction.call();
    }

    private static void openMyProfileMasterTab(Context context, DialogInterface dialog2, int which) {
        ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD));
    }

    /**
     * Without a view, only the message is toasted. With a view, Register opens the master card
     * profile tab and Cancel does nothing extra.
     */
    private static void showRegisterDialog(Context context, BaseView2 view, int registerResId) {
        if (view == null) {
            Toasts.showShort(context, registerResId);

        } else {
            view.showDialog(DialogFactory.create(
                    context,
                    registerResId,
                    (dialog1, which) -> openMasterCardProfile(context, dialog1, which),
                    R.string.word_register,
                    (dialog12, which) -> ignoreDialogClick(dialog12, which),
                    R.string.word_cancel,
                    0
            ));
        }
    }

    private static void openMasterCardProfile(Context context, DialogInterface dialog1, int which) {
        ActivityStarter.startActivity(context, MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD));
    }

    /**
     * live 로 보낼시 master 카드 등록이 필요하므로 관련 notification 띄워주고 master 카드 등록 가능한 페이지로 넘기는 역할의 로직
     */
    public static void checkMasterAndActionInLiveCandidate(Context context, BaseView2 view, Action0 actionIfHasMaster) {
        // Same three-way check as checkMasterAndAction, but with live guide strings and no result.
        // The branch without a request card calls view.showDialog with no null check, so view must
        // be non-null there. Only the guide branch falls back to toasts.
        if (StackService.hasMaster()) {
            if (actionIfHasMaster != null) {
                actionIfHasMaster.call();

            }
        } else {
            if (StackService.hasMasterRequestCard()) {
                showMasterCardGuide(context, view,
                        R.string.live_guide_master_card_wait,
                        R.string.live_guide_master_card_defer,
                        0,
                        null
                );

            } else {
                String notice = ResourceUtil.getString(R.string.live_guide_master_card);
                view.showDialog(LiveMasterCardDialog.newInstance(notice));
            }
        }
    }

    /**
     * master 카드가 있으면 로그를 남기고 라이브 후보자 dialog 를 띄움
     */
    public static void checkMasterAndActionInLiveCandidateDialog(Context context, BaseView2 view, Stack stack, String logLabel) {
        // Runs only when a master card exists. It logs the invitation popup entry with the label
        // first, then shows the candidate dialog for this stack.
        Action0 actionIfHasMaster = () -> {
            AnalyticsLogger.log("InvitationPopup", "entry", logLabel);
            view.showDialog(LiveCandidateDialog.newInstance(stack, logLabel));
        };

        checkMasterAndActionInLiveCandidate(context, view, actionIfHasMaster);
    }

    /**
     * 라이브 후보자 리스트로 이동
     */
    public static void checkMasterAndActionInLiveCandidateList(Context context, BaseView2 view, String logLabel, int requestCode) {

        // Runs only when a master card exists, and opens the candidate list screen.
        Action0 actionIfHasMaster = () -> {
            openCandidateList(context, logLabel);
        };

        checkMasterAndActionInLiveCandidate(context, view, actionIfHasMaster);
    }

    private static void openCandidateList(Context context, String logLabel) {
        Intent intent = new Intent(context, LiveCandidateListActivity.class);
        // The label travels under "LOG_LABEL_KEY" to the candidate list screen.
        intent.putExtra("LOG_LABEL_KEY", logLabel);

        ActivityStarter.startActivity(context, intent);
    }

    /**
     * 교류그룹 만들기를 위해서 master 카드 등록이 존재여부 확인하는 함수이며 로그 처리를 함께 수행함
     */
    public static void checkMasterAndCreateGathering(Context context, BaseView2 view, Action0 actionIfHasMaster, Action0 dismissAction) {
        // 1. 내 마스터 카드 여부 확인
        if (StackService.hasMaster()) {
            // Runs only when actionIfHasMaster is non-null. No log is written on this path.
            if (actionIfHasMaster != null) {
                actionIfHasMaster.call();
            }
        } else {
            // 2. 마스터 카드 등록요청 여부 확인
            if (StackService.hasMasterRequestCard()) {
                { // 교류그룹 > 생성시도 로그
                    // Both no-master branches log the same "gatheringEntry" "create" event with
                    // "noMycard" and an "empty" flag. The flag is true when GatheringStore holds
                    // no gatherings. The event is logged before any guide is shown.
                    String createNo_noMyCard = "noMycard";
                    new PayloadLogger("gatheringEntry")
                            .log("create",
                                    createNo_noMyCard,
                                    new LogPayloadBuilder()
                                            .add("empty", GatheringStore.size() == 0)
                                            .build()
                            );
                }

                // Uses gathering-specific texts for all three guide states. It forwards
                // dismissAction so the caller is told when the guide dialog closes, but not when a
                // toast is shown instead.
                showMasterCardGuide(context, view,
                        R.string.gathering_create_master_wait_guide,
                        R.string.gathering_create_master_defer_guide,
                        R.string.gathering_create_master_uncertificated_guide,
                        dismissAction);
            } else {
                { // 교류그룹 > 생성시도 로그
                    String createNo_noMyCard = "noMycard";
                    new PayloadLogger("gatheringEntry")
                            .log("create",
                                    createNo_noMyCard,
                                    new LogPayloadBuilder()
                                            .add("empty", GatheringStore.size() == 0)
                                            .build()
                            );
                }

                // 3. 내 마스터 카드 가이드 다이얼로그 띄우기
                LiveMasterCardDialog dialog = LiveMasterCardDialog.newInstance(ResourceUtil.getString(R.string.gathering_create_master_empty_guide));
                // The caller's dismissAction runs when this empty-guide dialog closes. view must
                // be non-null on this path.
                dialog.setOnDismissListener(dialog1 -> onGatheringDismissed(dismissAction, dialog1));
                view.showDialog(dialog);
            }
        }
    }

    private static void onGatheringDismissed(Action0 dismissAction, DialogInterface dialogInterface) {
        if (dismissAction == null) return;
        dismissAction.call();
    }

    /**
     * The no-op button handlers below are left empty, so a button does nothing beyond what the
     * dialog itself does on click.
     */
    private static void ignoreDialogClick(DialogInterface dialog, int which) {

    }

    private static void ignoreDialogCancel(DialogInterface dialog, int which) {

    }

    private static void ignoreDialogDismiss(DialogInterface dialog, int which) {

    }

    private static void ignoreDialogDone(DialogInterface dialog, int which) {

    }
}
