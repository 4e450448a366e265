/*
 * Search bar widget that inflates its own layout, wires click and text-change handlers in init,
 * and reports user actions to a single registered OnSearchListener. The setters only restyle or
 * configure the inflated child views, so they rely on init having run during construction. Typing
 * controls whether the clear button shows, and emptying the field notifies the listener. Tapping
 * the search label reads the current text and either shows the empty-search message or hides the
 * keyboard and hands the text to the listener. The clear button empties the field, which in turn
 * fires the empty-text callback.
 */
package com.jalmetro.common.common.widget.search;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 搜索组件
 */

public class SearchView extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout mRootView;
    private RelativeLayout mSearchBackIconLayout;
    private ImageView mSearchBackIcon;
    private TextInputEditText mSearchInput;
    private TextView mSearchTextIcon;
    private ImageView mSearchDeleteBtn;
    private RelativeLayout mSearchInputLayout;
    private OnSearchListener mOnSearchListener;
    /**
     * Message shown when search is tapped with empty input; when null or empty, no toast is shown.
     */
    private String mEmptySearchMessage;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs once per instance before any setter can reach the
     * child views.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into this view itself, so the lookups below search the inflated layout; each
        // cast assumes that id has that view type.
        LayoutInflater.from(getContext()).inflate(R.layout.search_view_layout, this);
        mRootView = (RelativeLayout) findViewById(R.id.search_view_container);
        mSearchBackIconLayout = (RelativeLayout) findViewById(R.id.fl_search_back);
        mSearchBackIcon = (ImageView) findViewById(R.id.iv_search_back_icon);
        mSearchInput = (TextInputEditText) findViewById(R.id.ed_searchText);
        mSearchTextIcon = (TextView) findViewById(R.id.tv_search_text);
        mSearchDeleteBtn = (ImageView) findViewById(R.id.iv_search_del);
        mSearchInputLayout = (RelativeLayout) findViewById(R.id.rl_search_input);
        mSearchBackIconLayout.setOnClickListener(this);
        mSearchTextIcon.setOnClickListener(this);
        mSearchDeleteBtn.setOnClickListener(this);
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires on every edit, including the programmatic setText("") from the clear
                // button, so that path also reaches onDeleteAllInputs.
                if (TextUtils.isEmpty(charSequence)) {
                    mSearchDeleteBtn.setVisibility(GONE);
                    if (mOnSearchListener != null)
                        mOnSearchListener.onDeleteAllInputs();
                } else {
                    mSearchDeleteBtn.setVisibility(VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        mOnSearchListener = onSearchListener;
    }

    public void setEmptySearchMessage(String emptySearchMessage) {
        mEmptySearchMessage = emptySearchMessage;
    }

    public void setSearchTextHint(String hint) {
        // A null or empty hint leaves the current hint unchanged.
        if (!TextUtils.isEmpty(hint))
            mSearchInput.setHint(hint);
    }

    public void setSearchInputBgColor(@ColorRes int color) {
        // The cast throws ClassCastException unless the input layout's background is a
        // GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) mSearchInputLayout.getBackground();
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), color));
    }

    public void setSearchBackIcon(@DrawableRes int id) {
        mSearchBackIcon.setImageResource(id);
    }

    public void setSearchViewBgColor(@ColorRes int id) {
        // Resolves the color through Resources.getColor, whereas setSearchInputBgColor goes
        // through ContextCompat.
        mRootView.setBackgroundColor(getResources().getColor(id));
    }

    public void setInputType(int type) {
        mSearchInput.setInputType(type);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the three views registered in init send clicks here, so dispatching on their ids
        // covers every case.
        if (v.getId() == R.id.tv_search_text) {
            String searchStr = mSearchInput.getText().toString();
            // Empty input never reaches beginSearch; the toast appears only when a message has
            // been set.
            if (TextUtils.isEmpty(searchStr)) {
                if (!TextUtils.isEmpty(mEmptySearchMessage))
                    ToastUtil.showToast(mEmptySearchMessage);
            } else {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden with the clicked view's window token before the listener
                // is called.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (mOnSearchListener != null) mOnSearchListener.beginSearch(searchStr);
            }
        } else if (v.getId() == R.id.fl_search_back) {
            if (mOnSearchListener != null) mOnSearchListener.onBackIconPressed();
        } else if (v.getId() == R.id.iv_search_del) {
            // Clearing triggers onTextChanged with empty text, which hides this button and calls
            // onDeleteAllInputs.
            mSearchInput.setText("");
        }
        // Runs after every click, whichever branch was taken, passing the clicked view to the
        // analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callbacks for submitting a search, clearing the text and pressing the back icon; each call
     * site checks for a null listener first.
     */
    public interface OnSearchListener {
        public void beginSearch(String searchStr);

        public void onDeleteAllInputs();

        public void onBackIconPressed();
    }
}
