/*
 * Views receive their presenter through init, called by creatConnect.
 */
package com.brilalix.healthclub;

public interface IBaseView<P extends BasePresenter> {

    public void init(P presenter);

}
