// Stand-in for the mobile ads SDK's object wrapper: the ad network is not part of this project.
package i.f.b.c.c;

public final class b<T> {
    public final T a;

    public b(T value) {
        this.a = value;
    }
}
