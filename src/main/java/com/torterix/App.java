/*
 * Builds the AppOpenManager once per process and keeps it in a public field where tests reach it.
 */
package com.torterix;

import android.app.Application;

import com.torterix.Constant.AppOpenManager;

/**
 * The app's start: creates the app-open ad manager.
 */
public class App extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
