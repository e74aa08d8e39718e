/*
 * Declares the injection entry point that fills the injected fields of a FaqFragment.
 */
package kr.co.lantadex.ui.more.faq;

public interface FaqComponent {

    void inject(FaqFragment fragment);

}
