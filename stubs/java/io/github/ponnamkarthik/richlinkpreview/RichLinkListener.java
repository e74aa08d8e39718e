/*
 * Stand-in for RichLinkPreview (not served): told when a shown preview is clicked.
 */
package io.github.ponnamkarthik.richlinkpreview;

import android.view.View;

public interface RichLinkListener {
    void onClicked(View view, MetaData meta);
}
