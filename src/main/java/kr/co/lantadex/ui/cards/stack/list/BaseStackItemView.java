/*
 * Shows one stack as a design-system CardListItem row that can be checked or selected by radio.
 * bind stores the stack and its main card, then puts the card's front image on the right and, on
 * the left, the name, position/department and a company or search-based line. The check-mode hooks
 * give the base class the row's own check and radio buttons and send user check changes and long
 * presses back to it. updateCheckView repaints the row from the base class's state.
 */
package kr.co.lantadex.ui.cards.stack.list;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;

import com.bumptech.glide.RequestManager;
import com.dranotra.designsystem.component.card.CardListItem;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.StackItemBinding;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.manager.url.CardUrlManager;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.text.StringUtils;

public class BaseStackItemView<Model extends BaseStack> extends BaseCheckItemViewLong<Model> {

    /**
     * Inflated and attached to this view in the constructor before initializeView runs.
     */
    protected StackItemBinding binding;

    protected RequestManager glide;
    protected StackSearchModel searchModel;
    protected BaseStackCard mainCard;
    /**
     * Typed as Model so subclasses get their own stack type; replaced on every bind, because the
     * view is reused.
     */
    protected Model boundStack;

    public BaseStackItemView(Context context, DialogHost host, rx.subscriptions.CompositeSubscription subscriptions, StackSearchModel searchModel) {
        super(context, host, subscriptions);
        this.searchModel = searchModel;
        this.binding = StackItemBinding.inflate(LayoutInflater.from(context), this, true);

        initializeView();
    }

    /**
     * Sets boundStack and mainCard before bindImage and bindLeftArgument, which both read them.
     */
    public void bind(Model data) {
        super.setItem(data);
        this.boundStack = data;
        this.mainCard = data.getMainCard();

        setOnClickListener(binding.getRoot());

        bindImage();
        bindLeftArgument();
    }


    @Override
    public void setCheckbox() {
        checkBox = binding.rdsCardItem.getCheckButton();
    }

    @Override
    public void setRadio() {
        radioButton = binding.rdsCardItem.getRadioButton();
    }

    @Override
    public void setOnLongClickBoxRoot() {
        binding.getRoot().setOnLongClickListener(view -> {
            return onLongClickBoxRoot();
        });
    }

    @Override
    public void setOnCheckedChangedCheckbox() {
        binding.rdsCardItem.getCheckButton().setOnCheckedChangeListener((compoundButton, b) -> onCheckChangedByUser(b));
    }

    @Override
    public void setOnCheckedChangedRadio() {
        binding.rdsCardItem.getRadioButton().setOnCheckedChangeListener((compoundButton, b) -> onCheckChangedByUser(b));
    }

    @Override
    protected void updateCheckView() {
        convertBackground(this.state, isChecked(), binding.rdsCardItem);
    }

    protected void bindImage() {
        String imageUrl = null;
        // If the front image is flagged empty, imageUrl stays null and only the empty-card
        // drawable is passed. Otherwise the preview path, with null turned into an empty string,
        // is made into a URL by CardUrlManager.
        if (!mainCard.getImage().getFront().getEmpty()) {
            String front = StringUtils.nullToEmpty(mainCard.getImage().getFront().getPreview());
            imageUrl = CardUrlManager.get().requestUrl(front);
        }
        binding.rdsCardItem.setRightArgument(
            new CardListItem.RightArgument.CardWithDefaultImage(R.drawable.image_cardlist_emptycard, imageUrl)
        );
    }

    protected void bindLeftArgument() {
        CardData cardData = mainCard.getData();
        // With no index info, the company name, or null if there is none; with index info, a
        // spannable that LiveStackHelper builds from it and searchModel.
        SpannableString indexedSearchString = boundStack.getIndexVo() == null
            ? cardData.getCompany() != null
                ? new SpannableString(cardData.getCompany())
                : null
            : LiveStackHelper.getSearchSpannableString(boundStack.getIndexVo(), searchModel);

        binding.rdsCardItem.setLeftArgument(
            new CardListItem.LeftArgument.Item(
                cardData.getFullName(),
                StringUtils.concatSlash(cardData.getPosition(), cardData.getDepartment()),
                indexedSearchString,
                null,
                false
            )
        );
    }
}
