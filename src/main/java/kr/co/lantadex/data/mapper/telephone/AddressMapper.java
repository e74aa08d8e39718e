/*
 * Reads default, detail, latitude and longitude from an address JSON object into an Address. Each
 * value is set only when present and non-empty, so missing keys keep the Address defaults. The
 * mapper has no collaborators, and INSTANCE is the shared copy.
 */
package kr.co.lantadex.data.mapper.telephone;

import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.card.Address;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;

public class AddressMapper extends JsonMapper<Address> {
    public static final AddressMapper INSTANCE = new AddressMapper();

    public AddressMapper() {
    }

    @Override
    protected Address newDomainObject() {
        return createAddress();
    }

    @Override
    public void doMaterialize(final JsonElement json, final Address address) {

        // getAsJsonObject is called again for each key; a non-object element throws
        // IllegalStateException at this first call.
        JsonElement defaultAddress = json.getAsJsonObject().get("default");
        if (!GsonHolder.isEmpty(defaultAddress))
            address.setDefaultAddress(defaultAddress.getAsString());

        JsonElement detailAddress = json.getAsJsonObject().get("detail");
        if (!GsonHolder.isEmpty(detailAddress))
            address.setDetailAddress(detailAddress.getAsString());

        JsonElement latitude = json.getAsJsonObject().get("latitude");
        // getAsDouble accepts JSON numbers and numeric strings, so "37.5" gives 37.5, while any
        // other text throws NumberFormatException.
        if (!GsonHolder.isEmpty(latitude))
            address.setLatitude(latitude.getAsDouble());

        JsonElement longitude = json.getAsJsonObject().get("longitude");
        if (!GsonHolder.isEmpty(longitude))
            address.setLongitude(longitude.getAsDouble());
    }

    protected Address createAddress() {
        return new Address();
    }
}
