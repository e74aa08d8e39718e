/*
 * Declares the single injection point that fills CardEditFragment's injected fields.
 */
package kr.co.lantadex.ui.cards.card.edit;

public interface CardEditComponent {
    void inject(CardEditFragment fragment);
}
