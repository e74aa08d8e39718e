/*
 * Attaches a SearchIndex to an IndexInterface item to record which field matched a search keyword,
 * or clears it to null when the keyword or field is empty. The one-keyword overload asks the item
 * which field matches. The item also supplies the field data that is stored as the index keyword.
 */
package kr.co.lantadex.util;

import kr.co.lantadex.data.db.entity.stack.SearchIndex;
import kr.co.lantadex.data.entity.interfaces.IndexInterface;
import kr.co.lantadex.util.text.StringUtils;

public class HighlightIndexUtils {

    public static void setHighlightIndexVo(IndexInterface index, String keyword) {
        if (index == null) {
            return;
        }

        if(StringUtils.isEmpty(keyword)) {
            index.setIndexVo(null);
        } else {
            String field = index.getField(keyword);
            setHighlightIndexVo(index, field, keyword);
        }
    }

    public static void setHighlightIndexVo(IndexInterface index, String field, String keyword) {
        if (index == null) {
            return;
        }

        if (StringUtils.isEmpty(field) || StringUtils.isEmpty(keyword)) {
            index.setIndexVo(null);
            return;
        }

        SearchIndex searchIndex = new SearchIndex();
        searchIndex.setField(field);
        searchIndex.setKeyword(index.getFieldData(field, keyword));
        index.setIndexVo(searchIndex);
    }
}
