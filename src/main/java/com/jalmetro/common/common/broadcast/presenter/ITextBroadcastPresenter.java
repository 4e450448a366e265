package com.jalmetro.common.common.broadcast.presenter;

import com.jalmetro.common.base.IBasePresenter;

import java.util.Map;

/**
 * The view requests the detail on every onStart. Unresolvable page names are reported as a toast
 * rather than as a jump.
 */
public interface ITextBroadcastPresenter extends IBasePresenter {

    /**
     * 获取图文快报详情
     *
     * @param articleId 文章ID
     */
    void getTextBroadcastDetail(long articleId);

    /**
     * 解析出页面全路径，并进行页面跳转
     *
     * @param specificPageName 特定页面名字
     * @param fieldMap         传入子类中的需要传参数的容器
     */
    void parseFullPagePath(String specificPageName,Map<String,String> fieldMap);

}
