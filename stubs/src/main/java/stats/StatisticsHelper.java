/*
 * Stand-in for the analytics SDK's event call (see stats.StatsSdk): events go nowhere, the SDK's
 * server cannot be had.
 */
package stats;

public class StatisticsHelper {
    public static void onEvent(String eventId) {
    }
}
