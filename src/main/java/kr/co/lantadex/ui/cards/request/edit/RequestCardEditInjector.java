/*
 * Lets a component inject dependencies into RequestCardEditFragment.
 */
package kr.co.lantadex.ui.cards.request.edit;

public interface RequestCardEditInjector {

  void inject(RequestCardEditFragment fragment);

}
