/*
 * Backs a RecyclerView list of personal-center rows. Each row is a PersonalUserBean holding an
 * icon, a title, a secondary text and an item tag. The constructor fills eight default rows
 * through setData. updateUserStateList and updatePilotCertificationState later replace single rows
 * by position with new beans carrying a status text, and setList swaps the whole list.
 * onBindViewHolder draws each row, gives the contact row a phone icon and extra right padding, and
 * passes clicks with the row's bean to the listener given at construction before reporting them to
 * the Sensors Data tracker.
 */
package com.alnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.bean.PersonalUserBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.utils.PilotAuthenticationStateEnum;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class PersonListViewAdapter extends RecyclerView.Adapter<PersonListViewAdapter.ViewHolder> {
    /**
     * Row identifiers stored as each bean's item tag. Binding and the pilot update compare these
     * tags, while the sign row is found by position 0 instead.
     */
    public static final int ITEM_TAG_SIGN = 1001;//实名认证
    public static final int ITEM_TAG_TOOL = 1003;
    public static final int ITEM_TAG_ACCOUNT = 1004;//我的账户
    public static final int ITEM_TAG_CONTACT = 1005;//定制服务联系
    public static final int ITEM_TAG_SETTING = 1006;//设置
    public static final int ITEM_TAG_MY_WALLET = 1007;//我的钱包
    public static final int ITEM_TAG_MY_PILOT_CERTIFICATION = 1008;//飞手认证
    public static final int ITEM_TAG_INVITAT_FRIEND = 1009;//邀请好友
    public static final int ITEM_TAG_REWARD_TICKET = 1010;//我的奖券
    public static final int ITEM_TAG_BAIL = 1011;//我的保证金

    public static final int PILOT_FLY = 1;//飞手
    public static final int PILOT_FLY_TEAM = 2;//飞手团队
    private Context mContext;
    private ArrayList<PersonalUserBean> mList;
    private OnItemClickListener<PersonalUserBean> mOnitemclicklistener;
    /**
     * Keeps the caller's list object itself, not a copy, so later row updates write into that same
     * list; a full refresh follows.
     */
    public void setList(ArrayList<PersonalUserBean> list){
        mList = list;
        notifyDataSetChanged();
    }
    public PersonListViewAdapter(Context context,OnItemClickListener<PersonalUserBean> onItemClickListener) {
        mContext = context;
        mOnitemclicklistener = onItemClickListener;
        // Runs after the context is stored, because setData reads string resources through
        // mContext.
        setData();
    }
    public ArrayList<PersonalUserBean> getList(){
        return  mList;
    }

    /**
     * Overwrites row 0 with a new sign row whose second title is the enum's name, so this relies
     * on the sign row staying first, as setData places it.
     */
    public void updateUserStateList(RealNameAuthenticationStateEnum realNameAuthenticationStateEnum){
        mList.set(0,new PersonalUserBean(R.drawable.certification_ico, mContext.getString(R.string.authentication),realNameAuthenticationStateEnum.getName(), ITEM_TAG_SIGN));
        notifyDataSetChanged();

    }
    public void updatePilotCertificationState(PilotAuthenticationStateEnum pilotAuthenticationStateEnum) {
        if (pilotAuthenticationStateEnum == null) {
            return;
        }
        // Changes row 1 only when the row already there carries the pilot-certification tag. With
        // the defaults from setData, row 1 is the bail row, so nothing changes unless a list
        // passed to setList puts that tag there.
        if (mList.get(1).getItemTag() == ITEM_TAG_MY_PILOT_CERTIFICATION){
            mList.set(1, new PersonalUserBean(R.drawable.pilot_certification_ico,
                    mContext.getString(R.string.pilot_certification),pilotAuthenticationStateEnum.getName(), PersonListViewAdapter.ITEM_TAG_MY_PILOT_CERTIFICATION));
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_person, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PersonalUserBean personalBean = mList.get(position);
        holder.mIconImage.setImageResource(personalBean.getIco());
        holder.mTitleText.setText(personalBean.getTitle());
        holder.mSecondTitleText.setText(personalBean.getSecondTitle());
        // Row 0 gets a view tag and every other row gets null. Clearing is needed because holders
        // are recycled, so a holder that once showed row 0 would otherwise keep the tag.
        if (position == 0){
            holder.itemView.setTag("track_tag_sign_item");
            holder.mSecondTitleText.setTextColor(mContext.getResources().getColor(R.color.f33333));
        }else {
            holder.itemView.setTag(null);
            holder.mSecondTitleText.setTextColor(mContext.getResources().getColor(R.color.f33333));
        }
        // The contact row hides the arrow, shows the phone icon and adds 10 dp of right padding to
        // the second title, which holds the preset contact number. Every other row restores the
        // padding recorded when its holder was created, undoing what a recycled contact holder
        // left behind.
        if (personalBean.getItemTag() == ITEM_TAG_CONTACT) {
            holder.mImageRightallow.setVisibility(View.GONE);
            holder.mIvTel.setVisibility(View.VISIBLE);
            holder.mSecondTitleText.setPadding(0, 0, PhoneUtils.dip2px(10),0);
        } else {
            holder.mImageRightallow.setVisibility(View.VISIBLE);
            holder.mIvTel.setVisibility(View.GONE);
            holder.mSecondTitleText.setPadding(holder.mPadLeft, holder.mPadTop, holder.mPadRight, holder.mPadBottom);
        }
        // A new listener replaces the old one on each bind. It passes the position and bean
        // captured at this bind, and the constructor's listener runs before the click is tracked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mOnitemclicklistener.onItemClickLister(v, position, personalBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns 0 both for a null list, which setList(null) can cause, and for an empty one;
        // otherwise returns the list size.
        return mList != null && mList.size() != 0 ? mList.size() : 0;
    }

    /**
     * Builds the eight default rows in display order with empty status text. Only the contact row
     * starts with a second title, the contact number string.
     */
    private void setData() {
        mList = new ArrayList<>();
        mList.add(new PersonalUserBean(R.drawable.certification_ico, mContext.getString(R.string.authentication), "", ITEM_TAG_SIGN));
        mList.add(new PersonalUserBean(R.drawable.bail_icon, mContext.getString(R.string.bail), "", ITEM_TAG_BAIL));
        mList.add(new PersonalUserBean(R.drawable.my_wallet_ico, mContext.getString(R.string.my_wallet), "", ITEM_TAG_MY_WALLET));
        mList.add(new PersonalUserBean(R.drawable.personal_account_ico, mContext.getString(R.string.paymentaccount), "", ITEM_TAG_ACCOUNT));
        mList.add(new PersonalUserBean(R.drawable.reward_ticket, mContext.getString(R.string.coupon), "", ITEM_TAG_REWARD_TICKET));
        mList.add(new PersonalUserBean(R.drawable.item_share_ico, mContext.getString(R.string.invitat_friend), "", ITEM_TAG_INVITAT_FRIEND));
        mList.add(new PersonalUserBean(R.drawable.call, mContext.getString(R.string.contact), mContext.getString(R.string.contact_number), ITEM_TAG_CONTACT));
        mList.add(new PersonalUserBean(R.drawable.shezhi, mContext.getString(R.string.account_manage_setting), "", ITEM_TAG_SETTING));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIconImage,mImageRightallow;
        private TextView mTitleText,mSecondTitleText;
        private ImageView mIvTel;
        private int mPadLeft, mPadTop, mPadRight, mPadBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            //初始化itembe各个数据
            mIconImage = (ImageView) itemView.findViewById(R.id.iv_item_icon02);
            mTitleText = (TextView) itemView.findViewById(R.id.tv_item_name);
            mSecondTitleText = (TextView) itemView.findViewById(R.id.tv_item_phone_number);
            // The layout's own padding of the second title is saved here so binding can put it
            // back after the contact row has changed it.
            mPadLeft = mSecondTitleText.getPaddingLeft();
            mPadTop = mSecondTitleText.getPaddingTop();
            mPadRight = mSecondTitleText.getPaddingRight();
            mPadBottom = mSecondTitleText.getPaddingBottom();
            mIvTel = (ImageView) itemView.findViewById(R.id.ivTel);
            mImageRightallow=(ImageView) itemView.findViewById(R.id.image_rightarrow);

        }
    }
}
