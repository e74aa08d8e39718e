/*
 * Foreground service that looks up an incoming caller's number and shows a caller ID view for it.
 * It first searches locally stored stacks, dropping and deleting invalid ones. If none match and
 * the device is online, it runs a remote phone search. The result is bound to a view and handed to
 * the call state listener for the call's subscription, which owns the overlay window.
 */
package kr.co.lantadex.background.service;

import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.background.receiver.call.CallStateListener;
import kr.co.lantadex.background.service.base.BaseService;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.exception.TelephoneParseException;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.ui.caller.CallerIdSingleView;
import kr.co.lantadex.util.PushNotificationManager;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

public class CallService extends BaseService {

    private static final String TAG = CallService.class.getSimpleName();

    public static final String INTENT_ACTION = "kr.co.lantadex.CallService.ACTION";

    private String subscriptionId;

    @Inject
    SearchHelper searchHelper;

    @Inject
    StackApiHelper stackHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        // Going foreground in onCreate, before any lookup runs, keeps the service allowed to run
        // while started as a foreground service.
        startForeground(Integer.MAX_VALUE - 1, PushNotificationManager.buildForegroundServiceNotification(ResourceUtil.getString(R.string.caller_notification_message), true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system restarts this sticky service, it passes a null intent, and there is no
        // number to look up.
        if (intent == null) {
            return START_STICKY;
        }
        try {
            final String callSubscriptionId = intent.getStringExtra(CallStateListener.SUBSCRIPTION_ID_KEY);
            // The field is set again inside the callback, so showCallerView uses this call's
            // subscription id even if a later start command has already overwritten it.
            subscriptionId = callSubscriptionId;
            final String incomingNumber = intent.getStringExtra("TELEPHONE_INTENT_KEY");
            Log.d(TAG, "incomingNumber: " + incomingNumber);
            // A number that cannot be parsed throws TelephoneParseException, which only gets
            // logged, so no lookup or view follows.
            final Telephone telephone = new Telephone(incomingNumber);
            subscription.add(findStacks(telephone)
                .subscribe(
                    sharebookStacks -> {
                        subscriptionId = callSubscriptionId;
                        CallService.this.handleLookup(telephone, sharebookStacks);
                    },
                    Throwable::printStackTrace));
        } catch (TelephoneParseException e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleLookup(Telephone telephone, Pair<Sharebook, List<BaseStack>> sharebookStacks) {
        showCallerView(telephone, sharebookStacks.first, sharebookStacks.second);
    }

    /**
     * Local matches win and become one pair whose book is built from the local match count.
     * Offline with no local match, it emits nothing and no view appears. Online, it takes the
     * first search result pair and keeps just its first stack.
     */
    private Observable<Pair<Sharebook, List<BaseStack>>> findStacks(Telephone telephone) {
        List localCards = StackService.findByPhoneNumber(telephone);
        if (localCards != null && !localCards.isEmpty()) {
            Sharebook sharebook = Sharebook.createMybook(localCards.size());
            return Observable.from(new ArrayList<BaseStack>(localCards))
                .filter(this::filterValidStack)
                .toList()
                .map(stacks -> pairOf(sharebook, stacks));
        } else if (!NetworkUtils.isConnected()) {
            return Observable.empty();
        }
        return searchHelper.searchPhone(telephone.getNormalizedNumber(), null)
            .filter(CallService::hasStacks)
            .map(CallService::firstPair)
            .filter(CallService::hasStacksInPair)
            .map(CallService::firstStackPair);
    }

    /**
     * Used as a filter with a side effect: each invalid stack is deleted from the database by id
     * as it is skipped.
     */
    private Boolean filterValidStack(BaseStack stack) {
        if (stack.isValid()) {
            return true;
        }
        stackHelper.deleteStacksFromDB(Arrays.asList(stack.getId()));
        return false;
    }

    private static Pair pairOf(Sharebook sharebook, List stacks) {
        return new Pair(sharebook, stacks);
    }

    private static Boolean hasStacks(List list) {
        return !list.isEmpty();
    }

    private static Pair firstPair(List list) {
        return (Pair) list.get(0);
    }

    private static Boolean hasStacksInPair(Pair pair) {
        return !((List<BaseStack>) pair.second).isEmpty();
    }

    /**
     * A result pair holding stacks [a, b, c] becomes the same book with the list [a].
     */
    private static Pair firstStackPair(Pair pair) {
        return new Pair((Sharebook) pair.first, Arrays.asList(((List<BaseStack>) pair.second).get(0)));
    }

    /**
     * The view is built with the service context and attached through the listener for the current
     * subscription id.
     */
    private void showCallerView(Telephone telephone, Sharebook sharebook, List<BaseStack> stacks) {
        CallerIdSingleView callerView = new CallerIdSingleView(context);
        callerView.bind(sharebook.getId(), sharebook.getTeamId(), stacks, telephone.format());
        CallStateListener.get(subscriptionId).attachDisplay(callerView);
    }

    public interface DisplayDeleteListener {
        void deleteDisplay();
    }

}
