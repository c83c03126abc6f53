/*
 * Data binding adapters that set TextView, EditText, ImageView and View properties from layout
 * attributes. Every method is static and touches only the view passed in; the one piece of kept
 * state is the input limiter that setCommonText stores in a view tag so a later binding can find
 * it. Several adapters take a boxed Boolean and do nothing on null, leaving the view as it was.
 * The span and date adapters fall back to showing the raw input text when parsing fails.
 */
package com.solviza.argc.common.binding;

import android.animation.LayoutTransition;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.ObjectsCompat;
import androidx.databinding.BindingAdapter;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SizeUtils;
import com.solviza.argc.common.R;
import com.solviza.argc.common.utils.TextInputLimiter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BindingAdapters {

    @BindingAdapter("html_text")
    public static void setHtmlText(TextView view, String text) {

        view.setText(Html.fromHtml(text));
    }

    /**
     * Applies an absolute size, given in sp, to the range named by a "start,end" string, where "^"
     * means 0 and "$" means the text length; a negative start counts back from the end only when
     * end is "$". Example: text "Price 99", position "-2,$", ratio 20 gives start 6 and end 8, so
     * "99" is drawn at 20sp.
     */
    @BindingAdapter(value = {"text_size", "text_size_pos", "text_size_ratio"}, requireAll = false)
    public static void setTextSize(TextView view, String text, String position, double ratioText) {

        try {
            SpannableString spannableString = new SpannableString(text);
            // ratioText is read as an sp value and converted to pixels.
            int sizePx = SizeUtils.sp2px((float) ratioText);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sizePx);
            // A null position or one without a comma throws here, and the catch shows the plain
            // text.
            String sp = position.split(",")[0].trim();
            String ep = position.split(",")[1].trim();
            int start = sp.equals("^") ? 0 : Integer.parseInt(sp);
            int end;
            if (ep.equals("$")) {
                end = text.length();
                start = start < 0 ? start + end : start;
            } else {
                end = Integer.parseInt(ep);
            }
            // Negative or empty ranges skip the span; an end past the text length makes setSpan
            // throw, which also ends in plain text.
            if (start < 0 || end < 0 || end <= start) {
                view.setText(text);
                return;
            }
            // INCLUSIVE_EXCLUSIVE means text later inserted at the start takes the size, while
            // text inserted at the end does not.
            spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
            view.setText(text);
        }
    }

    /**
     * A null value leaves visibility untouched instead of being treated as false.
     */
    @BindingAdapter(value = {"visibleOrGone"}, requireAll = false)
    public static void visibleOrGone(View view, Boolean visible) {

        if (visible == null) return;
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same as visibleOrGone, but INVISIBLE keeps the view's layout space.
     */
    @BindingAdapter(value = {"visibleOrInvisible"}, requireAll = false)
    public static void visibleOrInvisible(View view, Boolean visible) {

        if (visible == null) return;
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Null is ignored here too, so an unset binding keeps the current enabled state.
     */
    @BindingAdapter(value = {"enabled"}, requireAll = false)
    public static void enabled(View view, Boolean enabled) {

        if (enabled == null) return;
        view.setEnabled(enabled);
    }

    @BindingAdapter(value = {"selected"}, requireAll = false)
    public static void selected(View view, Boolean selected) {

        if (selected == null) return;
        view.setSelected(selected);
    }

    /**
     * 998 is shown as is, while 999 and above show "999+"; negative counts are shown as numbers.
     */
    @BindingAdapter(value = {"msg_count"}, requireAll = false)
    public static void count(TextView view, int count) {
        view.setText(count < 999 ? count + "" : "999+");
    }


    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative label in local time. Under 24 hours it
     * shows HH:mm or "1天前", under 30 days whole days, under 365 days months of 30 days, else years
     * of 365 days. Example: 45 days ago gives 45/30 = 1, so "1月前"; 400 days gives "1年前".
     */
    @BindingAdapter(value = {"dateFromString"}, requireAll = false)
    public static void dateFormat(TextView textView, String date) {
        SimpleDateFormat fmt = (SimpleDateFormat) DateFormat.getDateTimeInstance();
        fmt.applyPattern("yyyy-MM-dd HH:mm:ss");
        try {
            Date parsedDate = fmt.parse(date);
            if (parsedDate != null) {
                long now = System.currentTimeMillis();
                long parsedTime = parsedDate.getTime();
                long elapsed = now - parsedTime;
                long day = elapsed / TimeConstants.DAY;
                // The long casts keep 365 days in milliseconds from overflowing int; all three
                // counts are computed but only the one for the matching range is shown.
                long month = elapsed / ((long) 30 * TimeConstants.DAY);
                long year = elapsed / ((long) 365 * TimeConstants.DAY);
                if (elapsed < TimeConstants.DAY) {

                    Calendar calPre = Calendar.getInstance(); //当前时间
                    calPre.setTimeInMillis(now);
                    Calendar calendar = Calendar.getInstance(); //传入时间
                    calendar.setTimeInMillis(parsedTime);
                    // Only the day of month is compared, so 23:30 yesterday seen at 08:00 today
                    // shows "1天前", while 02:00 today shows "02:00".
                    if (calPre.get(Calendar.DAY_OF_MONTH) != calendar.get(Calendar.DAY_OF_MONTH)) {
                        textView.setText("1天前");
                    } else {
                        fmt.applyPattern("HH:mm");
                        textView.setText(fmt.format(parsedDate));
                    }
                } else if (elapsed < (long) 30 * TimeConstants.DAY) {
                    textView.setText(day + "天前");
                } else if (elapsed < (long) 365 * TimeConstants.DAY) {
                    textView.setText(month + "月前");
                } else {
                    textView.setText(year + "年前");
                }
            }
        } catch (Exception e) {
            // A malformed string makes parse throw; the raw string is then shown instead of a
            // label.
            e.printStackTrace();
            textView.setText(date);
        }
    }

    @BindingAdapter("setImageResource")
    public static void setImageResource(ImageView imageView, int res) {
        // Resource id 0 and negative ids are skipped, so an unset value keeps the current image.
        if (res <= 0) return;
        imageView.setImageResource(res);
    }

    /**
     * Builds a new rounded background on every binding, converting radius and stroke width from dp
     * to px. An unset solid color arrives as 0, which is transparent.
     */
    @BindingAdapter(value = {"shapeSolidColor", "shapeCornerRadius", "shapeStrokeColor", "shapeStrokeWidth"}, requireAll = false)
    public static void setViewBackgroundShape(View view, int shapeSolidColor, float shapeCornerRadius, int shapeStrokeColor, float shapeStrokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        float radiusPx = SizeUtils.dp2px(shapeCornerRadius);
        gradientDrawable.setCornerRadius(radiusPx);
        gradientDrawable.setColor(shapeSolidColor);
        // The stroke is added only when both width and color are non-zero.
        if (shapeStrokeWidth != 0 && shapeStrokeColor != 0) {
            float px = SizeUtils.dp2px(shapeStrokeWidth);
            gradientDrawable.setStroke((int) px, shapeStrokeColor);
        }
        view.setBackground(gradientDrawable);
    }


    /**
     * Shows the parsed string if it is non-empty, else timeMills, else the current time when
     * timeMills is 0. toFormat sets the output pattern and defaults to the input pattern, so with
     * no attributes set it prints now as "yyyy-MM-dd HH:mm:ss".
     */
    @BindingAdapter(value = {"dateFromString", "dateFromLong", "dateToString"}, requireAll = false)
    public static void dateFormat(TextView textView, String date, long timeMills, String toFormat) {
        SimpleDateFormat fmt = (SimpleDateFormat) DateFormat.getDateTimeInstance();
        Date shownDate = null;
        try {
            if (!TextUtils.isEmpty(date)) {
                fmt.applyPattern("yyyy-MM-dd HH:mm:ss");
                shownDate = fmt.parse(date);
            } else {
                if (timeMills != 0) {
                    shownDate = new Date(timeMills);
                } else {
                    shownDate = new Date();
                }
            }

            if (!TextUtils.isEmpty(toFormat)) fmt.applyPattern(toFormat);
            else fmt.applyPattern("yyyy-MM-dd HH:mm:ss");
            textView.setText(fmt.format(shownDate));
        } catch (ParseException e) {
            textView.setText(date);
        }
    }

    @BindingAdapter(value = {"layoutTransition"}, requireAll = false)
    public static void layoutTransition(ViewGroup viewGroup, Boolean enabled) {
        // Runs only above API 23; on 23 and below the call leaves any existing transition in
        // place.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // ObjectsCompat.equals treats null as not true, so null removes the transition.
            if (ObjectsCompat.equals(enabled, true)) {
                LayoutTransition layoutTransition = new LayoutTransition();
                // CHANGING is off by default in LayoutTransition, so enabling it also animates
                // size changes of the children, not only adds and removes.
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                viewGroup.setLayoutTransition(layoutTransition);
            } else {
                viewGroup.setLayoutTransition(null);
            }
        }
    }

    /**
     * Joins province, city and ad name with "·", hiding the view when the item is null or all
     * three are empty.
     */
    @BindingAdapter(value = {"poi"}, requireAll = false)
    public static void positionText(TextView textView, PoiItem item) {
        if (item == null ||
                (TextUtils.isEmpty(item.getProvinceName()) && TextUtils.isEmpty(item.getCityName()) && TextUtils.isEmpty(item.getAdName()))) {
            textView.setVisibility(View.GONE);
        } else {
            StringBuilder str = new StringBuilder();
            // A province equal to the city name is left out, so the same name is not shown twice.
            if (item.getProvinceName() != null && !item.getProvinceName().equals(item.getCityName())) {
                str.append(item.getProvinceName());
                str.append("·");
            }
            if (!TextUtils.isEmpty(item.getCityName())) {
                str.append(item.getCityName());
                str.append("·");
            }
            if (!TextUtils.isEmpty(item.getAdName())) {
                str.append(item.getAdName());
            }
            textView.setText(str.toString());
        }
    }

    /**
     * When limited is true, installs a TextInputLimiter and keeps it in a view tag; when false,
     * removes the one found in that tag. The regex is applied only when non-empty, and Enter is
     * blocked unless enableEnter is true.
     */
    @BindingAdapter(value = {"setCommonText", "setInputRegex", "setEnableEnter"}, requireAll = false)
    public static void setCommonText(EditText editText, boolean limited, String regex, boolean enableEnter) {
        if (limited) {
            // The limiter of an earlier binding is removed first, so a rebind keeps only one.
            Object old = editText.getTag(R.id.argclib_common_tag_input_limiter);
            if (old instanceof TextWatcher) editText.removeTextChangedListener((TextWatcher) old);
            TextInputLimiter textInputLimiter = new TextInputLimiter();
            if (!TextUtils.isEmpty(regex)) textInputLimiter.setAllowedRegex(regex);
            textInputLimiter.setDisableEnterInput(!enableEnter);
            editText.addTextChangedListener(textInputLimiter);
            // Storing the limiter in this tag is what lets the next binding find it and remove it.
            editText.setTag(R.id.argclib_common_tag_input_limiter, textInputLimiter);
        } else {
            Object tag = editText.getTag(R.id.argclib_common_tag_input_limiter);
            if (tag instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) tag);
            }
        }
    }


}
