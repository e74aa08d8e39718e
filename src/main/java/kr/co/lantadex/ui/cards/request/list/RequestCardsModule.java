/*
 * Supplies a newly constructed SearchModel on every call to provideSearchModel.
 */
package kr.co.lantadex.ui.cards.request.list;

import kr.co.lantadex.data.entity.model.SearchModel;

public class RequestCardsModule {
    public SearchModel provideSearchModel() {
        return new SearchModel();
    }
}
