/*
 * Adds stack-specific actions to the check-mode toolbar: a complete button that emits on a
 * PublishSubject, and SMS and email buttons that send to the contacts of the checked stacks. Each
 * button first calls warnIfEmpty and stops when it returns true. Sending copies
 * checkModeListener.getRealCheckedItems and rejects more items than the channel limit (20 for SMS,
 * 50 for email). It then gathers non-empty addresses from each stack's main card and passes them
 * to InviteShareUtil.
 */
package kr.co.lantadex.ui.base.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.intent.InviteShareUtil;
import kr.co.lantadex.util.text.StringUtils;

import rx.subjects.PublishSubject;

public abstract class BaseStackCheckModeToolbar <M extends BaseStack> extends BaseCheckModeToolbar<M> {

    protected StackSearchModel searchModel;

    /**
     * Each accepted complete click emits one null item. A PublishSubject delivers only to
     * observers subscribed at that moment.
     */
    private PublishSubject<Void> completeSubject = PublishSubject.create();

    public BaseStackCheckModeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchModel(StackSearchModel model) {
        searchModel = model;
    }

    public PublishSubject<Void> onComplete() {
        return completeSubject;
    }

    @OnClick(R.id.btn_complete)
    void complete() {
        if (warnIfEmpty()) {
            return;
        }

        completeSubject.onNext(null);
    }

    @OnClick(R.id.btn_sms)
    void onClickSms() {
        if (warnIfEmpty()) {
            return;
        }
        // Copying into a new list means later changes to the listener's collection do not affect
        // this send.
        sendToRecipients(new ArrayList<>(checkModeListener.getRealCheckedItems()), SendType.SMS);
    }

    @OnClick(R.id.btn_email)
    void onClickEmail() {
        if (warnIfEmpty()) {
            return;
        }
        sendToRecipients(new ArrayList<>(checkModeListener.getRealCheckedItems()), SendType.EMAIL);
    }

    private void sendToRecipients(List<BaseStack> items, SendType sendType) {
        int maxRecipients = getMaxRecipients(sendType);
        // The limit counts checked items, not addresses. For example, 21 checked stacks are
        // rejected for SMS even if only some of them have a number.
        if (items.size() > maxRecipients) {
            String overMaxSend = String.format(ResourceUtil.getString(R.string.alert_send_over_size), maxRecipients);
            Toasts.showShort(context, overMaxSend);
            return;
        }

        List<String> recipients = collectRecipients(items, maxRecipients, sendType);
        // Empty when no checked card has an address for this channel.
        if (recipients.isEmpty()) {
            Toasts.showShort(context, R.string.alert_not_input);
            return;
        }

        switch (sendType) {
            case EMAIL:
                // Opens the email send with the collected addresses and an empty subject and body.
                InviteShareUtil.sendToEmail(context, recipients.toArray(new String[recipients.size()]), "", "");
                break;
            case SMS:
                InviteShareUtil.sendToSms(context, recipients.toArray(new String[recipients.size()]), "");
                break;
        }
    }

    /**
     * Per-channel cap on checked items. The default of 0 would reject any non-empty selection.
     */
    private int getMaxRecipients(SendType sendType) {
        switch (sendType) {
            case SMS:
                return 20;

            case EMAIL:
                return 50;

            default:
                return 0;
        }
    }

    private List<String> collectRecipients(List<BaseStack> items, int maxRecipients, SendType type) {
        List<String> recipients = new ArrayList<>();

        for (BaseStack item : items) {
            // Each stack's address comes from its main card's data.
            CardData cardData = item.getMainCard().getData();

            String recipient;
            switch (type) {
                case EMAIL:
                    recipient = cardData.getEmail();
                    break;
                case SMS:
                    recipient = cardData.getMobile().getNationalNumber();
                    break;
                default:
                    recipient = "";
            }

            // Stacks with no address for this channel are skipped and add nothing to the list.
            if (StringUtils.isEmpty(recipient)) {
                continue;
            }

            recipients.add(recipient);

            // Stops once the list holds more than maxRecipients + 1 addresses; for SMS with a cap
            // of 20, that is when the 22nd address is added.
            if (recipients.size() > maxRecipients + 1) {
                break;
            }
        }

        return recipients;
    }

    public BaseStackCheckModeToolbar(Context context) {
        this(context, null);
    }

    /**
     * The channel decides both the item limit and which card field is read.
     */
    public enum SendType {
        SMS, EMAIL
    }
}
