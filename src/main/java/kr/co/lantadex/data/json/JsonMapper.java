/*
 * Base for turning JSON into domain objects. materialize returns null for an element GsonHolder
 * reports empty; otherwise newDomainObject makes the object and doMaterialize fills it.
 * materializeList maps each array item this way and drops null results.
 */
package kr.co.lantadex.data.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public abstract class JsonMapper<T> {

    public T materialize(JsonElement element) {
        if (GsonHolder.isEmpty(element)) return null;

        T t = newDomainObject();
        doMaterialize(element, t);

        return t;
    }

    public List<T> materializeList(JsonElement element) {
        List<T> list = new ArrayList<>();

        if (GsonHolder.isEmpty(element)) return list;

        // Non-empty input that is not an array throws IllegalStateException here.
        JsonArray array = element.getAsJsonArray();
        for (JsonElement json : array) {
            T t = materialize(json);
            if (t != null) {
                list.add(t);
            }
        }

        return list;
    }

    protected abstract void doMaterialize(JsonElement json, T object);

    protected abstract T newDomainObject();
}
