/*
 * Lists the stacks that can be added to one group and assigns the checked ones to it. Both list
 * paths leave out stacks already in groupId. fetchAll queries StackService off the main thread and
 * clears the view's total ids. searchByKeyword2 filters the keyword search results and records
 * their ids as the total. assignGroups checks the network, then hands the ids to a
 * StackGroupAssigner, whose callback finishes the view when a run completes.
 */
package kr.co.lantadex.ui.group.imports

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.model.StackSearchModel
import kr.co.lantadex.data.entity.stack.BaseStack
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.StackSearchPresenter
import kr.co.lantadex.ui.cards.stack.StackGroupAssigner
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.util.IdentifiableUtils
import kr.co.lantadex.util.search.StackSearch
import kr.co.lantadex.util.validation.NetworkUtils

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * # Import Stack Presenter
 */
class ImportStackPresenter(view: ImportView, private val groupId: Long, searchModel: StackSearchModel) :
    StackSearchPresenter(view.subscription(), view, SharebookStackHelper.INSTANCE, searchModel) {

    /**
     * Keeps the view under its ImportView type for this class's own calls.
     */
    private val view: ImportView = view
    private val repo = StackApiHelper.INSTANCE
    /**
     * Built from repo, which is declared above it and so is already set when the assigner is
     * constructed.
     */
    private val processor: StackGroupAssigner = StackGroupAssigner(repo, view, createProcessingCallback())

    init {
        // Runs once during construction, after the property initializers above.
        setNetworkLoading(false)
    }


    override fun fetchAll(): Observable<MutableList<BaseStack<*, *>>> {
        // Null total ids mark an unfiltered listing; only the keyword path stores a list.
        view.setTotalIds(null)
        // The exclusion happens in the query itself, so this path needs no filter step.
        return Observable.fromCallable { StackService.findExcludeGroupStacks(searchModel, groupId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<MutableList<BaseStack<*, *>>> { ArrayList(it) }
    }

    override fun searchByKeyword2(): Observable<MutableList<BaseStack<*, *>>> {
        // Each emitted result list is flattened, filtered and collected back into one list, so the
        // total ids match exactly what is shown.
        return StackSearch.searchByKeyword(searchModel, createRequest())
            .flatMap { Observable.from(it) }
            .filter { stack -> !stack.groupIds.contains(groupId) }
            .toList()
            .doOnNext { stacks -> view.setTotalIds(IdentifiableUtils.toIdList(stacks)) }
            .map<MutableList<BaseStack<*, *>>> { ArrayList(it) }
            .doOnNext { showItems(it) }
            .doOnError { onFailList(it) }
    }

    /**
     * Processing to add Stack(ID) to Group(ID).
     *
     * @param stackIds Stack IDs to add Stack.
     */
    fun assignGroups(stackIds: List<Long>) {
        // The offline check returns before offView, so the view stays usable when there is no
        // network.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode)
            return
        }
        view.offView()

        // The target group is the only group in the first list; the second list is empty.
        val argument = StackGroupAssigner.StackGroupArgument(listOf(groupId), emptyList(), stackIds)
        processor.startProcessing(argument)
    }

    /**
     * Finishes the view once the group assignment has completed.
     */
    private fun createProcessingCallback(): StackGroupAssigner.StackGroupListener {
        return object : StackGroupAssigner.StackGroupListener {
            /**
             * Both the single-run and the chunked completion close the view, so either way ends
             * the import screen.
             */
            override fun onProcessingOnceCompleted(result: ProgressResult) {
                view.onFinish()
            }

            override fun onProcessingByChunkCompleted(lastResult: ProgressResult) {
                view.onFinish()
            }
        }
    }


    interface ImportView : StackSearchPresenter.StackSearchView, DialogHost
}
