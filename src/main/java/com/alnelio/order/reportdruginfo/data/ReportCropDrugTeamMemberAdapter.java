/*
 * Backs a list of team members for the report screen, showing each member's name and whether they
 * have posted. Rows are inflated once, and their child views are cached in a MyViewHodler stored
 * as the view tag, so recycled rows skip the lookups. The state string picks the styling. State
 * "0" shows the not-posted text in one colour with the spacer visible. State "1" shows the posted
 * text in the prompt colour with the right image visible.
 */
package com.alnelio.order.reportdruginfo.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugTeamMemberBean;

import java.util.ArrayList;

public class ReportCropDrugTeamMemberAdapter extends BaseAdapter {

    /**
     * State values compared against PersonnelListBean.getState() in getView.
     */
    private static final String POST = "1";
    private static final String NO_POST = "0";
    private ArrayList<ReportCropDrugTeamMemberBean.PersonnelListBean> mPersonnelListBeanArrayList = new ArrayList<>();

    private Context mContext;

    private IReportCropDrugTeamMemberAdapterItemClickListener
            mReportCropDrugTeamMemberAdapterItemClickListener;

    /**
     * Callback for a row tap, given the row position.
     */
    public interface IReportCropDrugTeamMemberAdapterItemClickListener {
        void onReportCropDrugTeamMemberAdapterItemClick(int position);
    }

    public void setIReportCropDrugTeamMemberAdapterItemClickListenerItemClickListener(
            IReportCropDrugTeamMemberAdapterItemClickListener reportCropDrugTeamMemberAdapterItemClickListenerClickListener) {
        this.mReportCropDrugTeamMemberAdapterItemClickListener
                = reportCropDrugTeamMemberAdapterItemClickListenerClickListener;
    }
    public ReportCropDrugTeamMemberAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the given list is kept by
     * reference, not copied. The adapter does not notify its view here, so the caller must trigger
     * a refresh.
     */
    public void setList(ArrayList<ReportCropDrugTeamMemberBean.PersonnelListBean> list) {
        if (list != null){
            mPersonnelListBeanArrayList = list;
        }
    }

    @Override
    public int getCount() {
        // Row count follows the backing list; an empty list gives zero rows.
        return mPersonnelListBeanArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id matches the same member only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHodler hodler;
        // A new row is inflated and its views looked up once; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_reportcropdruginfo_team_member, null);
            hodler = new MyViewHodler();
            hodler.mTeamMemberName = (TextView) convertView.findViewById(R.id.mTeamMemberName);
            hodler.mTeamMemberState = (TextView) convertView.findViewById(R.id.mTeamMemberState);
            hodler.mRightImage = (ImageView) convertView.findViewById(R.id.mRightImage);
            hodler.mRightSpace = (TextView) convertView.findViewById(R.id.mRightSpace);

            convertView.setTag(hodler);
        } else {
            hodler = (MyViewHodler) convertView.getTag();
        }

        ReportCropDrugTeamMemberBean.PersonnelListBean bean = mPersonnelListBeanArrayList.get(position);
        hodler.mTeamMemberName.setText(bean.getLiableName());

        // Only the two known states restyle the row. Any other value leaves the text colour, state
        // text and visibilities as the recycled view last had them, or as the layout defines them
        // for a new row.
        switch (bean.getState()){
            case NO_POST:
                hodler.mTeamMemberState.setTextColor(mContext.getResources().getColor(R.color.f33333));
                hodler.mTeamMemberState.setText(mContext.getString(R.string.drug_no_post));
                // Not-posted rows hide the right image and show the spacer in its place; posted
                // rows do the opposite.
                hodler.mRightImage.setVisibility(View.GONE);
                hodler.mRightSpace.setVisibility(View.VISIBLE);
                break;
            case POST:
                hodler.mTeamMemberState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                hodler.mTeamMemberState.setText(mContext.getString(R.string.drug_post));
                hodler.mRightImage.setVisibility(View.VISIBLE);
                hodler.mRightSpace.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * Caches the four child views of one row, so each inflated view is searched only once.
     */
    class MyViewHodler {
        public TextView mTeamMemberName;
        public TextView mTeamMemberState;
        public ImageView mRightImage;
        public TextView mRightSpace;
    }
}
