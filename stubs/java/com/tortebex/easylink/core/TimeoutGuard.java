// Stand-in for the EasyLink SDK's timeout guard (com.tortebex.easylink, served by no registry): keeps
// the timeout, in seconds, of the exchange with the terminal that is under way.
package com.tortebex.easylink.core;

public class TimeoutGuard {

    private static volatile int timeout;

    public static void setTimeout(int seconds) {
        timeout = seconds;
    }

    public static int getTimeout() {
        return timeout;
    }
}
