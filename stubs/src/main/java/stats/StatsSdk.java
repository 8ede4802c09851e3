/*
 * Stand-in for the analytics SDK that runs before the user's consent (vendor not identifiable, not
 * served). It reports to the vendor's servers, which cannot be had: it keeps whether it is running.
 */
package stats;

import android.app.Application;

import stats.config.StatsConfig;

public class StatsSdk {
    private static boolean running;

    public static void init(Application application, StatsConfig config) {
        running = true;
    }

    public static void stop(Application application) {
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }
}
