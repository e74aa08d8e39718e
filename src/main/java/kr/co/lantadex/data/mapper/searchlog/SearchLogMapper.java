/*
 * Maps a search-log JSON object onto a SearchLog. The ids, the book string and the teambook block
 * are optional, and teambook's id, name and team_id go into the sharebook and team fields. By
 * contrast, data.default with its name and company, and image.front with its empty and preview
 * values, are read without checks, so they must be present. The name object is handed to the
 * injected NameMapper.
 */
package kr.co.lantadex.data.mapper.searchlog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kr.co.lantadex.data.entity.SearchLog;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;
import kr.co.lantadex.data.mapper.telephone.NameMapper;

public class SearchLogMapper extends JsonMapper {
    private NameMapper nameMapper;

    @Override
    public void doMaterialize(JsonElement json, Object dest) {
        doMaterialize(json, (SearchLog) dest);
    }

    @Override
    protected Object newDomainObject() {
        return newSearchLog();
    }

    public SearchLogMapper(NameMapper nameMapper) {
        this.nameMapper = nameMapper;
    }

    public void doMaterialize(JsonElement jsonElement, SearchLog object) {
        JsonObject json = jsonElement.getAsJsonObject();

        JsonElement stackId = json.get("stack_id");
        if (!GsonHolder.isEmpty(stackId)) {
            object.setStackId(stackId.getAsLong());
        }

        JsonElement cardId = json.get("card_id");
        if (!GsonHolder.isEmpty(cardId)) {
            object.setCardId(cardId.getAsLong());
        }

        JsonElement book = json.get("book");
        if (!GsonHolder.isEmpty(book)) {
            object.setBook(book.getAsString());
        }

        // When teambook is non-empty it must be a JSON object, because getAsJsonObject is called
        // on it for each of its three keys.
        JsonElement teamBook = json.get("teambook");
        if (!GsonHolder.isEmpty(teamBook)) {
            JsonElement teamBookId = teamBook.getAsJsonObject().get("id");
            if (!GsonHolder.isEmpty(teamBookId)) {
                object.setSharebookId(teamBookId.getAsLong());
            }
            JsonElement teamBookName = teamBook.getAsJsonObject().get("name");
            if (!GsonHolder.isEmpty(teamBookName)) {
                object.setSharebookName(teamBookName.getAsString());
            }
            JsonElement teamId = teamBook.getAsJsonObject().get("team_id");
            if (!GsonHolder.isEmpty(teamId)) {
                object.setTeamId(teamId.getAsLong());
            }
        }

        // This path is mandatory: a missing data or default member yields null, and the calls that
        // follow throw.
        JsonElement dataElement = json.getAsJsonObject("data").getAsJsonObject("default");

        JsonElement name = dataElement.getAsJsonObject().getAsJsonObject("name");
        object.setName(nameMapper.materialize(name));

        object.setCompany(dataElement.getAsJsonObject().get("company").getAsString());

        // image.front supplies both the empty flag and the preview URL; each must be present, and
        // empty must convert to a boolean.
        JsonElement image = json.getAsJsonObject("image").getAsJsonObject("front");
        object.setPreviewEmpty(image.getAsJsonObject().get("empty").getAsBoolean());
        object.setPreviewImageUrl(image.getAsJsonObject().get("preview").getAsString());

    }

    protected SearchLog newSearchLog() {
        return new SearchLog();
    }
}
