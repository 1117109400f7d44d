/*
 * Single-method callback that reports, as a boolean, whether a child can scroll.
 */
package com.brilalix.healthclub.ui.weiget.gridview;

public interface OnChildScrollListener {
     boolean isChildScroll();

}
