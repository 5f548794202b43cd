// Stand-in for the mobile ads SDK's initialization status: the ad network is not part of this project.
package i.f.b.c.a.w;

import java.util.Map;

public interface b {
    /** Each adapter's name and whether it is ready. */
    Map<String, Boolean> a();
}
