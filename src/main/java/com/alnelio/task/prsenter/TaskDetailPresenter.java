/*
 * Connects the task detail view to its repository: each public request checks its key argument,
 * shows loading where needed, and hands itself to the repository as the callback.
 * onTaskDetailLoaded fills every section of the view, then starts the report-progress and weather
 * requests, so one detail load triggers three network calls in a row. The view, repository and
 * task id are set once in the constructor and shared by every method. The loading indicator opened
 * by getTaskDetailData is closed by onFailed or by one of the weather callbacks, not by the detail
 * callback itself.
 */
package com.alnelio.task.prsenter;

import android.text.TextUtils;

import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILatLngBounds;
import com.jalmetro.common.common.agis.api.impl.LatLngBoundsImpl;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.constants.FarmChemicalTypeEnum;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.bean.OrderOneDayWeatherBean;
import com.alnelio.bean.ShufflingImageBean;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.order.bean.OrderReportNetBean;
import com.alnelio.task.data.ITaskDetailRepository;
import com.alnelio.task.data.TaskEnum;
import com.alnelio.task.data.bean.TaskDetailBean;
import com.alnelio.task.view.ITaskDetailView;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailPresenter implements ITaskDetailPresenter,
        ITaskDetailRepository.ITaskDetailCallback,
        ITaskDetailRepository.IUpdateTaskDetailCallback,
        ITaskDetailRepository.ITaskOneDayWeatherCallback,
        ITaskDetailRepository.ITaskReportProgressCallback{

    private ITaskDetailView mTaskDetailView = null;
    private ITaskDetailRepository mTaskDetailRepository = null;
    /**
     * The id given at construction; the weather lookup uses this id rather than the one passed to
     * getTaskDetailData.
     */
    private String mTaskId = null;
    /**
     * Used by parseImageUrl as the regular expression in replaceAll, so every match in the
     * farmland URL list is swapped for the plant image URL.
     */
    private static final String PLANT_URL = "http://images.example/banner.jpg";

    public TaskDetailPresenter(ITaskDetailView taskDetailView, ITaskDetailRepository taskDetailRepository, String task_id) {
        // Rejecting missing arguments here lets every other method use the three fields without
        // null checks.
        if (null == taskDetailRepository || null == taskDetailView || StringUtil.isEmpty(task_id)) {
            throw new RuntimeException("parameter is not null");
        }
        mTaskDetailView = taskDetailView;
        mTaskDetailRepository = taskDetailRepository;
        mTaskId = task_id;
    }

    /**
     * The lifecycle hooks from IBasePresenter do nothing; the presenter keeps only the view and
     * repository references.
     */
    @Override
    public void create() {

    }


    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getTaskDetailData(String task_id, String isSelfoperatingOrder,int entranceType, String taskIncreaseId) {
        // The id check throws before showLoading, so an invalid call never leaves the loading
        // indicator on screen.
        if (StringUtil.isEmpty(task_id)) {
            throw new NullPointerException("parameter is not null");
        }
        // Loading stays visible through the detail callback and is hidden only when the chained
        // weather request finishes or the detail request fails.
        mTaskDetailView.showLoading();
        mTaskDetailRepository.getTaskDetailDataFormNet(task_id, isSelfoperatingOrder, entranceType, taskIncreaseId, this);
    }

    /**
     * 修改操作信息
     */
    @Override
    public void updateTaskDetail(String state, String orderNumber, String area
            , String medicineMetering, String medicineUrl, String medicineType
            , boolean isAllianceTask, boolean isSelfOperatingOrder) {
        // Only state is checked; the other values go to the repository as given, even if empty.
        if (StringUtil.isEmpty(state)) {
            throw new NullPointerException("parameter is not null");
        }
        mTaskDetailView.showLoading();
        // The repository takes its arguments in a different order: isAllianceTask comes third, and
        // the callback comes before isSelfOperatingOrder.
        mTaskDetailRepository.updateTaskDetailFromNet(state, orderNumber, isAllianceTask
                , area, medicineMetering, medicineUrl, medicineType, this, isSelfOperatingOrder);
    }



    @Override
    public void getOneDayWeather(String orderId, String isSelfoperatingOrder) {
        // No showLoading here, because this is normally reached from onTaskDetailLoaded while the
        // detail load's indicator is still showing.
        if (StringUtil.isEmpty(orderId)) {
            throw new NullPointerException("parameter is not null");
        }
        mTaskDetailRepository.getTaskOneDayWeatherDataFormNet(orderId, isSelfoperatingOrder, this);
    }

    /**
     * 任务详情数据加载完毕
     *
     * @param taskDetailBean 任务详情bean
     */
    @Override
    public void onTaskDetailLoaded(TaskDetailBean taskDetailBean) {
        // A null bean is ignored, which leaves the loading indicator shown and no weather request
        // started.
        if (taskDetailBean != null) {
            mTaskDetailView.setTaskDetailBean(taskDetailBean);
            mTaskDetailView.showTaskDetailInformation(taskDetailBean);
            TaskEnum taskState = taskDetailBean.getState();
            if (TaskEnum.WAITING_RECEIVE_TASK == taskState) { //待接受任务
                mTaskDetailView.showTitleMenuWithIgnoreOption();
                mTaskDetailView.hideInvitationOptionButton();
            } else if (TaskEnum.WAITING_COMPLETE_TASK == taskState) { //待完成任务
                // Without invite permission, only the title menu is hidden; the invitation button
                // keeps whatever visibility it had before.
                if (PlatformPermissionsManagementUtil.getInstance().hasInviteJurisdiction()) {
                    mTaskDetailView.hideTitleMenu();
                    mTaskDetailView.showInvitationOptionButton();
                }else {
                    mTaskDetailView.hideTitleMenu();
                }
            } else {
                mTaskDetailView.hideInvitationOptionButton();
                mTaskDetailView.hideTitleMenu();
            }
            ArrayList<TaskDetailBean.CoordinatesBean> latLngL = taskDetailBean.getCoordinates();
            mTaskDetailView.showMapViewMark(latLngL);
            // parseImageUrl throws when a farmland URL exists but the large plant URL is empty;
            // the rotation image is then skipped so the remaining views are still filled.
            try {
                mTaskDetailView.showRotationImage(parseImageUrl(taskDetailBean.getFarmlandUrl(), taskDetailBean.getPlantsLargeUrl()));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            mTaskDetailView.showLeadWayInfo(taskDetailBean);
            mTaskDetailView.showStateView(taskDetailBean);
            mTaskDetailView.showAssignedTeammMember(taskDetailBean);
            mTaskDetailView.showDrugTypeView(getDrugTypeInfo(taskDetailBean.getDrugType()));
            mTaskDetailView.showPlaneNumber(taskDetailBean);
            mTaskDetailView.showAssembledAddress(taskDetailBean);//显示装配点地址
            // The click handler is registered only when the address and both coordinates are
            // non-empty; latitude is passed before longitude.
            if (!TextUtils.isEmpty(taskDetailBean.getaAssembledAddress())
                    && !TextUtils.isEmpty(taskDetailBean.getaAssembledAddressLongitude())
                    && !TextUtils.isEmpty(taskDetailBean.getaAssembledAddressLatitude())){
                mTaskDetailView.assembledAddressOnclick(taskDetailBean.getaAssembledAddressLatitude()
                        , taskDetailBean.getaAssembledAddressLongitude()
                        , taskDetailBean.getaAssembledAddress());//装配点地址点击事件
             }
            mTaskDetailView.onItemClick();
            // Both follow-up requests start only after all detail sections are filled; their
            // callbacks then adjust the report and weather views.
            getTaskReportProgress(taskDetailBean);
            //根据任务编号获取当天天气数据
            try {
                // The order type is passed as text, e.g. 2 becomes "2".
                getOneDayWeather(mTaskId, String.valueOf(taskDetailBean.getUserOrderType()));
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns comma-separated numeric chemical codes into their names joined by commas, e.g. "1,3"
     * gives name(1) + "," + name(3). A non-numeric entry is skipped, but a failing last entry
     * leaves a trailing comma: "1,x" gives name(1) + ",". Empty or null input returns "".
     */
    private String getDrugTypeInfo(String drugTypeInfo) {
        String drugInfo = "";
        if (TextUtils.isEmpty(drugTypeInfo)) {
            drugInfo = "";
        }else if(drugTypeInfo.contains(",")){
            String [] drugTypeS = drugTypeInfo.split(",");
            // The loop stops before the last entry so a comma follows each earlier name but not
            // the final one; empty entries such as in "1,,2" fail parsing and are skipped.
            for (int i = 0; i < drugTypeS.length - 1; i++) {
                try {
                    drugInfo += FarmChemicalTypeEnum.getEnum(Integer.parseInt(drugTypeS[i])).getName() + ",";
                } catch (NumberFormatException e) {
                    new NumberFormatException(" drugTypeS[i] :" + drugTypeS[i]);
                }
            }
            // A non-numeric last entry is skipped in the same way.
            try {
                drugInfo += FarmChemicalTypeEnum.getEnum(Integer.parseInt(drugTypeS[drugTypeS.length - 1])).getName();
            } catch (NumberFormatException e) {
                new NumberFormatException(" drugTypeS[i] :" + drugTypeS[drugTypeS.length - 1]);
            }
        }else {
            try {
                drugInfo = FarmChemicalTypeEnum.getEnum(Integer.parseInt(drugTypeInfo)).getName();
            } catch (NumberFormatException e) {
                new NumberFormatException(" drugTypeS[i] :" + drugTypeInfo);
            }
        }
        return drugInfo;
    }


    @Override
    public void onFailed(int errorNo, String errorMessage) {
        // A failed detail load shows the error and then closes the screen, since there is nothing
        // to display.
        mTaskDetailView.hideLoading();
        mTaskDetailView.showMessage(errorNo, errorMessage);
        mTaskDetailView.exitCurrentView();
    }

    /**
     * 解析装配坐标字符串
     *
     * @param locationString 装配坐标字符串
     * @return 返回标记点集合
     */
    private List<ILatLng> parseLocation(String locationString) {
        // Expects comma-separated pairs of the form "first second", separated by one space. The
        // second token is passed to LatLngImpl first, so "116.4 39.9" becomes LatLngImpl(39.9,
        // 116.4). Null or "" gives an empty list. A pair without exactly two tokens throws
        // RuntimeException, and a non-numeric token throws NumberFormatException from
        // Double.valueOf.
        List<ILatLng> listLocation = new ArrayList<>();
        if ("".equals(locationString) || null == locationString) {
            return listLocation;
        } else {
            String[] locations = locationString.split(",");

            if (locations.length >= 1) {
                for (int i = 0; i < locations.length; i++) {
                    String[] latAndLng = locations[i].split(" ");
                    if (latAndLng.length != 2) {
                        throw new RuntimeException("parse task location exception");
                    }
                    listLocation.add(new LatLngImpl(Double.valueOf(latAndLng[1]), Double.valueOf(latAndLng[0])));
                }
            }
        }
        return listLocation;
    }

    /**
     * 获取mark的位置
     *
     * @param list 装配点集合
     */
    private ILatLngBounds getMarkerBounds(List<ILatLng> list) {
        ILatLngBounds latLngBounds = new LatLngBoundsImpl();
        //为了防止出意外，给集合添加一个值，此值为天安门的经纬度
        if (list.size() == 0) {
            list.add(new LatLngImpl(116.399382, 39.924010));
        }
        //这个里面直接设置为设置第0个坐标加减0.001 是为了防止太接近会导致以后地图缩放级别太大
        if (1 == list.size()) {
            ILatLng latLng = list.get(0);
            latLngBounds.intersection(new LatLngImpl(latLng.getLatitude() - 0.001, latLng.getLongitude() - 0.001));
            latLngBounds.intersection(new LatLngImpl(latLng.getLatitude() + 0.001, latLng.getLongitude() + 0.001));
        } else {
            // For two or more points, each point is folded into the bounds, and the returned
            // bounds replace the previous value.
            for (int i = 0; i < list.size(); i++) {
                ILatLng latLng = list.get(i);
                latLngBounds = latLngBounds.intersection(latLng);
            }
        }
        return latLngBounds;
    }

    /**
     * 格式化图片路径
     *
     * @param imageUrl 图片路径
     * @return 轮播图片集合
     */
    private ArrayList<ShufflingImageBean> parseImageUrl(String imageUrl, String plantsLargeUrl) {
        // Null or "" gives an empty list. Otherwise plantsLargeUrl must be non-empty, every
        // PLANT_URL match is replaced, and the result is split on commas: "a,b" yields two beans
        // with urls a and b.
        ArrayList<ShufflingImageBean> imageList = new ArrayList<>();
        if ("".equals(imageUrl) || null == imageUrl) {
            return imageList;
        } else {
            if (TextUtils.isEmpty(plantsLargeUrl)) {
                throw new NullPointerException("plantsLargeUrl is null");
            }
            imageUrl = imageUrl.replaceAll(PLANT_URL, plantsLargeUrl);
            String[] imageUrls = imageUrl.split(",");
            for (int i = 0; i < imageUrls.length; i++) {
                ShufflingImageBean info = new ShufflingImageBean();
                info.setUrl(imageUrls[i]);
                imageList.add(info);
            }
        }
        return imageList;
    }

    /**
     * 修改操作信息成功
     *
     * @param returnBean 修改成功回复的数据
     */
    @Override
    public void onUpdateTaskDetailCompleted(ReturnBean returnBean) {
        // The success code is shown with an empty message; updateTaskState then lets the view
        // refresh the task's displayed state.
        mTaskDetailView.hideLoading();
        mTaskDetailView.showMessage(ClientMessageCodes.UPDATE_TASK_STATE_SUCCESS, "");
        mTaskDetailView.updateTaskState();
    }

    /**
     * 修改操作信息失败
     *
     * @param errorNo      错误码
     * @param errorMessage 错误信息
     */
    @Override
    public void onUpdateTaskDetailFailed(int errorNo, String errorMessage) {
        mTaskDetailView.hideLoading();
        mTaskDetailView.showMessage(errorNo, errorMessage);
    }


    /**
     * 订单单日获取天气成功
     *
     * @param dataBean 订单单日天气bean
     */
    @Override
    public void onTaskOneDayWeatherLoaded(OrderOneDayWeatherBean.DataBean dataBean) {
        // The weather area is made visible first and then filled with the day's data.
        mTaskDetailView.hideLoading();
        mTaskDetailView.showWeatherView();
        mTaskDetailView.showWeatherView(dataBean);
    }

    /**
     * 订单单日获取天气失败
     *
     * @param errorNo      错误码
     * @param errorMessage 错误信息
     */
    @Override
    public void onTaskOneDayWeatherFailed(int errorNo, String errorMessage) {
        // A weather failure shows no message; the weather area is simply hidden.
        mTaskDetailView.hideLoading();
        mTaskDetailView.hideWeatherView();
    }

    /**
     * 获取上传进度是否显示接口
     */
    @Override
    public void getTaskReportProgress(TaskDetailBean taskDetailBean) {
        // The whole bean goes to the repository, which reports back through
        // onReportProgressSucceed or onReportProgressFailed.
        mTaskDetailRepository.getTaskReportProgress(taskDetailBean, this);
    }

    /**
     * 上传进度接口获取成功是否显示
     * @param orderReportNetBean 获取成功的实体bean类
     */
    @Override
    public void onReportProgressSucceed(OrderReportNetBean orderReportNetBean) {
        // A null response changes nothing. Null data falls back to showing all three entries, the
        // same as a failed request.
        if (orderReportNetBean != null) {
            if (orderReportNetBean.getData() != null) {
                //是否显示上传进度
                if (1 == orderReportNetBean.getData().getCanSchedule()) {
                    mTaskDetailView.showTaskReportProgress(true);
                }
                else {
                    mTaskDetailView.showTaskReportProgress(false);
                }
                //订单详情显示上传进度 那个入口
                if (1 == orderReportNetBean.getData().getIsShowSchedule()) {
                    mTaskDetailView.showReportProgressUploadNowText(true);
                }
                else {
                    mTaskDetailView.showReportProgressUploadNowText(false);
                }
                //药单上传入口是否显示
                if (orderReportNetBean.getData().getConfirmation() == 0) {
                    mTaskDetailView.showDrugReportLoadNow(true);
                }
                else if (1 == orderReportNetBean.getData().getConfirmation()) {
                    mTaskDetailView.showDrugReportLoadNow(false);
                }
            }
            //如果上传进度为空默认是显示
            else {
                mTaskDetailView.showTaskReportProgress(true);
                mTaskDetailView.showDrugReportLoadNow(true);
                mTaskDetailView.showReportProgressUploadNowText(true);
            }
        }
    }


    /**
     * 上传进度接口获取失败是否显示
     */
    @Override
    public void onReportProgressFailed() {
        // When the progress request fails, all three report entries are shown by default.
        mTaskDetailView.showTaskReportProgress(true);
        mTaskDetailView.showDrugReportLoadNow(true);
        mTaskDetailView.showReportProgressUploadNowText(true);
    }
}
