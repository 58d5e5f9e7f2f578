package com.google.android.tz;

import android.app.Application;

/**
 * The app's Application: holds the data manager, the logger and the ad service for every screen.
 */
public class AppController extends Application {
    /**
     * Null until onCreate has run.
     */
    private static AppController instance;
    /**
     * These are created along with the Application, so one of each lives for the whole process.
     */
    private final DataManager dataManager = new DataManager();
    private final AppLogger logger = new AppLogger();
    private final AdManager adManager = new AdManager();

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public AppLogger getLogger() {
        return logger;
    }

    /**
     * a() and b() return the same AdManager.
     */
    public AdManager a() {
        return adManager;
    }

    public AdManager b() {
        return adManager;
    }
}
