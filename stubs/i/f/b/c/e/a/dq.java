// Stand-in for the mobile ads SDK's fallback status callback: the ad network is not part of this project.
package i.f.b.c.e.a;

public final class dq implements Runnable {
    private final gq settings;
    private final i.f.b.c.a.w.c listener;

    public dq(gq settings, i.f.b.c.a.w.c listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(settings.h);
    }
}
