package com.jalmetro.common.common.share.ddshare;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.broadcast.DatabaseCleanup;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * DingTalk sharing: DingTalk opens DDShareActivity with the share result; sharing itself needs
 * DingTalk installed.
 */
@RunWith(AppTestRunner.class)
public class DDShareActivityTest {

    @After
    public void cleanUp() {
        DatabaseCleanup.reset();
    }

    private static BaseResp resp(int errCode) {
        BaseResp resp = new BaseResp() {
        };
        resp.mErrCode = errCode;
        return resp;
    }

    @Test
    public void theShareResultIsShownAndTheScreenCloses() {
        ActivityController<DDShareActivity> controller = Robolectric.buildActivity(DDShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DDShareActivity.class)).setup();
        DDShareActivity activity = controller.get();
        assertFalse(activity.isFinishing());

        activity.onResp(resp(0));
        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedAndFailedSharesSayDifferentThings() {
        DDShareActivity refused = Robolectric.buildActivity(DDShareActivity.class).setup().get();
        refused.onResp(resp(-4));
        assertEquals(refused.getString(R.string.share_auth_fail), ShadowToast.getTextOfLatestToast());

        DDShareActivity failed = Robolectric.buildActivity(DDShareActivity.class).setup().get();
        failed.onResp(resp(-2));
        assertEquals(failed.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutDingTalkNothingIsShared() {
        new DingdingShare(RuntimeEnvironment.getApplication()).shareTextMessage("Join my spraying team");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_dingding_not_install),
                ShadowToast.getTextOfLatestToast());
    }
}
