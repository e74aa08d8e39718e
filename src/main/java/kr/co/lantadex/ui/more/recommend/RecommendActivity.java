/*
 * Lists five invite channels (Kakao, Facebook, SMS, email, other) and starts the chosen invite.
 * The base class's fromSource picks both the toolbar title and the item labels, while each item's
 * drawable id is what later identifies the channel in onInviteSelected. A PATH_KEY extra of
 * "facebook" or "kakao" makes onCreate start that invite right away, once the list and providers
 * are set up.
 */
package kr.co.lantadex.ui.more.recommend;

import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.manager.RecommendTracker;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.social.FacebookProvider;
import kr.co.lantadex.ui.social.KakaoShare;
import kr.co.lantadex.util.intent.InviteShareUtil;
import kr.co.lantadex.util.text.StringUtils;

public class RecommendActivity extends BaseActivity {

    /**
     * Intent extra naming a channel to open at once; only "facebook" and "kakao" have any effect
     * in autoInvite.
     */
    public static final String PATH_KEY = "PATH_KEY";
    /**
     * Compared against fromSource to choose the title and labels; any other value keeps the
     * default title and leaves the list empty.
     */
    public static final String FROM_RECOMMEND = "FROM_RECOMMEND";
    public static final String FROM_INVITE = "FROM_INVITE";

    /**
     * Filled by RecommendActivity_MembersInjector and used only for the Kakao invite.
     */
    KakaoShare kakao;
    FacebookProvider facebook;

    @BindView(R.id.list) RecyclerView recyclerView;

    private InviteAdapter adapter;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recommend);

        ButterKnife.bind(this);

        // Order matters: path must be read before the check below, and facebook (setupViews) must
        // exist before autoInvite can call into it.
        initState();
        setupViews();
        setupToolbar();

        if(!StringUtils.isEmpty(path)) {
            autoInvite();
        }
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        // A source matching neither case keeps whatever title the base class set.
        String fromSource = this.fromSource;
        switch (fromSource) {
            case FROM_RECOMMEND:
                setToolbarTitle(R.string.recommend_title);
                break;
            case FROM_INVITE:
                setToolbarTitle(R.string.word_invite_do);
                break;
        }
    }

    private void initState() {
        path = getIntent().getStringExtra(PATH_KEY);
    }

    private void setupViews() {
        facebook = new FacebookProvider(baseActivity, null);
    }

    private void setupToolbar() {
        // Both sources use the same five drawables in the same order and differ only in label
        // strings, so click dispatch is identical for both.
        List<Pair<Integer, Integer>> items = new ArrayList<>();
        String fromSource = this.fromSource;
        switch (fromSource) {
            case FROM_RECOMMEND:
                items.add(new Pair<>(R.drawable.image_brand_kakaotalk_color, R.string.word_kakao_talk));
                items.add(new Pair<>(R.drawable.image_brand_facebook_color, R.string.word_facebook));
                items.add(new Pair<>(R.drawable.icon_message_m, R.string.word_sms));
                items.add(new Pair<>(R.drawable.icon_mail_m, R.string.word_email));
                items.add(new Pair<>(R.drawable.icon_link_m, R.string.word_etc));
                break;
            case FROM_INVITE:
                items.add(new Pair<>(R.drawable.image_brand_kakaotalk_color, R.string.invite_by_kakao));
                items.add(new Pair<>(R.drawable.image_brand_facebook_color, R.string.invite_by_facebook));
                items.add(new Pair<>(R.drawable.icon_message_m, R.string.invite_by_sms));
                items.add(new Pair<>(R.drawable.icon_mail_m, R.string.invite_by_email));
                items.add(new Pair<>(R.drawable.icon_link_m, R.string.invite_by_etc));
                break;
        }

        adapter = new InviteAdapter(context, baseActivity);
        // Click path: row view, then this listener, then onItemSelected, then onInviteSelected.
        adapter.setOnClickItemListener(item -> onItemSelected(item));
        adapter.addAll(items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    private void onItemSelected(Pair item) {
        // The raw Pair is cast back; first holds the drawable id that names the channel.
        final int drawableId = (int) item.first;
        onInviteSelected(drawableId);
    }

    private void onInviteSelected(int drawableId) {
        // Dispatch is by drawable id, so each icon must stay unique among the list items. Every
        // branch passes "sidenav" as the source to the invite call.
        switch (drawableId) {
            case R.drawable.image_brand_kakaotalk_color:
                RecommendTracker.get().click("sidenav", "kakao");
                kakao.invite(viewContract, "sidenav");
                break;
            case R.drawable.image_brand_facebook_color:
                facebook.invite(viewContract, "sidenav");
                break;
            case R.drawable.icon_message_m:
                RecommendTracker.get().click("sidenav", "sms");
                InviteShareUtil.inviteBySms(context, viewContract, "sidenav");
                break;
            case R.drawable.icon_mail_m:
                RecommendTracker.get().click("sidenav", "email");
                InviteShareUtil.inviteByEmail(context, viewContract, "sidenav");
                break;
            case R.drawable.icon_link_m:
                RecommendTracker.get().click("sidenav", "etc");
                InviteShareUtil.inviteByEtc(context, viewContract, "sidenav");
                break;
        }
    }

    private void autoInvite() {
        // Reuses the tap dispatch; for example "kakao" runs the same branch as tapping the Kakao
        // row, tracking call included. Any other string does nothing.
        switch (path) {
            case "facebook":
                onInviteSelected(R.drawable.image_brand_facebook_color);
                break;
            case "kakao":
                onInviteSelected(R.drawable.image_brand_kakaotalk_color);
                break;
        }
    }
}
