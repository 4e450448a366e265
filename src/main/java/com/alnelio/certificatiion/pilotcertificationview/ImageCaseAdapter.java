/*
 * Grid adapter that shows sample certificate images for one certificate kind. The constructor
 * fills the drawable list with a default set of four images. setImageType then replaces that set
 * with the images for a type code and refreshes the grid. getView binds each drawable, by
 * position, into a recycled row through a ViewHolder.
 */
package com.alnelio.certificatiion.pilotcertificationview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alnelio.R;
import com.alnelio.utils.CustomTools;

import java.util.ArrayList;
import java.util.List;

public class ImageCaseAdapter extends BaseAdapter {
    /**
     * Drawables shown in grid order. The list is created once and only cleared and refilled, so it
     * is never null.
     */
    private List<Drawable> mList = new ArrayList<Drawable>();
    private Context mContext;

    /**
     * Type codes compared as strings in setImageType; the activity also uses them as option ids in
     * its selection list.
     */
    public static final String IMAGES_TYPE_AOPO = "1";
    public static final String IMAGES_TYPE_UTC = "2";
    public static final String IMAGES_TYPE_ASFC = "3";
    public static final String IMAGES_TYPE_JF = "4";
    public static final String IMAGES_TYPE_NTGJ = "5";
    public static final String IMAGES_TYPE_OTHER = "6";

    /**
     * Builds a four-image default set. A caller that calls setImageType right away, as the
     * activity does, replaces it before it is drawn.
     */
    public ImageCaseAdapter(Context context) {
        mContext = context;
        mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.certification_image_ntgj_ico));
        mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.certification_image_utc_b_ico));
        mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.aopa_certification_ico_a));
        mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.aopa_certification_ico_b));
    }

    /**
     * Clears first, so each call replaces the images instead of appending. Code "6" and any code
     * not listed leave the list empty, which gives a zero-count grid. A null code throws
     * NullPointerException in the string switch. For example, "2" yields two UTC images and "3"
     * yields one.
     */
    public void setImageType(String imagesCaseType) {
        mList.clear();
        switch (imagesCaseType) {
            case IMAGES_TYPE_AOPO:
                mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.aopa_certification_ico_a));
                mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.aopa_certification_ico_b));
                break;
            case IMAGES_TYPE_UTC:
                mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.certification_image_utc_a_ico));
                mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.certification_image_utc_b_ico));
                break;
            case IMAGES_TYPE_ASFC:
                mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.certification_image_asfc_ico));
                break;
            case IMAGES_TYPE_JF:
                mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.certification_image_jf_ico));
                break;
            case IMAGES_TYPE_NTGJ:
                mList.add(CustomTools.getDrawableCompatibility(mContext,R.drawable.certification_image_ntgj_ico));
                break;
            case IMAGES_TYPE_OTHER:
                break;
        }
        // Without this notification the grid keeps drawing the old count and items after the list
        // changes.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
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
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so inflation and findViewById run
        // only for new rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_certification_layout, null);

            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.imageView.setImageDrawable(mList.get(position));
        return convertView;
    }

    public class ViewHolder {
        ImageView imageView;
    }
}
