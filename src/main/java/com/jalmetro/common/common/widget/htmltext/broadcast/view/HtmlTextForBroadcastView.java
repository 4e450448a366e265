/*
 * A broadcast text view: an HTML text view whose link taps go to a presenter, which chooses
 * between opening a given page and firing a view intent. The constructor creates the presenter
 * around this view and registers the view as its own link listener, so links in any text set later
 * are clickable. Page requests are passed on to an outside listener if one is set. Intent requests
 * are started from the view's context, and any failure is shown as a toast.
 */
package com.jalmetro.common.common.widget.htmltext.broadcast.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.widget.htmltext.HtmlTextView;
import com.jalmetro.common.common.widget.htmltext.broadcast.presenter.HtmlTextForBroadcastPresenter;
import com.jalmetro.common.common.widget.htmltext.broadcast.presenter.IHtmlTextForBroadcastPresenter;

import java.util.Map;

public class HtmlTextForBroadcastView extends HtmlTextView implements IHtmlTextForBroadcastView, HtmlTextView.IClickHtmlUrlListener {

    private IHtmlTextForBroadcastPresenter mPresenter = null;
    private HtmlTextClickListener mHtmlTextClickListener;

    /**
     * These calls must come before any text is set, because link spans are rerouted only while a
     * listener is present.
     */
    public HtmlTextForBroadcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化
        this.setPresenter(new HtmlTextForBroadcastPresenter(this));
        this.setOnClickHtmlUrlListener(this);
    }

    public void setHtmlTextClickListener(HtmlTextClickListener htmlTextClickListener) {
        mHtmlTextClickListener = htmlTextClickListener;
    }

    @Override
    public void setPresenter(IHtmlTextForBroadcastPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onClickHtmlUrlListener(View view, SpannableStringBuilder strBuilder, URLSpan span) {
        String url = span.getURL();
        // Links with a null or empty URL are ignored and never reach the presenter.
        if(url != null && !"".equals(url)){
            mPresenter.clickHtmlUrl(url);
        }
    }

    @Override
    public void gotoPageByIntent(String fullUri){
        // Covers both a URI that cannot be parsed and the case where no activity can handle it;
        // either way the user sees a toast instead of a crash.
        try {
            Uri uri = Uri.parse(fullUri);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast(R.string.open_view_exception);
        }
    }

    @Override
    public void gotoSpecificPage(String className, Map<String, String> extraInfo) {
        // With no listener set, a request to open a page is dropped silently.
        if(mHtmlTextClickListener != null){
            mHtmlTextClickListener.gotoSpecificPage(className, extraInfo);
        }
    }

    public static interface HtmlTextClickListener{
        //跳转到具体的Activity页面
        void gotoSpecificPage(String fullClsName, Map<String, String> extraInfo);
    }
}
