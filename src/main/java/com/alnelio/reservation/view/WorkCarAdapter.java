/*
 * Binds each work car to a list row: state text and button style, a comma-joined region list,
 * names, the plane number, and an avatar loaded from a URL or a default. The row's button starts
 * or stops a reservation according to the state read at click time, and tapping the row opens the
 * reservation order screen in the matching mode. Starting first checks the age of the car's
 * address. If it is older than three days, a WeChat share asks for an update; otherwise the
 * presenter is asked whether reserving is allowed. Stopping asks for confirmation, then calls
 * cancelReserve.
 */
package com.alnelio.reservation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.bean.WorkRegionBean;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.reservation.ReservationOrderActivity;
import com.alnelio.reservation.data.bean.WorkCarListBean;
import com.alnelio.reservation.presenter.IWorkCarPresenter;
import com.alnelio.widget.CustomDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Date;

public class WorkCarAdapter extends RecyclerView.Adapter<WorkCarAdapter.ViewHolder> {
  private static final int WORK_CAR_STATE_RESERVATION = 0;
  private static final int WORK_CAR_STATE_NOT_RESERVATION = 1;
  /**
   * Null until setList is called; getItemCount reports 0 in that case, so no row is bound.
   */
  private ArrayList<WorkCarListBean.WorkCar> mList;
  private Context mCtx;
  private IWorkCarPresenter mWorkPresenter;

  public WorkCarAdapter(Context context, IWorkCarPresenter workPresenter) {
    mCtx = context;
    mWorkPresenter = workPresenter;
  }

  /**
   * Keeps the caller's list itself, not a copy, and redraws every row.
   */
  public void setList(ArrayList<WorkCarListBean.WorkCar> list) {
    this.mList = list;
    notifyDataSetChanged();
  }

  @Override
  public WorkCarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_car_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onBindViewHolder(ViewHolder holder,
                               @SuppressLint("RecyclerView") int position) {
    // Final so that the click listeners below capture this row's car; each bind sets new
    // listeners, replacing the ones a recycled row had.
    final WorkCarListBean.WorkCar workCarBean = mList.get(position);

    // A state other than 0 or 1 leaves the state text and button as the recycled row last had
    // them.
    if (workCarBean.getWorkCarState() == WORK_CAR_STATE_NOT_RESERVATION) {
      holder.mReservationOrderState.setText(R.string.no_reservation);
      holder.mReservationOrderState.setTextColor(mCtx.getResources().getColor(R.color.button_color));
      holder.mReservationOrderBtn.setBackgroundResource(R.drawable.reservation_btn_bg_save);
      holder.mReservationOrderBtn.setTextColor(mCtx.getResources().getColor(R.color.white));
      holder.mReservationOrderBtn.setText(mCtx.getResources().getString(R.string.start_reservation));
    } else if (workCarBean.getWorkCarState() == WORK_CAR_STATE_RESERVATION) {
      holder.mReservationOrderState.setText(R.string.in_reservation);
      holder.mReservationOrderState.setTextColor(mCtx.getResources().getColor(R.color.f999999));
      holder.mReservationOrderBtn.setBackgroundResource(R.drawable.reservation_order_delete_btn_bg);
      holder.mReservationOrderBtn.setTextColor(mCtx.getResources().getColor(R.color.button_color));
      holder.mReservationOrderBtn.setText(mCtx.getResources().getString(R.string.stop_reservation));
    }

    StringBuilder workRegionStr = new StringBuilder();
    // Each region is province then city, with a comma between regions and none after the last; for
    // example, regions A/B and C/D give "AB,CD". A null or empty list leaves empty text.
    if (workCarBean.getWorkRegionList() != null && workCarBean.getWorkRegionList().size() != 0) {
      for (int i = 0; i < workCarBean.getWorkRegionList().size(); i++) {
        WorkRegionBean workRegionBean = workCarBean.getWorkRegionList().get(i);
        if (i == (workCarBean.getWorkRegionList().size() - 1)) {
          workRegionStr.append(workRegionBean.getProvinceName()).append(workRegionBean.getCityName());
        } else {
          workRegionStr.append(workRegionBean.getProvinceName()).append(workRegionBean.getCityName()).append(",");
        }
      }
    }
    holder.mWorkArea.setText(workRegionStr);

    holder.mCarPlatformNumber.setText(workCarBean.getWorkCarName());

    holder.mCarTeamLeader.setText(workCarBean.getCarCaptain());

    // Zero counts as no value and clears the text, so a recycled row never shows another car's
    // number.
    if (workCarBean.getPlaneNumber() != 0) {
      holder.mWorkPlaneNum.setText(String.valueOf(workCarBean.getPlaneNumber()));
    } else {
      holder.mWorkPlaneNum.setText(null);
    }
    // The state is read when clicked, not when bound; any value other than 1 takes the stop path.
    holder.mReservationOrderBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (workCarBean.getWorkCarState() == WORK_CAR_STATE_NOT_RESERVATION) {
          startReservation(workCarBean);
        } else {
          stopReservation(workCarBean);
        }
      }
    });
    // Loads with a loading image and a failure image, caches in memory and on disk, and rounds
    // corners by 20 dp converted to pixels; without a URL the default avatar replaces any recycled
    // image.
    if (!StringUtil.isEmpty(workCarBean.getHeadUrl())) {
      ImageLoader.getInstance().displayImage(workCarBean.getHeadUrl(), holder.mHeaderIv,
              new DisplayImageOptions.Builder()
                      .showImageOnLoading(R.drawable.image_loading)
                      .showImageOnFail(R.drawable.image_empty)
                      .cacheInMemory(true)
                      .cacheOnDisk(true)
              .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(20)))
              .build(), null);
    } else {
      holder.mHeaderIv.setImageResource(R.drawable.avatar);
    }

    holder.mItemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A car not reserving opens the no-reservation detail page, and any other state opens the
        // in-reservation one. Both pass the car id and the reservation id.
        if (workCarBean.getWorkCarState() == WORK_CAR_STATE_NOT_RESERVATION) {
          Intent intent = new Intent(mCtx, ReservationOrderActivity.class);
          intent.putExtra("intent_page_type", ReservationOrderActivity.RESERVATION_ORDER_DETAIL_NO_RESERVATION);
          intent.putExtra("intent_work_car_id", workCarBean.getWorkCarId());
          intent.putExtra("intent_reservation_id", workCarBean.getReservationId());
          mCtx.startActivity(intent);
        } else {
          Intent intent = new Intent(mCtx, ReservationOrderActivity.class);
          intent.putExtra("intent_page_type", ReservationOrderActivity.RESERVATION_ORDER_DETAIL_IN_RESERVATION);
          intent.putExtra("intent_work_car_id", workCarBean.getWorkCarId());
          intent.putExtra("intent_reservation_id", workCarBean.getReservationId());
          mCtx.startActivity(intent);
        }
      }
    });
  }


  @Override
  public int getItemCount() {
    // Zero both for a null list and for an empty one.
    if (mList != null && mList.size() != 0) {
      return mList.size();
    }
    return 0;
  }

  /**
   * Finds each child view once when the row is created, so binding only sets values.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    private TextView mCarTeamLeader, mCarPlatformNumber, mReservationOrderState, mWorkArea, mWorkPlaneNum;
    private ImageView mHeaderIv;
    private Button mReservationOrderBtn;
    private View mItemView;

    public ViewHolder(View itemView) {
      super(itemView);
      mCarTeamLeader = (TextView) itemView.findViewById(R.id.car_team_leader);
      mCarPlatformNumber = (TextView) itemView.findViewById(R.id.car_platform_number);
      mReservationOrderState = (TextView) itemView.findViewById(R.id.reservation_order_state);
      mWorkArea = (TextView) itemView.findViewById(R.id.can_work_area);
      mReservationOrderBtn = (Button) itemView.findViewById(R.id.reservation_order_btn);
      // This is the inner view with id item_view, not the holder's root, so row taps register only
      // on it.
      mItemView = itemView.findViewById(R.id.item_view);
      mWorkPlaneNum = (TextView) itemView.findViewById(R.id.can_work_plane_num);
      mHeaderIv = (ImageView) itemView.findViewById(R.id.head);
    }
  }

  /**
   * 60*60*24*3 = 259200 seconds. If now is 1000300000 s and the update time is 1000000000 s, the
   * gap of 300000 exceeds 259200, so the share dialog shows; a gap of exactly 259200 goes on to
   * the presenter.
   */
  private void startReservation(WorkCarListBean.WorkCar workCarBean) {
    // Address not updated within the last three days: ask for an update before reserving
    if (new Date().getTime() / 1000 - workCarBean.getAddressUpgradeTime() > 60 * 60 * 24 * 3) {
      showWeChatShareDialog(workCarBean.getCarCaptain());
    } else {
      mWorkPresenter.isCanReserve(workCarBean);
    }
  }


  private void stopReservation(final WorkCarListBean.WorkCar workCarBean) {
    // Only the positive button acts: cancelReserve shows loading and reloads the list on success.
    CustomDialog customDialog = new CustomDialog(mCtx);
    customDialog.setMessage(mCtx.getString(R.string.stop_reservation_sure));
    // -1 passes no icon, and the null listener gives this button no handler of its own.
    customDialog.setNegativeButton(-1, mCtx.getString(R.string.cancel_reservation_msg), null);
    customDialog.setPositiveButton(-1, mCtx.getString(R.string.stop_reservation), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mWorkPresenter.cancelReserve(workCarBean.getReservationId());
      }
    });
    customDialog.show();
  }

  private void showWeChatShareDialog(String carCaptainsName) {
    // Final so that the cancel listener can dismiss it; the confirm listener below shares a link
    // without calling dismiss.
    final CustomDialog customDialog = new CustomDialog(mCtx);
    // R.string.text is a format string whose placeholder receives the captain's name.
    customDialog.setMessage(String.format(mCtx.getResources().getString(R.string.text), carCaptainsName));
    customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, mCtx.getResources().getString(R.string.cancel), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        customDialog.dismiss();
      }
    });
    customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, mCtx.getResources().getString(R.string.upgrade_address), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        IShare wxShare = new WXShare(mCtx, "YOUR_WECHAT_APP_ID");
        // Uri.encode escapes the current user name before it becomes the who query parameter, so
        // spaces or symbols in the name cannot break the link.
        String url = UrlUtils.getNoticeAddressUpgrede() + "?who=" + Uri.encode(AccountInfo.getInstance().getUserName());
        // Shares the link as a web page message; the text passed after it is formatted with the
        // same user name.
        wxShare.shareWebPageMessage(url, String.format(mCtx.getString(R.string.upgrade_address_text),
                AccountInfo.getInstance().getUserName()),
                mCtx.getString(R.string.upgrade_address_desc),
                "");
      }
    });
    customDialog.show();
  }
}
