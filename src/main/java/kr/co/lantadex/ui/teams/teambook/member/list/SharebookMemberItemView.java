/*
 * Renders one sharebook member as a checkable list row. bind stores the member, wires the row and
 * banish-button clicks, then fills in the avatar, the profile lines and a role badge. The profile
 * lines depend on the data present. With no team user, position and organization are hidden. With
 * a team user but no stack, the formatted mobile number goes in the position line. With a stack,
 * the main card supplies position/department and company. Banish taps are emitted to observers of
 * onBanish, row taps go to the item click listener, and the glide field filled by
 * SharebookMemberItemViewInjector is what loadAvatar hands to AvatarUtil.
 */
package kr.co.lantadex.ui.teams.teambook.member.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamMemberItemBinding;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.text.StringUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SharebookMemberItemView extends BaseCheckItemViewLong<SharebookMember> {

    /**
     * Package-private so the injector in this package can assign it directly.
     */
    RequestManager glide;
    /**
     * Field initializers run only after the super constructor returns, so this inflation reads the
     * context field already set by the base class and attaches the layout to this view.
     */
    private final TeamMemberItemBinding binding = TeamMemberItemBinding.inflate(LayoutInflater.from(context), this, true);

    private SharebookMember member;
    /**
     * A PublishSubject delivers only taps made after a subscriber attaches; nothing is replayed.
     */
    private PublishSubject<SharebookMember> banishSubject = PublishSubject.create();

    public SharebookMemberItemView(Context context, BaseFragment fragment) {
        super(context, fragment, null);
        // Runs after the binding initializer above, so anything it reaches that reads binding sees
        // the inflated layout.
        initializeView();
    }

    public Observable<SharebookMember> onBanish() {
        return banishSubject;
    }

    public void bind(SharebookMember member) {
        super.setItem(member);

        this.member = member;

        // The argument is ignored by the override below, which always wires boxRoot and the banish
        // button.
        setOnClickListener(binding.boxRoot);

        loadAvatar();
        bindProfile();
        bindBadge();
    }

    public void showBanish(boolean show) {
        binding.rdsBanish.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void loadAvatar() {
        // With no team user or no stack, an empty source is passed. When a stack exists, its main
        // card, image and avatar are chained without null checks, so each must be present.
        String src = member.getTeamUser() != null && member.getTeamUser().getStack() != null ? member.getTeamUser().getStack().getMainCard().getImage().getAvatar().getSquare() : "";
        AvatarUtil.setAvatar(glide, binding.boxAvatar.imgAvatar, src, R.drawable.img_profile_noimage, null);
    }

    private void bindProfile() {
        ViewUtils.loadTextView(binding.boxProfile.txtName, binding.boxProfile.txtName, member.getNickname());

        if (member.getTeamUser() == null) {
            binding.boxProfile.txtPosition.setVisibility(GONE);
            binding.boxProfile.txtOrganization.setVisibility(GONE);
            return;
        }

        // A team user without a stack has no card data, so the mobile number fills the position
        // slot and the organization line is hidden.
        if (member.getTeamUser().getStack() == null) {
            ViewUtils.loadTextView(binding.boxProfile.txtPosition, binding.boxProfile.txtPosition, member.getTeamUser().getMobile().format());
            binding.boxProfile.txtOrganization.setVisibility(GONE);
            return;
        }

        final CardData data = member.getTeamUser().getStack().getMainCard().getData();

        // Position and department are combined by concatSlash into a single position line.
        final String position = StringUtils.concatSlash(data.getPosition(), data.getDepartment());

        ViewUtils.loadTextView(binding.boxProfile.txtPosition, binding.boxProfile.txtPosition, position);
        ViewUtils.loadTextView(binding.boxProfile.txtOrganization, binding.boxProfile.txtOrganization, data.getCompany());
    }

    private void bindBadge() {
        // getRole is dereferenced directly, so it must be non-null. The admin check comes first,
        // so an admin who is also master shows only the admin badge.
        if (member.getRole().equals("admin")) {
            binding.boxProfile.txtBadge.setVisibility(View.VISIBLE);
            binding.boxProfile.txtBadge.setText(R.string.word_admin);
            binding.boxProfile.txtBadge.setTextColor(ContextCompat.getColor(context, R.color.contents150));
            binding.boxProfile.txtBadge.setBackgroundResource(R.drawable.round_bg_contents150_stroke);
        } else if (member.getTeamUser() != null && member.getTeamUser().isMaster()) {
            binding.boxProfile.txtBadge.setVisibility(View.VISIBLE);
            binding.boxProfile.txtBadge.setText(R.string.word_master);
            binding.boxProfile.txtBadge.setTextColor(ContextCompat.getColor(context, R.color.contents999));
            binding.boxProfile.txtBadge.setBackgroundResource(R.drawable.bg_name_badge_silver);
        } else {
            binding.boxProfile.txtBadge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateCheckView() {
        // A missing silent checkable counts as unchecked, giving the normal background.
        boolean isActivate = getSilentCheckable() != null && getSilentCheckable().isChecked();

        convertBackground(BaseItemView.State.NORMAL, isActivate, binding.boxRoot);
    }

    @Override
    protected boolean shouldConsumeClick() {
        // If the base class has not consumed the click, the bound member is forwarded to the
        // listener, and the click is reported consumed either way.
        if (super.shouldConsumeClick()) return true;

        if (onClickItemListener != null) {
            onClickItemListener.onClickItem(member);
        }

        return true;
    }

    /**
     * 기본적으로 boxRoot 를 이용하기 때문에 binding.boxRoot 를 명시해줌
     */
    @Override
    protected void setOnClickListener(View view) {
        super.setOnClickListener(binding.boxRoot);

        // Re-set on every bind, replacing the previous listener on a recycled row.
        binding.rdsBanish.setOnClickListener(this::onBanishClick);
    }

    private void onBanishClick(View v) {
        // Emits the member field as it is at tap time, so a recycled row reports the member it was
        // last bound to.
        banishSubject.onNext(member);
    }

    @Override
    public void setCheckbox() {
        checkBox = binding.checkbox;
    }

    @Override
    public void setRadio() {
        radioButton = binding.radio;
    }

    @Override
    public void setOnLongClickBoxRoot() {
        // The long-press result comes from the base onLongClickBoxRoot, and that boolean decides
        // whether the event is consumed.
        binding.boxRoot.setOnLongClickListener(this::onItemClicked);
    }

    private boolean onItemClicked(View v) {
        return onLongClickBoxRoot();
    }

    @Override
    public void setOnCheckedChangedCheckbox() {
        binding.checkbox.setOnCheckedChangeListener(this::onCheckboxChanged);
    }

    private void onCheckboxChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox and the radio button both feed the same base handler, so either control
        // counts as a user-driven check change.
        onCheckChangedByUser(isChecked);
    }

    @Override
    public void setOnCheckedChangedRadio() {
        binding.radio.setOnCheckedChangeListener(this::onRadioChanged);
    }

    private void onRadioChanged(CompoundButton buttonView, boolean isChecked) {
        onCheckChangedByUser(isChecked);
    }
}
