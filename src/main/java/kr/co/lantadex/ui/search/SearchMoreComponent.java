/*
 * Declares the single entry point that fills a SearchMoreFragment's injected fields.
 */
package kr.co.lantadex.ui.search;

public interface SearchMoreComponent {
    void inject(SearchMoreFragment activity);
}
