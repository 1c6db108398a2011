package com.selvono.rxb.home.XueQingFenXi.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes and fills the avatars of a CoverView: one ImageView per item, bordered in colorStr.
 */
public abstract class CoverAdapter<T> {
    protected final String colorStr;

    public CoverAdapter(String colorStr) {
        this.colorStr = colorStr;
    }

    /** A new view for one item. */
    public abstract ImageView generateImageView(Context context);

    /** Shows the item in its view. */
    public abstract void onDisplayImage(Context context, ImageView imageView, T t);
}
