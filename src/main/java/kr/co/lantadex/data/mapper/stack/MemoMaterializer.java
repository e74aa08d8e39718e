/*
 * Concrete mapper for Memo: new objects come from newMemo, which a subclass can override, and
 * card_stack_id is added on top of the memo fields the base class sets. INSTANCE is the shared
 * copy that StackMaterializer uses by default.
 */
package kr.co.lantadex.data.mapper.stack;

import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.stack.Memo;
import kr.co.lantadex.data.json.GsonHolder;

public class MemoMaterializer extends BaseMemoMaterializer<Memo> {
    public static final MemoMaterializer INSTANCE = new MemoMaterializer();

    @Override
    protected Memo newDomainObject() {
        return newMemo();
    }

    @Override
    public void doMaterialize(JsonElement json, Memo m) {
        super.doMaterialize(json, m);

        JsonElement cardStackId = json.getAsJsonObject().get("card_stack_id");
        if (!GsonHolder.isEmpty(cardStackId)) {
            m.setCardStackId(cardStackId.getAsLong());
        }
    }

    protected Memo newMemo() {
        return new Memo();
    }
}
