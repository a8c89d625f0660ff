/*
 * Holds a single static on/off flag for stop-lag mode and logs each change to standard output.
 */
package me.mirator.framework.handler;

public class StopLagHandler {

    private static boolean serverStopLag = false;

    public static boolean isStopLagEnabled() {
        return serverStopLag;
    }

    /**
     * Prints a message on every call, even when the value does not change.
     */
    public static void setServerStopLag(boolean enabled) {
        if (enabled) {
            serverStopLag = true;
            System.out.println("Stop Lag mode is now enabled!");
        } else {
            serverStopLag = false;
            System.out.println("Stop Lag mode is now disabled!");
        }
    }
}
