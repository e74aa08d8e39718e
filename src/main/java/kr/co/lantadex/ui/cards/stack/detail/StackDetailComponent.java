/*
 * Declares the injection entry points of the stack-detail graph, one inject overload per fragment
 * type, chosen at compile time by the argument's static type.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import kr.co.lantadex.ui.cards.forward.ForwardCardDataFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardUncertificatedFragment;

public interface StackDetailComponent {

    void inject(ForwardCardDataFragment fragment);

    void inject(RequestCardFragment fragment);

    void inject(RequestCardUncertificatedFragment fragment);

    void inject(CardDataFragment fragment);
}
