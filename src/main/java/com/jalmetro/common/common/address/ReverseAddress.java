/*
 * Turns a latitude and longitude into a formatted address, a shorter detail address and a list of
 * administrative areas, delivered through a RegeocodeCallback. The constructor checks its inputs,
 * rejects coordinates outside China, and otherwise starts an asynchronous AMap reverse-geocode
 * query with itself as listener. When the result arrives, the adcode is parsed and handed to the
 * AdministrativeAreaProvider, whose own callback produces the final success or failure. Each
 * request needs a new instance, since the query is started only from the constructor.
 */
package com.jalmetro.common.common.address;

import android.content.Context;
import android.support.annotation.NonNull;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;

import java.util.List;

/**
 * 根据经纬度获取详细地理信息
 */
public class ReverseAddress implements GeocodeSearch.OnGeocodeSearchListener {

    private static final String TAG = "ReverseAddress";
    private AdministrativeAreaProvider mAdministrativeAreaProvider;
    private RegeocodeCallback mCallBack;

    /**
     * All four arguments are required; the instance keeps only the provider and the callback for
     * use once the asynchronous result arrives.
     */
    public ReverseAddress(Context context,
                          AdministrativeAreaProvider administrativeAreaProvider,
                          ILatLng latLng,
                          RegeocodeCallback callback) {

        if (context == null ||
                latLng == null ||
                administrativeAreaProvider == null ||
                callback == null) {
            throw new IllegalArgumentException("the parameter is not null ,context:"
                    + context + "  administrativeAreaProvider : " + administrativeAreaProvider + "  latLng:"
                    + latLng + "  callback:" + callback);
        }

        // The search object is held only in a local variable, and results reach this class through
        // the listener registered here.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
        mAdministrativeAreaProvider = administrativeAreaProvider;
        mCallBack = callback;


        boolean coordinateWithinChina = LocationUtils.isLatLngCoordinateWithinChina(latLng.getLatitude(), latLng.getLongitude());
        if (!coordinateWithinChina) {
            // This failure is reported synchronously, before the constructor returns, and no query
            // is sent.
            mCallBack.onRegeocodeFailure(140000);
        } else {


            LatLonPoint latLonPoint = new LatLonPoint(latLng.getLatitude(), latLng.getLongitude());
            // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    /**
     * Only reverse queries are issued here, so forward geocoding results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        // Success requires the SDK success code plus a non-null result, address and formatted
        // address; otherwise a failure code is passed to the callback.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            try {
                if (regeocodeResult != null
                        && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress()
                        != null) {

                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    LogUtil.i(TAG, "onRegeocodeSearched " + regeocodeAddressToString(regeocodeAddress));

                    try {
                        // A null or non-numeric adcode throws here and is reported as failure
                        // 140001.
                        long countyCode = Long.valueOf(regeocodeAddress.getAdCode());

                        // 该市级编码替换为对应的区县编码
                        if (441900 == countyCode) {
                            // Example: adcode "441900" parses to 441900 and is sent to the
                            // provider as 441902; any other code is passed on unchanged.
                            countyCode = 441902;
                        }

                        // The detail address is built before the provider call, and both strings
                        // are captured for the asynchronous success callback.
                        fetchProvinceCityCountyByCountyCode(countyCode,
                                regeocodeAddress.getFormatAddress(),
                                getDetailAddressFromRegeocodeAddress(regeocodeAddress));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        mCallBack.onRegeocodeFailure(140001);
                    }

                } else {
                    // A missing result, address or formatted address is reported with the same
                    // code as an unparsable adcode.
                    mCallBack.onRegeocodeFailure(140001);
                }

            } catch (Exception e) {
                // Exceptions other than the adcode parse failure are only printed, and the
                // callback is not invoked for them.
                e.printStackTrace();
            }
        } else {
            // Any SDK error code other than success is passed to the callback unchanged.
            mCallBack.onRegeocodeFailure(code);
        }
    }

    /**
     * 根据区县编码，获取省市区
     *
     * @param countyCode
     * @param fullAddr
     * @param detailAddr
     */
    private void fetchProvinceCityCountyByCountyCode(long countyCode, final String fullAddr, final String detailAddr) {
        // The provider decides the outcome: its area list becomes the success result, and its
        // error code is forwarded unchanged.
        mAdministrativeAreaProvider.getCurrentAndSuperordinateAreas(
                countyCode,
                new AdministrativeAreaProvider.LoadAreasCallback() {
                    @Override
                    public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
                        mCallBack.onRegeocodeSuccess(fullAddr, detailAddr, areas);
                    }

                    @Override
                    public void onLoadAreasFailure(int errorCode) {
                        mCallBack.onRegeocodeFailure(errorCode);
                    }
                });
    }


    /**
     * Tries three sources in order: the text after the township in the formatted address, then
     * township plus neighborhood plus first POI title, then street plus number; "未知" is returned
     * when none applies.
     */
    public static String getDetailAddressFromRegeocodeAddress(RegeocodeAddress regeocodeAddress) {
        String result = "未知";
        if (regeocodeAddress == null) {
            return result;
        }

        String fullAddr = regeocodeAddress.getFormatAddress();

        if (StringUtil.isEmpty(fullAddr)) {
            return result;
        }

        String town = regeocodeAddress.getTownship();

        if (!StringUtil.isEmpty(town)) {
            // 含乡镇
            if (fullAddr.indexOf(town) > 0 && fullAddr.length() > town.length()) {
                // 高德提供街道级别及门牌号，直接拿 township 后相关信息
                result = fullAddr.substring(fullAddr.indexOf(town) + town.length());

                // Example: formatted address "ProvCityTownRoad8" with township "Town" gives index
                // 8, so the result is "Road8"; a township at index 0 or at the very end falls
                // through to the next branch.
                if (!StringUtil.isEmpty(result)) {
                    return result;
                }
            }

            // 否则用乡镇 + 社区 + poi 组合
            String building = regeocodeAddress.getNeighborhood();
            // Example: township "T", neighborhood "N" and first POI title "P" give "TNP", or "TN"
            // without a usable POI; an empty neighborhood goes on to the street fallback.
            if (!StringUtil.isEmpty(building)) {
                String poi = null;
                if (regeocodeAddress.getPois() != null && !regeocodeAddress.getPois().isEmpty()) {
                    poi = regeocodeAddress.getPois().get(0).getTitle();
                }

                if (!StringUtil.isEmpty(poi)) {
                    return (town + building + poi);
                } else {
                    return (town + building);
                }
            }
        }

        // 最后用街道及门牌号
        if (regeocodeAddress.getStreetNumber() != null) {
            // Example: street "S" with number "12" gives "S12"; an empty number returns the street
            // alone, and an empty street falls through to "未知".
            result = regeocodeAddress.getStreetNumber().getStreet();

            if (!StringUtil.isEmpty(result)) {
                String number = regeocodeAddress.getStreetNumber().getNumber();

                if (!StringUtil.isEmpty(number)) {
                    result += number;
                }

                return result;
            }
        }

        return "未知";
    }


    /**
     * Used only for the log line; fields are appended with no separators between them, and each
     * POI is wrapped in its own braces.
     */
    private String regeocodeAddressToString(@NonNull RegeocodeAddress regeocodeAddress) {
        StringBuilder builder = new StringBuilder();
        builder.append("RegeocodeAddress{");
        builder.append("fullAddr=").append(regeocodeAddress.getFormatAddress());
        builder.append("province=").append(regeocodeAddress.getProvince());
        builder.append("city=").append(regeocodeAddress.getCity());
        builder.append("cityCode=").append(regeocodeAddress.getCityCode());
        builder.append("district=").append(regeocodeAddress.getDistrict());
        builder.append("town=").append(regeocodeAddress.getTownship());
        builder.append("townCode=").append(regeocodeAddress.getTowncode());
        builder.append("adCode=").append(regeocodeAddress.getAdCode());
        builder.append("neighborhood=").append(regeocodeAddress.getNeighborhood());
        builder.append("building=").append(regeocodeAddress.getBuilding());
        // 兴趣点
        if (regeocodeAddress.getPois() != null && !regeocodeAddress.getPois().isEmpty()) {
            for (PoiItem item : regeocodeAddress.getPois()) {
                builder.append("PoiItem{");
                builder.append("title=").append(item.getTitle());
                builder.append("adName=").append(item.getAdName());
                builder.append("businessArea=").append(item.getBusinessArea());
                builder.append("distance=").append(item.getDistance());
                builder.append("latLng=").append(item.getLatLonPoint());
                builder.append("}");
            }
        }

        // 门牌信息
        if (regeocodeAddress.getStreetNumber() != null) {
            builder.append("streetName=").append(regeocodeAddress.getStreetNumber().getStreet());
            builder.append("streetNumber=").append(regeocodeAddress.getStreetNumber().getNumber());
        }

        return builder.toString();
    }

    /**
     * Exactly one of these is called per request, except when an unexpected exception is caught in
     * onRegeocodeSearched.
     */
    public interface  RegeocodeCallback{
        /**
         * 逆地址解析成功
         * @param fullAddr
         * @param detailAddr
         * @param administrativeAreas
         */
        void onRegeocodeSuccess(String fullAddr,
                                   String detailAddr,
                                   List<AdministrativeArea> administrativeAreas);

        /**
         * 逆地址解析失败
         * @param errorCode
         */
        void onRegeocodeFailure(int errorCode);
    }
}
