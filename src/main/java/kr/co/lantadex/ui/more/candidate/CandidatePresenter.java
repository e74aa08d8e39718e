/*
 * Loads contact candidates page by page for a list screen and sends chosen phone numbers back
 * through the repository, reporting each send's outcome to the view by list position. Paging goes
 * through the ListPresenter base via fetchPage. setCandidates adds its subscription to the shared
 * CompositeSubscription, so it is released together with the others. The view gets
 * progressSetCandidates with the position it passed in: true on success or for an empty number
 * list, false on error.
 */
package kr.co.lantadex.ui.more.candidate;

import java.util.List;

import kr.co.lantadex.data.entity.live.Candidate;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.ui.base.presenter.ListPresenter;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class CandidatePresenter extends ListPresenter<Candidate> {

    private final CandidateView view;
    private final LiveCandidateHelper repository;

    public CandidatePresenter(CompositeSubscription subscription, CandidateView view, LiveCandidateHelper repository) {
        super(subscription, view);
        this.view =  view;
        this.repository = repository;
    }

    @Override
    protected Observable<PagedResponse<Candidate>> fetchPage(int skip) {
        // Asks for a fixed page size of 50 from the given skip offset with the "mobile_contact"
        // key; for example, skip 100 asks for the page that starts at item 100.
        return repository.getCandidates("mobile_contact", skip, 50);
    }

    @Override
    protected Observable<List<Candidate>> fetchAll() {
        return null;
    }

    public void setCandidates(final int position, List<String> phoneNumbers) {
        // An empty list makes no repository call and is reported to the view as a success straight
        // away.
        if (phoneNumbers.isEmpty()) {
            view.progressSetCandidates(position, true);
            return;
        }

        subscriptions.add(
                repository.setCandidates(phoneNumbers).subscribe(
                        response -> onSetCandidatesSuccess(position, response),
                        error -> onSetCandidatesError(position, error)
                )
        );
    }

    private void onSetCandidatesSuccess(int position, Response response) {
        view.progressSetCandidates(position, true);
    }

    private void onSetCandidatesError(int position, Throwable error) {
        view.progressSetCandidates(position, false);
    }

    public interface CandidateView extends ListView<Candidate> {
        /**
         * The boolean tells the view whether the send for that position succeeded.
         */
        void progressSetCandidates(int position, boolean success);
    }

}
