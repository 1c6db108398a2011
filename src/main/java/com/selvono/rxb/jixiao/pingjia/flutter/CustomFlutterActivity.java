package com.selvono.rxb.jixiao.pingjia.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The evaluation pages drawn by Flutter (/notice_page, /data_analysis_page) on the engine that
 * AppApplication caches as "rxb_cached_engine_id". The route and its query-style arguments
 * ("evaluationId=..&evaluationUid=..&openType=..") come in the intent; with no engine on this host the
 * screen shows them as text.
 */
public class CustomFlutterActivity extends FlutterActivity {
    public static final String CACHED_ENGINE_ID = "rxb_cached_engine_id";
    public static final String EXTRA_ROUTE = "route";
    public static final String EXTRA_ARGUMENTS = "arguments";

    /** Opens the Flutter page {@code route} with {@code arguments}; a null context opens nothing. */
    public static void toFlutter(Context context, String route, String arguments) {
        if (context == null) return;
        Intent intent = new Intent(context, CustomFlutterActivity.class)
                .putExtra(EXTRA_ROUTE, route)
                .putExtra(EXTRA_ARGUMENTS, arguments);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getCachedEngineId() {
        return CACHED_ENGINE_ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String route = getIntent().getStringExtra(EXTRA_ROUTE);
        String arguments = getIntent().getStringExtra(EXTRA_ARGUMENTS);
        StringBuilder text = new StringBuilder(route == null ? "/" : route);
        if (arguments != null && !arguments.isEmpty()) {
            for (String pair : arguments.split("&")) text.append('\n').append(pair);
        }
        FlutterEngine engine = getFlutterEngine();
        if (engine == null || !engine.getDartExecutor().isExecutingDart()) {
            text.append("\n\n(Flutter engine not running)");
        }
        TextView view = new TextView(this);
        view.setTextIsSelectable(true);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}
