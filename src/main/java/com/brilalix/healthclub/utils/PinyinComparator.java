/*
 * Compares customers by their index letter, treating a missing letter as "#" and ordering "#"
 * after every other letter.
 */
package com.brilalix.healthclub.utils;

import com.brilalix.healthclub.common.beangson.BeanCustomer;

import java.util.Comparator;

/**
 * Orders customers by their index letter (sortLetters) A to Z, with "#" last.
 */
public class PinyinComparator implements Comparator<BeanCustomer.CustListBean> {

    @Override
    public int compare(BeanCustomer.CustListBean o1, BeanCustomer.CustListBean o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        // Any two letters other than "#" compare as strings, so "A" sorts before "B".
        return l1.compareTo(l2);
    }
}
