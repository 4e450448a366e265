/*
 * Binds a list of flight-trajectory records to list rows and lets the user delete a record's
 * binding on the server. getView reuses row views through a ViewHolder kept as the view tag, fills
 * each text field with a fallback for empty values, and decides from the client type and the
 * signed-in user id whether the delete area shows. Tapping delete opens a confirm dialog.
 * Confirming posts the record's bind id, shows the loading dialog held in mLoadingDialog, and on
 * an errno of zero asks the supplied listener to reload the data. The list passed in is kept by
 * reference, not copied.
 */
package com.jalmetro.common.common.flight_trajectory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.flight_trajectory.data.FlightTrajectoryBean;
import com.jalmetro.common.common.flight_trajectory.data.IFlowMeterDeleteResultBean;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.network.utils.UrlUtils;
import com.jalmetro.common.common.utils.AccountInfo;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;
import com.jalmetro.common.common.widget.CustomDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Purpose: 飞行轨迹Adapter
 *
 */

public class FlightTrajectoryAdapter extends BaseAdapter {
    public static final String TAG = "FlightTrajectoryAdapter";
    /**
     * Rows are read from this list by position in getView, so its order is the display order.
     */
    private ArrayList<FlightTrajectoryBean> mList; //飞行轨迹集合
    private static final String FARMKEEPER_TYPE = "farmkeeper";
    private static final String BUSINESS_TYPE = "business";
    /**
     * Compared with ClientTypeEnum values to choose whether delete shows, which confirm message is
     * used and which endpoint is called.
     */
    private int  mFlightTrajectoryType; // 飞行轨迹类型
    private  Context mContext;
    private String mDefaultAddress;
    /**
     * One field serves all rows: a new dialog is made only while this is null, and each completion
     * path dismisses it and sets it back to null so the next delete can create another.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Called only after the server reports success, so the owner can reload the rows.
     */
    private OnSucceedListener mListener;

    public FlightTrajectoryAdapter(ArrayList<FlightTrajectoryBean> list,
           int flightTrajectoryType, Context context,String address, OnSucceedListener listener){
        mList=list;
        mFlightTrajectoryType=flightTrajectoryType;
        mContext=context;
        mDefaultAddress=address;
        this.mListener=listener;

    }

    /**
     * The adapter never removes a row itself; after a successful delete it relies on this callback
     * to reload the list.
     */
    interface OnSucceedListener {
         void doReflashListview();
    }
    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView is never asked for a position.
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHodler;
              // Declared final so the click handlers below capture this row's record rather than
              // whatever the reused view showed before.
              final FlightTrajectoryBean trajectoryBean = mList.get(position);
                 // A new row inflates the layout and caches its child views once; a reused row
                 // takes them back from the tag instead of calling findViewById again.
                 if(convertView==null){
                  viewHodler=new ViewHolder();
                  convertView = View.inflate(mContext, R.layout.flow_meter_item, null);
                  viewHodler.mBrandModelInfo=(TextView) convertView.findViewById(R.id.mBrandModelInfo);
                  viewHodler.mDeleteIconLinearLayout=(LinearLayout)convertView.findViewById(R.id.mdeleteIconLinearLayout);
                  viewHodler.mFlowAreaInfo=(TextView) convertView.findViewById(R.id.mFlowAreaInfo);
                  viewHodler.mFlowMeterIdInfo=(TextView) convertView.findViewById(R.id.mFlowMeterIdInfo);
                  viewHodler.mToolIcon=(ImageView) convertView.findViewById(R.id.mToolIcon);
                  viewHodler.mFlowmeterLocation=(TextView) convertView.findViewById(R.id.mFlowmeterLocation);
                  viewHodler.mUserText=(TextView) convertView.findViewById(R.id.flow_meter_item_user);
                  convertView.setTag(viewHodler);
               }else{
                     viewHodler =(ViewHolder) convertView.getTag();
                  }
                 // Empty names set "" explicitly, because a reused row would otherwise keep the
                 // previous record's text; the other fields below follow the same rule.
                 if(!TextUtils.isEmpty(trajectoryBean.getmUserName())){
                       viewHodler.mUserText.setText(trajectoryBean.getmUserName());
                 }else{
                       viewHodler.mUserText.setText("");
                 }
                  // Business clients never see the delete area. There is no else branch, so for
                  // types other than BUSINESS and FLY the visibility stays as inflated or as last
                  // set on this reused view.
                  if(ClientTypeEnum.BUSINESS.getValue()==mFlightTrajectoryType){
                      viewHodler.mDeleteIconLinearLayout.setVisibility(View.GONE);
                  }
                //根据机器上userid进行比较判断飞行轨迹是否属于飞手自己的
                AccountInfo accountInfo = AccountInfo.getInstance(Preferences.build(BaseApplication.getAppContext()).getString("userId", null));
                String userId = accountInfo.getUserId();
                LogUtil.v("212121","userId:"+userId+"   trajectoryBean.getmUserid():"+trajectoryBean.getmUserid());
                // For FLY clients delete shows only for the user's own records: signed-in "u1"
                // sees it on a record whose user id is "u1" but not on one owned by "u2".
                if(ClientTypeEnum.FLY.getValue()==mFlightTrajectoryType){
                   if (userId.equals(trajectoryBean.getmUserid())) {
                       viewHodler.mDeleteIconLinearLayout.setVisibility(View.VISIBLE);
                   } else {
                       viewHodler.mDeleteIconLinearLayout.setVisibility(View.GONE);
                   }
                }
                //删除  无人机流量计删除接口
                 viewHodler.mDeleteIconLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final CustomDialog dialog = new CustomDialog(mContext);
                        // Harvest clients get the reaper wording; every other type gets the drone
                        // wording.
                        if (ClientTypeEnum.HARVEST.getValue()==mFlightTrajectoryType ) {
                            dialog.setMessage(mContext.getString(R.string.fight_trajectory_delete_REAPER));
                        } else {
                            dialog.setMessage(mContext.getString(R.string.fight_trajectory_delete_UAV));
                        }
                        dialog.setPositiveButton(mContext.getString(R.string.fight_trajectory_determine), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no network available, confirming does nothing further and
                                // no message is shown.
                                if (NetWorkUtils.isNetworkAvailable(mContext)) {
                                    if(mLoadingDialog==null){
                                        mLoadingDialog=new LoadingDialog(mContext,mContext.getString(R.string.fight_trajectory_delete), false);
                                        mLoadingDialog.show();
                                    }
                                    try {
                                        FormBody.Builder builder = new FormBody.Builder();
                                        // The server identifies the record by its bind id, sent as
                                        // the form field boundId.
                                        builder.add("boundId", String.valueOf(trajectoryBean.getmBundId()));
                                        FormBody requestBody = builder.build();
                                        String upadateOrder;
                                        // UrlUtils supplies the default endpoint; harvest clients
                                        // replace it with a fixed harvest-service endpoint on the
                                        // next lines.
                                        upadateOrder= UrlUtils.getDeleteFlowmeter();
                                        //收割无人机删除流量计
                                        if(ClientTypeEnum.HARVEST.getValue()==mFlightTrajectoryType){
                                            upadateOrder="http://api.harvest-service.example/reapersupply/api/order/updateOrderBound";
                                        }
                                        // Both type parameters and both class arguments are
                                        // IFlowMeterDeleteResultBean, and the request is sent as a
                                        // POST carrying the form body.
                                        new BaseTransRequest<IFlowMeterDeleteResultBean, IFlowMeterDeleteResultBean>(upadateOrder, TAG, new BaseRequest.Listener<IFlowMeterDeleteResultBean>() {
                                            @Override
                                            public void onResponse(IFlowMeterDeleteResultBean result, boolean isFromCache) {
                                                // The dialog is dismissed and set to null before the
                                                // result is checked, so it closes whether the delete
                                                // succeeded or not.
                                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                                    mLoadingDialog.dismiss();
                                                    mLoadingDialog = null;
                                                }
                                                // An errno of zero means success; any other value
                                                // shows the server's errmsg as a toast.
                                                if (result.getErrno() == 0) {
                                                    Toast.makeText(mContext, R.string.fight_trajectory_delete_succeed, Toast.LENGTH_SHORT).show();
                                                    // 重新加载listview中的数据
                                                    mListener.doReflashListview();
                                                } else {
                                                    Toast.makeText(mContext, result.getErrmsg(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int errorCode, Request response) {
                                                // A transport failure closes the loading dialog the
                                                // same way and shows the generic network error text.
                                                if(mLoadingDialog!=null){
                                                    if(mLoadingDialog.isShowing()){
                                                        mLoadingDialog.dismiss();
                                                        mLoadingDialog=null;
                                                    }
                                                }
                                                Toast.makeText(mContext, R.string.network_con_err, Toast.LENGTH_SHORT).show();
                                            }
                                        }, false, IFlowMeterDeleteResultBean.class, IFlowMeterDeleteResultBean.class).performNetwork(BaseRequest.METHOD_POST, requestBody);
                                    } catch (Exception e) {
                                        // An exception while building or sending the request also
                                        // closes the loading dialog and shows the network error
                                        // text.
                                        mLoadingDialog.dismiss();
                                        mLoadingDialog=null;
                                        Toast.makeText(mContext, mContext.getString(R.string.network_con_err), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                        dialog.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                             public void onClick(View v) {
                             }
                         });
                               // Button colours are applied after both buttons are set, and only
                               // then is the dialog shown.
                               dialog.setPositiveButtonTextColor();
                               dialog.setNegativeButtonTextColor();
                               dialog.show();
                    }
                });


                // Only the first icon URL is shown. A null or empty list shows the default image.
                List<String> toolIconUrlList = trajectoryBean.getmToolIconUrl();
                if((null!=toolIconUrlList) && !toolIconUrlList.isEmpty()){
                    ImageLoader.getInstance().displayImage(toolIconUrlList.get(0), viewHodler.mToolIcon, mOptions);
                }else{
                    // The call still goes to ImageLoader with a null URI, so a reused row's old
                    // icon is replaced by the showImageForEmptyUri drawable from mOptions.
                    ImageLoader.getInstance().displayImage(null, viewHodler.mToolIcon, mOptions);
                }
                 if(!TextUtils.isEmpty(trajectoryBean.getmTotalModel())){
                    viewHodler.mBrandModelInfo.setText(trajectoryBean.getmTotalModel());
                 }else{
                    viewHodler.mBrandModelInfo.setText("");
                 }

                if(!TextUtils.isEmpty(trajectoryBean.getmFlowmeterid())){
                    viewHodler.mFlowMeterIdInfo.setText(trajectoryBean.getmFlowmeterid());
                    LogUtil.v("333333",trajectoryBean.getmFlowmeterid());
                }else{
                    viewHodler.mFlowMeterIdInfo.setText("");
                }

                // Positive areas show one decimal plus the 亩 unit, so 12.34 becomes "12.3亩"; zero
                // or negative areas show "0亩".
                if(trajectoryBean.getmTotalArea()>0){
                    viewHodler.mFlowAreaInfo.setText(String.format("%.1f",trajectoryBean.getmTotalArea())+"亩");
                 }else {
                    viewHodler.mFlowAreaInfo.setText(String.valueOf(0)+"亩");
                 }
                 // A missing position shows "--" rather than an empty field.
                 if(!TextUtils.isEmpty(trajectoryBean.getmPosition())){
                    viewHodler.mFlowmeterLocation.setText(trajectoryBean.getmPosition());
                  }else {
                     viewHodler.mFlowmeterLocation.setText("--");
                  }
        return convertView;
     }
    /**
     * Holds one row's child views so they are looked up once at inflation and then reused through
     * the view tag.
     */
    class ViewHolder {
        private TextView mBrandModelInfo;
        private LinearLayout mDeleteIconLinearLayout;
        private TextView mFlowAreaInfo;
        private TextView mFlowMeterIdInfo;
        private ImageView mToolIcon;
        private TextView mFlowmeterLocation;
        private TextView mUserText;
    }

    /**
     * Options shared by every row: the default drawable for null or empty URIs, corners rounded
     * with radius 6, images stretched to fill the view exactly, and caching in memory and on disk.
     */
    DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.flow_meter_moren)
            .displayer(new RoundedBitmapDisplayer(6))
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

}
