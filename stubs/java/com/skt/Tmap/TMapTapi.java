/*
 * Stand-in for SK T map's TMapTapi (the T map SDK is not served by any registry). The API key is
 * checked by SK's licence service, which has no local counterpart, so the stand-in refuses every
 * key (SKTMapApikeyFailed, on a worker thread). invokeRoute hands the route to
 * an installed T map app through its URL scheme.
 */
package com.skt.Tmap;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class TMapTapi {
    public interface OnAuthenticationListenerCallback {
        void SKTMapApikeySucceed();

        void SKTMapApikeyFailed(String errorMsg);
    }

    private static final String TMAP_PACKAGE = "com.skt.tmap.ku";

    private final Context context;
    private OnAuthenticationListenerCallback authenticationListener;

    public TMapTapi(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnAuthenticationListener(OnAuthenticationListenerCallback listener) {
        authenticationListener = listener;
    }

    public void setSKTMapAuthentication(final String apiKey) {
        final OnAuthenticationListenerCallback listener = authenticationListener;
        if (listener == null) return;
        final String reason = apiKey == null || apiKey.isEmpty() ? "No API key" : "API key refused: no T map key service";
        new Thread(() -> listener.SKTMapApikeyFailed(reason), "TMapAuthentication").start();
    }

    /** Starts route guidance in the T map app; false when the app is not installed. */
    public boolean invokeRoute(String name, float longitude, float latitude) {
        Uri uri = new Uri.Builder().scheme("tmap").authority("route")
                .appendQueryParameter("goalname", name == null ? "" : name)
                .appendQueryParameter("goalx", String.valueOf(longitude))
                .appendQueryParameter("goaly", String.valueOf(latitude))
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) return false;
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Where the T map app can be installed from. */
    public ArrayList<String> getTMapDownUrl() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("market://details?id=" + TMAP_PACKAGE);
        urls.add("https://play.google.com/store/apps/details?id=" + TMAP_PACKAGE);
        return urls;
    }
}
