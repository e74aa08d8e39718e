/*
 * Presenter for the detail view of one card in a shared book. Every call runs against the team and
 * sharebook ids set through setTeamId. Load methods return downloader Observables for the caller
 * to subscribe to. Action methods subscribe by themselves, add the subscription to the inherited
 * composite, and switch the view off before the async work. When the work completes, the view is
 * switched back on and shows a toast. Errors go to the inherited fail.
 */
package kr.co.lantadex.ui.teams.teambook.card.detail;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.helper.sharebook.SharebookCardHelper;
import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;
import kr.co.lantadex.util.ForwardCardUtil;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

public class SharebookCardDetailPresenter extends CardAddressPresenter {

  /**
   * Stays zero until setTeamId is called, and every downloader or helper call passes it along with
   * sharebookId.
   */
  private long teamId;
  private long sharebookId;
  private final OauthHelper oauthHelper;
  /**
   * Kept as the narrower SharebookCardDetailView type for this class's own calls. The same object
   * is also handed to the superclass as its AddressView.
   */
  private final SharebookCardDetailView view;
  private final SharebookDownloader teamDownloader;
  private final SharebookCardHelper sharebookCardHelper;
  private final ForwardCardHelper cardHelper;

  public interface SharebookCardDetailView extends CardAddressPresenter.AddressView {}

  public SharebookCardDetailPresenter(rx.subscriptions.CompositeSubscription subscription,
      SharebookCardDetailView view,
      MapHelper addressHelper,
      OauthHelper oauthHelper,
      ForwardCardHelper cardHelper,
      SharebookCardHelper sharebookCardHelper,
      SharebookDownloader teamDownloader) {
    super(subscription, view, addressHelper);
    this.view = view;
    this.oauthHelper = oauthHelper;
    this.cardHelper = cardHelper;
    this.sharebookCardHelper = sharebookCardHelper;
    this.teamDownloader = teamDownloader;
  }

  /**
   * Must be called before any load or update method, or those requests go out with ids of zero.
   */
  public void setTeamId(long teamId, long sharebookId) {
    this.teamId = teamId;
    this.sharebookId = sharebookId;
  }

  public Observable<List<SharebookMember>> loadMembers(List<Long> memberIds) {
    return teamDownloader.loadMembers(teamId, sharebookId, memberIds);
  }

  /**
   * Loads every group of the sharebook, then keeps only those whose ids are in the stack's group
   * ids. For example, if groups 1, 2 and 3 are loaded and stack.getGroupIds() returns [2], the
   * result holds only group 2.
   */
  public Observable<List<SharebookGroup>> getGroups(BaseStack stack) {
    return teamDownloader.loadGroups(teamId, sharebookId).map(teamGroups -> {
      return IdentifiableUtils.getObjectsByIds(teamGroups, stack.getGroupIds());
    });
  }

  /**
   * The view is switched off before the Oauth call. On success the flow continues into
   * updateAvatar, and on error fail handles it.
   */
  public void connectOauthAndUpdateAvatar(Oauth oauth, SharebookCard card, boolean isMaster) {
    view.offView();
    subscriptions.add(oauthHelper
        .createOrUpdate(oauth)
        .subscribe(connectedOauth -> onOauthConnected(card, isMaster, connectedOauth), error -> onOauthFailed(error)));
  }

  private void onOauthConnected(SharebookCard card, boolean isMaster, Oauth connectedOauth) {
    updateAvatar(card, isMaster);
  }

  private void onOauthFailed(Throwable error) {
    fail(error);
  }

  /**
   * The view may already be off when this runs, because connectOauthAndUpdateAvatar switches it
   * off first. That is why the empty-avatar guard turns the view back on before showing the toast
   * and returning.
   */
  public void updateAvatar(SharebookCard card, boolean isMaster) {
    if (Oauth.isEmptyAvatarUrl(card.getImage().getAvatar().getOriginal())) {
      view.onView();
      view.showToast(R.string.avatar_sns_empty);
      return;
    }

    view.offView();
    subscriptions.add(sharebookCardHelper
        .updateCard(teamId, sharebookId, card)
        .subscribe(card1 -> onAvatarUpdated(isMaster, card1), this::fail));
  }

  /**
   * isMaster only chooses which completion message the toast shows.
   */
  private void onAvatarUpdated(boolean isMaster, SharebookCard card) {
    view.onView();
    view.showToast(isMaster ? R.string.master_card_update_complete : R.string.card_modify_complete);
  }

  /**
   * The offline check runs before offView, so without a network the view is never switched off and
   * only the offline toast appears.
   */
  public void getCodeAndForward(ForwardCardUtil.Type feature, long cardId) {
    if (!NetworkUtils.isOnline()) {
      view.showToast(R.string.alert_offline_mode);
      return;
    }

    view.offView();
    subscriptions.add(cardHelper
        .getForwardCode(teamId, sharebookId, cardId)
        .subscribe(code -> onForwardCodeLoaded(feature, code),
            error -> showAddressError(error)));
  }

  private void showAddressError(Throwable error) {
    fail(error);
  }

  /**
   * The loaded code is passed to the view together with two null extra arguments.
   */
  private void onForwardCodeLoaded(ForwardCardUtil.Type feature, InviteCode code) {
    view.forward(feature, code, null, null);
  }
}
