/*
 * A link-aware HTML text view that also acts as the view side of the presenter pair. Its
 * constructor creates the presenter and registers the view as the link listener. Every tapped link
 * URL therefore goes to the presenter, which calls back into gotoActionView or the two-argument
 * gotoCustomizeView. Named page requests are not started here; the page name is resolved to a
 * class name and forwarded to the HtmlTextClickListener.
 */
package com.alnelio.widget.htmltext.broadcast.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.alnelio.R;
import com.alnelio.broadcast.data.HtmlTextForBroadcastEnum;
import com.alnelio.widget.htmltext.HtmlTextView;
import com.alnelio.widget.htmltext.broadcast.presenter.HtmlTextForBroadcastPresenter;
import com.alnelio.widget.htmltext.broadcast.presenter.IHtmlTextForBroadcastPresenter;

import java.util.Map;

/**
 * 通知监听的HtmlTextView
 */
public class HtmlTextForBroadcastView extends HtmlTextView implements IHtmlTextForBroadcastView, HtmlTextView.IClickHtmlUrlListener {
    private IHtmlTextForBroadcastPresenter mPresenter = null;
    private HtmlTextClickListener mHtmlTextClickListener;

    /**
     * 实际监听HtmlTextView链接地址
     */
    public interface HtmlTextClickListener {
        /**
         * 跳转事件
         *
         * @param activity 跳转的Activity
         * @param fieldMap 携带参数
         */
        public void gotoCustomizeView(String activity, Map<String, String> fieldMap);
    }

    public HtmlTextForBroadcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPresenter(new HtmlTextForBroadcastPresenter(this));
        setOnClickHtmlUrlListener(this);
    }

    public void setHtmlTextClickListener(HtmlTextClickListener htmlTextClickListener) {
        mHtmlTextClickListener = htmlTextClickListener;
    }

    @Override
    public void setPresenter(IHtmlTextForBroadcastPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClickHtmlUrlListener(View view, SpannableStringBuilder strBuilder, URLSpan span) {
        String url = span.getURL();
        // Links with a null or empty URL are ignored.
        if (url != null && !"".equals(url)) {
            mPresenter.clickHtmlUrl(url);
        }
    }

    @Override
    public void gotoCustomizeView(String activity) {

        try {
            Intent intent = new Intent();
            String value = getValueByName(activity);
            // An empty value means no enum entry matches the name, so the user is told to update
            // the app and nothing is started.
            if ("".equals(value)) {
                ToastUtil.showToast(R.string.update_application);
            } else {
                // The explicit intent targets the resolved class within this app's package, and a
                // failed start is caught and shown as a toast.
                intent.setClassName(this.getContext(), value);
                this.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(R.string.open_view_exception);
        }
    }

    @Override
    public void gotoActionView(String actionUrl) {
        try {
            Uri uri = Uri.parse(actionUrl);
            // Hands the URL to whatever activity handles ACTION_VIEW for it; a parse or start
            // failure, such as having no handler, is shown as a toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(R.string.open_view_exception);
        }
    }

    @Override
    public void gotoCustomizeView(String activity, Map<String, String> fieldMap) {
        // Without a listener, named page clicks are dropped; the name passed on is "" when no enum
        // entry matches.
        if (mHtmlTextClickListener != null) {
            mHtmlTextClickListener.gotoCustomizeView(getValueByName(activity), fieldMap);
        }
    }

    //获取Activity全路径
    public String getValueByName(String name) {
        // A linear scan returns the class name of the first enum entry whose name equals the
        // argument, or "" if none does, including for null.
        for (HtmlTextForBroadcastEnum htmlTextEnum : HtmlTextForBroadcastEnum.values()) {
            if (htmlTextEnum.getName().equals(name)) {
                return htmlTextEnum.getClassFullName();
            }
        }
        return "";
    }
}
