/*
 * ButterKnife binding for RecommendActivity: the constructor finds the R.id.list view and assigns
 * it to recyclerView, and unbind clears that field. unbind works once; a second call throws.
 */
package kr.co.lantadex.ui.more.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class RecommendActivity_ViewBinding implements Unbinder {
    private RecommendActivity target;

    public RecommendActivity_ViewBinding(RecommendActivity target) {
        // The single-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
        this.target = target;

        // Throws with a message naming the field if the layout has no such view or it is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
