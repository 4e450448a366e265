/*
 * Presenter for the multi-select screen. It asks the repository for options and, from the result,
 * drives the view's loading, toast, list and title calls. It also offers helpers that read the
 * "other" text-input settings from a list of default options. The constructor registers itself
 * with the view, so the view holds this presenter as soon as it is built. The lifecycle hooks are
 * empty, and the presenter keeps no state beyond its view and repository references.
 */
package com.jalmetro.common.common.form.multiselectactivity.presenter;

import com.jalmetro.common.common.form.multiselectactivity.data.IFormMultiSelectRepository;
import com.jalmetro.common.common.form.multiselectactivity.data.bean.MultiSelectOptionsData;
import com.jalmetro.common.common.form.multiselectactivity.view.IFormMultiSelectView;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodes;

import java.util.ArrayList;

public class FormMultiSelectPresenter implements IFormMultiSelectPresenter {

    private IFormMultiSelectRepository mData;
    private IFormMultiSelectView mView;

    public FormMultiSelectPresenter(IFormMultiSelectView view, IFormMultiSelectRepository data) {
        mData = data;
        mView = view;
        // Hands this presenter back to the view before any request is made.
        mView.setPresenter(this);
    }


    @Override
    public void getMultiSelectOptionsData(String dataUrl) {

        mView.showLoading();
        mData.getMultiSelectOptionsData(dataUrl, new IFormMultiSelectRepository.Listener<MultiSelectOptionsData>() {
            @Override
            public void onSucceed(MultiSelectOptionsData multiSelectOptionsData) {
                // Loading is hidden before the data check, so it ends on both the empty and the
                // filled path.
                mView.hideloading();
                if (multiSelectOptionsData == null || multiSelectOptionsData.getData() == null) {
                    // The empty message makes the view turn the code into a string resource.
                    mView.showToast(CommonMessageCodes.SELECT_OPTION_IS_EMPTI, "");
                } else {
                    // The cast needs getData to hold an ArrayList at runtime; otherwise it throws
                    // ClassCastException.
                    mView.showAllSlectOptions((ArrayList<MultiSelectOptionsData.MultiSelectOptions>) multiSelectOptionsData.getData());
                    mView.showTitle(multiSelectOptionsData.getChoiceTitle());
                }
            }

            @Override
            public void onFailed() {
                // Failure only hides loading, and no message reaches the user.
                mView.hideloading();
            }
        });
    }

    /**
     * Returns the input text of the last option whose edit attribute shows an input, or "" if none
     * does. The list must not be null; the activity calls this only with a non-empty list.
     */
    public String getDefaultOptionListContainsOtherInputText(ArrayList<MultiSelectOptionsData.MultiSelectOptions> list) {

        String otherStr = "";
        for (MultiSelectOptionsData.MultiSelectOptions multiSelectOptions : list) {

            MultiSelectOptionsData.MultiSelectOptions.EditAttribute editAttribute = multiSelectOptions.getEditAttribute();
            if (editAttribute.isShowInput()) {
                otherStr = editAttribute.getInput();
            }
        }
        return otherStr;
    }


    /**
     * Returns the max length of the first option that shows an input. Example: options [A without
     * input, B with input and maxInput 20] give 20. A null or empty list, or one with no input
     * option, gives 0.
     */
    public int getEditMaxInput(ArrayList<MultiSelectOptionsData.MultiSelectOptions> defaultList) {

        if (defaultList == null || defaultList.isEmpty()) {
            return 0;
        }
        for (MultiSelectOptionsData.MultiSelectOptions choiceData : defaultList) {

            MultiSelectOptionsData.MultiSelectOptions.EditAttribute editAttribute = choiceData.getEditAttribute();
            if (editAttribute.isShowInput()) {
                return editAttribute.getMaxInput();
            }
        }
        return 0;
    }

    /**
     * Unlike getEditMaxInput, the last matching option's hint wins, so with two input options the
     * hint and the length can come from different options.
     */
    public String getEditHintText(ArrayList<MultiSelectOptionsData.MultiSelectOptions> defaultList) {

        String editHintText = "";

        if (defaultList == null || defaultList.isEmpty()) {
            return editHintText;
        }

        for (MultiSelectOptionsData.MultiSelectOptions choiceData : defaultList) {
            MultiSelectOptionsData.MultiSelectOptions.EditAttribute editAttribute = choiceData.getEditAttribute();
            if (editAttribute.isShowInput()) {
                editHintText = editAttribute.getHint();
            }
        }

        return editHintText;
    }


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
    public void destroy() {

    }
}
