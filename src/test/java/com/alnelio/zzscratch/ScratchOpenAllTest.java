package com.alnelio.zzscratch;

import com.alnelio.testing.AppTestRunner;
import android.app.Activity;
import android.content.Intent;

import com.alnelio.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ScratchOpenAllTest {
    @Test
    public void openAll() throws Exception {
        TestServer.reset();
        String[] names = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/acts.txt"))).trim().split(",");
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            if (n.isEmpty()) continue;
            try {
                java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.alnelio." + n);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                Robolectric.buildActivity(c, i).setup();
                for (int k = 0; k < 20; k++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20); }
                sb.append("OK   ").append(n).append("\n"); System.out.println("#### after " + n);
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                StackTraceElement where = null;
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("com.")) { where = e; break; }
                sb.append("FAIL ").append(n).append(" : ").append(r).append(" @ ").append(where).append('\n');
            }
        }
        System.out.println("=====\n" + sb + "=====");
    }
}
