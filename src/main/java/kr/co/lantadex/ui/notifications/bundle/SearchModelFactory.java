package kr.co.lantadex.ui.notifications.bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

/**
 * Supplies SearchModel by passing a fresh get() from the StackSearchModel provider to the module.
 */
public final class SearchModelFactory implements Factory<SearchModel> {
  private final NotificationBundleModule module;

  private final Provider<StackSearchModel> stackSearchModelProvider;

  public SearchModelFactory(NotificationBundleModule module,
      Provider<StackSearchModel> stackSearchModelProvider) {
    this.module = module;
    this.stackSearchModelProvider = stackSearchModelProvider;
  }

  @Override
  public SearchModel get() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSearchModel(stackSearchModelProvider.get()));
  }

  public static SearchModelFactory create(NotificationBundleModule module,
      Provider<StackSearchModel> stackSearchModelProvider) {
    return new SearchModelFactory(module, stackSearchModelProvider);
  }

  /**
   * A static method proxy for {@link NotificationBundleModule#provideSearchModel(StackSearchModel)}.
   */
  public static SearchModel provideSearchModel(NotificationBundleModule instance,
      StackSearchModel searchModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel(searchModel));
  }
}
