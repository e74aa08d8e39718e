/*
 * Converts request-card books between domain objects and their database rows, handing group-id
 * conversion to the RequestCardGroupMapper it owns. On read, materializeList asks
 * RequestCardBookRepository for a fresh domain object for each row and fills in its id and group
 * ids. On write, dematerialize(RequestCard, List) builds one row for each book of a card through
 * newRequestCardBook and appends it to the caller's list.
 */
package kr.co.lantadex.data.repository.mapper.requestcard;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.RequestCardBookGroupId;
import kr.co.lantadex.data.db.entity.RequestCardBookVo;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.card.request.RequestCardBook;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.data.repository.requestcard.RequestCardBookRepository;

public class RequestCardBookMapper implements EntityMapper<RequestCardBook, RequestCardBookVo> {

    private final RequestCardGroupMapper groupMapper = new RequestCardGroupMapper();

    @Override
    public void materialize(RequestCardBookVo vo, RequestCardBook requestCardBook) {
        requestCardBook.setId(vo.getBookId());
        // Group ids become a new list of plain longs; vo.getGroupIds() must be non-null, because
        // the group mapper iterates over it.
        requestCardBook.setGroupIds(groupMapper.materializeList(vo.getGroupIds()));
    }

    @Override
    public void dematerialize(RequestCardBook requestCardBook, RequestCardBookVo vo) {
        // Only the book id is written here; newRequestCardBook sets the owning card id and the
        // group rows before calling this.
        vo.setBookId(requestCardBook.getId());
    }

    /**
     * Appends to bookVoList instead of replacing its contents, so rows for several cards can
     * collect in one list; the card's book list must be non-null.
     */
    public void dematerialize(RequestCard requestCard, List<RequestCardBookVo> bookVoList) {
        for (RequestCardBook book : requestCard.getBooks()) {
            RequestCardBookVo vo = newRequestCardBook(requestCard.getId(), book);
            bookVoList.add(vo);
        }
    }

    @Override
    public List<RequestCardBook> materializeList(List<RequestCardBookVo> voList) {
        List<RequestCardBook> bookList = new ArrayList<>();
        for (RequestCardBookVo vo : voList) {
            RequestCardBook book = RequestCardBookRepository.get().newDomainObject();
            materialize(vo, book);
            bookList.add(book);
        }
        return bookList;
    }

    public RequestCardBookVo newRequestCardBook(long requestCardId, RequestCardBook book) {
        RequestCardBookVo vo = RequestCardBookRepository.get().newValueObject();
        vo.setRequestCardId(requestCardId);
        // If a book has null group ids, its row's group ids are never set, rather than being set
        // to an empty list.
        if (book.getGroupIds() != null) {
            List<RequestCardBookGroupId> groupIdVoList = new ArrayList<>();
            groupMapper.dematerialize(requestCardId, book.getGroupIds(), groupIdVoList);
            vo.setGroupIds(groupIdVoList);
        }
        dematerialize(book, vo);
        return vo;
    }
}
