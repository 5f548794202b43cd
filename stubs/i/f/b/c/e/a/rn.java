// Stand-in for the mobile ads SDK's flag store: the ad network is not part of this project.
package i.f.b.c.e.a;

public final class rn {
    public static final rn a = new rn();

    public final Reader d = new Reader();

    public static final class Reader {
        public <T> T a(ir<T> flag) {
            return flag.b;
        }
    }
}
