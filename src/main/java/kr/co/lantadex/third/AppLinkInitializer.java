/*
 * Wraps the asynchronous deferred app link fetch in an Observable, and each subscription starts
 * its own fetch. When the callback returns, any target URI is stored in InstallParams.deepLink
 * before the subscriber gets true and completion.
 */
package kr.co.lantadex.third;

import android.content.Context;
import android.net.Uri;

import com.facebook.applinks.AppLinkData;

import kr.co.lantadex.data.entity.third.InstallParams;

import rx.Observable;
import rx.Subscriber;

/**
 * 디퍼드 App link 데이터를 가져와 InstallParams 에 딥링크를 세팅하는 역할
 */
public class AppLinkInitializer {

    public static Observable<Boolean> initSession(Context context) {
        return Observable.unsafeCreate(
                subscriber -> {
                    AppLinkInitializer.fetchDeferredAppLink(context, subscriber);
                }
        );

    }

    private static void fetchDeferredAppLink(Context context, Subscriber subscriber) {
        AppLinkData.fetchDeferredAppLinkData(context,
                appLinkData -> AppLinkInitializer.handleDeferredAppLink(subscriber, appLinkData));
    }

    private static void handleDeferredAppLink(Subscriber subscriber, AppLinkData appLinkData) {

        if(appLinkData != null) {
            Uri targetUri = appLinkData.getTargetUri();
            if(targetUri != null) {
                InstallParams.deepLink = targetUri;
            }
        }

        // Emits true whether or not a link or URI was found, so a startup chain waiting on this
        // continues either way.
        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
