/*
 * Supplies the presenter for the text broadcast detail screen. It keeps all behaviour of the
 * shared text broadcast presenter and changes only how a page name becomes a full page path, which
 * it looks up through the broadcast HTML text enum.
 */
package com.alnelio.broadcast.text.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.broadcast.data.IBroadcastSource;
import com.jalmetro.common.common.broadcast.presenter.TextBroadcastPresenter;
import com.jalmetro.common.common.broadcast.view.ITextBroadcastView;
import com.alnelio.broadcast.data.HtmlTextForBroadcastEnum;

/**
 * <p>
 * 文本播报详情的 presenter，按页面名称解析完整的页面路径。
 * </p>
 */
public class TextBroadcastDetailPresenter extends TextBroadcastPresenter {

    public TextBroadcastDetailPresenter(ITextBroadcastView view, IBroadcastSource dataSource) {
        super(view, dataSource);
    }

    @NonNull
    @Override
    protected String parseFullPagePath(String specificPageName) {
        // The lookup is by enum name, and its result is returned as is, with no further check.
        return HtmlTextForBroadcastEnum.getValueByName(specificPageName);
    }

}
