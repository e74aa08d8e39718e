/*
 * A list row that shows one group of a sharebook and opens the import screen for that sharebook
 * and group when the group box is tapped. bind stores the sharebook and group that a later tap
 * sends as intent extras, so bind has to run before the row can be tapped. setCheckMode dims the
 * row and also blocks the tap, so the look and the behaviour stay in step.
 */
package kr.co.lantadex.ui.teams.teambook.group;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import kr.co.lantadex.binding.StackImportToGroupItemBinding;
import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.teams.teambook.group.imports.ImportSharebookStackToGroupActivity;
import kr.co.lantadex.util.intent.ActivityStarter;

import rx.subscriptions.CompositeSubscription;

public class SharebookStackImportToGroupItemView extends BaseView {

    private boolean checkMode = false;

    private StackImportToGroupItemBinding binding;

    private Sharebook sharebook;
    private SharebookGroup group;

    public SharebookStackImportToGroupItemView(Context context, BaseFragment fragment, CompositeSubscription subscriptions) {
        super(context, fragment);

        // Inflating with attachToParent true makes the layout this view's child, and the binding
        // keeps references to its views.
        binding = StackImportToGroupItemBinding.inflate(LayoutInflater.from(context), this, true);

        binding.boxGroup.setOnClickListener(this::onGroupClick);
    }

    private void onGroupClick(View v) {
        openImportActivity();
    }

    public void bind(Sharebook sharebook, SharebookGroup group, boolean showBorder) {
        this.sharebook = sharebook;

        this.group = group;

        // GONE rather than INVISIBLE, so no space is reserved for the border when it is off.
        binding.border.setVisibility(showBorder ? VISIBLE : GONE);

        // 특수 그룹 id(-1, -2)는 표시하지 않음
        if (group == null || group.getId() == -1L || group.getId() == -2L) {
            binding.boxRoot.setVisibility(GONE);
        } else {
            binding.boxRoot.setVisibility(VISIBLE);

            binding.boxGroup.setVisibility(VISIBLE);
        }
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;

        updateDimming(checkMode);
    }

    private void updateDimming(boolean visible) {
        // An alpha of 0.3 while check mode is on; back to fully opaque when it is off.
        binding.boxRoot.setAlpha(visible ? 0.3F : 1F);
    }

    private void openImportActivity() {
        // In check mode a tap does nothing, which matches the dimmed look set by setCheckMode.
        if (checkMode) {
            return;
        }

        startActivity();
    }

    private void startActivity() {
        // The sharebook is passed as a parcelable extra, and the group only as its long id.
        Intent intent = new Intent(context, ImportSharebookStackToGroupActivity.class)
                .putExtra("SHAREBOOK_INTENT_KEY", sharebook)
                .putExtra("GROUP_INTENT_KEY", group.getId());

        ActivityStarter.startActivity(context, intent);
    }

}
