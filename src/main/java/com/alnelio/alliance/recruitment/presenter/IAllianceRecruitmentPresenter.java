/*
 * Presenter contract for the recruitment screen: beyond the base lifecycle, it turns a chosen
 * order task, an optional note and the alliance number into a recruitment post.
 */
package com.alnelio.alliance.recruitment.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;

public interface IAllianceRecruitmentPresenter extends IBasePresenter {

  void addRecruitmentPage(OrderTaskDigestBean orderTaskDigestBean, @Nullable String orderNote,
      @NonNull String allianceNumber);
}
