/*
 * Drives the team-detail screen: each public call asks the ITeamDataSource for data or a change
 * and, in its listener, tells the ITeamDetailView what to show or prompt. Loading fetches a
 * TeamDetailBean, hands it to the view to save, then draws every field through showView;
 * restoreTeamDetailView redraws from such a saved bean without a request. A photo update runs in
 * three stages: compress the local file on a background AsyncTask, upload it with
 * UploadImageHelper, then send the first returned URL to the data source. The constructor
 * registers the presenter with the view, and the lifecycle callbacks do nothing.
 */
package com.alnelio.management.team.detail.presenter;

import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.UploadImage;
import com.jalmetro.common.common.uploadimage.UIUploadImageCallBack;
import com.jalmetro.common.common.uploadimage.UploadImageHelper;
import com.alnelio.management.team.data.ITeamDataSource;
import com.alnelio.management.team.data.bean.CreateTeamSuccessBean;
import com.alnelio.management.team.data.bean.TeamDetailBean;
import com.alnelio.management.team.detail.view.ITeamDetailView;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.ClientMessageCodes;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TeamDetailPresenter implements ITeamDetailPresenter {

    private ITeamDataSource mTeamDataSource;

    private ITeamDetailView mTeamDetailView;

    /**
     * These three values go to CustomTools.compressImage as its second, third and fourth arguments
     * on every photo update.
     */
    private static final int PHOTO_WIDTH = 1280;
    private static final int PHOTO_HEIGHT = 950;
    private static final int PHOTO_SIZE = 300;

    private UploadImageHelper mUploadImageHelper;

    public TeamDetailPresenter(ITeamDataSource teamDataSource, ITeamDetailView teamDetailView,
                               UploadImageHelper uploadImageHelper) {
        this.mTeamDataSource = teamDataSource;
        this.mTeamDetailView = teamDetailView;
        this.mUploadImageHelper = uploadImageHelper;
        // Registers this presenter on the view during construction, before any request can run, so
        // the view argument must be non-null.
        teamDetailView.setPresenter(this);
    }

    /**
     * create, start, stop and destroy have empty bodies, so no state is set up or released around
     * the screen's lifecycle.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void updateRegionDesc(String province, String city, String county, String detail, String userId) {
        // Province and city are required; a null or empty county is allowed because Gson turns it
        // into a null area, which getRegionDesc then skips.
        if (isEmpty(province) || isEmpty(city)) {
            return;
        }
        // Each argument is JSON object text parsed into an AdministrativeArea. Malformed text
        // throws JsonSyntaxException, which is caught below, so nothing is sent and the view gets
        // no prompt.
        Gson gson = new Gson();
        try {
            final AdministrativeArea provinceAdministrativeArea = gson.fromJson(province,
                    AdministrativeArea.class);
            final AdministrativeArea cityAdministrativeArea = gson.fromJson(city, AdministrativeArea.class);
            final AdministrativeArea countyAdministrativeArea = gson.fromJson(county, AdministrativeArea.class);
            // The description is built before the request and captured by the listener, so the
            // view shows exactly the names that were sent.
            final String regionDesc = getRegionDesc(provinceAdministrativeArea, cityAdministrativeArea,
                    countyAdministrativeArea);
            mTeamDataSource.updateTeamRegionDesc(provinceAdministrativeArea, cityAdministrativeArea,
                    countyAdministrativeArea, userId,detail, new ITeamDataSource.ITeamDataListener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // Passes true here, whereas showView always passes false, and prompts
                            // with -1 and the server's success text; a failure forwards the
                            // server's code and message unchanged.
                            mTeamDetailView.showRegionDesc(regionDesc, detail, true);
                            mTeamDetailView.showPromptMsg(-1, data);
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            mTeamDetailView.showPromptMsg(errorCode, msg);
                        }
                    });
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePhoto(String url, final int pictureType, final String userId) {
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                // Stays null when compression throws IOException, and onPostExecute turns that
                // into the IO error prompt.
                String filePath = null;
                try {
                    filePath = CustomTools.compressImage(params[0], PHOTO_WIDTH, PHOTO_HEIGHT, PHOTO_SIZE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return filePath;
            }

            @Override
            protected void onPostExecute(String filePath) {
                super.onPostExecute(filePath);
                if (filePath == null) {
                    mTeamDetailView.showPromptMsg(ClientMessageCodes.ERROR_TEAM_DETAIL_UPDATE_IMAGE_IO, null);
                } else {
                    // The helper takes a list, but this call always uploads a single file and
                    // reads only the first success URL.
                    ArrayList<String> param = new ArrayList<>();
                    param.add(filePath);
                    mUploadImageHelper.uploadImage(param, new UIUploadImageCallBack() {
                        @Override
                        public void onUiUploadImageFinish(final List<String> successUrl, List<UploadImage> errorUrl) {
                            // A null or empty success list counts as failure, and so does a failed
                            // updateTeamPhoto; both show the same local error code and drop the
                            // server's message.
                            if (successUrl != null && !successUrl.isEmpty()) {
                                final String url = successUrl.get(0);
                                mTeamDataSource.updateTeamPhoto(url, pictureType, userId, new ITeamDataSource.ITeamDataListener<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        // Shows the uploaded URL, not the local path, and only
                                        // after the server has accepted it.
                                        mTeamDetailView.showPicture(url, pictureType, true);
                                        mTeamDetailView.showPromptMsg(-1, data);
                                    }

                                    @Override
                                    public void onFail(int errorCode, String msg) {
                                        mTeamDetailView.showPromptMsg(ClientMessageCodes.ERROR_TEAM_DETAIL_UPDATE_IMAGE_FAIL, null);
                                    }
                                });
                            } else {
                                mTeamDetailView.showPromptMsg(ClientMessageCodes.ERROR_TEAM_DETAIL_UPDATE_IMAGE_FAIL, null);
                            }
                        }
                    }, null);
                }
            }
        }.execute(url);
    }

    @Override
    public void getTeamDetail(String userId) {
        // The progress indicator is hidden on both outcomes; a successful reply with null data
        // only hides it and shows nothing else.
        mTeamDetailView.showLoadingProgress();
        mTeamDataSource.getTeam(userId, new ITeamDataSource.ITeamDataListener<TeamDetailBean>() {
            @Override
            public void onSuccess(TeamDetailBean data) {
                mTeamDetailView.hideLoadingProgress();
                if (data != null) {
                    // The bean is saved on the view before drawing, so restoreTeamDetailView can
                    // later redraw it without a new request.
                    mTeamDetailView.saveInstance(data);
                    showView(data);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mTeamDetailView.hideLoadingProgress();
                mTeamDetailView.showPromptMsg(errorCode, msg);
            }
        });
    }

    @Override
    public void restoreTeamDetailView(@NonNull TeamDetailBean teamDetailBean) {
        showView(teamDetailBean);
    }

    @Override
    public void disBandTeam(String userId) {
        // Follows the same pattern as getTeamDetail: on success with null data only the progress
        // is hidden; otherwise the server's info is prompted with code 0 and the view gets the
        // returned user role.
        mTeamDetailView.showLoadingProgress();
        mTeamDataSource.deleteTeam(userId, new ITeamDataSource.ITeamDataListener<CreateTeamSuccessBean>() {
            @Override
            public void onSuccess(CreateTeamSuccessBean data) {
                mTeamDetailView.hideLoadingProgress();
                if (data != null) {
                    mTeamDetailView.showPromptMsg(0,data.getInfo());
                    mTeamDetailView.showDisBoundSuccessView(data.getUserRole());
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mTeamDetailView.hideLoadingProgress();
                if(errorCode == 600099){
                    // map this server error to the local prompt code
                    mTeamDetailView.showPromptMsg(ClientMessageCodes.ERROR_TEAM_DETAIL_DISBOUND_TEAM_FAIL,msg);
                }else {
                    mTeamDetailView.showPromptMsg(errorCode, msg);
                }
            }
        });
    }

    /**
     * Draws every field with false as the last argument; the detail address goes to both
     * showRegionDesc and showDetailAddr.
     */
    private void showView(TeamDetailBean data) {
        mTeamDetailView.showRegionDesc(data.getRegionDesc(), data.getDetailAddr(), false);
        mTeamDetailView.showTeamName(data.getTeamName(), false);
        mTeamDetailView.showLegalPersonName(data.getLegalPersonName(), false);
        mTeamDetailView.showLegalPersonIdCardNum(data.getLegalPersonId(), false);
        mTeamDetailView.showDetailAddr(data.getDetailAddr(), false);
        mTeamDetailView.showBusinessLicense(data.getBusinessLicenseNumber(), false);
        // Counts become text through String.valueOf, so a count of 0 still shows as 0 rather than
        // blank.
        mTeamDetailView.showUavCount(String.valueOf(data.getUavNum()), false);
        mTeamDetailView.showWorkCarCount(String.valueOf(data.getWorkCarNum()), false);
        // %.0f rounds half-up to a whole number, so 12.5 shows as 13 and 12.4 as 12; Locale.CHINA
        // fixes the digit and sign symbols used.
        mTeamDetailView.showOperationalCapability(String.format(Locale.CHINA, "%.0f", data.getOperationalCapability()), false);
        mTeamDetailView.showHistoricalWorkArea(String.format(Locale.CHINA, "%.0f", data.getHistoricalWorkArea()), false);
        String.format(Locale.CHINA, "%.0f", data.getHistoricalWorkArea());
        // The second argument picks the picture slot: 4 for the business licence, 3 for the UAV
        // photo, and 1 and 2 for the two ID-card images, the same numbering showPicture receives
        // from updatePhoto.
        mTeamDetailView.showPicture(data.getBusinessLicensePhoto(), 4, false);
        mTeamDetailView.showPicture(data.getUavPhoto(), 3, false);
        // Reads indices 1 and 2 of the ID-card photo list, so that list must be non-null and hold
        // at least three entries or this throws; index 0 is never shown.
        mTeamDetailView.showPicture(data.getLegalPersonIdCardPhoto().get(1), 1, false);
        mTeamDetailView.showPicture(data.getLegalPersonIdCardPhoto().get(2), 2, false);
    }

    @Override
    public void destroy() {

    }

    /**
     * Only null and the zero-length string count as empty; a string of spaces passes and goes on
     * to Gson.
     */
    private boolean isEmpty(String data) {
        return data == null || data.length() == 0;
    }

    /**
     * Joins the names in province, city, county order with no separator: for names A, B and C it
     * returns ABC, or AB when county is null.
     */
    private String getRegionDesc(AdministrativeArea provinceAdministrativeArea, AdministrativeArea cityAdministrativeArea,
                                 AdministrativeArea countyAdministrativeArea) {
        // Returns the empty string when province or city is null, so the view would show a blank
        // region.
        if (provinceAdministrativeArea == null || cityAdministrativeArea == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder(CustomTools.getNameFromAdministrativeArea(provinceAdministrativeArea));
        stringBuilder.append(CustomTools.getNameFromAdministrativeArea(cityAdministrativeArea));
        if (countyAdministrativeArea != null) {
            stringBuilder.append(CustomTools.getNameFromAdministrativeArea(countyAdministrativeArea));
        }
        return stringBuilder.toString();
    }
}
