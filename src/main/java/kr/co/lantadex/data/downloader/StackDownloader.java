/*
 * Loads stacks as RxJava Observables, answering from the StackService database when it can.
 * Otherwise it fetches through StackApiHelper, saves the result with saveStacksToDB on the io
 * scheduler, and re-reads from StackService. Results reach subscribers on the Android main thread.
 * A refreshed single-stack load can emit twice: the stored copy first, then the re-read copy.
 */
package kr.co.lantadex.data.downloader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.util.IdentifiableUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StackDownloader {
    private final StackApiHelper stackHelper;

    public StackDownloader(StackApiHelper stackHelper) {
        this.stackHelper = stackHelper;
    }

    public Observable<Stack> loadStack(long id) {
        return loadStack(id, false);
    }

    public Observable<Stack> loadStack(final long id, final boolean refresh) {
        // unsafeCreate hands the raw subscriber to fetchStack. The work runs anew for each
        // subscription, and fetchStack must end it with onCompleted or onError itself.
        return Observable.unsafeCreate(subscriber -> fetchStack(id, refresh, subscriber));
    }

    // Emits the locally stored stack first; fetches from the server when it is missing or a refresh is requested.
    private void fetchStack(final long id, final boolean refresh, final Subscriber<? super Stack> subscriber) {
        Stack stack = StackService.read(id);
        if (stack != null) {
            subscriber.onNext(stack);
            // With refresh set, the stored copy has already been emitted and the fetch below adds
            // a second emission.
            if (!refresh) {
                subscriber.onCompleted();
                return;
            }
        }
        // Switching to io before doOnNext keeps the database write off the main thread. The map
        // then emits the stored row for id, not the response object.
        stackHelper.getStacks(Arrays.asList(id))
                .observeOn(Schedulers.io())
                .doOnNext(this::cacheLoadedStacks)
                .map(stacks1 -> StackDownloader.readStack(id, stacks1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber::onNext, e -> StackDownloader.reportError(subscriber, e), subscriber::onCompleted);
    }

    private void cacheLoadedStacks(List<Stack> stacks) {
        stackHelper.saveStacksToDB(stacks, false);
    }

    private static Stack readStack(long id, List<Stack> list) {
        return StackService.read(id);
    }

    private static void reportError(Subscriber<? super Stack> subscriber, Throwable e) {
        e.printStackTrace();
        subscriber.onError(e);
    }

    public Observable<List<Stack>> loadStacks(final Collection<Long> ids) {
        List<Stack> stacks = StackService.findByIds(ids);
        // Compares counts only. For example, 3 ids with 2 stored rows go on to fetch, while 3 or
        // more stored rows are emitted without any request.
        if (stacks != null && stacks.size() >= ids.size()) {
            return Observable.just(stacks);
        }
        List<Long> missingIds = new ArrayList<>(ids);
        // Only ids with no stored row are requested. With ids 1, 2 and 3 and rows for 1 and 3
        // stored, only id 2 is fetched.
        missingIds.removeAll(IdentifiableUtils.toIdSet(stacks));
        return stackHelper.getStacks(new ArrayList<>(missingIds))
                .observeOn(Schedulers.io())
                .doOnNext(this::cacheStacks)
                .map(stacks1 -> StackDownloader.findStacksByIds(ids, stacks1))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void cacheStacks(List<Stack> stacks) {
        stackHelper.saveStacksToDB(stacks, false);
    }

    private static List<Stack> findStacksByIds(Collection<Long> ids, List<Stack> list) {
        return StackService.findByIds(ids);
    }
}
