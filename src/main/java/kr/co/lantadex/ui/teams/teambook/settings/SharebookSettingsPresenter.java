/*
 * Holds the team and sharebook ids for one settings screen and runs the two requests its views
 * need: loading the current user's membership and renaming the sharebook. Callers must call
 * setTeamId first, because me() and updateName both read the ids, which stay 0 until set. The
 * rename drives the view through offView, onView, a toast and onFinish.
 */
package kr.co.lantadex.ui.teams.teambook.settings;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

public class SharebookSettingsPresenter extends BasePresenter {
  private long teamId;
  public void setTeamId(long teamId, long sharebookId) {
    this.teamId = teamId;
    this.sharebookId = sharebookId;
  }

  public interface SharebookSettingsView extends BasePresenter.BaseView2{
  }

  private final SharebookSettingsView view;
  private long sharebookId;
  private final SharebookHelper sharebookHelper;
  private final SharebookDownloader downloader;

  public SharebookSettingsPresenter(rx.subscriptions.CompositeSubscription subscriptions,
                                    SharebookSettingsView view,
                                    SharebookHelper sharebookHelper,
                                    SharebookDownloader downloader) {
    super(subscriptions, view);

    this.view = view;
    this.sharebookHelper = sharebookHelper;
    this.downloader = downloader;
  }

  public Observable<SharebookMember> me() {
    return this.downloader.me(this.teamId, this.sharebookId);
  }

  public void updateName(String name){
    // The offline check comes before the empty-name check and calls onView to re-enable the view
    // before the toast; an empty name returns without touching the view.
    if (!NetworkUtils.isOnline()) {
      this.view.onView();
      this.view.showToast(R.string.alert_offline_mode);
      return;
    }

    if (StringUtils.isEmpty(name)) {
      return;
    }

    // Locks the view before the request starts, and onNameUpdated unlocks it before showing the
    // toast and finishing.
    this.view.offView();
    subscriptions.add(
        this.sharebookHelper.updateName(this.teamId, this.sharebookId, name)
        .subscribe(this::onNameUpdated, this::onNameUpdateFailed));
  }

  private void onNameUpdated(Sharebook sharebook){
    view.onView();
    view.showToast(R.string.sharebook_change_name_complete);
    view.onFinish();
  }

  private void onNameUpdateFailed(Throwable e){
    fail(e);
  }

}
