/*
 * Stand-in for the analytics SDK's settings (see stats.StatsSdk): the switches the app sets.
 */
package stats.config;

public class StatsConfig {
    private boolean crashEnabled;
    private boolean logEnabled;

    public void setCrashEnabled(boolean enabled) {
        crashEnabled = enabled;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public boolean isCrashEnabled() {
        return crashEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
