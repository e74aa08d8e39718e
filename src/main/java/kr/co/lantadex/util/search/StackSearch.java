/*
 * Runs stack searches through RxThreadUtils on a scheduler backed by one shared single-thread
 * executor. searchAll picks between the lookup for ungrouped stacks and the general query.
 * searchByKeyword first finds index entries for the text and loads the stacks they point to. It
 * then attaches each stack's index entry, keeps only ungrouped stacks for the "unset" category and
 * delivers the list on the Android main thread.
 */
package kr.co.lantadex.util.search;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.lantadex.data.db.entity.stack.SearchIndex;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.repository.search.StackSearchQuery;
import kr.co.lantadex.data.repository.stack.IndexRepository;
import kr.co.lantadex.data.repository.stack.StackRepository;
import kr.co.lantadex.util.RxThreadUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StackSearch {
    /**
     * One worker thread shared by all calls, so lookups queued on it run one after another instead
     * of in parallel.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static Observable<List<Stack>> searchAll(StackSearchQuery query) {
        StackSearchModel model = query.getSearchModel();

        // "unset" group category: only stacks that belong to no group
        if (model.getGroupCategory().equals("unset")) {
            return RxThreadUtils.runOnThreadObservable(
                    Schedulers.from(executor),
                    () -> StackService.findUngroupedStacks(model)
            );
        }

        return RxThreadUtils.runOnThreadObservable(
                Schedulers.from(executor),
                () -> StackRepository.get().findByQuery(query)
        );
    }

    public static Observable<List<Stack>> searchByKeyword(final StackSearchModel model, StackSearchQuery stackSearchQuery) {
        final String searchString = model.getSearchText();
        // Both collections are filled in doOnNext and read after toList; they are created anew for
        // each call, so separate searches never share them.
        final List<SearchIndex> indexVos = new ArrayList<>();
        final HashSet<Long> idContainer = new HashSet<>();

        // distinct keeps only the first index entry for each stack id; for example, entries for
        // stacks 3, 3 and 7 pass as 3 and 7, so each stack later gets at most one entry.
        return RxThreadUtils.runOnThreadObservable(Schedulers.from(executor), () -> IndexRepository.get().search(searchString))
                .flatMap(Observable::from)
                .distinct(SearchIndex::getStackId)
                .doOnNext(searchIndex -> {
                    indexVos.add(searchIndex);
                    idContainer.add(searchIndex.getStackId());
                })
                .toList()
                .map(searchIndexVos -> {
                    List<Stack> vos;
                    // With a query, the matched ids are added to the caller's query object and the
                    // full query runs; without one, the stacks are loaded by id alone.
                    if (stackSearchQuery != null) {
                        stackSearchQuery.addIds(idContainer);
                        vos = StackRepository.get().findByQuery(stackSearchQuery);
                    } else {
                        vos = StackService.findByIds(idContainer);
                    }
                    return vos;
                })
                .flatMap(Observable::from)
                .doOnNext(stackVo -> stackVo.setIndexVo(findIndexVo(stackVo.getId(), indexVos)))
                .toList()
                .flatMap(vos -> {
                    // Applied to the whole list once every stack carries its index entry; for
                    // "unset" it drops the stacks that belong to any group.
                    Func1<List<Stack>,
                            Observable<List<Stack>>> selectFilter = selectFilter(model);
                    return selectFilter.call(vos);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Func1<List<Stack>, Observable<List<Stack>>> selectFilter(StackSearchModel model){
        if (model.getGroupCategory().equals("unset")) {
            return stackList -> filterUngrouped(stackList);
        }
        return Observable::just;
    }

    private static Observable<List<Stack>> filterUngrouped(List<Stack> stackList){
        return Observable.from(stackList).filter(stack -> isUngrouped(stack)).toList();
    }

    private static Boolean isUngrouped(Stack stack){
        return stack.getGroupIds().isEmpty();
    }

    /**
     * Linear scan that returns the first entry for the id, or null when there is none; called once
     * per stack, so the cost grows with stacks times entries.
     */
    private static SearchIndex findIndexVo(long searchId, List<SearchIndex> indexVos) {
        for (SearchIndex indexVo : indexVos) {
            if (indexVo.getStackId() == searchId) {
                return indexVo;
            }
        }
        return null;
    }
}
