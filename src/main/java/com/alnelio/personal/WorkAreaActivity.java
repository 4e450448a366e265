/*
 * Lets the user pick work areas from a sorted list of provinces, and saves the picks to the server
 * as one comma-separated string. The picks live in choosedProvince, which backs the grid adapter.
 * The grid starts from AccountInfo's stored scope, a list tap appends a name, and a grid tap
 * removes one. The literal "全国" stands alone: picking it clears the others, and while it is picked
 * nothing else can be added. Saving puts the joined string in the provinceId field of a
 * UserInfoBean sent as JSON; only a success reply stores the string in AccountInfo and closes the
 * screen.
 */
package com.alnelio.personal;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.alnelio.R;
import com.alnelio.adapter.WorkAreaChooseAdapter;
import com.alnelio.adapter.WorkAreaChoosedAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.Province_CityBean;
import com.alnelio.bean.ReturnResultBean;
import com.alnelio.bean.UserInfoBean;
import com.alnelio.bean.WalletBalance;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.Cheeses;
import com.alnelio.utils.CustomTools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Request;

/**作业范围
 *
 */
public class WorkAreaActivity extends BaseActivity {
    private static final String TAG = "WorkAreaActivity";
    private ImageView activity_return;
    private TextView tv_save;
    private String mSelectCity;
    private ListView chooseListView;
    private GridView choosedGridView;
    /**
     * Picks in the order they were made, passed to the grid adapter; each change here is followed
     * by notifyDataSetChanged so the grid redraws.
     */
    private  ArrayList<String> choosedProvince = new ArrayList<>();
    /**
     * Holds the string saveCity last built, so the success callback stores exactly the value that
     * was sent.
     */
    private String endSelectCity;
    private StringBuffer sb = new StringBuffer();
    private ArrayList<Province_CityBean> provinces;
    @Override
    protected void initView() {
        chooseListView = (ListView) findViewById(R.id.choose_listview);
        choosedGridView = (GridView) findViewById(R.id.already_choose_gridview);
        activity_return = (ImageView) findViewById(R.id.titleLeftImage);
        tv_save = (TextView) findViewById(R.id.next_textView);
        final TextView mTitle = (TextView) findViewById(R.id.title_text);
        mTitle.setText(R.string.work_area);
        tv_save.setVisibility(View.VISIBLE);
        tv_save.setText(getString(R.string.save));
        provinces = new ArrayList<>();
        //设置数据源
        fillAndSortData(provinces);

        View view = View.inflate(this, R.layout.item_workarea_listview_head, null);
        // On older platform versions addHeaderView must come before setAdapter. Because the header
        // shifts positions by one, clicks read the name from the row view instead of indexing
        // provinces.
        chooseListView.addHeaderView(view);
        //设置适配器
        chooseListView.setAdapter(new WorkAreaChooseAdapter(provinces, this));
        //设置Gridview
        final WorkAreaChoosedAdapter workAreaChoosedAdapter = new WorkAreaChoosedAdapter(choosedProvince);
        choosedGridView.setAdapter(workAreaChoosedAdapter);
        // The stored scope is split on commas, so "A,B" gives two picks and a value without a
        // comma gives one; a null or empty scope leaves the grid empty.
        mSelectCity = AccountInfo.getInstance().getScope();
        if (!TextUtils.isEmpty(mSelectCity)){
            if (!mSelectCity.contains(",")){
                choosedProvince.add(mSelectCity);
            }else{
                String cityGroup[] = mSelectCity.split(",");
                for (String city : cityGroup) {
                    choosedProvince.add(city);
                }

            }
            workAreaChoosedAdapter.setList(choosedProvince);
        }
        chooseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name comes from the clicked row's own text view rather than from provinces,
                // which keeps it independent of the position offset added by the header.
                TextView tv = (TextView) view.findViewById(R.id.tv_name);
                String tv_name = tv.getText().toString().trim();
                // A tap is refused when the name is already picked or when "全国" is picked.
                // Example: with picks [A], tapping "全国" clears A and leaves ["全国"], after which a
                // tap on B is refused.
                if (choosedProvince.contains(tv_name)||choosedProvince.contains("全国")){
                    CustomTools.showToast("已经选择啦",false);
                }else {
                    if (tv_name.equals("全国")){
                        choosedProvince.clear();
                        choosedProvince.add(tv_name);
                    }else{
                        choosedProvince.add(tv_name);
                    }
                    workAreaChoosedAdapter.notifyDataSetChanged();
                }


            }
        });

        choosedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no header, so position indexes choosedProvince directly.
                choosedProvince.remove(position);
                workAreaChoosedAdapter.notifyDataSetChanged();
            }
        });

        activity_return.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WorkAreaActivity.this.finish();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveCity();
            }
        });
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_work_area);
    }



    /**
     * 填充省份并排序
     * @param provinces
     */
    private void fillAndSortData(ArrayList<Province_CityBean> provinces) {
    	// Copies every entry of Cheeses.PROVINCES with its name and pinyin; the sort order then
    	// comes from Province_CityBean's own comparison.
    	for (Cheeses.Province province: Cheeses.PROVINCES) {
    		provinces.add(new Province_CityBean(province.name, province.pinyin));
    	}
    	//Collections是一个集合的工具类
        Collections.sort(provinces); // 对 provinces排序
    }

    /**
     * 保存城市
     */
    private void saveCity(){
        // cityStr starts null and takes the first pick; each later pick is appended after a comma
        // unless the text built so far already contains it. Example: picks [A, B] give "A,B".
        String cityStr=null;
        for (int i = 0; i < choosedProvince.size(); i++) {
            String name = choosedProvince.get(i);
            if(i==0){
                cityStr= name;
            }
            else {
                if(cityStr!=null) {
                    if (!cityStr.contains(choosedProvince.get(i))) {
                        cityStr = cityStr + "," + name;
                    }
                }
            }
        }
        // With nothing picked a toast is shown and cityStr stays null, so the block below sends
        // nothing.
        if(choosedProvince.size()==0){
            CustomTools.showToast("您还未选择作业范围",false);
        }
        if (!TextUtils.isEmpty(cityStr)){
            endSelectCity = cityStr;
            Gson gson = new Gson();
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.provinceId = cityStr;
            userInfoBean.userid = AccountInfo.getInstance().getUserId() + "";
            String userBeanStr = gson.toJson(userInfoBean);//得到UserInfoBean的JSON字符串
            // The network is checked only after endSelectCity and the JSON are set; without a
            // network only a toast appears and nothing is sent.
            if (NetWorkUtils.isNetworkAvailable(getContext())){
                showLoading();
                NetWorkActions.getInstance().updteUserInfo(userBeanStr,listener, TAG);
            }else {
                CustomTools.showToast(getResources().getString(R.string.network_err),false);
            }

        }
    }
    private BaseRequest.Listener<ReturnBean> listener = new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean result, boolean isFromCache) {
            hindLoading();
            if (result .getErrorCode() == 0){
                // Only the server's acceptance updates the stored scope, which initView reads the
                // next time this screen opens.
                AccountInfo.getInstance().setScope(endSelectCity);
                CustomTools.showToast("数据保存成功",false);
                WorkAreaActivity.this.finish();
            }else {
                CustomTools.showToast("数据保存失败",false);

            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            // A failure keeps the screen open with the picks unchanged, so the user can try saving
            // again.
            CustomTools.showToast("数据保存失败", false);
            hindLoading();
        }
    };
    private BaseRequest.Listener<WalletBalance> walletBalanceListener = new BaseRequest.Listener<WalletBalance>() {
        @Override
        public void onResponse(WalletBalance result, boolean isFromCache) {
            hindLoading();
           if (result .getErrorCode() == 0){
              Log.i(TAG,"--++onResponse" +result.getDatas().getUserWallet());
           }

        }
        @Override
        public void onFailure(int errorCode, Request response) {
            hindLoading();
            Log.i(TAG,"--++onFailure");
        }
    };
}
