// Stand-in for com.amap.api.maps2d.MapView (AMap 2D map SDK): a plain view, no tiles. It draws the
// markers and the own position around the camera's centre, and a tap reports the point under it as a
// map click (a flat projection: 256 px span 360 degrees at zoom 0).
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MyLocationStyle;

/**
 * Gestures never pan or zoom the map, unlike the SDK's view; the camera moves only through
 * moveCamera or state restored in onCreate. Any touch that ends, even after a drag, counts as a
 * map click at the lift point, and only between onResume and onPause. The locate-me button is a
 * plain white square: a tap on it is an ordinary map click, whereas the SDK's button moves the map
 * to the own position.
 */
public class MapView extends View {
    private final AMap map = new AMap(this::invalidate);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(232, 240, 226));
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.lat")) {
            map.moveCamera(new CameraPosition(new LatLng(savedInstanceState.getDouble("amap.lat"),
                    savedInstanceState.getDouble("amap.lng")), savedInstanceState.getFloat("amap.zoom")));
        }
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDouble("amap.lat", c.target.latitude);
        outState.putDouble("amap.lng", c.target.longitude);
        outState.putFloat("amap.zoom", c.zoom);
    }

    public void onDestroy() {
        resumed = false;
        map.setMyLocationEnabled(false);
    }

    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, map.getCameraPosition().zoom));
    }

    /** The map point under the view pixel (x, y). */
    public LatLng fromScreen(float x, float y) {
        LatLng c = map.getCameraPosition().target;
        double d = degreesPerPixel();
        return new LatLng(c.latitude - (y - getHeight() / 2f) * d, c.longitude + (x - getWidth() / 2f) * d);
    }

    private float[] toScreen(LatLng p) {
        LatLng c = map.getCameraPosition().target;
        double d = degreesPerPixel();
        return new float[]{(float) (getWidth() / 2f + (p.longitude - c.longitude) / d),
                (float) (getHeight() / 2f - (p.latitude - c.latitude) / d)};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && resumed) {
            map.click(fromScreen(event.getX(), event.getY()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Bitmap picture(BitmapDescriptor icon) {
        if (icon == null) return null;
        if (icon.getBitmap() != null) return icon.getBitmap();
        return icon.getResourceId() == 0 ? null : BitmapFactory.decodeResource(getResources(), icon.getResourceId());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getPosition() == null) continue;
            float[] p = toScreen(m.getPosition());
            Bitmap b = picture(m.icon);
            if (b != null) {
                canvas.drawBitmap(b, p[0] - b.getWidth() * m.anchorU, p[1] - b.getHeight() * m.anchorV, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
        if (map.getUiSettings().isMyLocationButtonEnabled()) { // the "locate me" button, bottom right
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawRect(getWidth() - 72, getHeight() - 72, getWidth() - 16, getHeight() - 16, paint);
        }
        Location me = map.getMyLocation();
        if (me != null) {
            MyLocationStyle style = map.getMyLocationStyle();
            float[] p = toScreen(new LatLng(me.getLatitude(), me.getLongitude()));
            float r = Math.max(16f, (float) (me.getAccuracy() / 111320.0 / degreesPerPixel()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(p[0], p[1], r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.getStrokeWidth());
            paint.setColor(style.getStrokeColor());
            canvas.drawCircle(p[0], p[1], r, paint);
            Bitmap b = picture(style.getMyLocationIcon());
            if (b != null) canvas.drawBitmap(b, p[0] - b.getWidth() / 2f, p[1] - b.getHeight() / 2f, null);
        }
    }
}
