// Stand-in for the mobile ads SDK's adapter creator: the ad network is not part of this project.
package i.f.b.c.e.a;

public final class r10 {
}
