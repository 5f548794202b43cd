// Stand-in for the mobile ads SDK's initialization-complete listener: the ad network is not part of this project.
package i.f.b.c.a.w;

public interface c {
    void a(b status);
}
