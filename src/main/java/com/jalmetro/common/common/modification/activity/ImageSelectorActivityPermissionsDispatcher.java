/*
 * Routes three ImageSelectorActivity actions (taking a photo, initializing an image path, loading
 * image folders) through runtime permission checks. When the permission is already held, the
 * action runs at once. If a rationale should be shown, the activity gets a request object whose
 * proceed asks the system again. Otherwise the permission is requested directly. The system's
 * answer comes back through onRequestPermissionsResult, which matches the request code to the same
 * action, or reports a permanent denial when no rationale may be shown any more.
 */
package com.jalmetro.common.common.modification.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ImageSelectorActivityPermissionsDispatcher {
    private ImageSelectorActivityPermissionsDispatcher() {
    }

    /**
     * The three request codes (0, 1, 2) must stay distinct, because the result switch dispatches
     * on them alone.
     */
    private static final int REQUEST_TAKEPHOTO = 2;

    private static final String[] PERMISSION_TAKEPHOTO = {"android.permission.CAMERA"};

    static void takePhotoWithPermissionCheck(ImageSelectorActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
            // The rationale dialog decides whether to call proceed, which asks again, or cancel,
            // which does nothing.
            target.showCameraRationaleDialog(new ImageSelectorActivityTakePhotoPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    private static final class ImageSelectorActivityTakePhotoPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a rationale request held by the dialog never keeps a finished
         * Activity alive; each callback returns early if the Activity is gone.
         */
        private final WeakReference<ImageSelectorActivity> weakTarget;

        private ImageSelectorActivityTakePhotoPermissionRequest(ImageSelectorActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ImageSelectorActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }

        @Override
        public void cancel() {
        }
    }

    private static final int REQUEST_INITIALIZEIMAGEPATH = 1;

    private static final String[] PERMISSION_INITIALIZEIMAGEPATH = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Shared static slot that carries photoPath across the asynchronous system request, since the
     * result callback gets only a request code and grant results. A second request before the
     * answer replaces the first.
     */
    private static GrantableRequest PENDING_INITIALIZEIMAGEPATH;

    static void initializeImagePathWithPermissionCheck(ImageSelectorActivity target, String photoPath) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITIALIZEIMAGEPATH)) {
            target.initializeImagePath(photoPath);
        } else {
            // Stored before either branch, so the path is available whether the rationale dialog
            // or the system prompt answers first.
            PENDING_INITIALIZEIMAGEPATH = new ImageSelectorActivityInitializeImagePathPermissionRequest(target, photoPath);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITIALIZEIMAGEPATH)) {
                target.showWriteExternalStorageRationaleDialog(PENDING_INITIALIZEIMAGEPATH);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_INITIALIZEIMAGEPATH, REQUEST_INITIALIZEIMAGEPATH);
            }
        }
    }

    private static final class ImageSelectorActivityInitializeImagePathPermissionRequest implements GrantableRequest {
        private final WeakReference<ImageSelectorActivity> weakTarget;

        private final String photoPath;

        private ImageSelectorActivityInitializeImagePathPermissionRequest(ImageSelectorActivity target, String photoPath) {
            this.weakTarget = new WeakReference<>(target);
            this.photoPath = photoPath;
        }

        @Override
        public void grant() {
            ImageSelectorActivity target = weakTarget.get();
            if (target == null) return;
            target.initializeImagePath(this.photoPath);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void proceed() {
            ImageSelectorActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_INITIALIZEIMAGEPATH, REQUEST_INITIALIZEIMAGEPATH);
        }
    }


    private static final int REQUEST_INITIALIZEIMAGEFOLDERS = 0;

    private static final String[] PERMISSION_INITIALIZEIMAGEFOLDERS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void initializeImageFoldersWithPermissionCheck(ImageSelectorActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITIALIZEIMAGEFOLDERS)) {
            target.initializeImageFolders();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITIALIZEIMAGEFOLDERS)) {
            target.showWriteExternalStorageRationaleDialog(new ImageSelectorActivityInitializeImageFoldersPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITIALIZEIMAGEFOLDERS, REQUEST_INITIALIZEIMAGEFOLDERS);
        }
    }

    private static final class ImageSelectorActivityInitializeImageFoldersPermissionRequest implements PermissionRequest {
        private final WeakReference<ImageSelectorActivity> weakTarget;

        private ImageSelectorActivityInitializeImageFoldersPermissionRequest(ImageSelectorActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ImageSelectorActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_INITIALIZEIMAGEFOLDERS, REQUEST_INITIALIZEIMAGEFOLDERS);
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Codes this class never issued fall to default and are ignored; an action runs only when
     * verifyPermissions accepts every grant result.
     */
    static void onRequestPermissionsResult(ImageSelectorActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITIALIZEIMAGEFOLDERS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initializeImageFolders();
                } else {
                    // After a denial, no rationale flag means the user chose not to be asked
                    // again, so the activity is told instead of prompting once more.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITIALIZEIMAGEFOLDERS)) {
                        target.onWriteExternalStorageNeverAskAgain();
                    }
                }
                break;
            case REQUEST_INITIALIZEIMAGEPATH:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // A pending request is run only if one is still stored, since the slot may
                    // already have been cleared.
                    if (PENDING_INITIALIZEIMAGEPATH != null) {
                        PENDING_INITIALIZEIMAGEPATH.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITIALIZEIMAGEPATH)) {
                        target.onWriteExternalStorageNeverAskAgain();
                    }
                }
                // Cleared after both grant and denial, so an old path is never run by a later
                // result.
                PENDING_INITIALIZEIMAGEPATH = null;
                break;
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                        target.onCameraNeverAskAgain();
                    }
                }
                break;
            default:
                break;
        }
    }
}
