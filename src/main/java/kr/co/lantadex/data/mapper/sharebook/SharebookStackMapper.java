/*
 * Completes a SharebookStack after BaseStackMaterializer's shared stack mapping. Memos go through
 * SharebookMemoMapper, main_card and sub_cards go through SharebookCardMapper, and the stack's
 * sort instance is set last. Both overrides cast to SharebookStack and forward to the typed
 * overload.
 */
package kr.co.lantadex.data.mapper.sharebook;

import com.google.gson.JsonElement;

import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.mapper.stack.BaseStackMaterializer;

public class SharebookStackMapper extends BaseStackMaterializer {

    public static final SharebookStackMapper INSTANCE = new SharebookStackMapper();

    private final SharebookCardMapper sharebookCardMapper;
    private final SharebookMemoMapper memoMapper;

    @Override
    public void doMaterialize(JsonElement json, Object dest) {
        doMaterialize(json, (SharebookStack) dest);
    }

    @Override
    public void doMaterialize(JsonElement json, BaseStack dest) {
        doMaterialize(json, (SharebookStack) dest);
    }

    @Override
    protected Object newDomainObject() {
        return newSharebookStack();
    }

    public SharebookStackMapper() {
        this.sharebookCardMapper = SharebookCardMapper.INSTANCE;
        this.memoMapper = SharebookMemoMapper.INSTANCE;
    }

    public SharebookStackMapper(SharebookCardMapper sharebookCardMapper, SharebookMemoMapper memoMapper) {
        this.sharebookCardMapper = sharebookCardMapper;
        this.memoMapper = memoMapper;
    }

    public void doMaterialize(JsonElement json, SharebookStack stack) {
        super.doMaterialize(json, stack);

        // memos, main_card and sub_cards are passed on without emptiness checks, which leaves
        // missing keys to the list and single-object materialize methods.
        stack.setMemos(memoMapper.materializeList(json.getAsJsonObject().get("memos")));

        SharebookCard mainCard = (SharebookCard) sharebookCardMapper.materialize(json.getAsJsonObject().get("main_card"));
        stack.setMainCard(mainCard);
        stack.setSubCards(sharebookCardMapper.materializeList(json.getAsJsonObject().get("sub_cards")));

        // This call stays after all three assignments; moving it earlier would run it before this
        // JSON's memos and cards are on the stack.
        stack.setSortInstance();
    }

    protected SharebookStack newSharebookStack() {
        return new SharebookStack();
    }

}
