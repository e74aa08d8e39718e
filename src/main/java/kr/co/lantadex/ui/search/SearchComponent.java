/*
 * Declares the injection entry point that fills a SearchFragment's dependencies.
 */
package kr.co.lantadex.ui.search;

public interface SearchComponent {

    void inject(SearchFragment fragment);

}
