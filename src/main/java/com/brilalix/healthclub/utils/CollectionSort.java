/*
 * Holds a comparator that orders numeric strings by their int value, ascending or descending.
 */
package com.brilalix.healthclub.utils;

import java.util.Comparator;

public class CollectionSort {

    static class Str2IntComparator implements Comparator<String> {
        private boolean reverseOrder;

        public Str2IntComparator(boolean reverseOrder) {
            this.reverseOrder = reverseOrder;
        }

        @Override
        public int compare(String arg0, String arg1) {
            // Parses both strings on every compare, so a non-numeric string throws
            // NumberFormatException. For example, "3" vs "10" gives -7 ascending and 7 reversed.
            return reverseOrder ? Integer.parseInt(arg1) - Integer.parseInt(arg0) : Integer.parseInt(arg0) - Integer.parseInt(arg1);
        }
    }

}
