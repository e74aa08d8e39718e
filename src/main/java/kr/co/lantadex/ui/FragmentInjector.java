/*
 * Declares the injection entry points for sub-card, stack and master-card fragments; an
 * implementing component fills each fragment's dependencies.
 */
package kr.co.lantadex.ui;

import kr.co.lantadex.ui.cards.card.detail.SubCardFragment;
import kr.co.lantadex.ui.cards.stack.detail.StackFragment;
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardFragment;

public interface FragmentInjector {
    void inject(SubCardFragment fragment);

    void inject(StackFragment fragment);

    void inject(MasterCardFragment fragment);
}
