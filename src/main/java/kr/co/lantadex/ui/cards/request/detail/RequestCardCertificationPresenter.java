/*
 * Drives the mobile-certification step for a pending request card. It decides whether the user
 * must first register a phone number or can go straight to certification. It sends certification
 * and phone-update requests through the card helper, and deletes the card through
 * RequestCardRemover when the user drops it. Each request's Rx subscription is kept in the
 * inherited subscriptions container. A non-null card from the server is broadcast on the event
 * bus; a null result starts a master-stack sync, shows a toast and ends the step.
 */
package kr.co.lantadex.ui.cards.request.detail;

import java.util.Collections;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.exception.TelephoneParseException;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.store.RequestCardStore;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.cards.request.RequestCardRemover;
import kr.co.lantadex.ui.common.progress.ProgressResult;
import kr.co.lantadex.util.text.StringUtils;

public class RequestCardCertificationPresenter extends BasePresenter {
    private final RequestCardApiHelper cardHelper;
    /**
     * Only sync() is called on it: after an email check, and after a certification or phone update
     * that returns no card.
     */
    private final MasterCardHelper stackSyncer;
    private final RequestCardCertificationView view;

    public RequestCardCertificationPresenter(rx.subscriptions.CompositeSubscription subscription,
                                             RequestCardCertificationView view,
                                             RequestCardApiHelper requestCardRepository,
                                             MasterCardHelper stackHelper) {
        super(subscription, view);

        this.view = view;
        this.cardHelper = requestCardRepository;
        this.stackSyncer = stackHelper;
    }

    // 현재 대기 카드 삭제를 수행하는 메서드.
    private void processCard(RequestCard card) {
        // A new remover is built for each deletion and wired to a callback that closes the view
        // however the removal completes.
        RequestCardRemover remover = new RequestCardRemover(cardHelper, view, createProcessingCallback());

        // The remover's argument takes a list of ids, so the single id is wrapped in a one-element
        // list.
        RequestCardRemover.RemoveArgument argument = new RequestCardRemover.RemoveArgument(Collections.singletonList(card.getId()));

        remover.startProcessing(argument);
    }

    // 삭제 작업 종료 시점에 호출될 콜백을 만드는 메서드.
    private RequestCardRemover.RemoveListener createProcessingCallback() {
        // Both completion paths do the same thing, and the ProgressResult is not inspected, so the
        // view closes whatever the result holds.
        return new RequestCardRemover.RemoveListener() {
            @Override
            public void onProcessingOnceCompleted(ProgressResult result) {
                view.onFinish();
            }

            @Override
            public void onProcessingByChunkCompleted(ProgressResult result) {
                view.onFinish();
            }
        };
    }

    /**
     * Performs no check of its own; it only starts a sync of the master stack.
     */
    public void checkIfEmailCertificationDone() {
        stackSyncer.sync();
    }

    public void onRequestMobileCertification(BaseCard masterCard) {
        // 모바일 번호가 비어 있는 경우 휴대폰 등록 안내 페이지를 보여주고,
        // 그렇지 않은 경우 휴대폰 인증 페이지를 보여준다.
        if (StringUtils.isEmpty(masterCard.getData().getMobile().getNationalNumber()))
            view.showEmptyMobileCardView();
        else
            view.showMobileCertificationView();
    }

    public void confirmMobileCertification(Certification certification) {
        try {
            // The international code arrives as a string and is parsed to an int, e.g. "82"
            // becomes 82, before the Telephone is built.
            Telephone telephone = new Telephone(
                    certification.getNationalNumber(),
                    Integer.parseInt(certification.getInternationalCode()));

            // Errors go to the inherited fail handler; keeping the subscription in the shared
            // container ties its lifetime to the presenter's.
            subscriptions.add(
                    cardHelper.requestMaster(telephone, certification)
                            .subscribe(requestCard -> handleCertifiedCard(requestCard),
                                    this::fail));
        }
        catch (TelephoneParseException e) {
            // A rejected telephone is printed and reported to the view.
            e.printStackTrace();
            view.showToast(R.string.alert_invalid_phone);
        }
    }

    /**
     * A returned card is broadcast with event code 102. With null, the presenter syncs the master
     * stack, confirms with a toast and closes the certification step.
     */
    private void handleCertifiedCard(RequestCard requestCard) {
        if (requestCard != null) {
            EventBus.get().send(new Event<>(
                    102,
                    requestCard));
        }
        else {
            stackSyncer.sync();

            view.showToast(R.string.card_modify_certificate_complete);
            view.finishMobileCertification();
        }
    }

    /**
     * Acts only when the store holds no request card and the service reports a complete master;
     * otherwise the view is left untouched.
     */
    public void onMasterStackSynced() {
        if (!isMasterCardMissing())
            return;

        view.replaceWithMasterCardView();
    }

    private boolean isMasterCardMissing() {
        return RequestCardStore.get().getRequestCard() == null && StackService.hasCompleteMaster();
    }

    /**
     * Any value other than ADD, including null, takes the delete branch.
     */
    public void onEmptyMobileActivityResult(EmptyMobileCardFragment.EmptyMobileResult mobileResult, RequestCard requestCard) {
        // 유저의 전화번호로 카드의 모바일 정보를 업데이트 하는 경우 블록.
        if (mobileResult == EmptyMobileCardFragment.EmptyMobileResult.ADD) {
            // The number comes from the user session, not from the card.
            subscriptions.add(
                    cardHelper.updatePhoneNumber(UserSession.getTelephone())
                            .subscribe(addedCard -> handleAddedPhone(addedCard),
                                    this::fail));
        }
        // 유저가 빈 모바일 카드 화면에서 카드를 삭제하는 경우의 로직 블록.
        else {
            view.logDeleteCardOnEmptyMobile();

            // processCard reads requestCard.getId(), so requestCard must be non-null on this path.
            processCard(requestCard);
        }
    }

    /**
     * Same flow as handleCertifiedCard, except that the null case ends with finishMobileAddition.
     */
    private void handleAddedPhone(RequestCard requestCard) {
        if (requestCard != null) {
            EventBus.get().send(new Event<>(
                    102,
                    requestCard));
        }
        else {
            stackSyncer.sync();

            view.showToast(R.string.card_modify_certificate_complete);
            view.finishMobileAddition();
        }
    }

    /**
     * Same removal path as the delete branch of onEmptyMobileActivityResult, without the log call.
     */
    public void onDeleteDialogPositiveButtonClicked(RequestCard requestCard) {
        processCard(requestCard);
    }

    /**
     * Screen callbacks that the presenter drives; showToast and onFinish, used above, come from
     * the inherited interfaces.
     */
    public interface RequestCardCertificationView extends BasePresenter.BaseView2, DialogHost {
        void showEmptyMobileCardView();

        void finishMobileCertification();

        void finishMobileAddition();

        void showMobileCertificationView();

        void replaceWithMasterCardView();

        void logDeleteCardOnEmptyMobile();
    }
}
