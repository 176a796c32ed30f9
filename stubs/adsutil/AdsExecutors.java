// Stand-in for the Google Mobile Ads SDK's executors. No flag ever routes work here; if it did,
// the task would run at once on the calling thread, as the stand-ins start no threads.
package adsutil;

import java.util.concurrent.Executor;

public class AdsExecutors {
    public static final Executor background = Runnable::run;
    public static final Executor secondary = Runnable::run;
}
