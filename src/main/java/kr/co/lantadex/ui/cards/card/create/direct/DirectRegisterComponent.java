/*
 * One injection entry point for each concrete direct register fragment.
 */
package kr.co.lantadex.ui.cards.card.create.direct;

public interface DirectRegisterComponent {
  void inject(DirectRegisterMasterFragment fragment);

  void inject(DirectRegisterRequestCardFragment fragment);

  void inject(DirectRegisterWithoutImageFragment fragment);
}
