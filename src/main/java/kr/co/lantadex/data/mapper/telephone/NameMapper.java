/*
 * Turns a name JSON object with first and last keys into a Name, setting each part only when
 * present and non-empty. CardDataMapper uses the shared INSTANCE by default.
 */
package kr.co.lantadex.data.mapper.telephone;

import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;

public class NameMapper extends JsonMapper<Name> {
    public static final NameMapper INSTANCE = new NameMapper();

    public NameMapper() {
    }

    @Override
    protected Name newDomainObject() {
        return createName();
    }

    @Override
    public void doMaterialize(final JsonElement json, final Name name) {
        // A non-object element, such as a plain name string, throws IllegalStateException here.
        JsonElement first = json.getAsJsonObject().get("first");
        if (!GsonHolder.isEmpty(first))
            name.setFirst(first.getAsString());

        JsonElement last = json.getAsJsonObject().get("last");
        if (!GsonHolder.isEmpty(last))
            name.setLast(last.getAsString());
    }

    protected Name createName() {
        return new Name();
    }
}
