package com.alnelio.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnelio.order.changeworktime.data.bean.ChangeWorkTimeLabelNetBean;
import com.alnelio.order.changeworktime.presenter.ChangeWorkTimePresenter;
import com.alnelio.order.changeworktime.view.IChangeWorkTimeView;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;
import com.alnelio.order.reportdruginfo.presenter.ReportCropDrugPresenter;
import com.alnelio.order.reportdruginfo.view.IReportCropDrugView;
import com.alnelio.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rules the order screens rest on: which message a change of work time gets, and which drug
 * entries a report drops and which crop photos it asks for.
 */
@RunWith(AppTestRunner.class)
public class OrderRulesTest {

    /** A view that only records the message codes it is asked to show. */
    @SuppressWarnings("unchecked")
    private static <T> T recordingView(Class<T> type, final List<Integer> codes) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (method.getName().startsWith("show") && args != null && args.length == 2 && args[0] instanceof Integer) {
                codes.add((Integer) args[0]);
            }
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void changeOfWorkTimeNeedsAReasonADateAndUpToThirtyDays() {
        List<Integer> codes = new ArrayList<>();
        ChangeWorkTimePresenter presenter = new ChangeWorkTimePresenter(recordingView(IChangeWorkTimeView.class, codes), null);
        List<ChangeWorkTimeLabelNetBean.ChangeReasons> reason = Collections.singletonList(
                new ChangeWorkTimeLabelNetBean.ChangeReasons(1, "rain", true));
        List<ChangeWorkTimeLabelNetBean.ChangeReasons> none = Collections.emptyList();

        assertFalse(presenter.checkInputValidity(none, false, "", "2020-05-10", "3"));
        assertFalse(presenter.checkInputValidity(none, true, "", "2020-05-10", "3"));
        assertFalse(presenter.checkInputValidity(reason, false, "", "2020-05-10", "0"));
        assertFalse(presenter.checkInputValidity(reason, false, "", "2020-05-10", "31"));
        assertTrue(presenter.checkInputValidity(reason, false, "", "2020-05-10", "30"));
        assertEquals(java.util.Arrays.asList(4902, 4905, 4903, 4906), codes);

        // the new date must come after the old one plus its days
        assertFalse(presenter.checkExpectWorkValidity("2020-05-03", "2020-05-01", 3));
        assertTrue(presenter.checkExpectWorkValidity("2020-05-05", "2020-05-01", 3));
    }

    @Test
    public void reportDropsEmptyDrugsAndAsksForThreeCropPhotos() {
        ReportCropDrugPresenter presenter = new ReportCropDrugPresenter(
                recordingView(IReportCropDrugView.class, new ArrayList<Integer>()), null, null);
        ArrayList<ReportCropDrugJsonBean.MedicalInformation> drugs = new ArrayList<>();
        drugs.add(new ReportCropDrugJsonBean.MedicalInformation("", "", 0, 0));
        drugs.add(new ReportCropDrugJsonBean.MedicalInformation("", "", 2, 0.5));
        drugs.add(new ReportCropDrugJsonBean.MedicalInformation("", "", 0, 0));
        drugs.add(new ReportCropDrugJsonBean.MedicalInformation("http://img.example/a.jpg", "", 0, 0));
        presenter.deleteEmptyBean(drugs);
        assertEquals(2, drugs.size());
        assertEquals(2, drugs.get(0).getDrugNumber(), 0);

        ArrayList<ReportCropDrugJsonBean.CropInfo> crops = presenter.completionCropList(null);
        assertEquals(3, crops.size());
        assertEquals(2, crops.get(2).getIndex());
    }
}
