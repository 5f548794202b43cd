// Stand-in for the mobile ads SDK's initialization callback: the ad network is not part of this project.
package i.f.b.c.e.a;

public final class fq implements Runnable {
    private final gq settings;

    public fq(gq settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        settings.finish();
    }
}
