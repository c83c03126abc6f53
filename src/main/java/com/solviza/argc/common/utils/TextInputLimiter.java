package com.solviza.argc.common.utils;

import android.text.Editable;

/**
 * TextWatcher that keeps only the characters matching the allowed pattern (by default anything
 * but emoji) and, when enter input is disabled, drops line breaks.
 */
public class TextInputLimiter implements SimpleTextWatcher {
    private String allowedRegex = "[^\\uD800-\\uDFFF]";
    private boolean disableEnterInput;

    public void setAllowedRegex(String allowedRegex) {
        this.allowedRegex = allowedRegex;
    }

    public void setDisableEnterInput(boolean disableEnterInput) {
        this.disableEnterInput = disableEnterInput;
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = s.length() - 1; i >= 0; i--) {
            String c = String.valueOf(s.charAt(i));
            if ((disableEnterInput && (c.equals("\n") || c.equals("\r"))) || !c.matches(allowedRegex)) {
                s.delete(i, i + 1);
            }
        }
    }
}
