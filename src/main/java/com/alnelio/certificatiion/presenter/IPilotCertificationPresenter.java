/*
 * Declares the two calls a pilot certification screen makes: turning local image paths into
 * uploaded images, and submitting the certification bean.
 */
package com.alnelio.certificatiion.presenter;

import com.alnelio.certificatiion.data.bean.PilotCertificationBean;

import java.util.List;

public interface IPilotCertificationPresenter {

    /**
     * 将本地图片转为图片url
     */
    public void localImagePathConvertImageUrl(List<String> originUri);

    public void commitPilotCertification(PilotCertificationBean pilotCerificationBean);
}
