// Stand-in for the mobile ads SDK's flag: the ad network is not part of this project.
package i.f.b.c.e.a;

public final class ir<T> {
    /** The value the flag has when nothing sets it. */
    public final T b;

    public ir(T defaultValue) {
        this.b = defaultValue;
    }
}
