/*
 * Defines a serializable check on text typed into a line editor. The check returns a result that
 * carries an error code plus either a literal message or a string resource id.
 */
package com.jalmetro.common.common.modification;

import java.io.Serializable;

/**
 * 校验
 */
public interface LineEditorInputValidityChecker extends Serializable {

    /**
     * Returns the outcome for the given input as an error code with its message.
     */
    public LineEditorInputValidityChecker.CheckResult check(String input);

    public final class CheckResult implements Serializable {
        int mErrorCode;
        int mErrorMessageResId;
        String mErrorMessage;

        /**
         * Leaves the resource id at 0, so callers can tell which message form was supplied.
         */
        public CheckResult(int errorCode, String errorMessage) {
            mErrorCode = errorCode;
            mErrorMessage = errorMessage;
        }

        /**
         * Leaves the literal message null; read the text from this resource instead.
         */
        public CheckResult(int errorCode, int errorMessageResId) {
            mErrorCode = errorCode;
            mErrorMessageResId = errorMessageResId;
        }

        public int getErrorCode() {
            return mErrorCode;
        }

        public String getErrorMessage() {
            return mErrorMessage;
        }

        public int getErrorMessageResId() {
            return mErrorMessageResId;
        }
    }
}
