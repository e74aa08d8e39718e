/*
 * Shows a team's invite screen: a list of four share channels, then a confirmation dialog for the
 * issued link, then sharing through the chosen channel. newInstance packs the team, a completion
 * flag, a log category and up to three optional log payloads into the arguments, and initFields
 * unpacks them in onCreateView. Tapping a row passes the current invite code and the row's icon id
 * to TeamInvitePresenter, which answers through setInviteCode and showLink. Confirming the link
 * dialog builds the share text from remote config and sends it according to the channel name.
 * Entry and share clicks are logged only when a log category was given.
 */
package kr.co.lantadex.ui.teams.team.invite;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamInviteBinding;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.log.FromPayload;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload;
import kr.co.lantadex.data.entity.log.team.TeamMemberCountPayload;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.more.recommend.InviteAdapter;
import kr.co.lantadex.ui.social.KakaoShare;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.InviteShareUtil;

public class TeamInviteFragment extends BaseFragment implements TeamInvitePresenter.TeamInviteView {

    @Inject
    TeamInvitePresenter presenter;

    @Inject
    InviteAdapter adapter;

    @Inject
    KakaoShare kakaoShareHelper;

    /**
     * Valid only between onCreateView and onDestroyView, and null outside that span.
     */
    private TeamInviteBinding binding;

    private Team team;

    private boolean complete;

    /**
     * The last code the presenter delivered. It is null until setInviteCode first runs, and
     * issueInviteCode passes that null on a first tap.
     */
    private InviteCode inviteCode;

    /**
     * Stays null when no log category is passed, which turns off both the entry log and the
     * inviteClick log.
     */
    private TeamLogger logger = null;

    @Nullable
    private TeamMemberCountPayload memberCountPayload = null;

    @Nullable
    private FromPayload fromPayload = null;

    @Nullable
    private TeamLandingPayload landingPayload = null;

    /////////////////////////////////////////////////////

    public static TeamInviteFragment newInstance(Team team,
                                                 boolean complete,
                                                 String logCategory,
                                                 @Nullable TeamMemberCountPayload memberCountPayload,
                                                 @Nullable FromPayload fromPayload,
                                                 @Nullable TeamLandingPayload landingPayload) {
        // A null payload is stored as a null parcelable and read back as null by initFields, so
        // callers may pass null for any of the three.
        Bundle bundle = new Bundle();
        bundle.putParcelable("TEAM_INTENT_KEY", team);
        bundle.putBoolean("COMPLETE_KEY", complete);
        bundle.putString("LOG_CATEGORY_KEY", logCategory);
        bundle.putParcelable("LOG_MEMBER_COUNT_PAYLOAD_KEY", memberCountPayload);
        bundle.putParcelable("LOG_FROM_PAYLOAD_KEY", fromPayload);
        bundle.putParcelable("LOG_LANDING_PAYLOAD_KEY", landingPayload);

        TeamInviteFragment fragment = new TeamInviteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = TeamInviteBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // Sets team before the toolbar setup that follows. setDefaultToolbar calls team.getName()
        // and would throw if team were still null.
        initFields();
        setupToolbar(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupList();

        // Fires once per view creation, so a recreated view logs entry again.
        if (logger != null) {
            logger.log("entry", null, buildPayloads());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the destroyed view hierarchy. binding must not be used again until the next
        // onCreateView.
        binding = null;
    }

    /////////////////////////////////////////////////////

    /**
     * 기본 툴바 설정
     */
    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        setToolbarTitle(R.string.team_invite_member);
        setToolbarSubTitle(team.getName());
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    /////////////////////////////////////////////////////

    private void initFields() {
        // Assumes arguments exist, which holds when the fragment comes from newInstance.
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        // The presenter receives the team here, before any row can be tapped.
        presenter.setTeam(team);

        complete = getArguments().getBoolean("COMPLETE_KEY");
        String logCategory = getArguments().getString("LOG_CATEGORY_KEY");
        if (logCategory != null) logger = new TeamLogger(logCategory);
        memberCountPayload = getArguments().getParcelable("LOG_MEMBER_COUNT_PAYLOAD_KEY");
        fromPayload = getArguments().getParcelable("LOG_FROM_PAYLOAD_KEY");
        landingPayload = getArguments().getParcelable("LOG_LANDING_PAYLOAD_KEY");
    }

    private void setupList() {
        // Each pair is (drawable id, string id). The drawable id is also the value handed to the
        // presenter for that row: tapping SMS passes R.drawable.icon_message_m.
        List<Pair<Integer, Integer>> items = new ArrayList<>();
        items.add(new Pair(R.drawable.image_brand_kakaotalk_color, R.string.invite_by_kakao));
        items.add(new Pair(R.drawable.icon_message_m, R.string.invite_by_sms));
        items.add(new Pair(R.drawable.icon_mail_m, R.string.invite_by_email));
        items.add(new Pair(R.drawable.icon_link_m, R.string.invite_by_etc));

        adapter.setOnClickItemListener(this::issueInviteCode);
        // The injected adapter outlives the view, so without this check a second onViewCreated
        // after onDestroyView would append the four rows again.
        if (adapter.getItemCount() == 0) adapter.addAll(items);

        binding.list.setHasFixedSize(true);
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.setAdapter(adapter);
    }

    private void issueInviteCode(Pair<Integer, Integer> item) {
        // Passes whatever inviteCode is held at this moment, which is null before the first
        // setInviteCode or may be left over from an earlier issue, plus the row's icon id.
        presenter.issue(inviteCode, item.first);
    }

    /////////////////////////////////////////////////////

    //Impl: TeamInvitePresenter.TeamInviteView
    @Override
    public void setInviteCode(InviteCode inviteCode) {
        this.inviteCode = inviteCode;
    }

    //Impl: TeamInvitePresenter.TeamInviteView
    @Override
    public void showLink(String inviteUrl, String channel) {
        TeamInviteLinkDialog dialog = TeamInviteLinkDialog.newInstance(inviteCode, inviteUrl, channel);
        // Subscribes before showing the dialog because the dialog's PublishSubject does not
        // replay, and a confirmation emitted before subscribing would be lost. Errors are only
        // printed.
        subscription.add(dialog.onInvite().subscribe(aVoid -> onInviteConfirmed(inviteUrl, channel, aVoid), Throwable::printStackTrace));
        showDialog(dialog);
    }

    /////////////////////////////////////////////////////

    private void onInviteConfirmed(String inviteUrl, String channel, Void ignored) {
        // Turns any RuntimeException from building or sending the share into a generic error toast
        // instead of a crash. This covers a missing config key, config JSON that is not an object,
        // or a null channel reaching the switch.
        try {
            shareInvite(inviteUrl, channel);
        } catch (RuntimeException e) {
            e.printStackTrace();
            showToast(R.string.error_common);
        }
    }

    private void shareInvite(String inviteUrl, String channel) {
        RemoteConfig remoteConfig = RemoteConfigManager.getConfig("team_invite_config");
        JsonElement configJson = RemoteConfigManager.getConfigJson("team_invite_config");

        String text = String.format(ResourceUtil.getString(R.string.invite_team), team.getName());
        // get returns null for an absent key, and the getAsString call then throws, which
        // onInviteConfirmed catches.
        String bottomText = configJson.getAsJsonObject().get("btm_text_link").getAsString();

        String first = remoteConfig.getText();
        String second = bottomText;
        String third = inviteUrl;
        // Example: config text "Join us", bottom text "Tap below" and url "u" give "Join us\n\nTap
        // below\n\nu". Email uses this body with the invitation line passed separately, and SMS
        // and etc put the invitation line and a blank line in front of it.
        String fullText = first + "\n\n" + second + "\n\n" + third;

        // A channel other than these four sends nothing, but the code still goes on to the log
        // below.
        switch (channel) {
            case "kakao":
                // Kakao uses the button text instead of the link text and leaves the URL out of
                // the message body. The URL goes to send as its own argument, alongside the
                // team_join button label.
                second = configJson.getAsJsonObject().get("btm_text_btn").getAsString();
                String btmText = first + "\n\n" + second;
                String btnText = context.getString(R.string.team_join);
                kakaoShareHelper.send(text + "\n\n" + btmText, btnText, inviteUrl);
                break;
            case "email":
                InviteShareUtil.sendToEmail(context, null, text, fullText);
                break;
            case "sms":
                InviteShareUtil.sendToSms(context, new String[]{}, text + "\n\n" + fullText);
                break;
            case "etc":
                InviteShareUtil.sendTo(context, text + "\n\n" + fullText);
                break;
        }

        // Logged only after the switch finishes, so a share that throws records no inviteClick
        // event.
        if (logger != null) {
            logger.log("inviteClick",
                    toChannelName(channel),
                    buildPayloads());
        }
    }

    /**
     * Maps each of the four known channel strings to itself and any other value to an empty
     * string.
     */
    private String toChannelName(String channel) {
        String channelName = "";
        switch (channel) {
            case "kakao":
                channelName = "kakao";
                break;
            case "email":
                channelName = "email";
                break;
            case "sms":
                channelName = "sms";
                break;
            case "etc":
                channelName = "etc";
                break;
        }
        return channelName;
    }

    private List<Payload> buildPayloads() {
        ArrayList<Payload> payloads = new ArrayList<>();
        // TeamPayload always comes first, then the optional payloads in member count, from,
        // landing order. With only fromPayload set, the list is [TeamPayload(team id),
        // fromPayload].
        payloads.add(new TeamPayload(team.getId()));
        if (memberCountPayload != null) payloads.add(memberCountPayload);
        if (fromPayload != null) payloads.add(fromPayload);
        if (landingPayload != null) payloads.add(landingPayload);
        return payloads;
    }
}
