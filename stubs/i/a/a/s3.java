// Stand-in for AdColony's JSON helpers: the ad network is not part of this project.
package i.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class s3 {
    public static boolean k(JSONObject options, String key, boolean value) {
        return put(options, key, value);
    }

    public static boolean e(JSONObject options, String key, String value) {
        return put(options, key, value);
    }

    private static boolean put(JSONObject options, String key, Object value) {
        try {
            options.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
