/*
 * Lets the user pick a day from a month calendar and hands it back to the calling activity.
 * onCreate wires the layout and back button, then initView sets the starting date, a custom cell
 * renderer and the click and page listeners. Days before the point fourteen days from now are
 * drawn grey and ignored on tap. A tap on a later day puts the day string in the result intent
 * under sSelectData with RESULT_OK and closes the screen. The title first shows the date 15 days
 * ahead, then follows taps and page changes.
 */
package com.jalmetro.common.common.weather.calendar.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.widget.calendar.CalendarAdapter;
import com.jalmetro.common.common.widget.calendar.CalendarBean;
import com.jalmetro.common.common.widget.calendar.CalendarDateView;
import com.jalmetro.common.common.widget.calendar.CalendarUtil;
import com.jalmetro.common.common.widget.calendar.CalendarView;

import java.util.Calendar;
import java.util.Date;

/**
 *  @function -- 自定义日历选择器
 */
public class CalendarActivity extends BaseActivity {

	private CalendarDateView mCalendarView;
	private TextView mTitle;
	/**
	 * Extra key from which the caller reads the chosen date.
	 */
	public static String sSelectData="selectData";
	/**
	 * Set to true only by the click and page listeners. initView runs once from onCreate while
	 * this is still false, so the default title and first selectable date are always set.
	 */
	private boolean mIsNeedSetTitle = false;
	/**
	 * Now plus 14 days, keeping the current time of day. Taps are accepted from this instant on.
	 */
	private long mFirstSelectableDate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caledar_layout);
		mCalendarView = (CalendarDateView)findViewById(R.id.calendarDateView);
		mTitle = (TextView)findViewById(R.id.title_text);

		findViewById(R.id.title_left_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		initView();
	}

	/**
	 * 初始化日历控件
	 */
	private void initView(){
		long currentTime = System.currentTimeMillis();
		if (!mIsNeedSetTitle) {
			//15天之前不能选择
			Calendar calendar = Calendar.getInstance();
			calendar.add(calendar.DATE, 15);
			currentTime = calendar.getTimeInMillis();

			Calendar feChooseCalendar = Calendar.getInstance();
			feChooseCalendar.add(feChooseCalendar.DATE,14);
			Date dd = calendar.getTime();
			mFirstSelectableDate = feChooseCalendar.getTimeInMillis();

			int[]res = CalendarUtil.getYmd(dd);
			mTitle.setText(res[0] + "年" + res[1] + "月" +res[2] + "日");
		}
		// Starts the calendar on the date 15 days ahead, because currentTime was moved forward
		// above.
		mCalendarView.init(currentTime,true);
		//-----------------自定义UI-----------------
		mCalendarView.setAdapter(new CalendarAdapter() {
			@Override
			public View getView(View convertView, ViewGroup parentView,
								CalendarBean bean, int layoutPosition, boolean isSelectView) {
				if (convertView == null) {
					convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_caledar, null);
				}
				TextView textView = convertView.findViewById(R.id.chinaText);
				TextView mTV = convertView.findViewById(R.id.text);
				mTV.setText("" + bean.day);
				textView.setText(bean.chinaDay);

				// Both branches set colours. This matters because a reused convertView keeps the
				// colours of the day it showed before.
				if (bean.mothFlag!=0){
					mTV.setTextColor(getResources().getColor(R.color.weather_calendar_text_outside));
					textView.setTextColor(getResources().getColor(R.color.weather_calendar_text_outside));
				}else {
					mTV.setTextColor(getResources().getColor(R.color.text_color));
					textView.setTextColor(getResources().getColor(R.color.text_color));
				}

				//早于当前时间后移14天的日期不可以选择，灰色显示
				String dateString  = bean.year+"-"+ bean.moth+"-"+ bean.day;
				long longTime = CalendarUtil.dataToTimeMillis(dateString);
				Calendar chooseTime = Calendar.getInstance();
				chooseTime.add(chooseTime.DATE,14);
				long startTime = chooseTime.getTimeInMillis();
				// Runs after the month colouring, so grey wins for early days. The limit is
				// recomputed on each bind, so it moves with the clock.
				if (!TextUtils.isEmpty(dateString)&&longTime < startTime){
					Log.i("CalendarActivityTime:",""+dateString);
					mTV.setTextColor(getResources().getColor(R.color.weather_calendar_text_press));
					textView.setTextColor(getResources().getColor(R.color.weather_calendar_text_press));
				}

				return convertView;
			}
		});

		mCalendarView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int postion, CalendarBean bean) {
				mTitle.setText(bean.year + "年" + bean.moth + "月" + bean.day + "日");
				mIsNeedSetTitle = true;
				String selectTime = "";
				// Year followed by month and day as CalendarUtil.replaceData formats them. This is
				// the string returned to the caller.
				selectTime = bean.year + CalendarUtil.replaceData(bean.moth) + CalendarUtil.replaceData(bean.day);
				Calendar calendar = Calendar.getInstance();
				// Calendar.set with date and time fields leaves milliseconds untouched, so they
				// are cleared here to get exact midnight.
				calendar.set(Calendar.MILLISECOND,0);
				calendar.set(bean.year, bean.moth - 1, bean.day, 0, 0, 0);//注意calendar月份从0开始，需传-1
				long chooseTime = calendar.getTimeInMillis();
				// Example: at 10:00 today the limit is 10:00 fourteen days on. Midnight of that
				// fourteenth day falls short and is ignored, while the fifteenth day passes. A
				// rejected tap still changes the title.
				if (chooseTime >= mFirstSelectableDate) {
					Intent intent = new Intent();
					intent.putExtra(sSelectData, selectTime);
					CalendarActivity.this.setResult(RESULT_OK, intent);
					CalendarActivity.this.finish();
				}
			}
		});


		//翻页时更新标题
		mCalendarView.setOnPageChangeListener(new CalendarView.OnPageChangeListener() {
			@Override
			public void onPageChange(View view, int postion, CalendarBean bean) {
				mIsNeedSetTitle = true;
				mTitle.setText(bean.year + "年" +bean.moth + "月" + bean.day+"日");
			}
		});
	}

}
