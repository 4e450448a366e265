/*
 * A ProgressBar that draws its integer percentage as text near the end of the filled part.
 * setProgress stores the text before the bar updates, and onDraw positions and colours that text
 * from the current progress.
 */
package com.alnelio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.jalmetro.common.common.utils.PhoneUtils;

/**
 * 自定义进度条
 */
public class CustomProgress extends ProgressBar {
    Paint mPaint;
    String mText;

    public CustomProgress(Context context) {
        super(context);
        System.out.println("1");
        initText();
    }

    public CustomProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        System.out.println("2");
        initText();
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        System.out.println("3");
        initText();
    }

    @Override
    public synchronized void setProgress(int progress) {
        setText(progress);
        super.setProgress(progress);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        this.mPaint.setTextSize(PhoneUtils.dip2px(10.0F));
        this.mPaint.getTextBounds(this.mText, 0, this.mText.length(), rect);
        int x = 0;
        // Text bounds are measured from the baseline, so subtracting their centre centres the text
        // vertically.
        int y = this.getHeight() / 2 - rect.centerY();
        // Integer percentage: progress 37 of max 200 gives 18.
        int percent = this.getProgress() * 100 / this.getMax();
        // Below 10% the text's right edge sits at the 10% mark, in red. From 10% to 99% it ends at
        // the fill edge in white: width 400 at 50% with text 20 px wide gives x = 180.
        if (percent < 10) {
            x = this.getWidth() * 10 / 100 - rect.width();
            this.mPaint.setColor(Color.RED);
        }
        if (percent >= 10 && percent < 100) {
            this.mPaint.setColor(Color.WHITE);
            x = this.getWidth() * percent / 100 - rect.width();
        }
        // At 100% the text is pulled 10 px further left from the bar's right end.
        if (percent == 100) {
            this.mPaint.setColor(Color.WHITE);
            x = this.getWidth() * percent / 100 - rect.width() - 10;
        }
        canvas.drawText(this.mText, x, y, this.mPaint);
    }

    private void initText() {
        this.mPaint = new Paint();
        this.mPaint.setColor(Color.RED);
    }

    private void setText() {
        this.setText(this.getProgress());
    }

    private void setText(int progress) {
        // Same integer percentage as onDraw, e.g. progress 45 of max 60 gives "75%".
        this.mText = String.valueOf((progress * 100) / this.getMax()) + "%";
    }
}
