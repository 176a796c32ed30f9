/*
 * Fans incoming callbacks out to five delegates, one per implemented interface. Each overridden
 * method reads the matching field and forwards the same arguments, and does nothing when that
 * delegate is null. The method a sets all five delegates together and can be called again to swap
 * or clear them. Every method, including a, is synchronized on this instance, so a forwarded call
 * never sees a half-updated set of delegates. A delegate that blocks therefore also delays a and
 * the other callbacks.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import adlifecycle.AdEventListener;
import adlifecycle.LifecycleListener;
import adsclient.ClickListener;

public class ll implements ClickListener, j9, LifecycleListener, k9, AdEventListener {
    /**
     * The fields are public, so assignments made directly to them bypass the lock that a uses.
     */
    public ClickListener s;
    public j9 t;
    public LifecycleListener u;
    public k9 v;
    public AdEventListener w;

    @Override
    public final synchronized void C() {
        ClickListener s = this.s;
        if (s != null) {
            s.C();
            return;
        }
    }

    @Override
    public final synchronized void L2() {
        LifecycleListener u = this.u;
        if (u != null) {
            u.L2();
            return;
        }
    }

    @Override
    public final synchronized void L3() {
        LifecycleListener u = this.u;
        if (u != null) {
            u.L3();
            return;
        }
    }

    @Override
    public final synchronized void Q() {
        LifecycleListener u = this.u;
        if (u != null) {
            u.Q();
            return;
        }
    }

    @Override
    public final synchronized void S(String str, Bundle bundle) {
        j9 t = this.t;
        if (t != null) {
            t.S(str, bundle);
            return;
        }
    }

    /**
     * Null arguments are accepted; a null slot turns the callbacks routed to it into no-ops.
     */
    public final synchronized void a(ClickListener s, j9 t, LifecycleListener u, k9 v, AdEventListener w) {
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }

    @Override
    public final synchronized void g() {
        AdEventListener w = this.w;
        if (w != null) {
            w.g();
            return;
        }
    }

    @Override
    public final synchronized void h(String str, String str2) {
        k9 v = this.v;
        if (v != null) {
            v.h(str, str2);
            return;
        }
    }

    @Override
    public final synchronized void m3(int i) {
        LifecycleListener u = this.u;
        if (u != null) {
            u.m3(i);
            return;
        }
    }

    @Override
    public final synchronized void s1() {
        LifecycleListener u = this.u;
        if (u != null) {
            u.s1();
            return;
        }
    }

    @Override
    public final synchronized void u3() {
        LifecycleListener u = this.u;
        if (u != null) {
            u.u3();
            return;
        }
    }
}
