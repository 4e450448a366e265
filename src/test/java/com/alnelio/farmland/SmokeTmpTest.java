package com.alnelio.farmland;

import com.alnelio.testing.AppTestRunner;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alnelio.R;
import com.alnelio.form.AppReset;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(AppTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.jalmetro.common.common.agis.ShadowZoomButtonsController.class)
public class SmokeTmpTest {
    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
        com.alnelio.application.AccountInfo.getInstance().setPhone("13800000000");
    }

    @After
    public void tearDown() {
        AppReset.eventBus();
    }

    private void open(Class<? extends Activity> c, Bundle b) {
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
            if (b != null) i.putExtras(b);
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            System.out.println("SMOKE OK " + c.getSimpleName() + " finishing=" + a.isFinishing());
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + c.getSimpleName() + " " + t);
            StackTraceElement[] st = t.getStackTrace();
            for (int k = 0; k < Math.min(8, st.length); k++) System.out.println("SMOKE    at " + st[k]);
            Throwable c2 = t.getCause();
            while (c2 != null) { System.out.println("SMOKE  cause " + c2);
                for (StackTraceElement e : c2.getStackTrace()) { if (e.getClassName().startsWith("com.")) { System.out.println("SMOKE    at " + e); } } c2 = c2.getCause(); }
        }
    }

    @Test public void a() { ArrayList<MapTypeEnum> m = new ArrayList<>(); m.add(MapTypeEnum.MAP_TYPE_CMAP); Bundle b = new Bundle(); b.putSerializable("optionalMapTypes", m); b.putInt("intentLayoutId", R.layout.base_title_layout); b.putInt("AuthenticationState", 1); open(MeasureToolActivity.class, b); }
    @Test public void b() { ArrayList<MapTypeEnum> m = new ArrayList<>(); m.add(MapTypeEnum.MAP_TYPE_CMAP); Bundle b = new Bundle(); b.putSerializable("optionalMapTypes", m); b.putInt("intentLayoutId", R.layout.base_title_layout); open(AddFarmlandActivity.class, b); }
    @Test public void c() { Bundle b = new Bundle(); b.putString("plotSerialNumber", "FL-1"); open(com.alnelio.clientmanage.plot.view.PlotInfoActivity.class, b); }
    @Test public void d() { Bundle b = new Bundle(); b.putString("userId", "7"); open(com.alnelio.clientmanage.plot.AddPlotActivity.class, b); }
    @Test public void e() { Bundle b = new Bundle(); ArrayList<com.jalmetro.common.common.plot.data.bean.PlotBean.CropBean> cr = new ArrayList<>(); cr.add(new com.jalmetro.common.common.plot.data.bean.PlotBean.CropBean(11L, "Wheat", 0)); b.putSerializable("mCrops", cr); open(com.alnelio.clientmanage.plot.view.PlotCropEditorActivity.class, b); }
    @Test public void f() { ArrayList<MapTypeEnum> m = new ArrayList<>(); m.add(MapTypeEnum.MAP_TYPE_CMAP); Bundle b = new Bundle(); b.putSerializable("optionalMapTypes", m); b.putInt("intentLayoutId", R.layout.base_title_layout); open(com.alnelio.clientmanage.plot.view.PlotInfoOutlineEditorActivity.class, b); }
    @Test public void g() { Bundle b = new Bundle(); b.putInt("release_demand_type", 1000); open(com.alnelio.plantprotection.LaunchPlantProtectionRequirementsActivity.class, b); }
    @Test public void h() { Bundle b = new Bundle(); b.putString("order_id", "ORD-1"); open(com.alnelio.plantprotection.PlantProtectionRequirementsDetails.class, b); }
    @Test public void i() { ArrayList<MapTypeEnum> m = new ArrayList<>(); m.add(MapTypeEnum.MAP_TYPE_CMAP); Bundle b = new Bundle(); b.putString("mUserId", "7"); b.putSerializable("optionalMapTypes", m); open(com.alnelio.plantprotection.SelectPlotActivity.class, b); }
    @Test public void j() { Bundle b = new Bundle(); b.putParcelable("administrativeAreaProviderProxy", com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider.getInstance()); b.putInt("titleLayout", R.layout.title_bar_layout); b.putInt("mTitleLeftBackId", R.id.titleLeftImage); b.putInt("mTitleRightId", R.id.next_textView); b.putInt("mTitleNameId", R.id.title_text); open(com.jalmetro.common.common.addressselector.acitivity.AdministrationAreaSelectActivity.class, b); }
    @Test public void k() { ArrayList<MapTypeEnum> m = new ArrayList<>(); m.add(MapTypeEnum.MAP_TYPE_CMAP); Bundle b = new Bundle(); b.putParcelable("administrativeAreaProviderProxy", com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider.getInstance()); b.putSerializable("optionalMapTypes", m); b.putInt("titleLayout", R.layout.title_bar_layout); b.putInt("mTitleLeftBackId", R.id.titleLeftImage); b.putInt("mTitleRightId", R.id.next_textView); b.putInt("mTitleNameId", R.id.title_text); b.putString("mTitleRightName", "OK"); open(com.jalmetro.common.common.addressselector.acitivity.AmapLocationActivity.class, b); }
    @Test public void l() { Bundle b = new Bundle(); b.putParcelable("administrativeAreaProviderProxy", com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider.getInstance()); b.putInt("titleLayout", R.layout.title_bar_layout); b.putInt("mTitleLeftBackId", R.id.titleLeftImage); b.putInt("mTitleRightId", R.id.tvComplete); b.putInt("mTitleNameId", R.id.title_text); b.putString("mTitleName", "Address"); open(com.jalmetro.common.common.addressselector.acitivity.AddressSelectorActivity.class, b); }
    @Test public void m() { ArrayList<MapTypeEnum> m = new ArrayList<>(); m.add(MapTypeEnum.MAP_TYPE_CMAP); Bundle b = new Bundle(); b.putSerializable("optionalMapTypes", m); b.putParcelable("AdministrativeAreaProvider", com.jalmetro.common.common.addressselector.data.AdministrativeAreaRemoteProvider.getInstance()); open(com.jalmetro.common.common.address.SearchAddressMap.class, b); }
    @Test public void n() { Bundle b = new Bundle(); b.putString("mUserId", "7"); open(com.alnelio.clientmanage.plot.view.PlotAdderActivity.class, b); }
}
