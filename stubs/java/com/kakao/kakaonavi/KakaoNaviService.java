/*
 * Stand-in for Kakao Navi SDK (not served): hands a navigation request to the KakaoNavi app
 * through its URL scheme, and opens the app's store page when it is not installed.
 */
package com.kakao.kakaonavi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class KakaoNaviService {
    private static final String NAVI_PACKAGE = "com.locnall.KimGiSa";
    private static final KakaoNaviService INSTANCE = new KakaoNaviService();

    public static KakaoNaviService getInstance() {
        return INSTANCE;
    }

    public void navigate(Context context, KakaoNaviParams params) {
        Location destination = params.getDestination();
        NaviOptions options = params.getNaviOptions();
        Uri uri = new Uri.Builder().scheme("kakaonavi-sdk").authority("navigate")
                .appendQueryParameter("name", destination.getName() == null ? "" : destination.getName())
                .appendQueryParameter("x", String.valueOf(destination.getX()))
                .appendQueryParameter("y", String.valueOf(destination.getY()))
                .appendQueryParameter("coord_type", options.getCoordType().getValue())
                .appendQueryParameter("vehicle_type", String.valueOf(options.getVehicleType().getValue()))
                .appendQueryParameter("rpoption", String.valueOf(options.getRpOption().getValue()))
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + NAVI_PACKAGE))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Neither the navigation app nor a store can take the request.
        }
    }
}
