/*
 * Restricts edited text to a non-negative decimal with a cap on digits and on places after the
 * point, optionally clamped to a minimum and maximum. The text is recorded before each change.
 * After the change, text that fails the pattern is reverted to that copy, a value out of range is
 * replaced by the bound at the set precision, and leading zeros are trimmed.
 */
package com.solviza.argc.common.utils;

import android.text.Editable;

import com.blankj.utilcode.util.ObjectUtils;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

public class DecimalInputLimiter implements SimpleTextWatcher {
    private String originText;
    private int limitLength;
    private int precision;
    private Double maxValue;
    private Double minValue;

    public DecimalInputLimiter(int limitLength, int precision) {
        this.limitLength = limitLength;
        this.precision = precision;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This pre-change copy is what invalid input reverts to.
        originText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Skips the checks when nothing changed or the field was cleared, so an empty field is
        // allowed.
        if (Objects.equals(originText, text) || text.isEmpty()) {
            return;
        }
        int length = text.length();
        int dotIndex = text.lastIndexOf(".");
        // Counts the digits after the last dot. For example, limitLength 8 and the text "123.45"
        // give dotLength 2, so up to 6 integer digits are allowed.
        int dotLength = dotIndex >= 0 ? length - dotIndex - 1 : 0;
        int maxIntL = limitLength - dotLength;
        /*
         * 是否允许小数的正则因子，需处理dotIndex == limitLength的情况，
         * 否则当小数点在末，限制0位小数时，因为占位了一个字符位，会导致不能继续输入小数位的bug
         */
        int suffixesLength = precision > 0 && dotIndex != limitLength ? 1 : 0;
        // 主要正则表达式，当不符合要求时，直接赋回原始值，不可抛异常，否则会导致进入死循环
        boolean checkFlag = text.matches(String.format(Locale.ROOT, "^\\d{1,%d}(\\.\\d{0,%d}){0,%d}$", maxIntL, precision, suffixesLength));
        if (!checkFlag) {
            text = originText;
        } else {
            // A value above maxValue is replaced by maxValue rounded half-up to the set precision.
            // For example, max 100 with precision 2 gives "100.00".
            if (maxValue != null
                    && Double.parseDouble(text) > maxValue) {
                text = new BigDecimal(maxValue)
                        .setScale(precision, BigDecimal.ROUND_HALF_UP)
                        .toPlainString();
            } else if (minValue != null
                    && Double.parseDouble(text) < minValue) {
                text = new BigDecimal(minValue)
                        .setScale(precision, BigDecimal.ROUND_HALF_UP)
                        .toPlainString();
            } else {
                // 处理第一位输入为 0 时，第二位输入不为小数点时，后面只能输入小数点或者只能输入第一位0
                checkFlag = text.matches("^0+\\d*\\.?\\d+");
                // This is reached only for in-range text with a leading zero followed by more
                // digits. The zeros collapse to one, and that zero is dropped when no point
                // follows it: "007" becomes "07" and then "7", while "00.5" becomes "0.5".
                if (checkFlag) {
                    text = text.replaceAll("^0+", "0");
                    checkFlag = text.startsWith("0") && !text.startsWith("0.");
                    if (checkFlag && text.length() > 1) {
                        text = text.substring(1);
                    }
                }
            }
        }
        // Writes back only when the text changed. The clear and the append each re-enter this
        // watcher: the clear stops at the empty check, and the appended text is checked again.
        if (!ObjectUtils.equals(text, s.toString())) {
            s.clear();
            s.append(text);
        }
    }
}
