/*
 * Holds one View and derives the Context and the Glide RequestManager that the view-based
 * factories provide.
 */
package kr.co.lantadex.dagger.factory;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ViewModule {
  private View view;

  public ViewModule(View view) {
    this.view = view;
  }

  public ViewModule() { }

  View getView() {
    return view;
  }

  /**
   * Works on the argument, not the field; a null view throws NullPointerException.
   */
  Context contextOf(View view) {
    return view.getContext();
  }

  RequestManager requestManagerFor(Context context) {
    return Glide.with(context);
  }
}
