/*
 * List adapter that shows one row per team task of an order: an avatar, a name line and a status
 * line. Rows come from mList, which setList replaces wholesale and getList exposes directly.
 * getView reuses recycled rows through a ViewHodler stored as the view's tag. It picks the name
 * text from the task's sorting value, and the status text and color from its string state code.
 * Avatars load through the shared ImageLoader with mOptions, which supplies rounding and fixed
 * placeholder images.
 */
package com.alnelio.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class AssignedTeamMemberAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Initialized here and never reassigned. setList copies elements into it, so the caller's list
     * object is not kept.
     */
    private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mList = new ArrayList<>();
    /**
     * These codes are compared as strings in getView's switch. SIX has no case there, so a state
     * of "6" shows no status text.
     */
    private static final String ONE = "1";//团队任务-未接单
    private static final String TWO = "2";//团队成员接单
    private static final String THREE = "3";//团队任务提交
    private static final String FOUR = "4";//已忽略
    private static final String FIVE = "5";//任务取消
    private static final String SIX = "6";
    private static final String SEVEN = "7";
    private static final String EIGHT = "8";//已取消
    private static final String NIGHT = "9";//团队成员退出协同作业
    public AssignedTeamMemberAdapter(Context context){
        mContext = context;
    }
    /**
     * Returns the live backing list, so changes made through it show up the next time the list
     * view asks for rows.
     */
    public ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> getList(){
        return mList;
    }
    /**
     * Clears before copying, so the adapter then holds exactly the elements of lists. A null
     * argument throws from addAll after the old rows have already been removed.
     */
    public void setList(ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> lists){
        mList.clear();
        mList.addAll(lists);
    }
    @Override
    public int getCount() {
        // An empty list yields a count of 0.
        if(null != mList && !mList.isEmpty()){
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read before the row is built. position must be below getCount().
        OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean taskBean = mList.get(position);
        ViewHodler holder;
        // A fresh row is inflated and its children looked up once. A recycled row reuses the
        // holder stored in its tag.
        if(null == convertView){
            convertView = View.inflate(mContext,R.layout.item_assigned_team_member,null);
            holder = new ViewHodler();
            holder.mTeamMemberIcon = (ImageView) convertView.findViewById(R.id.mTeamMemberIcon);
            holder.mTeamMemberName = (TextView) convertView.findViewById(R.id.mTeamMemberName);
            holder.mTeamMemberState = (TextView) convertView.findViewById(R.id.mTeamMemberState);
            holder.mExplain = (TextView) convertView.findViewById(R.id.mExplain);
            holder.mFirstLine = convertView.findViewById(R.id.mFirstLine);
            convertView.setTag(holder);
        }else{
            holder = (ViewHodler)convertView.getTag();
        }
        // The top row hides its mFirstLine divider and every later row shows it. Both cases are
        // set because a recycled view may arrive in either state.
        if(position==0){
            holder.mFirstLine.setVisibility(View.GONE);
        }else {
            holder.mFirstLine.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance().displayImage(taskBean.getHeadUrl(),holder.mTeamMemberIcon,mOptions);
        // Sorting 1 shows the liable name alone. Sorting 2 shows the team name with the liable
        // name in brackets after it, so a liable name X gives "(X)". Sorting 3 shows the liable
        // name with a fixed bracketed label.
        switch (taskBean.getSorting()){
            case 1:
                holder.mTeamMemberName.setText(taskBean.getLiableName());
                holder.mExplain.setText("");
                break;
            case 2:
                holder.mTeamMemberName.setText(taskBean.getTeamName());
                holder.mExplain.setText("(" + taskBean.getLiableName() + ")");
                break;
            case 3:
                holder.mTeamMemberName.setText(taskBean.getLiableName());
                holder.mExplain.setText("(接单人)");
                break;
            default:
                break;
        }
        // A null or empty state, or a code with no case, leaves the state text blank.
        holder.mTeamMemberState.setText("");
        if(!TextUtils.isEmpty(taskBean.getState())) {
            // Codes 3 and 7 both show the submitted area, so an area of 12.5 yields "已提交12.5亩".
            // Code 1 uses the text_prompt color, and every other matched code uses f33333.
            switch (taskBean.getState()) {
                case ONE:
                    holder.mTeamMemberState.setText("未接");
                    holder.mTeamMemberState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                    break;
                case TWO:
                    holder.mTeamMemberState.setText("已接");
                    holder.mTeamMemberState.setTextColor(mContext.getResources().getColor(R.color.f33333));
                    break;
                case THREE:
                    holder.mTeamMemberState.setText("已提交" + taskBean.getArea() + "亩");
                    holder.mTeamMemberState.setTextColor(mContext.getResources().getColor(R.color.f33333));
                    break;
                case FOUR:
                    holder.mTeamMemberState.setText("已忽略");
                    holder.mTeamMemberState.setTextColor(mContext.getResources().getColor(R.color.f33333));
                    break;
                case FIVE:
                    holder.mTeamMemberState.setText("任务已取消");
                    holder.mTeamMemberState.setTextColor(mContext.getResources().getColor(R.color.f33333));
                    break;
                case EIGHT:
                    holder.mTeamMemberState.setText("已取消");
                    holder.mTeamMemberState.setTextColor(mContext.getResources().getColor(R.color.f33333));
                    break;
                case NIGHT:
                    holder.mTeamMemberState.setText("已退出协同作业");
                    holder.mTeamMemberState.setTextColor(mContext.getResources().getColor(R.color.f33333));
                    break;
                case SEVEN:
                    holder.mTeamMemberState.setText("已提交" + taskBean.getArea() + "亩");
                    holder.mTeamMemberState.setTextColor(mContext.getResources().getColor(R.color.f33333));
                    break;
                default:
                    break;
            }
        }
        return convertView;
    }
    class ViewHodler{
        ImageView mTeamMemberIcon;//团队成员图片
        TextView mTeamMemberName;//团队成员名字
        TextView mExplain;
        TextView mTeamMemberState;//团队成员状态
        View mFirstLine;
    }


    /**
     * Built as a field initializer, so it is ready before the first getView. Loading, empty-uri
     * and failed loads all show the teammember_default0icron drawable. RoundedBitmapDisplayer with
     * radius 360 rounds the bitmap.
     */
    DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.touxiang)
            .displayer(new RoundedBitmapDisplayer(360))//圆形图片
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .showImageOnLoading(R.drawable.teammember_default0icron)
            .showImageForEmptyUri(R.drawable.teammember_default0icron)
            .showImageOnFail(R.drawable.teammember_default0icron)
            .displayer(new RoundedBitmapDisplayer(360))//圆形图片
            .build();

}
