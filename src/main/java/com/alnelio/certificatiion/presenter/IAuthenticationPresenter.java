package com.alnelio.certificatiion.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;

public interface IAuthenticationPresenter extends IBasePresenter {

    /**
     * pictureType is handed back with the uploaded picture so the view knows which picture it
     * belongs to.
     */
    void processPhoto(final String photo, final int pictureType);

    void commitAuthenticationInfo(@NonNull AuthenticationBean authentication, PilotCertificationBean pilotCerificationbean);

    void commitAuthenticationInfo(@NonNull AuthenticationBean authenticationBean);

    void generateRegionDesc(String provinceJsonObject, String cityJsonObject, String countyJsonObject);
}
