/*
 * Links a presenter to its view by handing itself to init.
 */
package com.brilalix.healthclub;

public abstract class BasePresenter<V extends IBaseView> {

    public void creatConnect(V v){
        v.init(this);

    }

    public void release(){

    }
}
