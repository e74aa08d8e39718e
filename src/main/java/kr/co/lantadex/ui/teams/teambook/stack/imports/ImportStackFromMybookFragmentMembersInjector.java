/*
 * Dagger members injector for ImportStackFromMybookFragment. It fills the fragment's fields from
 * four providers, and each provider's get() is called once per injectMembers call. The two search
 * models go through the base-class injectors, one as a SearchModel and one as a StackSearchModel.
 * The resources and the ImportStackAdapter are assigned directly to fields of the fragment. Those
 * two fields must therefore be visible from this package.
 */
package kr.co.lantadex.ui.teams.teambook.stack.imports;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.ui.base.fragment.list.BaseSearchStackFragmentInjector;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class ImportStackFromMybookFragmentMembersInjector implements MembersInjector<ImportStackFromMybookFragment> {
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<StackSearchModel> stackSearchModelProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<ImportStackAdapter> adapterProvider;

  public ImportStackFromMybookFragmentMembersInjector(Provider<SearchModel> searchModelProvider,
      Provider<StackSearchModel> stackSearchModelProvider, Provider<ResourceProvider> resourcesProvider,
      Provider<ImportStackAdapter> adapterProvider) {
    this.searchModelProvider = searchModelProvider;
    this.stackSearchModelProvider = stackSearchModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ImportStackFromMybookFragment> create(
      Provider<SearchModel> searchModelProvider, Provider<StackSearchModel> stackSearchModelProvider,
      Provider<ResourceProvider> resourcesProvider, Provider<ImportStackAdapter> adapterProvider) {
    return new ImportStackFromMybookFragmentMembersInjector(searchModelProvider, stackSearchModelProvider, resourcesProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ImportStackFromMybookFragment instance) {
    // Base-class fields are injected first, in the same order as the class hierarchy: the
    // check-fragment search model, then the stack-search fragment's model.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    BaseSearchStackFragmentInjector.injectSearchModel(instance, stackSearchModelProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * These static setters let other injectors or tests set one field without building the whole
   * injector. They overwrite any value already held.
   */
  public static void injectResources(ImportStackFromMybookFragment instance,
      ResourceProvider resources) {
    instance.resources = resources;
  }

  public static void injectAdapter(ImportStackFromMybookFragment instance,
      ImportStackAdapter adapter) {
    instance.adapter = adapter;
  }
}
