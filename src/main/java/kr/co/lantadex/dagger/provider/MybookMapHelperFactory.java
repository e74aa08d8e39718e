/*
 * Wires a MapApi into CardHelperModule.provideMybookMapHelper to obtain a MapApiHelper, going
 * through CardHelperModule rather than the CareerModule the career factories use. The static
 * provideMybookMapHelper is the one place where the module is called and its result null-checked;
 * get() only resolves the MapApi first.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.MapApiHelper;
import kr.co.lantadex.data.retrofit.service.MapApi;

/**
 * Builds a MapApiHelper through CardHelperModule. It holds no instance itself, so every get() asks the
 * module again.
 */
public final class MybookMapHelperFactory implements Factory<MapApiHelper> {
  private final CardHelperModule module;

  private final Provider<MapApi> provider;

  public MybookMapHelperFactory(CardHelperModule module, Provider<MapApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MapApiHelper get() {
    return provideMybookMapHelper(module, provider.get());
  }

  public static MybookMapHelperFactory create(CardHelperModule module, Provider<MapApi> provider) {
    return new MybookMapHelperFactory(module, provider);
  }

  public static MapApiHelper provideMybookMapHelper(CardHelperModule instance, MapApi retrofitMapApiHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMybookMapHelper(retrofitMapApiHelper));
  }
}
