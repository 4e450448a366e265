package com.alnelio.clientmanage.clientdetail.presenter;

import com.jalmetro.common.base.IBasePresenter;

public interface IClientDetailPresenter extends IBasePresenter{

    /**
     * Stores cid for the later avatar update, then shows the details or an error toast.
     */
    void getAndShowClientDetailInfo(int cid);

    /**
     *Do the selected headPhotoOriginalUri preliminary processing, and finally the picture will be updated to the server
     * @param headPhotoOriginalUri
     */
    void processHeadPhoto(String headPhotoOriginalUri);
}
