package com.alnelio.management.team.adjunction.presenter;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.management.team.data.bean.TeamBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IAddTeamPresenter extends IBasePresenter {
    /**
     * Photo slot codes. processPhoto passes them through unchanged to the view's showPicture.
     */
    int PICTURE_TYPE_ID_CARD_POSITIVE = 1;
    int PICTURE_TYPE_ID_CARD_REVERSE = 2;
    int PICTURE_TYPE_UAV = 3;
    int PICTURE_TYPE_BUSINESS_LICENSE = 4;

    @IntDef(value = {PICTURE_TYPE_ID_CARD_POSITIVE, PICTURE_TYPE_ID_CARD_REVERSE,
            PICTURE_TYPE_UAV, PICTURE_TYPE_BUSINESS_LICENSE})
    @Retention(RetentionPolicy.SOURCE)
    @interface PhotoType {
    }

    /**
     * compress and upload picture
     *
     * @param photoPath path of picture
     * @param pictureType type of picture
     */
    void processPhoto(String photoPath, @PhotoType int pictureType);

    /**
     * commit team
     *
     * @param teamBean created team
     */
    void commitTeam(@NonNull TeamBean teamBean);

    /**
     * get region desc
     *
     * @param provinceJsonObject json object of province
     * @param cityJsonObject     json object of city
     * @param countyJsonObject   json object of county
     */
    void generateRegionDesc(String provinceJsonObject, String cityJsonObject, String countyJsonObject);
}
