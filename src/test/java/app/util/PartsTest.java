/*
 * Checks the small shared value types and wiring classes one test each: lazy creation, pair
 * equality, failure results, the version constant, screen defaults, call forwarding to interface
 * delegates, and routing of results to a callback by kind.
 */
package app.util;

import static org.junit.Assert.*;

import app.notes.CallbackDispatcher;
import app.notes.ResultCallback;
import app.screen.ScreenConfig;

import com.google.android.gms.internal.ads.ll;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import results.Result;
import tasks.TaskHolder;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void lazyHolderInitialisesOnce() {
        // An array element can change inside the lambda, so runs counts how many times the
        // initializer has run.
        int[] runs = {0};
        LazyHolder lazy = new LazyHolder(() -> "v" + ++runs[0]);
        // Calling toString before getValue must not run the initializer; the later "v1" and count
        // of 1 prove it did not.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.toString());
        assertEquals(1, runs[0]);
    }

    @Test
    public void pairComparesBothValuesInOrder() {
        assertEquals(new Pair(null, "b"), new Pair(null, "b"));
        // With null first, the hash equals the second value's hash, so null contributes nothing to
        // the hash.
        assertEquals("b".hashCode(), new Pair(null, "b").hashCode());
        // Swapping the two values must change the hash, so the hash depends on position.
        assertNotEquals(new Pair("a", "b").hashCode(), new Pair("b", "a").hashCode());
        assertNotEquals(new Pair(null, "b"), new Pair("b", null));
        assertEquals("(null, b)", new Pair(null, "b").toString());
    }

    @Test
    public void failureHoldsItsException() {
        IllegalStateException e = new IllegalStateException("boom");
        Failure failure = new Failure(e);
        assertSame(e, ResultUtils.exceptionOrNull(failure));
        // Any value that is not a Failure yields null.
        assertNull(ResultUtils.exceptionOrNull("value"));
        assertEquals(new Failure(e), failure);
        assertEquals("Failure(java.lang.IllegalStateException: boom)", failure.toString());
        assertThrows(NullPointerException.class, () -> new Failure(null));
    }

    @Test
    public void semanticVersionIs1_8_22() {
        SemanticVersion version = new SemanticVersion();
        assertEquals(0, version.compareTo(SemanticVersion.CURRENT));
        assertEquals(SemanticVersion.CURRENT, version);
        assertEquals("1.8.22", version.toString());
        // compareTo casts its argument, so comparing with a String that has the same text throws.
        assertThrows(ClassCastException.class, () -> version.compareTo("1.8.22"));
    }

    @Test
    public void screenConfigFallsBackToDefaults() {
        ScreenConfig config = new ScreenConfig(RuntimeEnvironment.getApplication());
        assertFalse(config.hasFlag);
        assertEquals(0, config.paddingSmall + config.paddingMedium + config.paddingLarge);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, config.density, 0f);
        assertEquals(5, ScreenConfig.DEFAULT_RATIO);
    }

    @SuppressWarnings("unchecked")
    private static <T> T as(Object o) {
        return (T) o;
    }

    @Test
    public void llForwardsToItsDelegatesAndDropsWithoutThem() {
        List<String> log = new ArrayList<>();
        // The proxy implements every interface of the forwarder and logs each call's method name,
        // plus its argument list when there are arguments. The ternary returns null whichever way
        // add answers.
        Object o = Proxy.newProxyInstance(getClass().getClassLoader(), ll.class.getInterfaces(),
                (proxy, method, args) -> log.add(method.getName() + (args == null ? "" : Arrays.asList(args))) ? null : null);
        ll forwarder = new ll();
        forwarder.a(as(o), as(o), as(o), as(o), as(o));
        Runnable all = () -> {
            forwarder.C(); forwarder.S("n", null); forwarder.L2(); forwarder.L3(); forwarder.Q();
            forwarder.m3(4); forwarder.s1(); forwarder.u3(); forwarder.h("a", "b"); forwarder.g();
        };
        all.run();
        // Each of the ten calls must appear once, in call order, with its arguments.
        assertEquals(Arrays.asList("C", "S[n, null]", "L2", "L3", "Q", "m3[4]", "s1", "u3", "h[a, b]", "g"), log);
        // With all five arguments null, running the same ten calls again must leave the log at ten
        // entries.
        forwarder.a(null, null, null, null, null);
        all.run();
        assertEquals(10, log.size());
    }

    @Test
    public void callbackDispatcherReachesTheCallbackByKind() {
        List<Result> got = new ArrayList<>();
        ResultCallback callback = got::add;
        Result result = new Result(1, "x");
        // Kind 0 is given a TaskHolder wrapping the callback, while kind 1 is given the callback
        // itself; a null result is passed through as is.
        new CallbackDispatcher(new TaskHolder(callback), 0).dispatch(result);
        new CallbackDispatcher(callback, 1).dispatch(null);
        assertEquals(Arrays.asList(result, null), got);
        // Kind 0 with a bare callback fails on the cast before the callback runs, which is why got
        // still holds two entries.
        assertThrows(ClassCastException.class, () -> new CallbackDispatcher(callback, 0).dispatch(result));
        assertEquals(2, got.size());
    }
}
