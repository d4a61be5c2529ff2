// Stand-in for Minecraft's Util: the shared background worker pool.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;

public class Util {
    public static ExecutorService backgroundExecutor() {
        return ForkJoinPool.commonPool();
    }
}
