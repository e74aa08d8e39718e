/*
 * Copies a Name's first and last parts to and from the first-name and last-name columns of the
 * card record.
 */
package kr.co.lantadex.data.repository.mapper.card;

import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.entity.Name;

public class NameMapper {

    void copyToRecord(Name data, CardVo record) {
        record.setFirstName(data.getFirst());
        record.setLastName(data.getLast());
    }

    void copyFromRecord(CardVo vo, Name data) {
        data.setFirst(vo.getFirstName());
        data.setLast(vo.getLastName());
    }
}
