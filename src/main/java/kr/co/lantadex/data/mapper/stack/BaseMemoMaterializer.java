/*
 * Fills a memo-type object from a JSON object. The id and value are set only when
 * GsonHolder.isEmpty rejects neither. Both timestamps are assigned every time through
 * GsonHolder.getDate. Subclasses call super first and then read their own extra keys.
 */
package kr.co.lantadex.data.mapper.stack;

import com.google.gson.JsonElement;

import java.util.Date;

import kr.co.lantadex.data.entity.stack.BaseMemo;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;

public abstract class BaseMemoMaterializer<T extends BaseMemo> extends JsonMapper<T> {
    @Override
    public void doMaterialize(JsonElement json, T m) {
        JsonElement id = json.getAsJsonObject().get("id");
        if (!GsonHolder.isEmpty(id)) {
            m.setId(id.getAsLong());
        }

        JsonElement value = json.getAsJsonObject().get("value");
        if (!GsonHolder.isEmpty(value)) {
            m.setValue(value.getAsString());
        }

        Date createdAt = GsonHolder.getDate(json.getAsJsonObject().get("created_at"));
        Date updatedAt = GsonHolder.getDate(json.getAsJsonObject().get("updated_at"));
        m.setCreatedAt(createdAt);
        m.setUpdatedAt(updatedAt);
    }
}
