/*
 * Fills a CardData from a JSON object. It hands name to NameMapper, mobile, tel and fax to
 * TelephoneMapper, and address to AddressMapper, and reads the rest directly. The mappers default
 * to their shared INSTANCE objects, and the three-argument constructor replaces them.
 * ForwardCardMapper uses this mapper for its data.default object.
 */
package kr.co.lantadex.data.mapper.telephone;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;

public class CardDataMapper extends JsonMapper<CardData> {
    public static final CardDataMapper INSTANCE = new CardDataMapper();

    private NameMapper nameMapper = NameMapper.INSTANCE;
    private AddressMapper addressMapper = AddressMapper.INSTANCE;
    private TelephoneMapper telephoneMapper = TelephoneMapper.INSTANCE;

    public CardDataMapper() {
    }

    public CardDataMapper(final NameMapper nameMapper, final AddressMapper addressMapper, final TelephoneMapper telephoneMapper) {
        this.nameMapper = nameMapper;
        this.addressMapper = addressMapper;
        this.telephoneMapper = telephoneMapper;
    }

    @Override
    protected CardData newDomainObject() {
        return createCardData();
    }

    /**
     * Throws IllegalStateException if the element is not a JSON object. Absent keys leave the
     * CardData defaults, except met_at, and company, department, position and the tel's and fax's
     * national numbers, which read as "".
     */
    @Override
    public void doMaterialize(final JsonElement json, final CardData data) {
        JsonObject object = json.getAsJsonObject();

        JsonElement name = object.get("name");
        if (!GsonHolder.isEmpty(name))
            data.setName(nameMapper.materialize(name));

        JsonElement nameSort = object.get("name_sort");
        if (!GsonHolder.isEmpty(nameSort))
            data.setNameSort(nameSort.getAsString());

        JsonElement mobile = object.get("mobile");
        // The cast requires the telephone mapper's result to be a Telephone, or it throws
        // ClassCastException.
        if (!GsonHolder.isEmpty(mobile))
            data.setMobile((Telephone) telephoneMapper.materialize(mobile));

        JsonElement tel = object.get("tel");
        if (!GsonHolder.isEmpty(tel))
            data.setTel((Telephone) telephoneMapper.materialize(tel));
        // getTel() must not return null here, whether or not tel was mapped, or this throws
        // NullPointerException. A null national number, whether from the default or from the
        // mapped value, becomes "".
        if (data.getTel().getNationalNumber() == null)
            data.getTel().setNationalNumber("");

        JsonElement fax = object.get("fax");
        if (!GsonHolder.isEmpty(fax))
            data.setFax((Telephone) telephoneMapper.materialize(fax));
        // Same rule as tel: getFax() must be non-null even when fax is absent.
        if (data.getFax().getNationalNumber() == null)
            data.getFax().setNationalNumber("");

        JsonElement address = object.get("address");
        if (!GsonHolder.isEmpty(address))
            data.setAddress(addressMapper.materialize(address));

        JsonElement email = object.get("email");
        if (!GsonHolder.isEmpty(email))
            data.setEmail(email.getAsString());

        JsonElement company = object.get("company");
        // These three setters run unconditionally, so an empty value also replaces whatever the
        // object held before with "".
        data.setCompany(GsonHolder.isEmpty(company) ? "" : company.getAsString());

        JsonElement companySort = object.get("company_sort");
        if (!GsonHolder.isEmpty(companySort))
            data.setCompanySort(companySort.getAsString());

        JsonElement department = object.get("department");
        data.setDepartment(GsonHolder.isEmpty(department) ? "" : department.getAsString());

        JsonElement position = object.get("position");
        data.setPosition(GsonHolder.isEmpty(position) ? "" : position.getAsString());

        JsonElement metAt = object.get("met_at");
        // met_at is set even when absent, storing whatever GsonHolder.getDate returns for a
        // missing element.
        data.setMetAt(GsonHolder.getDate(metAt));
    }

    /**
     * Override point for supplying the CardData instance that materialize fills.
     */
    protected CardData createCardData() {
        return new CardData();
    }
}
