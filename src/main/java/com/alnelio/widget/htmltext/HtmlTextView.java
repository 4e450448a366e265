/*
 * Renders any text set on this view as HTML and lets an optional listener take over link taps. The
 * view watches its own text, so every setText reaches afterTextChanged. That method turns newlines
 * into line breaks, parses the HTML into spans and writes the result back while the watcher is
 * detached. When a listener is registered, each URL span is swapped for a clickable span that
 * calls it, so the listener must be set before the text for its links to be wrapped.
 */
package com.alnelio.widget.htmltext;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Html textView
 */
public class HtmlTextView extends TextView implements TextWatcher {

    private IClickHtmlUrlListener mListener = null;

    public interface IClickHtmlUrlListener {
        public void onClickHtmlUrlListener(View view, SpannableStringBuilder strBuilder, URLSpan span);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod is what makes clickable spans react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is left as is and is not parsed.
        if (!"".equals(s.toString())) {
            setTextViewHTML(s.toString());
        }
    }

    public void setOnClickHtmlUrlListener(IClickHtmlUrlListener listener) {
        mListener = listener;
    }

    /**
     * Sets the text from a Html formatted string.
     *
     * @param text HTML-formatted text to set.
     */
    private void setTextViewHTML(String text) {
        String html = parseContent(text);

        CharSequence sequence;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            sequence = Html.fromHtml(html);
        }

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

        // Without a listener the URL spans stay in place, so taps follow their default link
        // handling.
        if (mListener != null) {
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            for (final URLSpan span : urls) {
                makeLinkClickable(strBuilder, span);
            }
        }
        // Detaching first stops setText from firing afterTextChanged again, which would re-parse
        // the already rendered text in a loop.
        removeTextChangedListener(this);
        setText(strBuilder);
        addTextChangedListener(this);
    }

    private String parseContent(String content) {
        if (!"".equals(content) && content != null) {
            // HTML parsing treats newlines as plain whitespace, so "a\nb" would show as "a b",
            // while "a<br>b" keeps the break.
            content = content.replace("\n", "<br>");
        }
        return content;
    }

    /**
     * To set different link strings in one TextView (makeing part of the Html
     * content as link)
     */
    private void makeLinkClickable(final SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Hands the tap to the listener, then reports the click to analytics tracking.
                mListener.onClickHtmlUrlListener(view, strBuilder, span);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        // The new span reuses the original range and flags, and the URL span is removed so a tap
        // runs only the listener, not the span's own link handling.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
}
