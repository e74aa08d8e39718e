package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.MapApiHelper;
import kr.co.lantadex.data.retrofit.service.MapApi;

/**
 * Builds a MapApiHelper through HelperModule. It holds no instance itself, so every get() asks the
 * module again.
 */
public final class MybookMapHelperFactory implements Factory<MapApiHelper> {
  private final HelperModule module;

  private final Provider<MapApi> provider;

  public MybookMapHelperFactory(HelperModule module, Provider<MapApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MapApiHelper get() {
    return provideMybookMapHelper(module, provider.get());
  }

  public static MybookMapHelperFactory create(HelperModule module, Provider<MapApi> provider) {
    return new MybookMapHelperFactory(module, provider);
  }

  public static MapApiHelper provideMybookMapHelper(HelperModule instance, MapApi retrofitMapApiHelper) {
    // A null from the module becomes a NullPointerException here rather than a null dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideMybookMapHelper(retrofitMapApiHelper));
  }
}
