/*
 * Supplies BoardPresenter.BoardView by asking CommunityBoardModule to map an InjectionFragment to
 * the view. get() fetches the fragment from its provider each time it is called.
 */
package kr.co.lantadex.ui.community.detail.board;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class BoardViewFactory implements Factory<BoardPresenter.BoardView> {
  private final CommunityBoardModule module;

  /**
   * Any InjectionFragment fits by type; which fragment arrives depends on the binding behind this
   * provider.
   */
  private final Provider<InjectionFragment> fragmentProvider;

  public BoardViewFactory(CommunityBoardModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BoardPresenter.BoardView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static BoardViewFactory create(CommunityBoardModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new BoardViewFactory(module, fragmentProvider);
  }

  public static BoardPresenter.BoardView provideView(CommunityBoardModule module,
      InjectionFragment fragment) {
    // checkNotNullFromProvides turns a null view into an immediate NullPointerException instead of
    // letting the presenter receive null.
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}
