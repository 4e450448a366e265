/*
 * Plot detail screen built on the shared plot detail activity. It supplies this app's title bar
 * ids, placeholder logo, request URLs, area provider and crop editor, hides contact phone,
 * contract and crops, and keeps its own progress dialog. Tapping the address opens the outline
 * editor for a result, passing the saved outline or, failing that, coordinates inside China.
 */
package com.alnelio.clientmanage.plot.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.widget.CustomProgressdialog;

import java.util.ArrayList;

/**
 * 地块详情
 */
public class PlotInfoActivity extends com.jalmetro.common.common.plot.detail.PlotInfoActivity {

    private CustomProgressdialog mLoading;

    @Override
    protected int getTitleBarLayoutId() {
        return R.layout.title_bar_layout;
    }

    @Override
    protected int getTitleBarTitleTvResId() {
        return R.id.title_text;
    }

    @Override
    protected int getTitleBarLeftIvResId() {
        return R.id.titleLeftImage;
    }

    @Override
    protected int getTitleBarRightTvResId() {
        return R.id.next_textView;
    }

    @Override
    protected boolean displayContactPhone() {
        return false;
    }

    /**
     * The owner id is ignored, so the answer is false for every plot.
     */
    @Override
    protected boolean displayContract(String ownerCustomerId) {
        return false;
    }

    @Override
    protected void showLoading(String msg, boolean isCancel, DialogInterface.OnCancelListener cancelListener) {
        // A new dialog is created only when none exists or the current one is not showing. A
        // repeat call while one is up keeps the first dialog and its message, but the cancel
        // listener is replaced either way.
        if (null == mLoading || !mLoading.isShowing()) {
            mLoading = new CustomProgressdialog(this, msg, isCancel, true);
        }
        mLoading.setOnCancelListener(cancelListener);
    }

    @Override
    protected void hideLoading() {
        // The reference is dropped after dismissing, so the next showLoading builds a fresh dialog
        // with the new message.
        if (null != mLoading && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    @Override
    protected AdministrativeAreaProvider getAdministrativeAreaProvider() {
        return AdministrativeAreaRemoteProvider.getInstance();
    }

    @Override
    protected int getHolderImageResId4Loading() {
        return R.mipmap.logo;
    }

    @Override
    protected int getHolderImageResId4Failure() {
        return R.mipmap.logo;
    }

    @Override
    protected String getQueryPlotInfoUrl() {
        return UrlUtils.getQueryFarmlandinfo();
    }

    @Override
    protected String getUpdatePlotInfoUrl() {
        return UrlUtils.updateFarmland();
    }

    @Override
    protected String getQueryCropListUrl() {
        return UrlUtils.queryAllCrop();
    }

    @Override
    protected Class getPlotCropEditorActivity() {
        return PlotCropEditorActivity.class;
    }

    @Override
    protected void plotAddressOnClick(int requestCode) {
        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_plot_info_draw_click));
        Bundle bundle = new Bundle();
        ArrayList<MapTypeEnum> optionalMapTypes = new ArrayList<>();
        optionalMapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
        bundle.putSerializable("optionalMapTypes", optionalMapTypes);
        bundle.putInt("intentLayoutId", R.layout.base_title_layout);
        // The outline is sent only when the geometry and its srid are both non-empty. Otherwise
        // latitude and longitude go as one "lat,lng" string if inside China, and if neither holds
        // no location key is set.
        if (!StringUtil.isEmpty(mPlot.mPlot.getFarmlandGeom()) && !StringUtil.isEmpty(mPlot.mPlot.getSrid())) {
            bundle.putString("farmlandGeom", mPlot.mPlot.getFarmlandGeom());
            bundle.putString("srid", mPlot.mPlot.getSrid());
        } else if (LocationUtils.isLatLngCoordinateWithinChina(mPlot.mPlot.getLatitude(), mPlot.mPlot.getLongitude())) {
            bundle.putString("farmlandLanLong",
                    mPlot.mPlot.getLatitude() + "," + mPlot.mPlot.getLongitude());
        }
        Intent intent = new Intent(PlotInfoActivity.this, PlotInfoOutlineEditorActivity.class);
        intent.putExtras(bundle);
        // The result comes back tagged with the caller's requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void isShowCrops() {
        mLlCrops.setVisibility(View.GONE);
    }
}
