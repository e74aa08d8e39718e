/*
 * Populates the presenter, adapter and search-model fields of an
 * AbstractSearchJobCategoryFragment. The constructor and create hold three providers.
 * injectMembers reads each provider exactly once per call and hands the values to three static
 * setters in the order presenter, adapter, search model. Each setter is a bare field write that
 * can be used without the providers.
 */
package kr.co.lantadex.ui.expert.search.job;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;

public final class AbstractSearchJobCategoryFragmentMembersInjector
        implements MembersInjector<AbstractSearchJobCategoryFragment> {
    private final Provider<ExpertSearchJobCategoryPresenter> presenterProvider;
    private final Provider<ExpertSearchJobCategoryAdapter> adapterProvider;
    /**
     * Unlike the other two providers, this one yields a SearchModel from
     * kr.co.lantadex.data.entity.model.
     */
    private final Provider<SearchModel> searchModelProvider;

    public AbstractSearchJobCategoryFragmentMembersInjector(
            Provider<ExpertSearchJobCategoryPresenter> presenterProvider,
            Provider<ExpertSearchJobCategoryAdapter> adapterProvider,
            Provider<SearchModel> searchModelProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.searchModelProvider = searchModelProvider;
    }

    public static MembersInjector<AbstractSearchJobCategoryFragment> create(
            Provider<ExpertSearchJobCategoryPresenter> presenterProvider,
            Provider<ExpertSearchJobCategoryAdapter> adapterProvider,
            Provider<SearchModel> searchModelProvider) {
        return new AbstractSearchJobCategoryFragmentMembersInjector(
                presenterProvider, adapterProvider, searchModelProvider);
    }

    @Override
    public void injectMembers(AbstractSearchJobCategoryFragment instance) {
        // The three gets run in this fixed order on every call, so unscoped providers give each
        // fragment its own presenter, adapter and SearchModel.
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectSearchModel(instance, searchModelProvider.get());
    }

    public static void injectPresenter(
            AbstractSearchJobCategoryFragment instance,
            ExpertSearchJobCategoryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(
            AbstractSearchJobCategoryFragment instance,
            ExpertSearchJobCategoryAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectSearchModel(
            AbstractSearchJobCategoryFragment instance, SearchModel searchModel) {
        // The SearchModel is stored as passed in, with no null check, and it replaces any earlier
        // value on re-injection.
        instance.searchModel = searchModel;
    }
}
