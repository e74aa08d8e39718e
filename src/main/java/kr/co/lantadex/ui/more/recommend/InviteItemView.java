/*
 * Row view for one invite option. It inflates its layout into itself and, on bind, shows the
 * pair's first value as a drawable icon and its second as a string title, with an arrow on the
 * right. Tapping the row passes the bound pair to the click listener that the adapter sets.
 */
package kr.co.lantadex.ui.more.recommend;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.binding.InviteItemBinding;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;

public class InviteItemView extends BaseItemView<Pair<Integer, Integer>> {

    private InviteItemBinding binding;

    public InviteItemView(Context context, BaseActivity activity) {
        super(context, activity, null);
        initBinding();
    }

    public InviteItemView(Context context, BaseFragment fragment) {
        super(context, fragment, null);
        initBinding();
    }

    private void initBinding() {
        // The third argument attaches the inflated layout as a child of this view, so the row
        // needs no separate parent.
        binding = InviteItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(Pair<Integer, Integer> item) {
        // The first value is a drawable id and the second a string id; RecommendActivity later
        // switches on the drawable id to pick the channel.
        final int drawableId = item.first;
        final int titleId = item.second;
        // Replaced on every bind so a recycled row reports the pair it now shows, not one from an
        // earlier position.
        setOnClickListener(v -> onItemClick(item, v));
        binding.rdsItem.setLeftArgument(new ListMenuItem.LeftArgument.TitleWithIcon(
                ContextCompat.getDrawable(context, drawableId),
                context.getString(titleId),
                true
        ));
        binding.rdsItem.setRightArgument(ListMenuItem.RightArgument.Arrow.INSTANCE);
    }

    private void onItemClick(Pair pair, View view) {
        // Read at click time, so it must be set before the user can tap; the adapter sets it on
        // every bind.
        onClickItemListener.onClickItem(pair);
    }
}
