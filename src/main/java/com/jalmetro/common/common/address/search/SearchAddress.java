/*
 * Searches the AMap POI service for a keyword and reports matching places, with title, coordinates
 * and a province-city-district address string, through IOnSearchAddressCallBack. The city used to
 * scope the search comes from the caller when given. Otherwise it comes from geocoding the keyword
 * itself, then from reverse-geocoding the caller's coordinates, and finally from the service's own
 * suggested city. Each stage runs asynchronously and starts the next one from its listener, so the
 * whole chain ends in onPoiSearched. All stages share mQuery, mPoiSearch and the retry flag, so a
 * new search started before the previous one reports resets that shared state for both.
 */
package com.jalmetro.common.common.address.search;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据关键字查找所在城市的地址或回调经纬对应的地址
 */
public class SearchAddress implements PoiSearch.OnPoiSearchListener {

    /**
     * A '|'-separated list of AMap category names, passed as the POI types both to the POI query
     * and to the reverse-geocode query.
     */
    private static final String AMAP_SEARCH_CATEGORIES_ALL = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|事件活动|室内设施|通行设施";
    private IOnSearchAddressCallBack mCallBack;
    private Context mContext;
    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    private GeocodeSearch mGeocoderSearch;
    /**
     * This flag is reset by each search call, so the rerun in a suggested city happens at most
     * once per search.
     */
    private boolean mHasTriedAmapSuggestedCity;

    public SearchAddress(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("the parameter is null");
        }
        mContext = context;
    }

    /**
     * Key must be non-empty; lat and lng are only read when cityCode is empty.
     */
    public void search(final String key, final String cityCode, final double lat, final double lng) {
        if (StringUtil.isEmpty(key)) {
            throw new IllegalArgumentException("key must not be empty");
        }
        mHasTriedAmapSuggestedCity = false;

        // A caller-supplied cityCode skips both geocoding stages entirely.
        if (!StringUtil.isEmpty(cityCode)) {
            searchPoi(key, cityCode);
        } else {
            // Outside China the search runs with no city at all, because cityCode is empty here.
            if (!LocationUtils.isLatLngCoordinateWithinChina(lat, lng)) {
                searchPoi(key, cityCode);
                return;
            }
            // 以关键字为地址，查询所在城市
            mGeocoderSearch = new GeocodeSearch(mContext);
            mGeocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {
                    // This starts as the caller's empty cityCode, so it stays null or "" unless a
                    // match below replaces it.
                    String regeoCityCode = cityCode;
                    if (AMapException.CODE_AMAP_SUCCESS == rCode) {
                        if (result != null && result.getGeocodeAddressList() != null) {
                            List<GeocodeAddress> geocodeAddressList = result.getGeocodeAddressList();
                            if (!geocodeAddressList.isEmpty()) {
                                // Only the first geocode hit is examined.
                                GeocodeAddress geocodeAddress = geocodeAddressList.get(0);
                                String province = geocodeAddress.getProvince();
                                if (!StringUtil.isEmpty(province)) {
                                    // The suffixes are stripped so that a key written without them
                                    // still matches: "广东省" becomes "广东", so a key "广东深圳…" takes
                                    // this hit's adcode. When a province exists but does not
                                    // appear in the key, the city is not checked.
                                    province = province.replace("省", "").replace("自治区", "").replace("市", "");
                                    if (key.contains(province)) { //优先用省
                                        regeoCityCode = geocodeAddress.getAdcode();
                                    }
                                } else {
                                    String city = geocodeAddress.getCity();
                                    if (!StringUtil.isEmpty(city)) {
                                        city = city.replace("市", "");
                                        if (key.contains(city)) {
                                            regeoCityCode = geocodeAddress.getAdcode();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only a null cityCode reaches reverse geocoding; an empty-string cityCode
                    // with no match goes straight to searchPoi and searches without a city.
                    if (regeoCityCode == null) {
                        // 实在找不到信息，就重新通过经纬度的方式再试一次
                        reGeocodeQuery(key, new LatLonPoint(lat, lng));
                    } else {
                        searchPoi(key, regeoCityCode);
                    }
                }
            });
            GeocodeQuery geocodeQuery = new GeocodeQuery(key, null);
            mGeocoderSearch.getFromLocationNameAsyn(geocodeQuery);
        }
    }

    /**
     * 通过逆地理编码查询所在城市后再搜索
     */
    private void reGeocodeQuery(final String key, LatLonPoint latLonPoint) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
        // This looks within 1000 meters of the caller's coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, AMAP_SEARCH_CATEGORIES_ALL);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // The fixed code 010 is used whenever the reverse-geocode call fails or returns no
                // address, so the chain always reaches searchPoi.
                String regeoCityCode = "010";
                if (AMapException.CODE_AMAP_SUCCESS == rCode) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        if (regeocodeAddress != null) {
                            regeoCityCode = regeocodeAddress.getCityCode();
                        }
                    }
                }
                searchPoi(key, regeoCityCode);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
            }
        });
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * An empty cityCode builds a query with no city, which is what allows onPoiSearched to try a
     * suggested city. Every call replaces mQuery and mPoiSearch and returns at most 10 results per
     * page.
     */
    private void searchPoi(String key, String cityCode) {
        if (StringUtil.isEmpty(cityCode)) {
            mQuery = new PoiSearch.Query(key, AMAP_SEARCH_CATEGORIES_ALL);
        } else {
            mQuery = new PoiSearch.Query(key, AMAP_SEARCH_CATEGORIES_ALL, cityCode);
        }
        mQuery.setPageSize(10);
        mPoiSearch = new PoiSearch(mContext, mQuery);
        mPoiSearch.setOnPoiSearchListener(this);
        mPoiSearch.searchPOIAsyn();
    }

    public void setOnSearchAddressCallBack(IOnSearchAddressCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // With no callback set, nothing is done, including the suggested-city rerun.
        if (mCallBack != null) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                List<PoiItem> poiItems = poiResult.getPois();
                List<SearchAddressBean> result = new ArrayList<>();
                for (PoiItem poi : poiItems) {
                    SearchAddressBean searchAddressBean = new SearchAddressBean();
                    LatLonPoint point = poi.getLatLonPoint();
                    String title = poi.getTitle();
                    // The address is the plain concatenation of province, city and district names,
                    // for example "广东省" + "深圳市" + "南山区"; the street-level address is not used.
                    String address = poi.getProvinceName() + poi.getCityName() + poi.getAdName();
                    if (point != null && !StringUtil.isEmpty(title)) {
                        searchAddressBean.setAddress(address);
                        searchAddressBean.setLatLng(
                                new LatLngImpl(point.getLatitude(), point.getLongitude()));
                        searchAddressBean.setTitle(title);
                        result.add(searchAddressBean);
                    }
                }
                // When the query had no city and AMap suggests cities, the results just built are
                // discarded and the search reruns in the first suggested city. The flag is set
                // before the rerun, so the rerun's answer is always delivered, even if it comes
                // back empty.
                if (!mHasTriedAmapSuggestedCity
                        && StringUtil.isEmpty(poiResult.getQuery().getCity())
                        && poiResult.getSearchSuggestionCitys() != null
                        && !poiResult.getSearchSuggestionCitys().isEmpty()) {
                    mHasTriedAmapSuggestedCity = true;
                    searchPoi(poiResult.getQuery().getQueryString(),
                            poiResult.getSearchSuggestionCitys().get(0).getCityCode());
                } else {
                    mCallBack.onSearchAddress(result);
                }
            } else {
                // The default message asks the user to retry for a server error. The two network
                // codes get messages pointing at connectivity and stability instead.
                String errorInfo = "服务器错误请重试";
                if (rCode == AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION) {
                    errorInfo = "请检查网络连接是否畅通";
                } else if (rCode == AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION) {
                    errorInfo = "请检查网络状况以及网络的稳定性";
                }
                mCallBack.onSearchFail(rCode, errorInfo);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
