package com.alnelio.bean;

/**
 * 飞手认证必须要的参数，与 PilotCerticationMandatoryParamsBean 相同。
 */
public class PilotCerticationMandatoryParams extends PilotCerticationMandatoryParamsBean {

    public PilotCerticationMandatoryParams(String userId, long phone, int maxWork, String name, String idCrdNumber, String idCrdPositivePhotoUrl, String idCrdReversePhotoUrl, String detailedAddress, String province, long provinceCode, String city, long cityCode, String county, long countyCode, int userType) {
        super(userId, phone, maxWork, name, idCrdNumber, idCrdPositivePhotoUrl, idCrdReversePhotoUrl, detailedAddress, province, provinceCode, city, cityCode, county, countyCode, userType);
    }
}
