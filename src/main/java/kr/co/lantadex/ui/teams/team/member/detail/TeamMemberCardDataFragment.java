/*
 * Read-only card detail for a team member, built on the shared stack card fragment. After the base
 * view setup it hides the edit button and the company, sharing, owner, memo, group, forward,
 * sub-card and registration sections. Its avatar loader shows the square image with no edit label
 * and opens the photo viewer on tap. The remaining base hooks have empty bodies, so account
 * linking, field setup, event-bus removal, forwarding and group refresh do nothing here.
 */
package kr.co.lantadex.ui.teams.team.member.detail;

import android.os.Bundle;
import android.view.View;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.ui.base.fragment.card.BaseStackCardDataFragment;
import kr.co.lantadex.ui.photo.activity.PhotoImageActivity;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.ForwardCardUtil;

public class TeamMemberCardDataFragment
  extends BaseStackCardDataFragment<Stack, Card> {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super.onViewCreated so the bound views exist and these GONE settings are applied
    // last.
    setupMapAction();
  }

  private void setupMapAction() {
    btnContactEdit.setVisibility(View.GONE);
    boxCompany.setVisibility(View.GONE);
    boxSharingCard.setVisibility(View.GONE);
    boxOwner.setVisibility(View.GONE);
    boxMemo.setVisibility(View.GONE);
    boxGroup.setVisibility(View.GONE);
    boxForward.setVisibility(View.GONE);
    boxSubCard.setVisibility(View.GONE);
    boxRegisteredAt.setVisibility(View.GONE);
  }

  @Override
  protected void loadAvatar() {
    txtAvatarEdit.setVisibility(View.GONE);
    // The square avatar URL fills the avatar view, while the launcher gets the list from avatars()
    // so a tap opens the photo viewer; the no-image drawable is the fallback.
    String imageUrl = card.getImage().getAvatar().getSquare();
    PhotoImageActivity.Parameter parameter = new PhotoImageActivity.Parameter(card.getImage().avatars());
    PhotoImageActivity.ImageLauncher launcher = new PhotoImageActivity.ImageLauncher(this, parameter);
    AvatarUtil.setAvatar(glideManager, imgAvatar, imageUrl, R.drawable.img_profile_noimage, launcher);
  }

  /**
   * The empty overrides below switch off base-class behaviour that does not apply to another
   * member's card.
   */
  @Override
  public void onSuccess(Oauth oauth) {

  }

  @Override
  protected void initFields() {

  }

  @Override
  protected void unregisterEventBus() {

  }

  @Override
  protected void onForwardTypeSelected(ForwardCardUtil.Type type) {

  }

  @Override
  protected void refreshGroups() {

  }
}
