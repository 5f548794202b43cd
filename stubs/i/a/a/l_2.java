// Stand-in for AdColony's app options: the ad network is not part of this project.
package i.a.a;

import org.json.JSONObject;

public final class l_2 {
    /** The options, by name. */
    public final JSONObject d = new JSONObject();
}
