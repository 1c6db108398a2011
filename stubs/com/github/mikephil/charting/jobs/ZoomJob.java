// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: zooms the
// viewport by factors and centres it on a value. Jobs come from a static pool (field "pool", which the
// app replaces by reflection).
package com.github.mikephil.charting.jobs;

import android.graphics.Matrix;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ZoomJob extends ViewPortJob {
    private static ObjectPool<ZoomJob> pool;

    static {
        pool = ObjectPool.create(1, new ZoomJob(null, 0, 0, 0, 0, null, null, null));
        pool.setReplenishPercentage(0.5f);
    }

    protected float scaleX;
    protected float scaleY;
    protected YAxis.AxisDependency axisDependency;

    public static ZoomJob getInstance(ViewPortHandler viewPortHandler, float scaleX, float scaleY, float xValue, float yValue,
                                      Transformer trans, YAxis.AxisDependency axis, View v) {
        ZoomJob result = pool.get();
        result.mViewPortHandler = viewPortHandler;
        result.scaleX = scaleX;
        result.scaleY = scaleY;
        result.xValue = xValue;
        result.yValue = yValue;
        result.mTrans = trans;
        result.axisDependency = axis;
        result.view = v;
        return result;
    }

    public static void recycleInstance(ZoomJob instance) {
        pool.recycle(instance);
    }

    public ZoomJob(ViewPortHandler viewPortHandler, float scaleX, float scaleY, float xValue, float yValue, Transformer trans,
                   YAxis.AxisDependency axis, View v) {
        super(viewPortHandler, xValue, yValue, trans, v);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.axisDependency = axis;
    }

    @Override
    public void run() {
        if (mViewPortHandler != null && mTrans != null) {
            Matrix save = mViewPortHandler.zoom(scaleX, scaleY);
            mViewPortHandler.refresh(save, view, false);
            // Centres with centerViewPort, not the library's translation by half the visible axis
            // range, so axisDependency is never read.
            centerOnValue();
            // The library casts the view without testing it.
            if (view instanceof BarLineChartBase) ((BarLineChartBase<?>) view).calculateOffsets();
            if (view != null) view.postInvalidate();
        }
        release();
        recycleInstance(this);
    }

    @Override
    protected ObjectPool.Poolable instantiate() {
        return new ZoomJob(null, 0, 0, 0, 0, null, null, null);
    }
}
