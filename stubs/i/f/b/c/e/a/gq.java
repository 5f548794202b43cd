// Stand-in for the mobile ads SDK's settings manager: the ad network is not part of this project.
// Initialising calls each listener added to b once with the status, then marks the SDK ready.
package i.f.b.c.e.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import i.f.b.c.a.w.b;

public final class gq {
    private static gq instance;

    /** Listeners waiting for the end of initialisation. */
    public final List<i.f.b.c.a.w.c> b = new ArrayList<>();
    /** The lock for e and f. */
    public final Object c = new Object();
    /** The SDK's client, made by d(Context). */
    public Client d;
    /** Initialisation started. */
    public boolean e;
    /** Initialisation finished. */
    public boolean f;
    /** The request configuration. */
    public final Object g = new Object();
    /** The status handed to listeners when initialisation is not available. */
    public b h;

    public static synchronized gq a() {
        if (instance == null) instance = new gq();
        return instance;
    }

    /** The SDK's version. */
    public String b() {
        return "21.0.0";
    }

    /** The status of a finished initialisation. */
    public b c() {
        return new eq(this);
    }

    public void d(Context context) {
        if (d == null) d = new Client();
    }

    /** Calls each waiting listener once with the status. */
    void finish() {
        List<i.f.b.c.a.w.c> listeners;
        synchronized (c) {
            f = true;
            e = false;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (i.f.b.c.a.w.c listener : listeners) listener.a(c());
    }

    public static final class Client {
        private fq onInitialized;

        public void y2(fq listener) {
            onInitialized = listener;
        }

        public void g2(r10 adapterCreator) {}

        public void h() {
            if (onInitialized != null) onInitialized.run();
        }

        public void d2(String applicationCode, i.f.b.c.c.b<?> wrapper) {}
    }
}
