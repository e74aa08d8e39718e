/*
 * Copies the four address fields, both place descriptions and the two coordinates, between an
 * Address and the flat card record, one setter per field in each direction.
 */
package kr.co.lantadex.data.repository.mapper.card;

import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.entity.card.Address;

public class AddressMapper {

    void copyToRecord(Address data, CardVo record) {
        record.setDefaultAddress(data.getDefaultAddress());
        record.setDetailAddress(data.getDetailAddress());
        record.setLatitude(data.getLatitude());
        record.setLongitude(data.getLongitude());
    }

    void copyFromRecord(CardVo vo, Address data) {
        data.setDefaultAddress(vo.getDefaultAddress());
        data.setDetailAddress(vo.getDetailAddress());
        data.setLatitude(vo.getLatitude());
        data.setLongitude(vo.getLongitude());
    }
}
