/*
 * Stores request cards and cascades to their books through RequestCardBookRepository. Insert
 * writes the card, puts the generated id on the model and then writes its books. Deletion removes
 * the books, together with their group ids, before the card row. New domain objects start in the
 * "request" state.
 */
package kr.co.lantadex.data.repository.requestcard;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.requestCard.RequestCardVoDao;
import kr.co.lantadex.data.db.entity.RequestCardVo;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.repository.base.LongKeyRepository;
import kr.co.lantadex.data.repository.mapper.requestcard.RequestCardMapper;
import kr.co.lantadex.data.repository.search.UploadStateQuery;

public class RequestCardRepository extends LongKeyRepository<RequestCard, RequestCardVo, UploadStateQuery> {
    private static RequestCardRepository instance;

    private final RequestCardBookRepository requestCardBookRepository = RequestCardBookRepository.get();
    private final RequestCardVoDao requestCardDao = DatabaseManager.getDaoSession().getRequestCardVoDao();

    public static RequestCardRepository get() {
        if (null == instance) createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        if (null != instance) return;

        instance = new RequestCardRepository();
    }


    private RequestCardRepository() {
        init(requestCardDao, new RequestCardMapper());
    }

    @Override
    public long insert(RequestCard model) {
        long id = super.insert(model);
        // The generated id is stored on the model before the books are written from it.
        model.setId(id);
        // A card with no books skips the book repository entirely; getBooks() must not return null
        // here.
        if (!model.getBooks().isEmpty()) {
            requestCardBookRepository.insertBooks(model);
        }
        return id;
    }

    @Override
    public RequestCard newDomainObject() {
        RequestCard requestCard = new RequestCard();
        requestCard.setState("request");
        return requestCard;
    }

    @Override
    public RequestCardVo newValueObject() {
        return new RequestCardVo();
    }

    @Override
    protected void deleteValue(RequestCardVo value) {
        // Books go first, so none are left referring to the removed card id.
        requestCardBookRepository.deleteByRequestCardId(value.getId());
        super.deleteValue(value);
    }
}
