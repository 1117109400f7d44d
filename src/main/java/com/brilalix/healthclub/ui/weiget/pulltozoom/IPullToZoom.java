/*
 * Contract for a pull-to-zoom view: it exposes its root view of type T, a zoom view and a header
 * view, reads its settings from a TypedArray, and reports four states: hidden header, parallax,
 * zoom enabled and zooming. Implementations decide how these combine.
 */
package com.brilalix.healthclub.ui.weiget.pulltozoom;

import android.content.res.TypedArray;
import android.view.View;

public interface IPullToZoom<T extends View> {
    public T getPullRootView();

    public View getZoomView();

    public View getHeaderView();

    public void handleStyledAttributes(TypedArray a);

    public boolean isHideHeader();

    public boolean isParallax();

    public boolean isPullToZoomEnabled();

    public boolean isZooming();
}
