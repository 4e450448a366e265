/*
 * An AppCompat edit text that can strip emoji from typed or pasted input. When the excludeEmoji
 * style attribute is true, the constructor adds an emoji-removing input filter after any filters
 * the view already has.
 */
package com.jalmetro.common.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.appcompat.R;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import com.jalmetro.common.common.utils.StringUtil;

public class JalmeTroEditText extends AppCompatEditText {

    public JalmeTroEditText(Context context) {
        this(context, null);
    }

    public JalmeTroEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public JalmeTroEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.jalmetro.common.R.styleable.JalmeTroEditText);
        boolean excludeEmoji = typedArray.getBoolean(com.jalmetro.common.R.styleable.JalmeTroEditText_excludeEmoji, false);
        if (excludeEmoji) {
            // The filter array is copied into one a slot longer rather than replaced, so filters
            // set earlier, such as a maximum length from XML, are kept and stay ahead of the emoji
            // filter.
            InputFilter[] oldFilters = this.getFilters();
            int oldFiltersLength = oldFilters.length;
            InputFilter[] newFilters = new InputFilter[oldFiltersLength+1];
            if (oldFiltersLength > 0) {
                System.arraycopy(oldFilters, 0, newFilters, 0, oldFiltersLength);
            }
            newFilters[oldFiltersLength] = new EmojiFilter();
            this.setFilters(newFilters);
        }
        typedArray.recycle();
    }

    private class EmojiFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks the whole source text. When emoji are found, the cleaned string replaces the
            // inserted text; otherwise the input is accepted as it is.
            if (StringUtil.containsEmoji(source.toString())) {
                return StringUtil.filterEmoji(source.toString());
            }
            return source;
        }
    }

}
