/*
 * Builds a SearchModel by passing a StackSearchModel, obtained from its own provider, to
 * ImportModule.provideSearchModel. The StackSearchModel is fetched before the module call on every
 * get(), so the result depends on what that provider yields. StackSearchModelProvider in this
 * package is one provider of that type.
 */
package kr.co.lantadex.ui.group.imports;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class ImportSearchModelProvider implements Factory<SearchModel> {
  private final ImportModule module;

  private final Provider<StackSearchModel> stackSearchModelProvider;

  public ImportSearchModelProvider(
      ImportModule module, Provider<StackSearchModel> stackSearchModelProvider) {
    this.module = module;
    this.stackSearchModelProvider = stackSearchModelProvider;
  }

  @Override
  public SearchModel get() {
    // The stack model is resolved before the module is called. A failure in that provider stops
    // the call before provideSearchModel runs.
    return provideSearchModel(module, stackSearchModelProvider.get());
  }

  public static ImportSearchModelProvider create(
      ImportModule module, Provider<StackSearchModel> stackSearchModelProvider) {
    return new ImportSearchModelProvider(module, stackSearchModelProvider);
  }

  /** Proxies {@link ImportModule#provideSearchModel(StackSearchModel)}. */
  public static SearchModel provideSearchModel(
      ImportModule instance, StackSearchModel stackSearchModel) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel(stackSearchModel));
  }
}
