// Stand-in for the mobile ads SDK's initialization status: the ad network is not part of this project.
package i.f.b.c.a.w;

public interface b {
}
