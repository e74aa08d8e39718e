/*
 * Declares the injection entry point that fills a RequestCardsFragment's dependencies.
 */
package kr.co.lantadex.ui.cards.request.list;

public interface RequestCardsFragmentComponent {
    void inject(RequestCardsFragment fragment);
}
