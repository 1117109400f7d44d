/*
 * Callback for an item click that carries only a string.
 */
package com.brilalix.healthclub.listener;

public interface IOnItemOnclickListener {
    void onItemOnclick(String data);
}
