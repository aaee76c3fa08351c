// Stand-in for Firebase Remote Config (not served): nothing is fetched; values are the defaults the app sets, else "", 0, false.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        // Firebase turns a byte[] default into its text; String.valueOf here gives the array's
        // identity string instead.
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /** Defaults from an XML resource of entry elements, each with a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> values = new HashMap<>();
        try (XmlResourceParser xml = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String key = null;
            for (int ev = xml.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = xml.next()) {
                if (ev != XmlPullParser.START_TAG) continue;
                if (xml.getName().equals("key")) key = xml.nextText();
                else if (xml.getName().equals("value")) values.put(key, xml.nextText());
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return setDefaultsAsync(values);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String v = defaults.get(key);
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public boolean getBoolean(String key) {
        return getString(key).toLowerCase().matches("1|true|t|yes|y|on");
    }
}
