/*
 * Two distinct int flag constants, 0x1 and 0x2, for refresh versus load.
 */
package com.brilalix.healthclub.ui.weiget.gridview;

public class RefreshParams {
    public static final int REFRESH_DATA = 0x1;
    public static final int LOAD_DATA = 0x2;
}
