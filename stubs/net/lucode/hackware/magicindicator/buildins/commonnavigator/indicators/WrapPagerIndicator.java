// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a filled
// rounded rectangle around the selected title's text, sliding to the next title while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Unlike the library's indicator, which lets the left and right edges follow separate start and
 * end interpolators, this stub always moves both edges linearly with the offset.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private int mVerticalPadding;
    private int mHorizontalPadding;
    private int mFillColor;
    private float mRoundRadius;
    private boolean mRoundRadiusSet;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PositionData> mPositionDataList;
    private final RectF mRect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mVerticalPadding = (int) (6 * density);
        mHorizontalPadding = (int) (10 * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mFillColor);
        float radius = mRoundRadiusSet ? mRoundRadius : mRect.height() / 2f;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    private void setRectFor(int position, float offset) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        int count = mPositionDataList.size();
        // Positions before the first title or after the last one are clamped to the nearest end
        // here. The library instead extrapolates a position beyond either end.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(count - 1, position)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(count - 1, position + 1)));
        float left = current.mContentLeft - mHorizontalPadding;
        float top = current.mContentTop - mVerticalPadding;
        float right = current.mContentRight + mHorizontalPadding;
        float bottom = current.mContentBottom + mVerticalPadding;
        float nextLeft = next.mContentLeft - mHorizontalPadding;
        float nextRight = next.mContentRight + mHorizontalPadding;
        mRect.left = left + (nextLeft - left) * offset;
        mRect.right = right + (nextRight - right) * offset;
        mRect.top = top;
        mRect.bottom = bottom;
        if (!mRoundRadiusSet) mRoundRadius = mRect.height() / 2f;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        setRectFor(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        setRectFor(position, 0f);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public int getVerticalPadding() {
        return mVerticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
    }

    public int getHorizontalPadding() {
        return mHorizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        mRoundRadiusSet = true;
    }
}
