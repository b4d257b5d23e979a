/*
 * Builds threads that all share the name and daemon flag given at construction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads with one name, as daemons or not.
 */
public final class ThreadFactoryNamed implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public ThreadFactoryNamed(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        // Daemon threads do not keep the JVM alive once every non-daemon thread has ended.
        thread.setDaemon(daemon);
        return thread;
    }
}
