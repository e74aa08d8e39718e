/*
 * Collects card fields typed by hand and, after presenter validation, opens the create confirm
 * screen with the card wrapped as a single DirectCardRequest. The request list is kept in
 * ArgumentStore, and only its key travels in the intent, together with the share book id read from
 * the arguments. When the confirm screen returns RESULT_OK for request code 10014, this screen
 * finishes. Any other result leaves it open for more editing.
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.request.DirectCardRequest;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity;
import kr.co.lantadex.ui.common.ArgumentStore;
import kr.co.lantadex.util.intent.ActivityStarter;

public class DirectRegisterWithoutImageFragment extends BaseDirectRegisterFragment {
  private long teamId;
  private long shareBookId;

  public static DirectRegisterWithoutImageFragment newInstance(long teamId, long shareBookId) {
    Bundle args = new Bundle();
    args.putLong("TEAM_ID_INTENT_KEY", teamId);
    args.putLong("SHAREBOOK_ID_INTENT_KEY", shareBookId);

    DirectRegisterWithoutImageFragment fragment = new DirectRegisterWithoutImageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The ids are read before the base class builds the view.
    readIds();
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Close this screen once the confirm screen has registered the card
    if (requestCode == 10014) {
      if (resultCode != Activity.RESULT_OK) {
        return;
      }
      onFinish();
    }
  }

  @Override
  public void setDefaultToolbarMenu() {
    setToolbarMenu3(R.menu.menu_next);
    // The "next" title is recoloured by wrapping it in a colour span that covers the whole text,
    // from 0 to its length, with no span flags. The result is then set on the menu item.
    SpannableString spannableString = new SpannableString(getString(R.string.word_next));
    spannableString.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary100)),
        0,
        spannableString.length(),
        0
    );
    getToolbar().getMenu().findItem(R.id.action_next).setTitle(spannableString);

    subscription.add(
        RxToolbar.itemClicks(getToolbar())
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(menuItem -> handleMenuItem(menuItem), Throwable::printStackTrace)
    );
  }

  private void handleMenuItem(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.action_next:
        submitCard();
        break;
    }
  }

  private void readIds() {
    teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
    shareBookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY");
  }

  @Override
  void saveCard(Card card) {
    // Invalid input stops here, and the confirm screen is not opened.
    if (!presenter.validation(card)) {
      return;
    }

    List<DirectCardRequest> cardRequestList = new ArrayList<>();
    DirectCardRequest cardRequest = new DirectCardRequest(card);
    cardRequestList.add(cardRequest);

    // The list holds exactly one request, and the confirm screen receives only the key to look it
    // up.
    String key = ArgumentStore.put(cardRequestList);

    // The same request code 10014 is checked in onActivityResult to close this screen on success.
    ActivityStarter.startActivityForResult(
        compatible,
        new Intent(context, CreateCardConfirmActivity.class)
            .putExtra("TYPE_KEY", CreateCardConfirmActivity.Type.DIRECT.toString())
            .putExtra("DIRECT_CARD_REQUESTS_KEY", key)
            .putExtra("SHAREBOOK_ID_INTENT_KEY", shareBookId),
        10014
    );
  }
}
