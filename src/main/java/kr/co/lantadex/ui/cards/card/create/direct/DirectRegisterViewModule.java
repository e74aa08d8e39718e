/*
 * Supplies the presenter's view by casting the injected fragment; a fragment that does not
 * implement DirectRegisterView fails with a ClassCastException.
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public class DirectRegisterViewModule {
  public DirectRegisterPresenter.DirectRegisterView provideView(InjectionFragment fragment) {
    return (DirectRegisterPresenter.DirectRegisterView) fragment;
  }
}
