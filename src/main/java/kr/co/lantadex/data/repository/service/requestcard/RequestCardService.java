/*
 * Reads request cards through RequestCardRepository with an UploadStateQuery. findAll and count
 * use a fresh query with no states added, and findByUploadStates first adds the given upload
 * states to narrow the list.
 */
package kr.co.lantadex.data.repository.service.requestcard;

import java.util.List;

import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.repository.requestcard.RequestCardRepository;
import kr.co.lantadex.data.repository.search.UploadStateQuery;

public class RequestCardService {
    public static List<RequestCard> findAll() {
        return RequestCardRepository.get().findByQuery(new UploadStateQuery());
    }

    public static List<RequestCard> findByUploadStates(List<String> uploadStates) {
        return RequestCardRepository.get().findByQuery(new UploadStateQuery().addUploadStates(uploadStates));
    }

    public static int count() {
        return RequestCardRepository.get().countByQuery(new UploadStateQuery());
    }
}
