/*
 * Registers a card for an existing card request. The request's images are shown in a pager in the
 * header while the user types the card fields. On save, the request's front and back images are
 * copied onto the new card, and the presenter registers it against the request id. When the
 * presenter emits the registered card, that card becomes the activity result and the screen
 * closes.
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;

public class DirectRegisterRequestCardFragment extends BaseDirectRegisterFragment {
  private RequestCard requestCard;

  public static DirectRegisterRequestCardFragment newInstance(RequestCard requestCard) {
    Bundle args = new Bundle();
    args.putParcelable("REQUEST_CARD_INTENT_KEY", requestCard);

    DirectRegisterRequestCardFragment fragment = new DirectRegisterRequestCardFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    readCardArgument();
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A null request can be neither shown nor registered, so the screen shows a message and
    // finishes before the pager is created.
    if (requestCard == null) {
      showToast(R.string.stack_not_exist);
      onFinish();
      return;
    }
    showImagePager();
  }

  @Override
  public void setDefaultToolbarMenu() {
    setToolbarMenu3(R.menu.menu_save);

    // The same one-second throttle as the other direct register screens, so a double tap on save
    // sends one request.
    subscription.add(
        RxToolbar.itemClicks(getToolbar())
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(menuItem -> handleMenuItem(menuItem), Throwable::printStackTrace)
    );
  }

  private void handleMenuItem(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.action_save:
        submitCard();
        break;
    }
  }

  private void readCardArgument() {
    requestCard = getArguments().getParcelable("REQUEST_CARD_INTENT_KEY");
  }

  private void showImagePager() {
    replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance(requestCard.getImage(), false), false);
  }

  @Override
  void saveCard(Card card) {
    // No local validation happens here; the typed fields are sent together with the request's
    // images.
    card.getImage().setFront(requestCard.getImage().getFront());
    card.getImage().setBack(requestCard.getImage().getBack());
    // Errors from directRegister are only printed, which leaves the screen open with no result
    // set.
    subscription.add(
        presenter.directRegister(requestCard.getId(), card)
            .subscribe(directRegisteredCard -> onRegistered(directRegisteredCard), Throwable::printStackTrace)
    );
  }

  private void onRegistered(Card card) {
    Intent intent = new Intent().putExtra("CARD_INTENT_KEY", card);
    activity.setResult(Activity.RESULT_OK, intent);
    onFinish();
  }
}
