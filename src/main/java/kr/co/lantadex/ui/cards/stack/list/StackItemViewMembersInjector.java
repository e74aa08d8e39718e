package kr.co.lantadex.ui.cards.stack.list;

import com.bumptech.glide.i;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.stack.BaseStack;

/**
 * Dagger members injector that sets the glide field of a BaseStackItemView. The same code serves
 * every Model type.
 */
public final class StackItemViewMembersInjector<Model extends BaseStack> implements MembersInjector<BaseStackItemView<Model>> {
  private final Provider<i> glideProvider;

  public StackItemViewMembersInjector(Provider<i> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static <Model extends BaseStack> MembersInjector<BaseStackItemView<Model>> create(
      Provider<i> glideProvider) {
    return new StackItemViewMembersInjector<Model>(glideProvider);
  }

  @Override
  public void injectMembers(BaseStackItemView<Model> instance) {
    // The provider is asked on each injection. Whether the instance is shared depends on how it is
    // scoped.
    injectGlide(instance, glideProvider.get());
  }

  public static <Model extends BaseStack> void injectGlide(BaseStackItemView<Model> instance, i glide) {
    instance.glide = glide;
  }
}
