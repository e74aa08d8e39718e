/*
 * Stores the group ids attached to each request card book as separate rows keyed by the book's id.
 * Its package-private methods are driven by RequestCardBookRepository. That repository inserts
 * group ids right after each book row and deletes them per book when a request card is removed.
 */
package kr.co.lantadex.data.repository.requestcard;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.requestCard.RequestCardBookGroupIdVoDao;
import kr.co.lantadex.data.db.entity.RequestCardBookGroupId;
import kr.co.lantadex.data.entity.card.request.RequestCardBook;
import kr.co.lantadex.data.repository.mapper.requestcard.RequestCardGroupMapper;

public class RequestCardBookGroupIdRepository {
    private static RequestCardBookGroupIdRepository instance;

    private final RequestCardGroupMapper converter = new RequestCardGroupMapper();
    private final RequestCardBookGroupIdVoDao groupIdDao = DatabaseManager.getDaoSession().getRequestCardBookGroupIdVoDao();

    public static RequestCardBookGroupIdRepository get() {
        if (null == instance) createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        if (null != instance) return;

        instance = new RequestCardBookGroupIdRepository();
    }

    private RequestCardBookGroupIdRepository() {
    }

    /**
     * The book id is passed separately from the book model because the caller has just obtained it
     * from the book insert.
     */
    void insertGroupIds(long requestCardBookId, RequestCardBook requestCardBook) {
        List<RequestCardBookGroupId> values = new ArrayList<>();
        // A book with null group ids produces an empty list, so no rows are inserted, though the
        // session is still cleared.
        if (null != requestCardBook.getGroupIds()) {
            converter.dematerialize(requestCardBookId, requestCardBook.getGroupIds(), values);
        }

        for (RequestCardBookGroupId groupIdVo : values) {
            groupIdDao.insert(groupIdVo);
        }
        DatabaseManager.getDaoSession().clear();
    }

    void deleteByRequestCardBookId(long requestCardBookId) {
        QueryBuilder<RequestCardBookGroupId> query = groupIdDao.queryBuilder()
                .where(RequestCardBookGroupIdVoDao.Properties.RequestCardBookId.eq(requestCardBookId));
        // Every row for the book is loaded and then deleted in one transaction.
        groupIdDao.deleteInTx(query.list());
        DatabaseManager.getDaoSession().clear();
    }
}
