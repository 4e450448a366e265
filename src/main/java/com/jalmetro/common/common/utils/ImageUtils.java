/*
 * Loads, shrinks, rotates, compresses, watermarks and annotates bitmaps, reads and copies EXIF
 * data, and rewrites OSS image URLs; every method is static and the only shared state is TAG.
 * decodeBitmapFromFile first samples an image down by a power of two and then hands the result to
 * getSmallerBitmap for an exact fit. Both methods treat the shorter side as width, so one request
 * size serves portrait and landscape images. The corner and centre watermark methods only compute
 * offsets and delegate to createWaterMaskBitmap, and drawTextToLeftTop builds the paint before
 * delegating to drawTextToBitmap.
 */
package com.jalmetro.common.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.uploadimage.UploadImageClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

public class ImageUtils {

    private static final String TAG = ImageUtils.class.getSimpleName();

    /**
     * 从图片中读取位图
     *
     * @param imagePath     the image abs path name
     * @param requestWidth  the request max width
     * @param requestHeight the request max height
     * @return the decoded bitmap if success, or null if failed
     */
    public static Bitmap decodeBitmapFromFile(String imagePath, int requestWidth, int requestHeight) {
        Bitmap bitmap = null;
        // A null or empty path, or a non-positive size, skips decoding and returns null after a
        // warning.
        if (!TextUtils.isEmpty(imagePath) && requestWidth > 0 && requestHeight > 0) {
            int width;
            int height;
            int reqWidth;
            int reqHeight;
            // The request and the image are both normalized so width is the shorter side; a
            // 1280x720 request therefore fits a portrait and a landscape photo alike.
            if (requestWidth > requestHeight) {
                reqWidth = requestHeight;
                reqHeight = requestWidth;
            } else {
                reqWidth = requestWidth;
                reqHeight = requestHeight;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the header to fill outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            if (options.outWidth > options.outHeight) {
                width = options.outHeight;
                height = options.outWidth;
            } else {
                width = options.outWidth;
                height = options.outHeight;
            }
            options.inJustDecodeBounds = false;

            // RGB_565 stores two bytes per pixel and drops alpha, half the memory of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            if (width > reqWidth || height > reqHeight) {
                int inSampleSize = 1;
                // The sample doubles until both sides fit; a 3000x4000 photo with a 720x1280
                // request stops at 8, giving 375x500.
                while (width / inSampleSize > reqWidth || height / inSampleSize > reqHeight) {
                    inSampleSize *= 2;
                }

                // width*2/inSampleSize is the size at half this sample; if the undershoot now is
                // not smaller than the overshoot at half the sample, the finer sample is used. In
                // the example 720-375=345 is at least 750-720=30, so the sample drops to 4 and
                // decodes to 750x1000.
                if ((reqWidth - width / inSampleSize) >= (width * 2 / inSampleSize - reqWidth) ||
                        (reqHeight - height / inSampleSize) >= (height * 2 / inSampleSize - reqHeight)) {
                    inSampleSize /= 2;
                }
                options.inSampleSize = inSampleSize;
                // A null result or an OutOfMemoryError doubles the sample and retries, until a
                // bitmap exists or the sampled width would reach 0.
                do {
                    try {
                        bitmap = BitmapFactory.decodeFile(imagePath, options);
                        if (bitmap == null) {
                            options.inSampleSize *= 2;
                        }
                    } catch (OutOfMemoryError oom) {
                        oom.printStackTrace();
                        options.inSampleSize *= 2;
                        LogUtil.v(TAG, "decodeBitmapFromFile OOM, increase inSampleSize to "
                                + options.inSampleSize);
                    }
                } while (bitmap == null && (width / options.inSampleSize) > 0);

                try {
                    // The sampled bitmap can still exceed the request, as 750x1000 does above, so
                    // it is scaled to fit; a null bitmap passes through as null, and if scaling
                    // runs out of memory the sampled bitmap is kept.
                    bitmap = getSmallerBitmap(bitmap, reqWidth, reqHeight);
                } catch (OutOfMemoryError oom) {
                    oom.printStackTrace();
                    LogUtil.v(TAG, "decodeBitmapFromFile scale img fail for OOM");
                }

            } else {
                // The image already fits, so it is decoded at full size, still as RGB_565.
                bitmap = BitmapFactory.decodeFile(imagePath, options);
            }
        } else {
            LogUtil.w(TAG, "decodeBitmapFromFile invalid parameters: imagePath "
                    + imagePath + ", requestWidth " + requestWidth + ", requestHeight " + requestHeight);
        }

        return bitmap;
    }

    /**
     * <br>描述: 等比例缩小图片到指定的大小
     */
    public static Bitmap getSmallerBitmap(Bitmap bitmap, int requestWidth, int requestHeight) {
        // A null bitmap or a non-positive request returns the input untouched.
        if (null != bitmap && requestWidth > 0 && requestHeight > 0) {
            int reqWidth, reqHeight, width, height;
            if (requestWidth > requestHeight) {
                reqWidth = requestHeight;
                reqHeight = requestWidth;
            } else {
                reqWidth = requestWidth;
                reqHeight = requestHeight;
            }
            if (bitmap.getWidth() > bitmap.getHeight()) {
                width = bitmap.getHeight();
                height = bitmap.getWidth();
            } else {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }
            // This only shrinks; a bitmap already within bounds is returned as the same object and
            // is never enlarged.
            if (width > reqWidth || height > reqHeight) {
                float scale1 = ((float) reqWidth) / width;
                float scale2 = ((float) reqHeight) / height;
                // The smaller factor keeps both sides inside while preserving the aspect ratio:
                // 750x1000 into 720x1280 gives 0.96 and 1.28, so 0.96 and a 720x960 result.
                if (!(scale1 < scale2)) {
                    scale1 = scale2;
                }
                Matrix matrix = new Matrix();
                matrix.postScale(scale1, scale1);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
            }
        }
        return bitmap;
    }

    /**
     * 把指定图片压缩后保存为jpg图片
     *
     * @param image   图片
     * @param reqSize 压缩后的目标大小上限，单位KB
     * @param path    压缩保存的位置
     * @throws IOException
     */
    public static void compressImageAndSaveAsJpg(Bitmap image, int reqSize, String path) throws IOException {
        // A null image or path writes nothing and only logs a warning.
        if (image != null && path != null) {
            // reqSize is in KB, so 200 gives a limit of 204800 bytes.
            final int maxsizeinbytes = reqSize * 1024;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Starting at 105 makes the first pass quality 100; later passes use 95, 90 and so on,
            // stopping at 50 even when the output is still over the limit, so the file can exceed
            // reqSize.
            int options = 105;
            do {
                baos.reset();//重置baos即清空baos，写在里面是为了避免出现while死循环
                options -= 5;//每次都减少5
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            } while (baos.toByteArray().length > maxsizeinbytes && options > 50);

            // The bytes from the last pass are written, replacing any existing file, and the
            // stream is closed even if the write throws.
            FileOutputStream fos = new FileOutputStream(new File(path));
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } else {
            LogUtil.w(TAG, "compressImageAndSaveAsJpg invalid parameters: image " + image + ", path " + path);
        }
    }

    /**
     * 获取位于阿里云OSS服务器上的图片的缩略图Url
     *
     * @param rawImgUrl the raw img url in oss server
     * @return the thumbnail img url or the rawImgUrl if it is not in oss
     */
    public static String getOssImgThumbnailUrl(String rawImgUrl, int widLimit, int heiLimit) {
        String thumbnailUrl = rawImgUrl;
        // Null input returns null without touching the upload client.
        if (rawImgUrl == null) {
            thumbnailUrl = null;
        } else {
            // Only URLs the upload client reports as existing in OSS are rewritten; any other URL
            // comes back unchanged.
            if (UploadImageClient.getInstance(BaseApplication.getAppContext()).doesObjectExistInOss(rawImgUrl)) {
                // An existing image-processing query gets the resize step appended; otherwise the
                // query is started, so with 200x200 a plain ...jpg becomes
                // ...jpg?x-oss-process=image/resize,m_fixed,w_200,h_200.
                if (rawImgUrl.contains("?x-oss-process=image")) {
                    thumbnailUrl = rawImgUrl + String.format(Locale.CHINESE,
                            "/resize,m_fixed,w_%d,h_%d", widLimit, heiLimit);
                } else {
                    thumbnailUrl = rawImgUrl + String.format(Locale.CHINESE,
                            "?x-oss-process=image/resize,m_fixed,w_%d,h_%d", widLimit, heiLimit);
                }
            }
            LogUtil.v(TAG, "getOssImgThumbnailUrl "
                    + rawImgUrl + " => " + thumbnailUrl);
        }
        return thumbnailUrl;
    }

    /**
     * 从阿里云OSS服务器图片缩略图地址获取原始图片地址
     *
     * @param imgUrl 阿里云OSS服务器图片缩略图地址
     * @return 阿里云OSS服务器图片原始地址
     */
    public static String getOriginalImgFromThumbnailUrl(String imgUrl) {
        String result = imgUrl;
        int index;
        if (imgUrl == null) {
            result = null;
        } else {
            // Everything from the last '@' on is dropped; with no '@', or one at position 0, the
            // URL is returned unchanged.
            index = imgUrl.lastIndexOf('@');
            if (index > 0) {
                // The replacement runs before the cut, and since both fragments are five
                // characters long, the index found above still points at the same '@'.
                result = imgUrl.replace(".img-", ".oss-").substring(0, index);
                Log.d(TAG, "getOriginalImgFromThumbnailUrl: OriginalUrl" + result);
            }
        }
        return result;
    }

    /**
     * 读取图片角度的工具
     *
     * @param path 图片路径
     * @return degree
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to a degree; normal, missing, flipped or
            // transposed orientations give 0, as does a file that cannot be read.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 图片旋转角度
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Bitmap returnBm = null;
        // A degree of 0 returns the same bitmap object.
        if (degree != 0) {//如果角度不是0，即需要旋转
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            try {
                returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
                LogUtil.d(TAG, e.getMessage());
            }
            // If rotation runs out of memory the original, unrotated bitmap is returned, so the
            // result alone does not show whether it turned.
            if (returnBm == null) {
                returnBm = bitmap;
            }
            bitmap = returnBm;
        }
        return bitmap;
    }


    /**
     * 写入照片信息
     */
    public static String writeExtraPicInfo(String picOriginPath, Map<String, String> extraPictureInformation) {

        // A null or empty map returns at once, without opening the file.
        if (extraPictureInformation == null || extraPictureInformation.isEmpty()) {
            return picOriginPath;
        }
        // Each entry is set as an EXIF tag and saved back into the same file; any exception is
        // only printed, and the path is returned either way.
        try {
            ExifInterface exifInterface = new ExifInterface(picOriginPath);
            for (Map.Entry<String, String> entry : extraPictureInformation.entrySet()) {
                exifInterface.setAttribute(entry.getKey(), entry.getValue());
            }
            exifInterface.saveAttributes();
        } catch (Exception e){
            e.printStackTrace();
        }
        return picOriginPath;
    }


    /**
     * 获取照片信息
     */
    public static String getPicInfo(String picPath, String key) {
        // The result is an empty string when the file cannot be read, but null when it is read and
        // the tag is absent.
        String info = "";
        try {
            ExifInterface exifInterface = new ExifInterface(picPath);
            info = exifInterface.getAttribute(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 复制新老文件中的所有exif属性
     *
     * @throws IOException
     * @throws IllegalAccessException
     */
    public static void saveExif(String oldFilePath, String newFilePath) throws IOException, IllegalAccessException {

        if (StringUtil.isEmpty(oldFilePath)) {
            return;
        }
        // Only source paths ending in lowercase .jpg or .jpeg are copied; anything else returns
        // silently.
        if (!oldFilePath.endsWith(".jpg") && !oldFilePath.endsWith(".jpeg")) {
            return;
        }
        ExifInterface oldExif = new ExifInterface(oldFilePath);
        ExifInterface newExif = new ExifInterface(newFilePath);
        Class<ExifInterface> cls = ExifInterface.class;
        // Each public ExifInterface field whose name starts with TAG is read statically and its
        // value used as a tag name, so the copy covers whatever tags the platform's ExifInterface
        // declares.
        Field[] fields = cls.getFields();
        for (int i = 0; i < fields.length; i++) {
            String fieldName = fields[i].getName();
            if (TextUtils.isEmpty(fieldName)
                    || !fieldName.startsWith("TAG")) {
                continue;
            }
            String propertyName = fields[i].get(cls).toString();
            String propertyValue = oldExif.getAttribute(propertyName);
            // Tags missing in the source are skipped, not cleared in the target.
            if (propertyValue != null) {
                newExif.setAttribute(propertyName, propertyValue);
            }
        }
        // A single save writes every copied tag into newFilePath.
        newExif.saveAttributes();
    }

    /**
     * 给图片添加左上角水印
     */
    public static Bitmap createWaterMaskLeftTop(Bitmap src, Bitmap watermark, int x, int y) {
        // x and y go through PhoneUtils.dip2px before serving as the left and top offsets.
        return createWaterMaskBitmap(src, watermark, PhoneUtils.dip2px(x), PhoneUtils.dip2px(y));
    }

    /**
     * 生成水印
     */
    private static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        Bitmap newb;
        // A null source returns null; otherwise the watermark is drawn at the given offsets on a
        // new bitmap the size of src, so any part outside it is clipped.
        if (src == null) {
            newb = null;
        } else {
            int width = src.getWidth();
            int height = src.getHeight();

            // Drawing onto a fresh ARGB_8888 bitmap leaves src unchanged and gives a mutable
            // canvas target.
            newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的位图
            Canvas canvas = new Canvas(newb);
            canvas.drawBitmap(src, 0, 0, null);//画入原图

            canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);// 保存
            canvas.restore();

        }
        return newb;

    }

    /**
     * 给图片添加右下角水印
     */
    public static Bitmap createWaterMaskRightBottom(Bitmap src, Bitmap watermark, int x, int y) {
        // Offsets count back from the right and bottom edges: with a 1080x1920 src, a 200x100
        // watermark and margins that dip2px turns into 30, the watermark lands at 850,1790.
        return createWaterMaskBitmap(src, watermark, src.getWidth() - watermark.getWidth() - PhoneUtils.dip2px(x), src.getHeight() - watermark.getHeight() - PhoneUtils.dip2px(y));
    }

    /**
     * 给图片添加右上角水印
     */
    public static Bitmap createWaterMaskRightTop(Bitmap src, Bitmap watermark, int x, int y) {
        return createWaterMaskBitmap(src, watermark, src.getWidth() - watermark.getWidth() - PhoneUtils.dip2px(x), PhoneUtils.dip2px(y));
    }

    /**
     * 给图片添加左下角水印
     */
    public static Bitmap createWaterMaskLeftBottom(Bitmap src, Bitmap watermark, int x, int y) {
        return createWaterMaskBitmap(src, watermark, PhoneUtils.dip2px(x), src.getHeight() - watermark.getHeight() - PhoneUtils.dip2px(y));
    }

    /**
     * 给图片添加中间位置水印
     */
    public static Bitmap createWaterMaskCenter(Bitmap src, Bitmap watermark) {
        // Halving the spare space with integer division centres the mark, with no margin; a
        // watermark larger than src gets negative offsets and is cropped on both sides.
        return createWaterMaskBitmap(src, watermark, (src.getWidth() - watermark.getWidth()) / 2, (src.getHeight() - watermark.getHeight()) / 2);
    }

    /**
     * 增加左上角文字水印
     */
    public static Bitmap drawTextToLeftTop(Bitmap bitmap, String text, float paddingTop, float paddingLeft, int textSize, int color) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);
        // The text size goes through PhoneUtils.dip2px, while the paddings are passed on as given,
        // top before left.
        textPaint.setTextSize(PhoneUtils.dip2px(textSize));
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return drawTextToBitmap(bitmap, text, textPaint, paddingTop, paddingLeft);
    }

    /**
     * 图片上绘制文字
     */
    private static Bitmap drawTextToBitmap(Bitmap bitmap, String text, TextPaint paint, float paddingTop, float paddingLeft) {
        // Drawing happens on a mutable copy, so the source bitmap is left unchanged; the copy uses
        // ARGB_8888 when the source reports no config.
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap copy = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(copy);
        // Translating the canvas puts the layout's top-left corner at the padding.
        canvas.translate(paddingLeft, paddingTop);
        // StaticLayout wraps the text at a width of 1280 pixels with normal alignment, so long
        // text breaks into lines.
        StaticLayout staticLayout = new StaticLayout(text, paint, 1280, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        staticLayout.draw(canvas);
        return copy;
    }

    /**
     * 按指定宽高缩放
     */
    public static Bitmap scaleWithWh(Bitmap bitmap, double scaleWidth, double scaleHeight) {
        // scaleWidth and scaleHeight are target sizes in pixels, not factors; if either is 0, or
        // the bitmap is null, the input is returned.
        if (scaleWidth == 0 || scaleHeight == 0 || bitmap == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each factor is target size over current size, so 400x300 scaled to 200 and 150 gives 0.5
        // both ways; unequal factors stretch the image.
        float sx = (float) (scaleWidth / w);
        float sy = (float) (scaleHeight / h);
        matrix.postScale(sx, sy);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return bitmap;

    }
}
