/*
 * Drives the create-team form. On start it loads the creator's authentication information to
 * prefill the view. Photos are compressed on a background thread, uploaded, and the resulting URL
 * is handed back tagged with its picture type. JSON for province, city and county is parsed into
 * areas and joined into a region label. A submitted team is validated for name, region and address
 * before it goes to the data source. The presenter registers itself with the view in the
 * constructor, keeps no form state, and reports every result through IAddTeamView.
 */
package com.alnelio.management.team.adjunction.presenter;

import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.uploadimage.UIUploadImageCallBack;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.alnelio.management.team.adjunction.view.IAddTeamView;
import com.alnelio.management.team.data.ITeamDataSource;
import com.alnelio.management.team.data.bean.CreateTeamSuccessBean;
import com.alnelio.management.team.data.bean.TeamBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddTeamPresenter implements IAddTeamPresenter {
    /**
     * These three values are passed in this order as the width, height and size arguments of
     * CustomTools.compressImage.
     */
    private static final int PHOTO_WIDTH = 1280;
    private static final int PHOTO_HEIGHT = 950;
    private static final int PHOTO_SIZE = 300;

    /**
     * IAddTeamView 实例对象
     */
    private IAddTeamView mAddTeamView;

    /**
     * UploadImageHelper
     */
    private UploadImageHelper mUploadImageHelper;

    private ITeamDataSource mTeamDataSource;

    /**
     * AddTeamPresenter Constructor
     *
     * @param addTeamView IAddTeamView
     */
    public AddTeamPresenter(IAddTeamView addTeamView, UploadImageHelper uploadImageHelper
            , ITeamDataSource teamDataSource) {
        mAddTeamView = addTeamView;
        mUploadImageHelper = uploadImageHelper;
        mTeamDataSource = teamDataSource;
        // Handing the view its presenter here means the view needs no separate wiring to call
        // back.
        mAddTeamView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {
        // Both request parameters are null; only a non-null result prefills the form, and a
        // failure forwards its code and message to the view.
        mTeamDataSource.getTeamCreatorAuthenticationInformation(null, null, new ITeamDataSource.ITeamDataListener<TeamBean>() {
            @Override
            public void onSuccess(TeamBean data) {
                if (data != null) {
                    mAddTeamView.showDefaultValue(data);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mAddTeamView.showPromptMsg(errorCode, msg);
            }
        });
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void processPhoto(String photoPath, @PhotoType final int pictureType) {
        // Every later path hides this again: the compression-failure branch, or the upload
        // callback.
        mAddTeamView.showLoadingProgress();
        // Compression runs off the main thread in doInBackground; onPostExecute runs back on the
        // main thread, where the view is touched.
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                String imagePath = null;
                try {
                    // An IOException leaves imagePath null, which onPostExecute reports as
                    // ERROR_ADD_TEAM_IO.
                    imagePath = CustomTools.compressImage(params[0], PHOTO_WIDTH, PHOTO_HEIGHT, PHOTO_SIZE);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                return imagePath;
            }

            @Override
            protected void onPostExecute(String avatarUrl) {
                super.onPostExecute(avatarUrl);
                if (avatarUrl == null) {
                    mAddTeamView.showPromptMsg(ClientMessageCodes.ERROR_ADD_TEAM_IO, null);
                    mAddTeamView.hideLoadingProgress();
                } else {
                    ArrayList<String> uploadImages = new ArrayList<>();
                    uploadImages.add(avatarUrl);
                    // A single-element list is uploaded, so only successList.get(0) is ever used.
                    mUploadImageHelper.uploadImage(uploadImages, new UIUploadImageCallBack() {
                        @Override
                        public void onUiUploadImageFinish(List<String> successList, List<UploadImage> failList) {
                            mAddTeamView.hideLoadingProgress();
                            // A null or empty success list counts as failure whatever failList
                            // contains.
                            if ((null == successList) || (successList.isEmpty())) {
                                mAddTeamView.showPromptMsg(ClientMessageCodes.ERROR_ADD_TEAM_UPLOAD_IMAGE_FAIL, null);
                            } else {
                                // pictureType is passed through unchanged so the view knows which
                                // photo slot (ID card front or back, UAV, licence) to fill.
                                mAddTeamView.showPicture(successList.get(0), pictureType);
                            }
                        }
                    }, null);
                }
            }
        }.execute(photoPath);
    }

    @Override
    public void commitTeam(@NonNull final TeamBean teamBean) {
        // On invalid input checkInputValid has already shown its prompt, and no loading indicator
        // or request is started.
        if (checkInputValid(teamBean)) {
            mAddTeamView.showLoadingProgress();
            mTeamDataSource.addTeam(teamBean, new ITeamDataSource.ITeamDataListener<CreateTeamSuccessBean>() {
                @Override
                public void onSuccess(CreateTeamSuccessBean data) {
                    mAddTeamView.hideLoadingProgress();
                    // Code 0 is used to show the server's info text as a success message.
                    mAddTeamView.showPromptMsg(0, data.getInfo());
                    // The team name comes from the submitted bean, while id and role come from the
                    // server response.
                    mAddTeamView.saveUserInfo(data.getTeamId(), teamBean.getTeamName(), data.getUserRole());
                    mAddTeamView.addTeamSuccess();
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    mAddTeamView.hideLoadingProgress();
                    mAddTeamView.showPromptMsg(errorCode, msg);
                }
            });
        }
    }

    @Override
    public void generateRegionDesc(String provinceJsonObject, String cityJsonObject, String countyJsonObject) {
        // Province and city are required; a null county string parses to a null area, and the
        // county is then left out of the label.
        if (isEmpty(provinceJsonObject) || isEmpty(cityJsonObject)) {
            return;
        }

        Gson gson = new Gson();
        try {
            AdministrativeArea provinceAdministrativeArea =
                    gson.fromJson(provinceJsonObject, AdministrativeArea.class);
            AdministrativeArea cityAdministrativeArea =
                    gson.fromJson(cityJsonObject, AdministrativeArea.class);
            AdministrativeArea countyAdministrativeArea =
                    gson.fromJson(countyJsonObject, AdministrativeArea.class);


            // For example, province "A", city "B" and a null county give "AB", with no separator.
            String regionDesc = getRegionDesc(provinceAdministrativeArea, cityAdministrativeArea, countyAdministrativeArea);
            // The label is empty only when province or city parsed to null, and then the view is
            // not updated.
            if (!isEmpty(regionDesc)) {
                mAddTeamView.showRegionDesc(regionDesc, provinceAdministrativeArea, cityAdministrativeArea, countyAdministrativeArea);
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is only logged; the view receives nothing.
            e.printStackTrace();
        }
    }

    private boolean isEmpty(String value) {
        return (null == value || value.length() == 0);
    }

    /**
     * True means at least one area is missing, so the county is required at submit even though the
     * region label can omit it.
     */
    private boolean checkRegionDesc(AdministrativeArea province, AdministrativeArea city, AdministrativeArea county) {
        return null == province || null == city || null == county;
    }

    private String getRegionDesc(AdministrativeArea provinceAdministrativeArea,
                                 AdministrativeArea cityAdministrativeArea,
                                 AdministrativeArea countyAdministrativeArea) {
        if (null == provinceAdministrativeArea || null == cityAdministrativeArea) {
            return "";
        }
        // Names are concatenated directly, province then city, with no separator.
        StringBuilder stringBuilder = new StringBuilder(CustomTools.getNameFromAdministrativeArea(provinceAdministrativeArea));
        stringBuilder.append(CustomTools.getNameFromAdministrativeArea(cityAdministrativeArea));

        if (null != countyAdministrativeArea) {
            stringBuilder.append(CustomTools.getNameFromAdministrativeArea(countyAdministrativeArea));
        }

        return stringBuilder.toString();
    }

    /**
     * Checks run in order, so only the first failing field prompts; the method returns true only
     * when name, region and detail address all pass.
     */
    private boolean checkInputValid(@NonNull TeamBean teamBean) {
        if (isEmpty(teamBean.getTeamName())) {
            mAddTeamView.showPromptMsg(ClientMessageCodes.ERROR_ADD_TEAM_TEAM_NAME_EMPTY, null);
        } else if (checkRegionDesc(teamBean.getProvince(), teamBean.getCity(), teamBean.getCounty())) {
            mAddTeamView.showPromptMsg(ClientMessageCodes.ERROR_ADD_TEAM_REGION_DESC_EMPTY, null);
        } else if (isEmpty(teamBean.getDetailAddr())) {
            mAddTeamView.showPromptMsg(ClientMessageCodes.ERROR_ADD_TEAM_DETAIL_ADDR_EMPTY, null);
        } else {
            return true;
        }

        return false;
    }
}
