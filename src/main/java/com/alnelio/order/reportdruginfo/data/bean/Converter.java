/*
 * Copies network-shaped report data into the beans the presenter consumes. The report copy keeps
 * the crop list only when it is non-empty. It rebuilds every drug entry from its two photo URLs,
 * drug number and unit, and a null report maps to null. Personnel entries are copied field by
 * field.
 */
package com.alnelio.order.reportdruginfo.data.bean;

import java.util.ArrayList;

public class Converter {
    public static ReportCropDrugJsonBean reportScropsDrugDto2To(final ReportCropDrugJsonBean netBean) {
        ReportCropDrugJsonBean reportScropsDrugBean = new ReportCropDrugJsonBean();
        if (netBean != null) {
            // The crop list is shared with the input, not copied, and an empty one is left unset
            // on the result.
            ArrayList<ReportCropDrugJsonBean.CropInfo> cropPicList = (ArrayList<ReportCropDrugJsonBean.CropInfo>) netBean.getCropInformation();
            if (cropPicList != null && !cropPicList.isEmpty()) {
                reportScropsDrugBean.setCropInformation(cropPicList);
            }
            ArrayList<ReportCropDrugJsonBean.MedicalInformation> medicalList = (ArrayList<ReportCropDrugJsonBean.MedicalInformation>) netBean.getMedicalInformation();
            // Drug entries are always set: a report with no medical entries yields an empty drug
            // list rather than null.
            ArrayList<ReportCropDrugJsonBean.MedicalInformation> drugList = new ArrayList<>();
            if (medicalList != null && !medicalList.isEmpty()) {
                for (ReportCropDrugJsonBean.MedicalInformation p : medicalList) {
                    ReportCropDrugJsonBean.MedicalInformation drugInfoBean = new ReportCropDrugJsonBean.MedicalInformation(p.getDrugPositiveUrl(), p.getDrugReverseUrl(), p.getDrugNumber(), p.getUnitMu());
                    drugList.add(drugInfoBean);
                }
            }
            reportScropsDrugBean.setMedicalInformation(drugList);
        } else {
            reportScropsDrugBean = null;
        }

        return reportScropsDrugBean;
    }

    public static ReportCropDrugTeamMemberBean.PersonnelListBean reportScropsDrugDto2To(final ReportCropDrugInfoNetBean.DatasEntity.PersonnelListBean netBean){
        // The input must not be null; its name, state, team id and type fill the new entry in that
        // order.
        return new ReportCropDrugTeamMemberBean.PersonnelListBean(netBean.getLiableName(),netBean.getState(),netBean.getTeamId(),netBean.getType());
    }
}
