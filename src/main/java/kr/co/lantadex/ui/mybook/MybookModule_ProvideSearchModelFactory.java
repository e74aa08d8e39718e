/*
 * Dagger factory that turns MybookModule.provideSearchModel into a Factory<SearchModel>. Each
 * get() first asks stackSearchModelProvider for a StackSearchModel, then passes it to the module
 * and returns the result, so it inherits whatever instance sharing that provider has.
 */
package kr.co.lantadex.ui.mybook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class MybookModule_ProvideSearchModelFactory implements Factory<SearchModel> {
  private final MybookModule module;

  private final Provider<StackSearchModel> stackSearchModelProvider;

  public MybookModule_ProvideSearchModelFactory(
      MybookModule module, Provider<StackSearchModel> stackSearchModelProvider) {
    this.module = module;
    this.stackSearchModelProvider = stackSearchModelProvider;
  }

  @Override
  public SearchModel get() {
    return provideSearchModel(module, stackSearchModelProvider.get());
  }

  public static MybookModule_ProvideSearchModelFactory create(
      MybookModule module, Provider<StackSearchModel> stackSearchModelProvider) {
    return new MybookModule_ProvideSearchModelFactory(module, stackSearchModelProvider);
  }

  public static SearchModel provideSearchModel(
      MybookModule instance, StackSearchModel stackSearchModel) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null SearchModel.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel(stackSearchModel));
  }
}
