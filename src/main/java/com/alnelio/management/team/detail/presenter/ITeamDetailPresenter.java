/*
 * Declares the calls a team-detail screen makes on its presenter: load a user's team, redraw from
 * a saved TeamDetailBean, update the region or a photo, and disband the team, each keyed by a user
 * ID.
 */
package com.alnelio.management.team.detail.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.management.team.data.bean.TeamDetailBean;

public interface ITeamDetailPresenter extends IBasePresenter {

    void updateRegionDesc(String province, String city, String county, String detail, String userId);

    void updatePhoto(String url, int pictureType, String userId);

    void getTeamDetail(String userId);

    void restoreTeamDetailView(@NonNull TeamDetailBean teamDetailBean);

    void disBandTeam(String userId);
}
