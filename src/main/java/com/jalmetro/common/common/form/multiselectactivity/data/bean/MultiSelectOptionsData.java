package com.jalmetro.common.common.form.multiselectactivity.data.bean;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer to a multi-select item's choiceUrl: a title and the options.
 */
@Keep
public class MultiSelectOptionsData {

    private int errno;
    private String errmsg;
    private String choiceTitle;
    private List<MultiSelectOptions> data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getChoiceTitle() {
        return choiceTitle;
    }

    public void setChoiceTitle(String choiceTitle) {
        this.choiceTitle = choiceTitle;
    }

    public List<MultiSelectOptions> getData() {
        return data;
    }

    public void setData(List<MultiSelectOptions> data) {
        this.data = data;
    }

    /**
     * One option. Options are matched by requestId; an option whose edit attribute has showInput
     * takes a free text ("other").
     */
    @Keep
    public static class MultiSelectOptions implements Serializable {
        private String requestId;
        private String showText;
        private EditAttribute editAttribute;

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getShowText() {
            return showText;
        }

        public void setShowText(String showText) {
            this.showText = showText;
        }

        public EditAttribute getEditAttribute() {
            return editAttribute;
        }

        public void setEditAttribute(EditAttribute editAttribute) {
            this.editAttribute = editAttribute;
        }

        @Keep
        public static class EditAttribute implements Serializable {
            private boolean showInput;
            private String input;
            private String hint;
            private int maxInput;

            public boolean isShowInput() {
                return showInput;
            }

            public void setShowInput(boolean showInput) {
                this.showInput = showInput;
            }

            public String getInput() {
                return input;
            }

            public void setInput(String input) {
                this.input = input;
            }

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public int getMaxInput() {
                return maxInput;
            }

            public void setMaxInput(int maxInput) {
                this.maxInput = maxInput;
            }
        }
    }
}
