/*
 * A TextView that treats every non-empty text it is given as HTML and shows the rendered result. A
 * text watcher on the view reparses the text after each change. Newlines become line breaks, and
 * the markup is turned into spans. When a link listener is set, each URL span is replaced by a
 * clickable span that passes the original span to that listener. The watcher is removed while the
 * rendered text is set, then added back.
 */
package com.jalmetro.common.common.widget.htmltext;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HtmlTextView extends TextView implements TextWatcher {

    private IClickHtmlUrlListener mListener = null;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a link movement method, taps on the clickable spans would not reach their
        // onClick.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty string is skipped, so clearing the text leaves it empty rather than parsing
        // nothing.
        if (!"".equals(s.toString())){
            setTextViewHTML(s.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public interface IClickHtmlUrlListener{
        void onClickHtmlUrlListener(View view, SpannableStringBuilder strBuilder, URLSpan span);
    }

    public void setOnClickHtmlUrlListener(IClickHtmlUrlListener listener) {
        this.mListener = listener;
    }

    /**
     * Pipeline: newline conversion, HTML parsing, optional replacement of link spans, then setting
     * the result back on the view.
     */
    private void setTextViewHTML(String add_message) {

        add_message = parseContent(add_message);
        Spanned htmlSpan;
        // API 24 and above use the mode-taking overload; older versions have only the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlSpan = Html.fromHtml(add_message, Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlSpan = Html.fromHtml(add_message);
        }

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(htmlSpan);
        // Links are rerouted only if a listener is already set when the text changes; setting a
        // listener later does not affect text already shown, which keeps plain URL spans.
        if (mListener != null) {
            URLSpan[] urls = strBuilder.getSpans(0, htmlSpan.length(), URLSpan.class);
            for (URLSpan span : urls) {
                makeLinkClickable(strBuilder, span);
            }
        }
        // detach the watcher so that setting the parsed text does not trigger parsing again
        this.removeTextChangedListener(this);
        this.setText(strBuilder);
        this.addTextChangedListener(this);
    }

    /**
     * HTML parsing treats a raw newline as whitespace, so each one is turned into a break tag. For
     * example, "a\nb" becomes "a<br>b".
     */
    private String parseContent(String add_message){
        if(!"".equals(add_message) && add_message != null){
            add_message =add_message.replace("\n", "<br>");
        }
        return add_message;
    }

    /**
     * Puts a clickable span on exactly the range and flags of the URL span, then removes the URL
     * span so that only one handler responds. A click first calls the listener with the original
     * span, then reports the click to the analytics helper.
     */
    private void makeLinkClickable(final SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                mListener.onClickHtmlUrlListener(view ,strBuilder, span);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

}
