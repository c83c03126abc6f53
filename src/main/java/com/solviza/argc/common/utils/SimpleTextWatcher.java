/*
 * Lets a TextWatcher be written as a lambda for afterTextChanged, because the other two callbacks
 * do nothing.
 */
package com.solviza.argc.common.utils;

import android.text.TextWatcher;

@FunctionalInterface
public interface SimpleTextWatcher extends TextWatcher {
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
