/*
 * Gives a SearchCompanyInfoBottomSheet its CardHelper. The helper is read from the provider on
 * each injectMembers call and stored in the sheet's cardHelper field.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import dagger.MembersInjector;

import kr.co.lantadex.data.helper.stack.CardHelper;

import javax.inject.Provider;

public final class SearchCompanyInfoBottomSheetInjector implements MembersInjector<SearchCompanyInfoBottomSheet> {
    private final Provider<CardHelper> cardHelperProvider;

    public SearchCompanyInfoBottomSheetInjector(Provider<CardHelper> cardHelperProvider) {
        this.cardHelperProvider = cardHelperProvider;
    }

    public static MembersInjector<SearchCompanyInfoBottomSheet> create(Provider<CardHelper> cardHelperProvider) {
        return new SearchCompanyInfoBottomSheetInjector(cardHelperProvider);
    }

    @Override
    public void injectMembers(SearchCompanyInfoBottomSheet instance) {
        injectCardHelper(instance, cardHelperProvider.get());
    }

    /**
     * Static, so the helper can be set on a sheet without an injector instance. The field must be
     * reachable from this package.
     */
    public static void injectCardHelper(SearchCompanyInfoBottomSheet instance, CardHelper cardHelper) {
        instance.cardHelper = cardHelper;
    }
}
