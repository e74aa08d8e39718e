/*
 * Renders one team member row (avatar, name, position line, highlighted organization line and an
 * admin or master badge) and reports banish-button clicks as a stream of members. The constructor
 * inflates the layout into this view and runs initializeView. bind must then be called with a
 * member before any click is reported, because both the item click and the banish click read the
 * stored member. The base class's check, radio and long-click hooks are pointed at this layout's
 * checkbox, radio button and root box.
 */
package kr.co.lantadex.ui.teams.team.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamMemberItemBinding;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.decoration.ViewUtils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class TeamMemberItemView extends BaseCheckItemViewLong<TeamMember> {
    @Inject RequestManager requestManager;

    private TeamMemberItemBinding binding;
    private TeamMember member;

    /**
     * Each banish click pushes the member bound at that moment; subscribers see only clicks made
     * after they subscribe.
     */
    private final PublishSubject<TeamMember> clickSubject = PublishSubject.create();
    private final SearchModel searchModel;

    /**
     * Callers get the subject itself, so every later banish click reaches them without further
     * wiring.
     */
    public Observable<TeamMember> onBanish() {
        return clickSubject;
    }

    public TeamMemberItemView(
        Context context,
        BaseFragment fragment,
        CompositeSubscription subscription,
        SearchModel searchModel) {

        super(context, fragment, subscription);
        this.searchModel = searchModel;

        // Passing true attaches the inflated layout to this view, making the binding's root a
        // child of this item view.
        binding = TeamMemberItemBinding.inflate(LayoutInflater.from(context), this, true);
        initializeView();
    }

    public void bind(TeamMember member) {
        // The base class and the local field end up holding the same member; the click handlers
        // below read the field.
        setItem(member);
        this.member = member;

        setOnClickListener(binding.boxRoot);
        binding.rdsBanish.setOnClickListener(this::onBanishClicked);

        bindAvatar();
        bindProfile();
        bindBadge();
    }

    private void onBanishClicked(View v) {
        emitBanish();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button leaves no empty space in the row.
     */
    public void showBanish(boolean show) {
        binding.rdsBanish.setVisibility(show ? VISIBLE : GONE);
    }

    private void bindAvatar() {
        // The image stays empty unless the member has both a team user and a stack, in which case
        // the main card's square avatar is used.
        String cardImage = "";
        if (member.getTeamUser() != null && member.getTeamUser().getStack() != null) {
            cardImage = member.getTeamUser().getStack().getMainCard().getImage().getAvatar().getSquare();
        }

        // The no-image drawable resource is passed to AvatarUtil together with the image string.
        AvatarUtil.setAvatar(requestManager, binding.boxAvatar.imgAvatar, cardImage, R.drawable.img_profile_noimage, null);
    }

    private void bindProfile() {
        ViewUtils.loadTextView(binding.boxProfile.txtName, binding.boxProfile.txtName, member.getNickname());

        // Three cases, decided by how much is known about the member. With no team user, the
        // position line is hidden. With a team user but no stack, the position line shows the
        // mobile number. Otherwise it shows the main card's position and department.
        if (member.getTeamUser() == null) {
            binding.boxProfile.txtPosition.setVisibility(GONE);
            LiveStackHelper.highlightSearchTextView(binding.boxProfile.txtOrganization, member.getIndexVo(), searchModel);

        } else if (member.getTeamUser().getStack() == null) {
            // Without a main card the mobile number takes the position line
            ViewUtils.loadTextView(binding.boxProfile.txtPosition, binding.boxProfile.txtPosition, member.getTeamUser().getMobile().format());
            LiveStackHelper.highlightSearchTextView(binding.boxProfile.txtOrganization, member.getIndexVo(), searchModel);

        } else {
            CardData card = member.getTeamUser().getStack().getMainCard().getData();
            // The main card's position and department are joined by StringUtils.concatSlash into
            // one position line.
            String position = StringUtils.concatSlash(card.getPosition(), card.getDepartment());

            ViewUtils.loadTextView(binding.boxProfile.txtPosition, binding.boxProfile.txtPosition, position);
            // Only this branch passes the card's company to the highlight call; the other two pass
            // just the index value and search model.
            LiveStackHelper.highlightSearchTextView(binding.boxProfile.txtOrganization, member.getIndexVo(), searchModel, card.getCompany());
        }
    }

    private void bindBadge() {
        // Admin is checked before master, so a member who is both shows only the admin badge. Both
        // badges use the same text colour and outlined background.
        if (member.isAdmin()) {
            binding.boxProfile.txtBadge.setVisibility(VISIBLE);
            binding.boxProfile.txtBadge.setText(R.string.word_team_admin);
            binding.boxProfile.txtBadge.setTextColor(ContextCompat.getColor(context, R.color.contents150));
            binding.boxProfile.txtBadge.setBackgroundResource(R.drawable.round_bg_contents150_stroke);

        } else if (member.isMaster()) {
            binding.boxProfile.txtBadge.setVisibility(VISIBLE);
            binding.boxProfile.txtBadge.setText(R.string.word_master);
            binding.boxProfile.txtBadge.setTextColor(ContextCompat.getColor(context, R.color.contents150));
            binding.boxProfile.txtBadge.setBackgroundResource(R.drawable.round_bg_contents150_stroke);

        } else {
            // The badge is hidden explicitly because the adapter rebinds reused rows, which may
            // still show an earlier member's badge.
            binding.boxProfile.txtBadge.setVisibility(GONE);
        }
    }

    @Override protected void updateCheckView() {
        // A missing checkable counts as unchecked; the resulting flag and the base class state
        // pick the root box's background.
        boolean checked = getSilentCheckable() != null && getSilentCheckable().isChecked();

        convertBackground(state, checked, binding.boxRoot);
    }

    /**
     * The base class gets the first chance at the click. If it does not take it, the item listener
     * receives the bound member. True is returned in both cases.
     */
    @Override protected boolean shouldConsumeClick() {
        if (!super.shouldConsumeClick()) {
            if (onClickItemListener != null) {
                onClickItemListener.onClickItem(member);
            }
        }

        return true;
    }

    private void emitBanish() {
        clickSubject.onNext(member);
    }

    @Override public void setCheckbox() {
        // Points the base class's checkBox field at this layout's checkbox.
        checkBox = binding.checkbox;
    }

    @Override public void setRadio() {
        // Points the base class's radioButton field at this layout's radio button.
        radioButton = binding.radio;
    }

    private boolean onRootLongClicked(View v) {
        return onLongClickBoxRoot();
    }

    /**
     * Long clicks on the root box go to the base class's onLongClickBoxRoot, whose result decides
     * whether the long click is consumed.
     */
    @Override public void setOnLongClickBoxRoot() {
        binding.boxRoot.setOnLongClickListener(this::onRootLongClicked);
    }

    @Override public void setOnCheckedChangedCheckbox() {
        // Checkbox and radio changes both end in onCheckChangedByUser with the new checked flag.
        binding.checkbox.setOnCheckedChangeListener(this::onCheckboxChanged);
    }

    private void onCheckboxChanged(CompoundButton buttonView, boolean isChecked) {
        onCheckChangedByUser(isChecked);
    }

    @Override public void setOnCheckedChangedRadio() {
        binding.radio.setOnCheckedChangeListener(this::onRadioChanged);
    }

    private void onRadioChanged(CompoundButton buttonView, boolean isChecked) {
        onCheckChangedByUser(isChecked);
    }
}
