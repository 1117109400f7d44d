package com.brilalix.healthclub.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji and other pictographic symbols from typed or pasted text: characters outside the
 * Basic Multilingual Plane (surrogate pairs), symbol characters (e.g. ☀ ✈), invisible format
 * characters (e.g. the zero-width joiner) and emoji variation selectors. Letters, digits, CJK
 * text and punctuation pass.
 */
public class TextInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isBlocked(c)) {
                dropped = true;
            } else {
                kept.append(c);
            }
        }
        // null keeps the input unchanged
        return dropped ? kept.toString() : null;
    }

    private static boolean isBlocked(char c) {
        if (Character.isSurrogate(c)) {
            return true;
        }
        if (c >= '\uFE00' && c <= '\uFE0F') {
            return true;
        }
        int type = Character.getType(c);
        return type == Character.OTHER_SYMBOL || type == Character.FORMAT;
    }
}
