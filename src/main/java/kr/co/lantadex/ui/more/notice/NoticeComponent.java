/*
 * Declares the injection entry point that fills a NoticeFragment's injected fields.
 */
package kr.co.lantadex.ui.more.notice;

public interface NoticeComponent {
	void inject(NoticeFragment fragment);
}
