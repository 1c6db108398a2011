// Stand-in for io.flutter.embedding.engine.FlutterEngine (Flutter embedding; the engine and its
// libflutter.so cannot run on a JVM). No engine: it keeps its Dart executor.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
        if (context == null) throw new NullPointerException("context");
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Ends the engine: it runs no Dart code any more. */
    public void destroy() {
        dartExecutor.stop();
    }
}
