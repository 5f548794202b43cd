// Stand-in for the mobile ads SDK's banner size: the ad network is not part of this project.
package i.f.b.c.a;

public final class g_2 {
    /** The size used when the screen's size is unknown. */
    public static final g_2 i_4 = new g_2(-1, 50);

    /** Width and height in dp. */
    public final int a;
    public final int b;
    /** Set on an anchored adaptive size. */
    public boolean n;

    public g_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
