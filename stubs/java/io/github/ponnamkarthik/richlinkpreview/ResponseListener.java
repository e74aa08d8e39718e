/*
 * Stand-in for RichLinkPreview (not served): told on the main thread what RichPreview.getPreview
 * found, or why it failed.
 */
package io.github.ponnamkarthik.richlinkpreview;

public interface ResponseListener {
    void onData(MetaData metaData);

    void onError(Exception e);
}
