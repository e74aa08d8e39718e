/*
 * Builds a RequestCardBook from JSON by reading an optional numeric id and appending each entry of
 * an optional group_ids array to the book's existing group id list. RequestCardMapper's
 * no-argument constructor uses the shared INSTANCE as its book mapper.
 */
package kr.co.lantadex.data.mapper.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kr.co.lantadex.data.entity.card.request.RequestCardBook;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;

public class RequestCardBookMapper extends JsonMapper {

    public static final RequestCardBookMapper INSTANCE = new RequestCardBookMapper();

    @Override
    protected void doMaterialize(JsonElement json, Object dest) {
        materializeBook(json, (RequestCardBook) dest);
    }

    @Override
    protected Object newDomainObject() {
        return newRequestCardBook();
    }

    protected void materializeBook(JsonElement jsonElement, RequestCardBook book) {
        JsonObject json = jsonElement.getAsJsonObject();

        JsonElement idElement = json.get("id");
        if (!GsonHolder.isEmpty(idElement)) {
            book.setId(idElement.getAsLong());
        }

        // getAsJsonArray returns null when group_ids is absent, and each element must be numeric;
        // for example, [3, 7] appends 3 and then 7.
        JsonArray idsElement = json.getAsJsonArray("group_ids");
        if (!GsonHolder.isEmpty(idsElement)) {
            for (JsonElement id : idsElement) {
                book.getGroupIds().add(id.getAsLong());
            }
        }
    }

    protected RequestCardBook newRequestCardBook() {
        return new RequestCardBook();
    }

}
