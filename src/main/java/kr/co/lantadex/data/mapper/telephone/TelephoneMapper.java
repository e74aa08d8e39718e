/*
 * Copies a phone number's three string parts from JSON onto a Telephone: the international code,
 * the national number and the normalized number, each only when present. The values are taken as
 * given, with no parsing or normalizing here, and a shared INSTANCE is exposed as a static field.
 */
package kr.co.lantadex.data.mapper.telephone;

import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;

public class TelephoneMapper extends JsonMapper{

    public static final TelephoneMapper INSTANCE = new TelephoneMapper();

    @Override
    public void doMaterialize(JsonElement json, Object dest) {
        doMaterialize(json, (Telephone) dest);
    }

    @Override
    protected Object newDomainObject() {
        return newTelephone();
    }

    /**
     * Every field is optional, so an empty object yields a Telephone with nothing set; json itself
     * must be a JSON object.
     */
    public void doMaterialize(JsonElement json, Telephone telephone) {
        JsonElement internationalCodeElement = json.getAsJsonObject().get("international_code");
        if (!GsonHolder.isEmpty(internationalCodeElement)) {
            telephone.setInternationalCode(internationalCodeElement.getAsString());
        }

        JsonElement nationalNumberElement = json.getAsJsonObject().get("national_number");
        if (!GsonHolder.isEmpty(nationalNumberElement)) {
            telephone.setNationalNumber(nationalNumberElement.getAsString());
        }

        JsonElement normalizedNumberElement = json.getAsJsonObject().get("normalized_number");
        if (!GsonHolder.isEmpty(normalizedNumberElement)) {
            telephone.setNormalizedNumber(normalizedNumberElement.getAsString());
        }
    }

    protected Telephone newTelephone() {
        return new Telephone();
    }

}
