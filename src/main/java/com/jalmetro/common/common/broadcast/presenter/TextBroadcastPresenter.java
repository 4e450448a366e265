/*
 * Connects the broadcast data source to the detail view: a detail request shows the loading
 * indicator, and on success it hides it, records the read time and hands the bean to the view,
 * while on failure it hides it and shows a toast. Link taps arrive as page names, which a subclass
 * turns into full paths; the view either navigates or reports a parse error. Stopping cancels
 * every pending request of the source.
 */
package com.jalmetro.common.common.broadcast.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.broadcast.data.IBroadcastSource;
import com.jalmetro.common.common.broadcast.data.bean.TextBroadcastBean;
import com.jalmetro.common.common.broadcast.view.ITextBroadcastView;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;

import java.util.Map;

public abstract class TextBroadcastPresenter implements ITextBroadcastPresenter {
    private ITextBroadcastView mTextBroadcastView;
    private IBroadcastSource mBroadcastSource;

    public TextBroadcastPresenter(ITextBroadcastView textBroadcastView, IBroadcastSource broadCastSource) {
        this.mTextBroadcastView = textBroadcastView;
        this.mBroadcastSource = broadCastSource;
        // The presenter registers itself here, so the view's presenter is set as soon as a
        // subclass constructs this object.
        this.mTextBroadcastView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // Any request cancelled here is simply issued again by the next getTextBroadcastDetail
        // call.
        mBroadcastSource.cancelAllRequest();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getTextBroadcastDetail(long articleId) {
        mTextBroadcastView.showLoadingProgress();
        mBroadcastSource.getBroadcastArticleDetail(articleId, new IBroadcastSource.IBroadcastDataListener<TextBroadcastBean>() {
            @Override
            public void onSuccess(TextBroadcastBean textBroadcastBean) {
                mTextBroadcastView.hideLoadingProgress();
                // The read time is keyed by the view's broadcast ID, not the article ID, and is
                // recorded only after a successful fetch.
                mBroadcastSource.updateReadTime(mTextBroadcastView.getBroadcastId());
                mTextBroadcastView.showBroadcastTextDetail(textBroadcastBean);
            }

            @Override
            public void onFail(int errorId, String errMsg) {
                mTextBroadcastView.hideLoadingProgress();
                mTextBroadcastView.showToast(errorId, errMsg);
            }

        });
    }

    @Override
    public void parseFullPagePath(String specificPageName, Map<String, String> fieldMap) {
        String fullPagePath = parseFullPagePath(specificPageName);
        if (isEmpty(fullPagePath)) {
            // ERROR_BROADCAST_PARSE_ERROR with a null message is what the view receives when no
            // path can be resolved.
            mTextBroadcastView.showToast(BaseMessageCodes.ERROR_BROADCAST_PARSE_ERROR, null);
        } else {
            mTextBroadcastView.gotoSpecificPage(fullPagePath, fieldMap);
        }
    }

    /**
     * Both null and "" count as empty, so either one leads to the parse-error toast.
     */
    private boolean isEmpty(String condition) {
        return condition == null || condition.length() == 0;
    }

    /**
     * 在子类中解析出页面path的全路径（完整路径）
     *
     * @param specificPageName 特定页面名字
     * @return 页面全路径
     */
    @NonNull
    protected abstract String parseFullPagePath(String specificPageName);
}
