/*
 * Lists the callbacks the member-state presenter drives: loading on and off, the error toast, the
 * header, the list or empty page, and closing the screen. The generic base ties it to its
 * presenter type.
 */
package com.alnelio.order.memberstate.view;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.memberstate.data.bean.MemberStateBean;
import com.alnelio.order.memberstate.presenter.IMemberStatePresenter;

import java.util.ArrayList;

public interface IMemberStateView extends IBaseView<IMemberStatePresenter> {
    /**
     * 请求异常时提示
     */
    void showToast(int errorCode, String errorMessage);

    void showHeadView(MemberStateBean memberStateBean);

    void fininsActivity();

    void showLoading();

    void hindloading();

    /**
     * Shows the empty layout; the presenter calls it when the record list is null or empty.
     */
    void showNoDate();

    void showMemberStateList(ArrayList<MemberStateBean.MemberStateListBean> memberStateList);

    void showWorkInfo(ArrayList<MemberStateBean.WorkInfo> workInfoList);

    /**
     * It is called only after the bean has been null-checked, so memberStateBean is non-null here.
     */
    void showNoDataViewText(MemberStateBean memberStateBean);
}
