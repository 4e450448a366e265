package com.jalmetro.common.common.weather;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.agis.ScreenTestBase;
import com.jalmetro.common.common.weather.data.bean.WeatherBean;
import com.jalmetro.common.common.weather.detail.view.WeatherDayDetailActivity;
import com.jalmetro.common.common.weather.one_day.view.OneDayWeatherActivity;
import com.jalmetro.common.common.weather.weather.view.WeatherCaledarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Weather: the 15-day calendar (placing an order, order details), one day's detail and one day by
 * the hour, from the weather server's data.
 */
@RunWith(AppTestRunner.class)
public class WeatherScreensTest extends ScreenTestBase {

    private static final String SUB_ORDER = "/weather/getWeatherInfo/getSubOrderWeatherInfo";
    private static final String ORDER_FUTURE = "/weather/getWeatherInfo/getOrderInfoFutureWeather";
    private static final String ORDER_DAY = "/weather/getWeatherInfo/getOrderInfoWeatherInfo";

    private static final String TWO_DAYS = "{\"errno\":0,\"data\":{\"weatherId\":\"W7\",\"telAddress\":\"Plot 3\",\"data\":["
            + "{\"time\":\"20261216\",\"weather\":\"Sunny\",\"maxTemperature\":\"12\",\"minTemperature\":\"2\",\"windSpeed\":\"3\",\"windDegree\":\"N\"},"
            + "{\"time\":\"20261217\",\"weather\":\"Rain\",\"maxTemperature\":\"9\",\"minTemperature\":\"1\",\"windSpeed\":\"4\",\"windDegree\":\"E\"}]}}";

    /** As ChangeWorkTimeActivity opens it: choosing a work day at the plot's coordinates. */
    private WeatherCaledarActivity openForNewOrder() {
        Bundle b = new Bundle();
        b.putInt("type", WeatherCaledarActivity.sDownOrder);
        b.putString("url", "http://api.example" + SUB_ORDER);
        b.putString("longitude", "116.4");
        b.putString("latitude", "39.9");
        b.putString("mTitle", "Plot 3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherCaledarActivity.class).putExtras(b);
        return Robolectric.buildActivity(WeatherCaledarActivity.class, intent).setup().get();
    }

    @Test
    public void newOrderCalendarShowsTheServersDaysAndReturnsThePickedDay() {
        TestServer.put(SUB_ORDER, TWO_DAYS);
        WeatherCaledarActivity activity = openForNewOrder();
        GridView grid = activity.findViewById(R.id.gridView);
        TestServer.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("116.4", TestServer.fields(SUB_ORDER).get("longitude"));
        assertEquals("Rain", ((WeatherBean.WeatherDataInfo) grid.getAdapter().getItem(1)).getWeatherInfo());

        grid.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("20261217", result.getStringExtra(WeatherCaledarActivity.sSelectData));
        assertEquals("W7", result.getStringExtra(WeatherCaledarActivity.sSelectWeatherId));
    }

    @Test
    public void newOrderCalendarFallsBackToFifteenLocalDaysWhenTheServerFails() {
        WeatherCaledarActivity activity = openForNewOrder();
        GridView grid = activity.findViewById(R.id.gridView);
        TestServer.await(() -> grid.getAdapter().getCount() == 15);
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void orderDetailCalendarAsksByOrderNumber() {
        TestServer.put(ORDER_FUTURE, TWO_DAYS);
        Bundle b = new Bundle();
        b.putInt("type", WeatherCaledarActivity.sOrderDetail);
        b.putString("url", "http://api.weather-service.example" + ORDER_FUTURE);
        b.putString("orderId", "T-100");
        b.putString("mTitle", "Plot 3");
        b.putString("isSelfOperatingOrder", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherCaledarActivity.class).putExtras(b);
        WeatherCaledarActivity activity = Robolectric.buildActivity(WeatherCaledarActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        TestServer.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("T-100", TestServer.fields(ORDER_FUTURE).get("orderNumber"));
        assertEquals("1", TestServer.fields(ORDER_FUTURE).get("isSelfOperatingOrder"));
    }

    private WeatherDayDetailActivity openDayDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherDayDetailActivity.class)
                .putExtra("orderId", "T-100").putExtra("chooseDate", "20261217")
                .putExtra("titleName", "Plot 3").putExtra("isSelfOperatingOrder", "1");
        return Robolectric.buildActivity(WeatherDayDetailActivity.class, intent).setup().get();
    }

    @Test
    public void dayDetailShowsThatDaysWeather() {
        TestServer.put(ORDER_DAY, "{\"errno\":0,\"data\":{\"time\":\"20261217\",\"weather\":\"Rain\",\"windDegree\":\"E\",\"windSpeed\":\"4m/s\",\"rh\":\"80%\"}}");
        WeatherDayDetailActivity activity = openDayDetail();
        TextView weather = activity.findViewById(R.id.mTvWeather);
        TestServer.await(() -> "Rain".contentEquals(weather.getText()));
        assertEquals("E4m/s", ((TextView) activity.findViewById(R.id.mTvWindSpeed)).getText().toString());
        assertEquals("80%", ((TextView) activity.findViewById(R.id.mTvHumidity)).getText().toString());
        assertEquals("20261217", TestServer.fields(ORDER_DAY).get("chooseDate"));
    }

    @Test
    public void dayDetailWithoutDataTellsAndLeaves() {
        TestServer.put(ORDER_DAY, "{\"errno\":0}");
        WeatherDayDetailActivity activity = openDayDetail();
        TestServer.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.dateErr), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneDayShowsTheHoursOfThatDay() {
        TestServer.put(ORDER_DAY, "{\"errno\":0,\"data\":[{\"time\":\"08\",\"weather\":\"Sunny\",\"temperature\":\"5\"},"
                + "{\"time\":\"09\",\"weather\":\"Cloudy\",\"temperature\":\"7\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneDayWeatherActivity.class)
                .putExtra("date", "20261216").putExtra("orderNumber", "T-100").putExtra("isSelfOperatingOrder", "1");
        OneDayWeatherActivity activity = Robolectric.buildActivity(OneDayWeatherActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.mOneDayWeatherGridView);
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("12/16", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("20261216", TestServer.fields(ORDER_DAY).get("chooseDate"));
    }
}
