/*
 * Static helpers that build a CardQuery for each lookup and hand it to the shared CardRepository
 * instance, returning what its findByQuery, read or countByQuery calls yield; no state is kept
 * here.
 */
package kr.co.lantadex.data.repository.card2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.repository.cache.LiveCardCountCache;
import kr.co.lantadex.data.repository.card.CardRepository;
import kr.co.lantadex.data.repository.search.CardQuery;

public class CardQueries {

    public static List<Card> findAll() {
        CardQuery query = new CardQuery();
        return CardRepository.get().findByQuery(query);
    }

    public static Card read(long id) {
        return CardRepository.get().read(id);
    }

    /**
     * A null or empty id collection returns a new empty list at once, so the repository is never
     * queried with no ids.
     */
    public static List<Card> findByIds(Collection<Long> ids) {

        if (null == ids || ids.isEmpty()) {
            return new ArrayList<>();
        }

        CardQuery query = new CardQuery();
        query.addIds(ids);
        return CardRepository.get().findByQuery(query);
    }

    @Deprecated
    public static List<Card> findLiveCards() {
        CardQuery query = new CardQuery().setLive(true);
        return CardRepository.get().findByQuery(query);
    }

    /**
     * The count is taken from LiveCardCountCache.getLiveCardCount, which is given
     * countReplicaQuery as the way to compute it.
     */
    public static int countReplicaCards() {
        return LiveCardCountCache.get().getLiveCardCount(CardQueries::countReplicaQuery);
    }

    private static Integer countReplicaQuery() {
        CardQuery query = new CardQuery().setReplica(true);
        return CardRepository.get().countByQuery(query);
    }
}
