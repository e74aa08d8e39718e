/*
 * Fills the injectable fields of SelectSharebookFragment. injectMembers pulls a search model, an
 * adapter and a stack API helper from their providers, in that order, and writes each into the
 * fragment. The search model goes through the base check-fragment injector's static setter. The
 * adapter and helper are assigned straight to the fragment's package-visible fields by the static
 * methods here, which can also be called alone to set one field.
 */
package kr.co.lantadex.ui.mybook.export;

import javax.inject.Provider;

import dagger.MembersInjector;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class SelectSharebookFragmentInjector implements MembersInjector<SelectSharebookFragment> {
    private final Provider<SearchModel> searchModelProvider;

    private final Provider<SelectSharebookAdapter> adapterProvider;

    private final Provider<StackApiHelper> stackHelperProvider;

    public SelectSharebookFragmentInjector(Provider<SearchModel> searchModelProvider,
            Provider<SelectSharebookAdapter> adapterProvider,
            Provider<StackApiHelper> stackHelperProvider) {
        this.searchModelProvider = searchModelProvider;
        this.adapterProvider = adapterProvider;
        this.stackHelperProvider = stackHelperProvider;
    }

    public static MembersInjector<SelectSharebookFragment> create(
            Provider<SearchModel> searchModelProvider,
            Provider<SelectSharebookAdapter> adapterProvider,
            Provider<StackApiHelper> stackHelperProvider) {
        return new SelectSharebookFragmentInjector(searchModelProvider, adapterProvider, stackHelperProvider);
    }

    @Override
    public void injectMembers(SelectSharebookFragment instance) {
        // Each get() runs once per injection, so whether the fragment receives a shared or a fresh
        // object depends on the provider's scope.
        BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectStackHelper(instance, stackHelperProvider.get());
    }

    public static void injectAdapter(SelectSharebookFragment instance, SelectSharebookAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectStackHelper(SelectSharebookFragment instance, StackApiHelper stackHelper) {
        instance.stackHelper = stackHelper;
    }
}
