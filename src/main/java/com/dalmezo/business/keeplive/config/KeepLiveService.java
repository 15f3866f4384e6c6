/*
 * Both methods are called from LocalService's lifecycle callbacks on the main thread.
 */
package com.dalmezo.business.keeplive.config;

/**
 * The work kept alive: onWorking when the keep-alive service runs, onStop when it stops.
 */
public interface KeepLiveService {
    void onWorking();

    void onStop();
}
