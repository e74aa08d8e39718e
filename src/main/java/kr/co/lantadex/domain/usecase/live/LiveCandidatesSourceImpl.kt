/*
 * Uploads phone numbers from ContactQuery.getPhoneNumbers(500) to the helper, then requests one
 * page of candidates for "mobile_contact" and reports it through the output callbacks. concatMap
 * sends each emitted batch in order, and the candidate query starts in the completion handler, so
 * it runs only after every batch was sent. Both subscriptions go into the caller's
 * CompositeSubscription, so unsubscribing it cancels the upload or the query.
 */
package kr.co.lantadex.domain.usecase.live

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper
import kr.co.lantadex.util.contact.ContactQuery
import rx.Observable

class LiveCandidatesSourceImpl(private val liveHelper: LiveCandidateHelper) : LiveCandidatesSource {

    override operator fun invoke(input: LiveCandidatesSource.LiveCandidatesInput, output: LiveCandidatesSource.LiveCandidatesOutput) {
        input.subscription.add(
                ContactQuery.getPhoneNumbers(500)
                        .concatMap {
                            // An empty batch skips setCandidates; just("") keeps the stream going
                            // with a value that the empty onNext handler ignores.
                            if (it.list.isEmpty()) Observable.just("") else
                                liveHelper.setCandidates(it.list)
                        }
                        .subscribe(
                                {},
                                {
                                    // An error while reading or uploading ends the stream here, so
                                    // the completion handler never runs and no candidates are
                                    // requested.
                                    output.onFailure(it)
                                },
                                {
                                    // Candidates are fetched only after all contact pages were uploaded
                                    input.subscription.add(
                                            liveHelper.getCandidates("mobile_contact", input.page, input.per)
                                                    .subscribe({
                                                        // A totalCount of 0 goes to onEmpty; any other count
                                                        // passes the list, the count and metaInfo.totalPages
                                                        // to onSuccess.
                                                        if (it.totalCount == 0) {
                                                            output.onEmpty()
                                                        } else
                                                            output.onSuccess(it.list, it.totalCount, it.metaInfo.totalPages)
                                                    }, {
                                                        // The query failure uses the same onFailure callback
                                                        // as the upload failure, so the callback gets only
                                                        // the Throwable to tell them apart.
                                                        output.onFailure(it)
                                                    })
                                    )
                                }
                        ))
    }
}
