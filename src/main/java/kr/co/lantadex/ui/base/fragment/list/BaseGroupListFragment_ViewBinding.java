/*
 * Fills the fragment's three string fields from resources: the two sort labels, and the starting
 * sort option, which takes the name-sort label.
 */
package kr.co.lantadex.ui.base.fragment.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import kr.co.lantadex.R;

// Generated code from Butter Knife. Do not modify!
public class BaseGroupListFragment_ViewBinding implements Unbinder {
  @Deprecated
  public BaseGroupListFragment_ViewBinding(BaseGroupListFragment target, View source) {
    // Takes the context from the view and resolves the same resources.
    this(target, source.getContext());
  }

  public BaseGroupListFragment_ViewBinding(BaseGroupListFragment target, Context context) {
    Resources res = context.getResources();
    target.SORT_NAME = res.getString(R.string.word_sort_name);
    target.SORT_CREATED_AT = res.getString(R.string.word_sort_created_at);
    target.sortOption = res.getString(R.string.word_sort_name);
  }

  @Override
  public void unbind() {
  }
}
