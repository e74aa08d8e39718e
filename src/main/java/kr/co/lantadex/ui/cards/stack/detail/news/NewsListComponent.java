/*
 * Declares the single method through which a NewsListFragment receives its injected members.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

public interface NewsListComponent {
	void inject(NewsListFragment fragment);
}
