/*
 * Declares the injection entry point that fills a LiveCandidateDialog's fields.
 */
package kr.co.lantadex.ui.live.candidate;

public interface LiveCandidateDialogComponent {
    void inject(LiveCandidateDialog dialog);
}
