package com.jalmetro.common.common.form;

import com.alnelio.testing.AppTestRunner;
import com.jalmetro.common.common.form.databean.ChooseDateItemBean;
import com.jalmetro.common.common.form.databean.SingleLineFormItemBean;
import com.jalmetro.common.common.form.itemview.singleline.SingleLineFormInputView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules a form page rests on: how the server's form is read and how a single-line input is
 * checked.
 */
@RunWith(AppTestRunner.class)
public class FormRulesTest {

    @Test
    public void parserKeepsKnownItemsInOrderAndReadsThePage() throws Exception {
        FormDataBean form = new FormDataParser().parseFormData("{\"errno\":0,\"data\":{\"title\":\"T\",\"submitUrl\":\"http://s\","
                + "\"updateUrl\":\"http://u\",\"formList\":[{\"formType\":3,\"label\":\"Day\",\"type\":7,\"defaultInput\":1600000000},"
                + "{\"formType\":0,\"label\":\"None\"},{\"formType\":1,\"label\":\"Name\",\"necessary\":true,\"groupId\":4}]}}");
        assertEquals("T", form.getPageDataBean().getTitle());
        assertEquals("http://u", form.getPageDataBean().getUpdateUrl());
        assertEquals(2, form.getItemLists().size());
        ChooseDateItemBean day = (ChooseDateItemBean) form.getItemLists().get(0);
        assertEquals(1600000000, day.getDefaultTime());
        SingleLineFormItemBean name = (SingleLineFormItemBean) form.getItemLists().get(1);
        assertTrue(name.isNecessary());
        assertEquals(4, name.getGroupId());
    }

    /** The toast is posted from a worker thread. */
    private static void awaitToast(String text) {
        com.alnelio.testing.TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static SingleLineFormItemBean line(String json) {
        return new Gson().fromJson(json, SingleLineFormItemBean.class);
    }

    @Test
    public void singleLineChecksNumbersByValueAndTextByLength() {
        SingleLineFormItemBean number = line("{\"label\":\"Area\",\"inputType\":1,\"minInput\":1,\"maxInput\":100}");
        assertTrue(SingleLineFormInputView.checkInputValid("50", number));
        assertFalse(SingleLineFormInputView.checkInputValid("150", number));
        awaitToast("数字大了");
        // Text that is no number counts as -1, below the minimum.
        assertFalse(SingleLineFormInputView.checkInputValid("abc", number));
        awaitToast("数字小了");

        SingleLineFormItemBean text = line("{\"label\":\"Name\",\"minInput\":2,\"maxInput\":4}");
        assertTrue(SingleLineFormInputView.checkInputValid("abc", text));
        assertFalse(SingleLineFormInputView.checkInputValid("abcde", text));
        awaitToast("字数多了");
        // Empty passes unless the item is required.
        assertTrue(SingleLineFormInputView.checkInputValid("", text));
        assertFalse(SingleLineFormInputView.checkInputValid("", line("{\"label\":\"Name\",\"necessary\":true}")));
        awaitToast("请输入Name");
    }
}
