/*
 * Empty marker interface taking one unbounded type parameter.
 */
package com.brilalix.healthclub;

public  interface IBaseModel<BasePresenter    > {

}
