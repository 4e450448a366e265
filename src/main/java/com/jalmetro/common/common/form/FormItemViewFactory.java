package com.jalmetro.common.common.form;

import android.content.Context;

import com.jalmetro.common.common.form.itemview.address.view.AddressFormView;
import com.jalmetro.common.common.form.itemview.choosecropview.ChooseCropDetailView;
import com.jalmetro.common.common.form.itemview.choosecropview.ChooseCropInputView;
import com.jalmetro.common.common.form.itemview.choosedataview.ChooseDateDetailView;
import com.jalmetro.common.common.form.itemview.choosedataview.ChooseDateInputView;
import com.jalmetro.common.common.form.itemview.clientselector.ClientSelectorFormView;
import com.jalmetro.common.common.form.itemview.image.view.ImageFormView;
import com.jalmetro.common.common.form.itemview.multilineview.MultiLineFormDetailView;
import com.jalmetro.common.common.form.itemview.multilineview.MultiLineFormInputView;
import com.jalmetro.common.common.form.itemview.multiselectview.MultiSelectFormDetailView;
import com.jalmetro.common.common.form.itemview.multiselectview.MultiSelectFormInputView;
import com.jalmetro.common.common.form.itemview.singleline.SingleLineFormDetailView;
import com.jalmetro.common.common.form.itemview.singleline.SingleLineFormInputView;
import com.jalmetro.common.common.form.itemview.storesselect.StoresSelectFormDetailView;
import com.jalmetro.common.common.form.itemview.storesselect.StoresSelectFormInputView;
import com.jalmetro.common.common.form.itemview.switchbutton.SwitchFormItemView;

/**
 * Makes the item view of a form type, in its input or its detail style.
 */
public class FormItemViewFactory {

    private Context mContext;

    public FormItemViewFactory(Context context) {
        mContext = context;
    }

    /**
     * An unknown form type gets an empty placeholder view.
     */
    public BaseFormItemView getView(FormConstant.FormPageType pageType, int formType) {
        boolean isInput = pageType != FormConstant.FormPageType.DETAIL;
        switch (formType) {
            case FormConstant.FORM_TYPE_SINGLE_LINE_INPUT:
                return isInput ? new SingleLineFormInputView(mContext) : new SingleLineFormDetailView(mContext);
            case FormConstant.FORM_TYPE_MULTI_LINE_INPUT:
                return isInput ? new MultiLineFormInputView(mContext) : new MultiLineFormDetailView(mContext);
            case FormConstant.FORM_TYPE_MULTI_SELECT:
                return isInput ? new MultiSelectFormInputView(mContext) : new MultiSelectFormDetailView(mContext);
            case FormConstant.FORM_TYPE_SWITCH_BUTTON:
                return new SwitchFormItemView(mContext);
            case FormConstant.FORM_TYPE_CHOOSE_DATE:
                return isInput ? new ChooseDateInputView(mContext) : new ChooseDateDetailView(mContext);
            case FormConstant.FORM_TYPE_ADDRESS_INPUT:
                return new AddressFormView(mContext, isInput);
            case FormConstant.FORM_TYPE_CLIENT_SELECTOR_INPUT:
                return new ClientSelectorFormView(mContext, isInput);
            case FormConstant.FORM_TYPE_CHOOSE_CROP:
                return isInput ? new ChooseCropInputView(mContext) : new ChooseCropDetailView(mContext);
            case FormConstant.FORM_TYPE_STORES_SELECT:
                return isInput ? new StoresSelectFormInputView(mContext) : new StoresSelectFormDetailView(mContext);
            case FormConstant.FORM_TYPE_PHOTO_INPUT:
                return new ImageFormView(mContext, isInput);
            default:
                return new EmptyFormItemView(mContext);
        }
    }
}
