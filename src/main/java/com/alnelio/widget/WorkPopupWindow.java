/*
 * Builds a two-level filter popup: the upper grid lists four categories and the lower grid lists
 * the states of the chosen category. Choosing a category rebuilds the lower list. Choosing a state
 * reads the checked category, maps the state to its column with Level2CodeConversNetCode, posts a
 * SendEventBusMsg on the default EventBus and dismisses the popup. Both adapters are inner classes
 * that share the outer first-check flags and reach each other through mLevel1Adapter and
 * mLevel2Adapter. Selection lives in each LevelBean's isCheck field, and rebinding redraws the
 * check boxes from it.
 */
package com.alnelio.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jalmetro.common.common.constants.WorkTabState;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.fragment.work.SendEventBusMsg;
import com.alnelio.widget.gridview.HorizontalGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 *
 * @description 工作页面 弹出筛选section条件的pop 弹层
 *
 */
public class WorkPopupWindow extends PopupWindow {

    private View mView;
    /**
     * Must be an Activity, because setBackgroundAlpha casts it to one to reach the window.
     */
    private Context mCtx;

    private GradViewLevel1 mLevel1Adapter;
    private GradViewLevel2 mLevel2Adapter;

    public WorkPopupWindow(Context context) {
        super(context);
        mCtx = context;
        initView();
    }
    private  void  initView(){
        LogUtil.i("initView" , "regist EventBus");
        // Inflated with no parent, so the root's own layout size is ignored and the popup size
        // comes from setWidth and setHeight below.
        mView = ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.work_popupwindow_layout, null);
        HorizontalGridView gridViewLevel1 = (HorizontalGridView) mView.findViewById(R.id.gridview_level1);
        HorizontalGridView gridViewLevel2 = (HorizontalGridView) mView.findViewById(R.id.gridview_level2);

        mLevel1Adapter = new GradViewLevel1();
        gridViewLevel1.setAdapter(mLevel1Adapter);
        mLevel2Adapter = new GradViewLevel2();
        gridViewLevel2.setAdapter(mLevel2Adapter);
        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input, including the back key, while it is shown.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // Puts the activity window back to full opacity on dismissal; a WorkPopWindowHolder
        // wrapping this popup replaces this listener with its own.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                LogUtil.i("initView onDismiss" , "unregist EventBus");
            }
        });

    }


    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 1f is opaque and smaller values make it
        // more see-through.
        WindowManager.LayoutParams lp = ((Activity) mCtx).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mCtx).getWindow().setAttributes(lp);
    }

    /**
     * One entry in either grid; isCheck marks the selected entry, and the click handlers keep at
     * most one entry per list checked.
     */
    private class LevelBean {
        private boolean isCheck = false;
        private String levelName ;
        private int levelId;
        public LevelBean(String name , int id){
            this.levelName = name;
            this.levelId = id;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }
    }

    /**
     * Stays true until the first category click and makes the first category show as checked and
     * be marked checked on bind.
     */
    private boolean mLevel1IsFirstCheck = true;
    /**
     * Stays true until the first state click and only makes position 0 show as checked; the bean's
     * isCheck is left false.
     */
    private boolean mLeve21IsFirstCheck = true;
    /**
     * Takes a level-two id and returns its column within its category: first
     * state 1, second 2, third 3. For example, TASK_WEIWANCHEN gives 2. ALL and any other value
     * give 0.
     */
    private int Level2CodeConversNetCode(int levelId){
        int netCode = 0;
        if(levelId == WorkTabState.ORDER_DAIZUOYE.getValue()||
            levelId == WorkTabState.TASK_DAILINGQU.getValue()||
            levelId == WorkTabState.DEMAND_DAISHENHE.getValue() ){
            netCode  = 1;
        }else if(levelId == WorkTabState.ORDER_DAIJIESUAN.getValue()||
                levelId == WorkTabState.TASK_WEIWANCHEN.getValue()||
                levelId == WorkTabState.DEMAND_DAIJIEDAN.getValue() ){
            netCode  = 2;
        }else if(levelId == WorkTabState.ORDER_YIJIESUAN.getValue()||
                levelId == WorkTabState.TASK_YIWANCHEN.getValue()||
                levelId == WorkTabState.DEMAND_YIWANCHEN.getValue()){
            netCode  = 3;
        }
        return netCode;
    }
    /**
     * Adapter for the lower grid of states; a click here posts the filter event and closes the
     * popup.
     */
    private class GradViewLevel2 extends RecyclerView.Adapter<GradViewLevel2.ViewHolder>{

        private ArrayList<LevelBean> listLevel2 = new ArrayList<>();
        {
            // Before any category is chosen the list holds only the ALL entry.
            listLevel2.add(new LevelBean("全部" ,WorkTabState.ALL.getValue()));
        }
        public GradViewLevel2(){

        }

        /**
         * Keeps the given list itself rather than a copy; its beans arrive unchecked, so only the
         * first-check flag can show one as selected.
         */
        private void setList(ArrayList<LevelBean> list){
            listLevel2 = list;
            notifyDataSetChanged();
        }
        @Override
        public WorkPopupWindow.GradViewLevel2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.work_popupwindow_text, parent, false));
        }

        @Override
        public void onBindViewHolder(WorkPopupWindow.GradViewLevel2.ViewHolder holder, final int position) {
            final LevelBean levelBean = listLevel2.get(position);
            holder.radioButton.setText(levelBean.getLevelName());
            if(levelBean.isCheck){
                holder.radioButton.setChecked(true);
            }else{
                holder.radioButton.setChecked(false);
            }

            // This forced check is visual only, so after a category change the first state looks
            // selected while no bean is.
            if(position == 0 && mLeve21IsFirstCheck){
                holder.radioButton.setChecked(true);
            }

            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLeve21IsFirstCheck = false;
                    // Clicking an already checked entry skips the loop; otherwise the loop clears
                    // the old selection and marks the clicked position, keeping one checked entry.
                    if(!levelBean.isCheck){
                        for(int i=0;i<listLevel2.size(); i++){
                            LevelBean levelBeanCheck = listLevel2.get(i);
                            if(levelBeanCheck.isCheck){
                                levelBeanCheck.setCheck(false);
                            }else if(i == position){
                                levelBeanCheck.setCheck(true);
                            }
                        }
                    }
                    // The CheckBox toggles itself on click, so a full rebind is needed to make
                    // every box match the beans again.
                    notifyDataSetChanged();
                    // Null if no category bean is checked; the first bind of the upper grid marks
                    // position 0 so one is normally present.
                    LevelBean level1Bean = mLevel1Adapter.getObtainSelectItem();
                    // For example, category TASK (3) and state TASK_WEIWANCHEN post level id 3 and
                    // column 2, with the two entry names.
                    EventBus.getDefault().post(new SendEventBusMsg(mCtx.getString(R.string.main_tab_label_work),level1Bean.getLevelId() ,Level2CodeConversNetCode(levelBean.getLevelId()),level1Bean.getLevelName(),levelBean.getLevelName()));
                    String info = mLevel1Adapter.getObtainSelectItem().getLevelId() + "-----" + Level2CodeConversNetCode(levelBean.getLevelId());
                    Log.i("+++++++WorkPopupWindow" , info);

                    // Closes the popup; the posted message carries the chosen filter to its
                    // subscribers.
                    dismiss();

                }
            });
        }

        @Override
        public int getItemCount() {
            return listLevel2.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            CheckBox radioButton;

            public ViewHolder(View itemView) {
                super(itemView);
                radioButton = (CheckBox) itemView.findViewById(R.id.radioBtn);
            }
        }
    }



    /**
     * Adapter for the upper grid of categories; a click here rebuilds the lower grid's list.
     */
    private class GradViewLevel1 extends RecyclerView.Adapter<GradViewLevel1.ViewHolder> {

        ArrayList<LevelBean> listLevel1 = new ArrayList<>();
        {
            // Runs before the constructor body, so the four categories with ids 1 to 4 are in
            // place before the first bind.
            fillData();
        }

        public GradViewLevel1(){}

        @Override
        public WorkPopupWindow.GradViewLevel1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.work_popupwindow_text, parent, false));
        }

        @Override
        public void onBindViewHolder(WorkPopupWindow.GradViewLevel1.ViewHolder holder, final int position) {
            final LevelBean levelBean = listLevel1.get(position);
            holder.mRadioButton.setText(levelBean.getLevelName());

            if(levelBean.isCheck){
                holder.mRadioButton.setChecked(true);
            }else{
                holder.mRadioButton.setChecked(false);
            }

            if(position == 0 && mLevel1IsFirstCheck){
                holder.mRadioButton.setChecked(true);
                // Marking the bean as well as the box lets getObtainSelectItem return the first
                // category before any click.
                levelBean.isCheck = true;
            }

            holder.mRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLevel1IsFirstCheck = false;
                    // A new list is built on every click, so each category change resets the state
                    // selection.
                    ArrayList<LevelBean> list = new ArrayList<LevelBean>();
                    // Same single-selection rule as the lower grid: a click on the checked entry
                    // changes nothing here.
                    if(!levelBean.isCheck){
                        for(int i=0;i<listLevel1.size(); i++){
                            LevelBean levelBeanCheck = listLevel1.get(i);
                            if(levelBeanCheck.isCheck){
                                levelBeanCheck.setCheck(false);
                            }else if(i == position){
                                levelBeanCheck.setCheck(true);
                            }
                        }
                    }
                    notifyDataSetChanged();
                    // Picks the states for the clicked category; for TASK (3) the list becomes ALL
                    // followed by its three task states, and ALL (1) gives ALL alone.
                    switch (levelBean.getLevelId()){
                        case ALL: list.add(new LevelBean(WorkTabState.ALL.getName(),WorkTabState.ALL.getValue()));
                            break;
                        case ORDER: list.add(new LevelBean(WorkTabState.ALL.getName(),WorkTabState.ALL.getValue()));
                            list.add(new LevelBean(WorkTabState.ORDER_DAIZUOYE.getName(),WorkTabState.ORDER_DAIZUOYE.getValue()));
                            list.add(new LevelBean(WorkTabState.ORDER_DAIJIESUAN.getName(),WorkTabState.ORDER_DAIJIESUAN.getValue()));
                            list.add(new LevelBean(WorkTabState.ORDER_YIJIESUAN.getName(),WorkTabState.ORDER_YIJIESUAN.getValue()));
                            break;
                        case TASK: list.add(new LevelBean(WorkTabState.ALL.getName(),WorkTabState.ALL.getValue()));
                            list.add(new LevelBean(WorkTabState.TASK_DAILINGQU.getName(),WorkTabState.TASK_DAILINGQU.getValue()));
                            list.add(new LevelBean(WorkTabState.TASK_WEIWANCHEN.getName(),WorkTabState.TASK_WEIWANCHEN.getValue()));
                            list.add(new LevelBean(WorkTabState.TASK_YIWANCHEN.getName(),WorkTabState.TASK_YIWANCHEN.getValue()));
                            break;
                        case DEMAND: list.add(new LevelBean(WorkTabState.ALL.getName(),WorkTabState.ALL.getValue()));
                            list.add(new LevelBean(WorkTabState.DEMAND_DAISHENHE.getName(),WorkTabState.DEMAND_DAISHENHE.getValue()));
                            list.add(new LevelBean(WorkTabState.DEMAND_DAIJIEDAN.getName(),WorkTabState.DEMAND_DAIJIEDAN.getValue()));
                            list.add(new LevelBean(WorkTabState.DEMAND_YIWANCHEN.getName(),WorkTabState.DEMAND_YIWANCHEN.getValue()));
                            break;
                    }
                    // Sent even when the clicked category was already checked, so such a click
                    // still resets the lower grid.
                    mLevel2Adapter.setList(list);
                }
            });

        }

        @Override
        public int getItemCount() {
            return listLevel1.size();
        }

        private ArrayList<LevelBean> fillData(){
            listLevel1.add(new LevelBean("全部" ,ALL));
            listLevel1.add(new LevelBean("订单", ORDER));
            listLevel1.add(new LevelBean("任务", TASK));
            listLevel1.add(new LevelBean("需求", DEMAND));
            return null;
        }

        /**
         * Returns the first checked category, or null when none is checked.
         */
        public LevelBean getObtainSelectItem(){
            LevelBean levelBean = null;
            for(LevelBean levelBeanCheck : listLevel1){
                if(levelBeanCheck.isCheck){
                    levelBean = levelBeanCheck;
                    break;
                }
            }
            return levelBean;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private  CheckBox mRadioButton;
            private  RelativeLayout mRl;

            public ViewHolder(View itemView) {
                super(itemView);
               mRadioButton = (CheckBox) itemView.findViewById(R.id.radioBtn);
               mRl = (RelativeLayout)itemView.findViewById(R.id.item_rl);
            }
        }
    }

    public enum Level{
       ALL , ORDER , TASK , DEMAND
    }
    /**
     * These ints, not the Level enum, are the category ids; switch case labels need compile-time
     * constants such as these.
     */
    public static final int ALL = 1;
    public static final int ORDER = 2;
    public static final int TASK = 3;
    public static final int DEMAND = 4;


}
