/*
 * Declares what a task detail screen must offer its presenter: IBaseView is parameterized with
 * ITaskDetailPresenter, which ties this view to that presenter type. The presenter pushes a
 * TaskDetailBean, or parts of it such as coordinates, weather data, drug type or map geometries,
 * into these methods. They fill, show or hide sections, title menu options, map content and the
 * loading state, and one method closes the screen.
 */
package com.alnelio.task.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILatLngBounds;
import com.alnelio.bean.OrderOneDayWeatherBean;
import com.alnelio.bean.ShufflingImageBean;
import com.alnelio.task.data.bean.TaskDetailBean;
import com.alnelio.task.prsenter.ITaskDetailPresenter;
import com.vividsolutions.jts.geom.Geometry;

import java.util.ArrayList;
import java.util.List;

public interface ITaskDetailView extends IBaseView<ITaskDetailPresenter> {

    /**
     * 显示旋转图片
     *
     * @param rotationImageList 旋转图片列表
     */
    void showRotationImage(ArrayList<ShufflingImageBean> rotationImageList);

    void showTaskDetailInformation(TaskDetailBean taskDetailInformation);

    void showWorkAssistanceInfo(TaskDetailBean taskDetailBean);

    void showLeadWayInfo(TaskDetailBean taskDetailBean);

    /**
     * 配合作业列表
     *
     * @param taskDetailBean {@link TaskDetailBean}
     */
    void showAssignedTeammMember(TaskDetailBean taskDetailBean);

    void showAssembledAddress(TaskDetailBean taskDetailBean);

    void hideAssembledAddress();

    /**
     * The coordinates arrive as strings, not numbers, so parsing them and handling bad values is
     * up to the implementer, and so is the meaning of the boolean result.
     */
    boolean assembledAddressOnclick(String assembledAddressLatitude, String assembledAddressLongitude, String assembledAddress);

    void onItemClick();

    void showTaskReportProgress(boolean isReportProgress);

    void showReportProgressUploadNowText(boolean isUpdateNow);

    void showMessage(int type, String message);

    void hideTitleMenu();

    void showTitleMenuWithIgnoreOption();

    void showTitleMenuWithInvitationOption();

    /**
     * Both map methods take their content together with an ILatLngBounds; this one takes JTS
     * Geometry shapes, while showMapMarker takes plain ILatLng points.
     */
    void showFarmland(List<Geometry> domains, ILatLngBounds mMapTion);

    void showMapMarker(List<ILatLng> domains, ILatLngBounds mMapTion);

    void showStateView( TaskDetailBean taskDetailInformation);

    /**
     * 展示飞机路线
     *
     * @param plantsInfoBean 顶点数据
     */
    void showMapViewMark(ArrayList<TaskDetailBean.CoordinatesBean> plantsInfoBean);

    /**
     * 展示天气信息
     *
     * @param decodedWeatherBean 天气数据
     */
    void showWeatherView(OrderOneDayWeatherBean.DataBean decodedWeatherBean);

    /**
     * Unlike the overload above, this one takes no weather data, so nothing it shows can come from
     * an argument.
     */
    void showWeatherView();

    void hideWeatherView();

    void showDrugTypeView(String drugtype);

    void showDrugReportLoadNow(boolean isUpdateNow);

    /**
     * 展示分配飞机
     */

    void showPlaneNumber(TaskDetailBean taskDetailBean);

    void hidePlaneNumber();

    void updateTaskState();

    void exitCurrentView();

    void showInvitationOptionButton();

    void hideInvitationOptionButton();

    void showLoading();

    void hideLoading();

    void setTaskDetailBean(TaskDetailBean taskDetailBean);
}
