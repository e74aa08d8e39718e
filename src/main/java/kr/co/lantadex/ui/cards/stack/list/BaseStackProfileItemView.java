/*
 * Shows one stack as a profile row: avatar, name, position/department and an organization line
 * matched against the current search. bind stores the stack and its main card, sets the click
 * handling on boxRoot, then fills the avatar and the text views. The check-mode overrides give the
 * base class this layout's checkbox and radio, pass user check changes and long presses on boxRoot
 * to it, and repaint boxRoot from the base state.
 */
package kr.co.lantadex.ui.cards.stack.list;

import android.content.Context;
import android.view.LayoutInflater;

import com.bumptech.glide.RequestManager;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.StackProfileItemBinding;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.text.StringUtils;

public class BaseStackProfileItemView<Model extends BaseStack> extends BaseCheckItemViewLong<Model> {

    protected StackProfileItemBinding binding;

    protected RequestManager glide;
    protected StackSearchModel searchModel;
    protected BaseStackCard mainCard;
    /**
     * Held as BaseStack, not Model; only getIndexVo is read from it.
     */
    protected BaseStack boundStack;

    public BaseStackProfileItemView(Context context, BaseFragment activity, rx.subscriptions.CompositeSubscription subscriptions, StackSearchModel searchModel) {
        super(context, activity, subscriptions);
        this.searchModel = searchModel;
        this.binding = StackProfileItemBinding.inflate(LayoutInflater.from(context), this, true);

        initializeView();
    }

    public void bind(Model data) {
        super.setItem(data);
        this.boundStack = data;
        this.mainCard = data.getMainCard();

        setOnClickListener(binding.boxRoot);

        bindAvatar();
        bindProfileText();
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
        binding.boxRoot.setOnLongClickListener(view -> {
            return onLongClickBoxRoot();
        });
    }

    @Override
    public void setOnCheckedChangedCheckbox() {
        binding.checkbox.setOnCheckedChangeListener((compoundButton, b) -> onCheckChangedByUser(b));
    }

    @Override
    public void setOnCheckedChangedRadio() {
        binding.radio.setOnCheckedChangeListener((compoundButton, b) -> onCheckChangedByUser(b));
    }

    @Override
    protected void updateCheckView() {
        convertBackground(this.state, isChecked(), binding.boxRoot);
    }

    protected void bindAvatar() {
        // A null main card or image falls back to an empty URL with the img_profile_noimage
        // placeholder; otherwise the avatar's square URL is passed unchanged.
        if( mainCard != null && mainCard.getImage() != null) {
            String avatarUrl = mainCard.getImage().getAvatar().getSquare();
            AvatarUtil.setAvatar(glide, binding.boxAvatar.imgAvatar, avatarUrl, R.drawable.img_profile_noimage, null);
        } else {
            AvatarUtil.setAvatar(glide, binding.boxAvatar.imgAvatar, "", R.drawable.img_profile_noimage, null);
        }
    }

    protected void bindProfileText() {
        // Unlike bindAvatar, this reads mainCard without a null check, so bind needs a stack whose
        // main card is non-null.
        CardData data = mainCard.getData();
        ViewUtils.loadTextView(binding.boxProfile.txtName, binding.boxProfile.txtName, data.getFullName());

        // Position and department are joined into one line by StringUtils.concatSlash.
        String positionText = StringUtils.concatSlash(
                data.getPosition(), data.getDepartment()
        );
        ViewUtils.loadTextView(binding.boxProfile.txtPosition, binding.boxProfile.txtPosition, positionText);

        // The company text goes to LiveStackHelper together with the stack's index info and
        // searchModel, which control how it is highlighted.
        LiveStackHelper.highlightSearchTextView(binding.boxProfile.txtOrganization, boundStack.getIndexVo(), searchModel, data.getCompany());
    }
}
