package com.jalmetro.common.common.widget.photo;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.widget.MyGridView;

/**
 * Frame holding a label and a photo grid, inflated from custom_photo_view.
 */
public class AddPhotoView extends FrameLayout {
    private TextView labelText;
    private MyGridView photoGridView;
    public AddPhotoView(@NonNull Context context) {
        super(context);
    }

    public AddPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This constructor inflates the layout and looks up the views; the two-argument constructor
     * delegates here, while with the one-argument constructor labelText and photoGridView stay null.
     */
    public AddPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.custom_photo_view,this);
        labelText=(TextView)findViewById(R.id.tv_photo_label);
        photoGridView=(MyGridView)findViewById(R.id.gv_photos);
    }
}
