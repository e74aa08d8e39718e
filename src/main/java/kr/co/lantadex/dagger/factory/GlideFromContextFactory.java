/*
 * Supplies a Glide RequestManager for whatever Context its provider returns, through
 * ViewModule.requestManagerFor, which calls Glide.with(context).
 */
package kr.co.lantadex.dagger.factory;

import android.content.Context;
import com.bumptech.glide.RequestManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GlideFromContextFactory implements Factory<RequestManager> {
  private final ViewModule module;

  private final Provider<Context> contextProvider;

  public GlideFromContextFactory(ViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    // The Context is resolved again on each call, and nothing is cached here.
    return glide(module, contextProvider.get());
  }

  public static GlideFromContextFactory create(ViewModule module,
      Provider<Context> contextProvider) {
    return new GlideFromContextFactory(module, contextProvider);
  }

  public static RequestManager glide(ViewModule module, Context context) {
    // A null result from the module turns into NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.requestManagerFor(context));
  }
}
