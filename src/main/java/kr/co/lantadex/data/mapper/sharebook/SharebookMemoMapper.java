/*
 * Adds sharebook fields to the shared memo mapping from BaseMemoMaterializer: an optional stack_id
 * becomes the card stack id, and member_id becomes the member id. Every doMaterialize overload
 * casts to SharebookMemo and funnels into the typed one, which is why newDomainObject must return
 * a SharebookMemo.
 */
package kr.co.lantadex.data.mapper.sharebook;

import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.stack.BaseMemo;
import kr.co.lantadex.data.entity.stack.SharebookMemo;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.stack.BaseMemoMaterializer;

public class SharebookMemoMapper extends BaseMemoMaterializer {

    public static final SharebookMemoMapper INSTANCE = new SharebookMemoMapper();

    @Override
    public void doMaterialize(JsonElement json, Object dest) {
        doMaterialize(json, (SharebookMemo) dest);
    }

    @Override
    public void doMaterialize(JsonElement json, BaseMemo dest) {
        doMaterialize(json, (SharebookMemo) dest);
    }

    @Override
    protected Object newDomainObject() {
        return newSharebookMemo();
    }

    public void doMaterialize(JsonElement json, SharebookMemo memo) {
        // The base fields are filled first through a non-virtual super call, so the BaseMemo
        // override is not entered again.
        super.doMaterialize(json, memo);

        JsonElement cardStackId = json.getAsJsonObject().get("stack_id");
        if (!GsonHolder.isEmpty(cardStackId)) {
            memo.setCardStackId(cardStackId.getAsLong());
        }
        JsonElement memberId = json.getAsJsonObject().get("member_id");
        if (!GsonHolder.isEmpty(memberId)) {
            memo.setMemberId(memberId.getAsLong());
        }
    }

    protected SharebookMemo newSharebookMemo() {
        return new SharebookMemo();
    }

}
