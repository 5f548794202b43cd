// Stand-in for the mobile ads SDK's initialization status: the ad network is not part of this project.
package i.f.b.c.e.a;

public final class eq implements i.f.b.c.a.w.b {
    /** Whether initialisation had finished when the status was taken. */
    public final boolean ready;

    public eq(gq settings) {
        this.ready = settings.f;
    }
}
