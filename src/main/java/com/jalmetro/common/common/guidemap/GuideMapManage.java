/*
 * Offers navigation to one destination through external map apps. The constructor stores the
 * coordinates and a URI-encoded address, and showGuideMapDialog builds the entries and hands them
 * to GuideMapSelectDialog. Each entry carries an app-specific URI, with latitude placed before
 * longitude, and an installed flag that tells the dialog whether to launch the app or offer its
 * store page.
 */
package com.jalmetro.common.common.guidemap;

import android.content.Context;
import android.net.Uri;

import com.jalmetro.common.R;
import com.jalmetro.common.common.utils.CustomTools;

import java.util.ArrayList;
import java.util.List;

public class GuideMapManage {
    private double mLongitude;
    private double mLatitude;
    private String mAddress;

    private Context mContext;

    public GuideMapManage(double longitude , double latitude , String address , Context context) {
        mLongitude = longitude;
        mLatitude = latitude;
        // Encoded once so the address can go straight into the query string of every URI built
        // below.
        mAddress = Uri.encode(address);
        mContext = context;
    }

    public void showGuideMapDialog() {
        List<GuideMapBean> guideMapBeens = initMapInfo();

        GuideMapSelectDialog dialog = new GuideMapSelectDialog(mContext, guideMapBeens);
        dialog.show();

    }

    /**
     * @description : Builds the list of navigation map apps, marking whether each is installed on the phone
     */
    private List<GuideMapBean>  initMapInfo() {
        // Entries keep a fixed order: the two apps checked first in the conditions below when
        // installed, then the third.
        List<GuideMapBean> list = new ArrayList<GuideMapBean>();
        //百度
        boolean baiduInstalled = CustomTools.isAppInstalled(mContext, "com.baidu.BaiduMap");
        //高德
        boolean amapInstalled = CustomTools.isAppInstalled(mContext, "com.autonavi.minimap");
        //腾讯
        boolean tencentInstalled = CustomTools.isAppInstalled(mContext, "com.tencent.map");


        if (baiduInstalled ) {
            GuideMapBean guideMapBean1 = new GuideMapBean("百度地图", R.drawable.baidu_icon, "com.baidu.BaiduMap",true);
            guideMapBean1.setIntentUrl("intent://map/direction?destination=latlng:" + mLatitude + "," + mLongitude + "|name:" + mAddress + "&mode=driving&coord_type=gcj02#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            list.add(guideMapBean1);
        }

        if (tencentInstalled) {
            GuideMapBean guideMapBean3 = new GuideMapBean("腾讯地图", R.drawable.tencent_icon, "com.tencent.map",true);
            guideMapBean3.setIntentUrl("qqmap://map/routeplan?type=drive&to=" + mAddress + "&tocoord=" + mLatitude + "," + mLongitude);
            list.add(guideMapBean3);
        }

        //高德 is also offered (for download) when no other map app is installed
        if (amapInstalled || (!baiduInstalled && !tencentInstalled)) {
            // When none of the three apps is installed, this is the only entry and its installed
            // flag is false, so the dialog shows only a download button for it.
            GuideMapBean guideMapBean2 = new GuideMapBean("高德地图", R.drawable.amp_icon, "com.autonavi.minimap",amapInstalled);
            guideMapBean2.setIntentUrl("androidamap://route?sourceApplication=softname&dlat=" + mLatitude + "&dlon=" + mLongitude + "&dname=" + mAddress + "&dev=0&m=0&t=2");
            list.add(guideMapBean2);
        }

        return list;
    }

}
