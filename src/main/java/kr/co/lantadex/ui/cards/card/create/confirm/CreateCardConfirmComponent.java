/*
 * Declares the injection entry point that fills a CreateCardConfirmActivity's fields.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

public interface CreateCardConfirmComponent {

    void inject(CreateCardConfirmActivity activity);

}
