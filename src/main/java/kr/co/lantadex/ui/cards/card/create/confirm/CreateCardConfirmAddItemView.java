/*
 * A square tile that, when tapped while clickable, finishes the hosting activity with RESULT_OK
 * and a FROM_CONFIRM extra set to true. bind chooses the button label from the Type and stores the
 * clickable flag that submitResult checks.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import rx.subscriptions.CompositeSubscription;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.CreateConfirmAddItemBinding;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.view.BaseView;

public class CreateCardConfirmAddItemView
        extends BaseView {

    private boolean clickable = true;
    private CreateConfirmAddItemBinding binding;

    public CreateCardConfirmAddItemView(Context context
            , BaseActivity activity
            , CompositeSubscription subscriptions) {
        super(context, activity);

        binding = CreateConfirmAddItemBinding.inflate(
                LayoutInflater.from(context), this, true);

        // The listener stays attached permanently. Clickability is checked in submitResult at tap
        // time, so rebinding with a new flag takes effect without re-registering.
        binding.boxRoot.setOnClickListener(v -> onBoxRootClick(v));
    }

    private void onBoxRootClick(View v) {
        submitResult();
    }

    // height follows width, so the item is square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * CAMCARD, SCANSNAP and GALLERY share the gallery label; every other type uses the default
     * label.
     */
    public void bind(CreateCardConfirmActivity.Type type, boolean clickable) {
        this.clickable = clickable;

        switch (type) {
            case CAMCARD:
            case SCANSNAP:
            case GALLERY:
                binding.btnAdd.setText(R.string.create_card_confirm_add_card_gallery);
                break;
            default:
                binding.btnAdd.setText(R.string.create_card_confirm_add_card);
                break;
        }
    }

    private void submitResult() {
        if (!clickable)
            return;
        // activity is the BaseActivity passed to the constructor. The result is set before finish
        // so the calling screen receives it.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("FROM_CONFIRM", true));
        activity.finish();
    }

}
