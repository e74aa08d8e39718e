/*
 * Stores the books of a request card and cascades to their group id rows. insertBooks converts a
 * request card into book rows, inserts each one, and immediately writes that book's group ids
 * under the id just generated. deleteByRequestCardId removes a card's book rows and then each
 * book's group ids. Both methods are package-private and called from RequestCardRepository.
 */
package kr.co.lantadex.data.repository.requestcard;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.requestCard.RequestCardBookVoDao;
import kr.co.lantadex.data.db.entity.RequestCardBookVo;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.card.request.RequestCardBook;
import kr.co.lantadex.data.repository.base.LongKeyRepository;
import kr.co.lantadex.data.repository.mapper.requestcard.RequestCardBookMapper;
import kr.co.lantadex.data.repository.query.OrderedQuery;

public class RequestCardBookRepository extends LongKeyRepository<RequestCardBook, RequestCardBookVo, OrderedQuery<RequestCardBookVo, Long>> {
    private static RequestCardBookRepository instance;

    private final RequestCardBookGroupIdRepository groupIdRepository = RequestCardBookGroupIdRepository.get();
    private final RequestCardBookMapper converter = new RequestCardBookMapper();
    private final RequestCardBookVoDao requestCardBookDao = DatabaseManager.getDaoSession().getRequestCardBookVoDao();

    public static RequestCardBookRepository get() {
        if (null == instance) createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        if (null != instance) return;

        instance = new RequestCardBookRepository();
    }

    private RequestCardBookRepository() {
        init(requestCardBookDao, converter);
    }

    void insertBooks(RequestCard requestCard) {
        List<RequestCardBookVo> requestCardBookVoList = new ArrayList<>();
        // Mapper output is paired by position with requestCard.getBooks(), so it must yield one
        // row per book in the same order: for books A and B, the id generated for row 0 receives
        // A's group ids.
        converter.dematerialize(requestCard, requestCardBookVoList);

        final int length = requestCardBookVoList.size();
        for (int i = 0; i < length; i++) {
            RequestCardBookVo requestCardBookVo = requestCardBookVoList.get(i);
            long id = requestCardBookDao.insert(requestCardBookVo);
            groupIdRepository.insertGroupIds(id, requestCard.getBooks().get(i));
            // Detaching removes the just-inserted row from the session's identity scope so it is
            // not kept cached.
            requestCardBookDao.detach(requestCardBookVo);
        }
    }

    void deleteByRequestCardId(long requestCardId) {
        List<RequestCardBookVo> r = requestCardBookDao.queryBuilder()
                .where(RequestCardBookVoDao.Properties.RequestCardId.eq(requestCardId))
                .list();
        // Book rows are deleted first; their ids stay readable on the loaded objects, and the loop
        // then uses them to delete the group ids.
        deleteValues(r);

        for (RequestCardBookVo requestCardBookVo : r) {
            groupIdRepository.deleteByRequestCardBookId(requestCardBookVo.getId());
        }
    }

    @Override
    public RequestCardBook newDomainObject() {
        return new RequestCardBook();
    }

    @Override
    public RequestCardBookVo newValueObject() {
        return new RequestCardBookVo();
    }
}
