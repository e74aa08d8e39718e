/*
 * Copies a card's contact data between a CardData and the flat CardVo record. The name and address
 * fields go through NameMapper and AddressMapper, and the mobile, office and fax numbers are
 * handled here, each as country code, local number and normalized number columns. Reading fills
 * sub-objects that CardData already holds. Writing skips a number whose object is absent, and the
 * record columns for that number keep what they held.
 */
package kr.co.lantadex.data.repository.mapper.card;

import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.entity.card.CardData;

public class CardDataMapper {

    private final AddressMapper addressMapper = new AddressMapper();
    private final NameMapper nameMapper = new NameMapper();

    /**
     * Fills data in place, so data's mobile, tel, fax, name and address objects must already
     * exist, because only their setters are called.
     */
    void copyFromRecord(CardVo vo, CardData data) {
        readMobile(vo, data);
        readTel(vo, data);
        readFax(vo, data);

        nameMapper.copyFromRecord(vo, data.getName());
        addressMapper.copyFromRecord(vo, data.getAddress());

        data.setNameSort(vo.getNameSort());
        data.setEmail(vo.getEmail());
        data.setCompany(vo.getCompany());
        data.setCompanySort(vo.getCompanySort());
        data.setDepartment(vo.getDepartment());
        data.setPosition(vo.getPosition());
    }

    /**
     * Writes every card-data column of vo. The three number writers return early on a null number
     * object, so vo keeps its previous values for that number.
     */
    void copyToRecord(CardData data, CardVo vo) {
        writeMobile(data, vo);
        writeTel(data, vo);
        writeFax(data, vo);

        nameMapper.copyToRecord(data.getName(), vo);
        addressMapper.copyToRecord(data.getAddress(), vo);

        vo.setNameSort(data.getNameSort());
        vo.setEmail(data.getEmail());
        vo.setCompany(data.getCompany());
        vo.setCompanySort(data.getCompanySort());
        vo.setDepartment(data.getDepartment());
        vo.setPosition(data.getPosition());
    }

    /**
     * Maps the record's country code column to the international code and its local number column
     * to the national number.
     */
    private void readMobile(CardVo vo, CardData data) {
        data.getMobile().setInternationalCode(vo.getMobileCountryCode());
        data.getMobile().setNationalNumber(vo.getMobileLocalNumber());
        data.getMobile().setNormalizedNumber(vo.getMobileNormalizedNumber());
    }

    private void readTel(CardVo vo, CardData data) {
        data.getTel().setInternationalCode(vo.getTelCountryCode());
        data.getTel().setNationalNumber(vo.getTelLocalNumber());
        data.getTel().setNormalizedNumber(vo.getTelNormalizedNumber());
    }

    private void readFax(CardVo vo, CardData data) {
        data.getFax().setInternationalCode(vo.getFaxCountryCode());
        data.getFax().setNationalNumber(vo.getFaxLocalNumber());
        data.getFax().setNormalizedNumber(vo.getFaxNormalizedNumber());
    }

    /**
     * A null mobile leaves all three mobile columns of vo untouched rather than clearing them.
     */
    private void writeMobile(CardData data, CardVo vo) {
        if (data.getMobile() == null) {
            return;
        }

        vo.setMobileCountryCode(data.getMobile().getInternationalCode());
        vo.setMobileLocalNumber(data.getMobile().getNationalNumber());
        vo.setMobileNormalizedNumber(data.getMobile().getNormalizedNumber());
    }

    private void writeTel(CardData data, CardVo vo) {
        if (data.getTel() == null) {
            return;
        }

        vo.setTelCountryCode(data.getTel().getInternationalCode());
        // An empty office number is stored as none, so the caller-id lookup's local-number match
        // (StackSearchQuery.applyTelephone) never pairs it with every card that has no office number.
        vo.setTelLocalNumber("".equals(data.getTel().getNationalNumber()) ? null : data.getTel().getNationalNumber());
        vo.setTelNormalizedNumber(data.getTel().getNormalizedNumber());
    }

    private void writeFax(CardData data, CardVo vo) {
        if (data.getFax() == null) {
            return;
        }

        vo.setFaxCountryCode(data.getFax().getInternationalCode());
        vo.setFaxLocalNumber(data.getFax().getNationalNumber());
        vo.setFaxNormalizedNumber(data.getFax().getNormalizedNumber());
    }
}
