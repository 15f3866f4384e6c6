/*
 * Provides two shared executors: a fixed pool of five threads and a cached pool. The cached pool
 * keeps five threads alive and adds more when those are busy. It also holds a static enabled flag
 * with a getter and a setter.
 */
package app.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public static final ExecutorService fixedPool = Executors.newFixedThreadPool(5);
    public static final ExecutorService cachedPool = createCachedPool(5);

    public static ExecutorService getFixedPool() {
        return fixedPool;
    }

    public static ExecutorService getCachedPool() {
        return cachedPool;
    }

    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static ThreadPoolExecutor createCachedPool(final int nThreads) {
        if (nThreads < 0) {
            return null;
        }
        // The SynchronousQueue hands each task straight to a thread, so when all threads are busy
        // a new one starts; threads beyond the five core ones end after 3 idle seconds.
        return new ThreadPoolExecutor(nThreads, Integer.MAX_VALUE, 3, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    }

    public static void setEnabled(boolean enabled) {
        ThreadPools.enabled = enabled;
    }
}
