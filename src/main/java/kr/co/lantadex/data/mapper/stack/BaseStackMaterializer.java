/*
 * Copies the shared stack fields from a JSON object onto a BaseStack subclass. The id, master flag
 * and user id are set only when present and non-empty, group ids are appended one by one, and both
 * timestamps are assigned every time. Subclasses run this first and then add their own fields.
 */
package kr.co.lantadex.data.mapper.stack;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;

public abstract class BaseStackMaterializer<T extends BaseStack> extends JsonMapper<T> {
    @Override
    public void doMaterialize(JsonElement json, T m) {
        JsonElement id = json.getAsJsonObject().get("id");
        if (!GsonHolder.isEmpty(id)) {
            m.setId(id.getAsLong());
        }

        JsonElement master = json.getAsJsonObject().get("master");
        if (!GsonHolder.isEmpty(master)) {
            m.setMaster(master.getAsBoolean());
        }

        JsonElement userId = json.getAsJsonObject().get("user_id");
        if (!GsonHolder.isEmpty(userId)) {
            m.setUserId(userId.getAsLong());
        }

        // getAsJsonArray casts the "group_ids" member, so a value that is not an array throws; ids
        // are added to the list returned by getGroupIds, so entries already in it stay and
        // duplicates are not removed.
        JsonArray groupIdsJson = json.getAsJsonObject().getAsJsonArray("group_ids");
        if (!GsonHolder.isEmpty(groupIdsJson)) {
            for (JsonElement groupId : groupIdsJson) {
                m.getGroupIds().add(groupId.getAsLong());
            }
        }

        m.setCreatedAt(GsonHolder.getDate(json.getAsJsonObject().get("created_at")));
        m.setUpdatedAt(GsonHolder.getDate(json.getAsJsonObject().get("updated_at")));
    }
}
