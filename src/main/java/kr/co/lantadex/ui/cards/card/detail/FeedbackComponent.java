/*
 * Injection contract with one method that fills a FeedbackActivity's dependencies.
 */
package kr.co.lantadex.ui.cards.card.detail;

public interface FeedbackComponent {
  void inject(FeedbackActivity feedbackActivity);
}
