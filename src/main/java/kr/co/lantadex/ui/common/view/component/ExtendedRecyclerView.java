/*
 * A RecyclerView that keeps its own list of the item decorations added to it, so they can be read
 * back and all removed at once.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView에 ItemDecoration을 관리 하기위해 별도로 Extends 함
 */
public class ExtendedRecyclerView extends RecyclerView {

    private List<ItemDecoration> decorations = new ArrayList<>();

    public ExtendedRecyclerView(Context context) {
        super(context);
    }

    public ExtendedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<ItemDecoration> getItemDecorations() {
        return decorations;
    }

    @Override
    public void addItemDecoration(ItemDecoration decor, int index) {
        super.addItemDecoration(decor, index);
        // A negative index appends, following RecyclerView's own rule, so the list order follows
        // the decoration order; only additions through this method are recorded.
        if (index < 0) {
            decorations.add(decor);
        } else {
            decorations.add(index, decor);
        }
    }

    public void clearItemDecoration() {
        // Removes each recorded decoration from the view, then empties the list.
        for (ItemDecoration itemDecoration : decorations) {
            removeItemDecoration(itemDecoration);
        }
        decorations.clear();
    }
}
