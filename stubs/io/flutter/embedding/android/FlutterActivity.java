// Stand-in for io.flutter.embedding.android.FlutterActivity (Flutter embedding). No engine draws here:
// it is a plain Activity that finds the cached engine a subclass names.
package io.flutter.embedding.android;

import android.app.Activity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    /** The id of a FlutterEngine in FlutterEngineCache that this screen uses; null for none. */
    public String getCachedEngineId() {
        return null;
    }

    public FlutterEngine getFlutterEngine() {
        String id = getCachedEngineId();
        return id == null ? null : FlutterEngineCache.getInstance().get(id);
    }
}
