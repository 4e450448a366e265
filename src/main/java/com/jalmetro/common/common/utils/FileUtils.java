/*
 * Locates writable directories on external storage and performs small file operations. The
 * directory lookups prefer the app-specific directory from getExternalFilesDir on KitKat and
 * later, fall back to paths under the shared external storage root, and throw RuntimeException
 * when the chosen directory is not writable; the temp directory is built inside the root lookup's
 * result. The other helpers copy a file, drop a file's leading bytes through a .temp sibling,
 * delete a path, overwrite a file with a string and read a file back as one string. Their I/O
 * failures are printed or logged, except in copyFile2DestPath, which throws IOException.
 */
package com.jalmetro.common.common.utils;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.jalmetro.common.base.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * 获取 app 在外存上的可写根目录：
     * 4.4 及以上优先使用 app 私有的 Documents 目录，否则使用外存根目录。
     * 都不可写时抛出 RuntimeException。
     * */
    public static File getAppRootDirectoryOnExternalStorage() {

        File file = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getExternalFilesDir can return null when storage is unavailable, which is why null
            // is checked before canWrite.
            file = BaseApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (file != null && file.canWrite()){
                return file;
            }
        }

        // Reached below KitKat, or when the app-specific directory is null or not writable.
        file = Environment.getExternalStorageDirectory();
        if (file != null && file.canWrite()){
            return file;
        }

        throw new RuntimeException("no writable directory found for this app!");
    }

    /**
     * 获取 app 在外存上的可写图片目录：
     * 4.4 及以上优先使用 app 私有的 Pictures 目录，否则使用外存根目录下的 pictures 目录。
     * 都不可写时抛出 RuntimeException。
     * */
    public static File getAppPictureDirectoryOnExternalStorage() {

        File file = null;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            file = BaseApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (file != null) {
                if (file.canWrite()) {
                    return file;
                }
            }
        }

        // The fallback is the pictures subdirectory of the shared root, created if absent; the
        // result of mkdirs is ignored, so canWrite alone decides.
        file = new File(Environment.getExternalStorageDirectory(), "pictures");
        // 同名的普通文件会挡住目录的创建，先删掉
        try {
            if (file.isFile()){
                file.delete();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        try {

            file.mkdirs();

        } catch (Exception e) {
            e.fillInStackTrace();
        }
        if (file.canWrite()){
            return file;
        }

        throw new RuntimeException("no writable picture directory found for this app!");
    }

    /**
     * 获取 app 在外存上的图片子目录 clue（4.4 及以上位于 app 私有的 Pictures 目录下），
     * 4.4 以下使用外存根目录下的 pictures 目录。不可写时抛出 RuntimeException。
     * */
    public static File getAppSignPictureDirectoryOnExternalStorage() {
        File file = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            file = BaseApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // If the Pictures directory is null or not writable, file is not moved into clue, so
            // the steps below act on that directory itself or on null.
            if (file != null && file.canWrite()){
                file = new File(file, "clue");
            }
        } else {
            file = new File(Environment.getExternalStorageDirectory(), "pictures");
        }

        // 同名的普通文件会挡住目录的创建，先删掉
        try {
            if (file.isFile()){
                file.delete();
            }
        } catch (Exception e) {
            // ignored
        }
        try {
            file.mkdirs();
        } catch (Exception e) {
            // ignored
        }

        // The null check matters only on KitKat and later, where getExternalFilesDir may have
        // returned null; that case ends in the RuntimeException below.
        if(file != null && file.canWrite()){
            return file;
        }

        throw new RuntimeException("no writable picture directory found for this app!");
    }

    // this do not mean that the returned value is writable
    public static File getAppTempDirectoryOnExternalStorage() {
        // Propagates the RuntimeException from the root lookup; the result of mkdirs is ignored,
        // so the directory may not exist on return.
        File file = getAppRootDirectoryOnExternalStorage();
        File tempDir = new File(file, "temp");
        tempDir.mkdirs();
        return tempDir;
    }

    /**
     * 文件复制到目标路径
     *
     * @param srcFilePath  source file full path.
     * @param destFilePath destination file full path.
     */
    public static void copyFile2DestPath(String srcFilePath, String destFilePath) throws IOException {
        // Null or identical paths are a silent no-op, as is a source that is missing or not a
        // regular file.
        if (srcFilePath == null || destFilePath == null || srcFilePath.equals(destFilePath)) {
            return;
        }

        // ignore copy non-file
        File srcFile = new File(srcFilePath);
        if (!srcFile.exists() || !srcFile.isFile()) {
            return;
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            //check dest file exists, if not, create this file
            File desFile = new File(destFilePath);
            // getParentFile returns null for a path with no parent component, so destFilePath
            // needs a directory part.
            File parentFile = desFile.getParentFile();

            if (!parentFile.exists()) {
                if(!parentFile.mkdirs()) {
                    throw new IOException("fail to mkdirs " + destFilePath);
                }
            }

            // After these two blocks the destination no longer exists: a missing file is created
            // and then deleted like an existing one. FileOutputStream below therefore starts with
            // a new empty file, and any failure to create or delete aborts the copy with
            // IOException.
            if(!desFile.exists()) {
                if(!desFile.createNewFile()) {
                    throw new IOException("fail to create inexistent " + destFilePath);
                }
            }

            if(desFile.exists()){
                if(!desFile.delete()) {
                    throw new IOException("fail to remove existent " + destFilePath);
                }
            }

            fis = new FileInputStream(srcFilePath);
            fos = new FileOutputStream(destFilePath);
            int bufferSize = 128 * 1024;

            byte[] buffer = null;
            // bufferSize is halved before each attempt, so the first buffer is 64 KB. Each
            // OutOfMemoryError halves it again (32 KB, 16 KB and so on), and the error is rethrown
            // once the size drops below 16.
            do {
                bufferSize /= 2;
                try {
                    buffer = new byte[bufferSize];
                } catch (OutOfMemoryError e) {
                    //try to allocate buffer whose size is half smaller
                    if (bufferSize < 16) {
                        throw e;
                    }
                }
            } while (buffer == null);

            int nLength;
            // Writes only the bytes read in each pass, so a short final read copies no stale
            // buffer data.
            while ((nLength = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, nLength);
            }
        } finally {
            // Both streams are closed even when the copy throws; a close failure is only printed
            // and does not replace the exception already in flight.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从指定的字节位置截取文件：
     * 把该位置之后到文件末尾的字节写到临时文件中，再用临时文件替换原文件。
     */
    public static void truncateFileFromPosition(File srcFile, long position) {

        // The temporary copy sits beside the source as name.temp; an existing file with that name
        // is overwritten.
        File destinationFile = new File(srcFile.getAbsolutePath() + ".temp");
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(srcFile);
            fileOutputStream = new FileOutputStream(destinationFile);

            // 跳过 POS 个字节
            fileInputStream.skip(position);
            byte[] buf = new byte[1024 << 4];

            int count;
            // A position at or past the end leaves nothing to copy, so the source is replaced by
            // an empty file.
            while ((count = fileInputStream.read(buf)) > 0) {
                fileOutputStream.write(buf, 0, count);
            }
            // The streams are closed before renameTo so the written data is complete when the temp
            // file replaces the source; closing them again in finally has no further effect.
            fileInputStream.close();
            fileOutputStream.close();
            // renameTo replaces the source in one step, so a failed rename leaves it intact.
            if (!destinationFile.renameTo(srcFile)) {
                throw new IOException("fail to replace " + srcFile.getAbsolutePath());
            }
        } catch (Exception e) {
            // Every failure, including a failed rename, is only logged; the caller gets no signal,
            // and the .temp file may remain.
            Log.e(TAG, "truncate " + srcFile.getAbsolutePath() + " from " + position + " fail, err=" + e);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 如果 指定路径的文档 未删除成功或是不存在，返回 false 。
     *
     * @param filePath 需指定的路径；
     */
    public static boolean deleteFile(final String filePath) {

        boolean result = false;

        if (!StringUtil.isEmpty(filePath)) {

            File file = new File(filePath);
            // True only when delete reports success and the path is gone afterwards; a missing
            // file or a non-empty directory gives false.
            result = file.delete() && !file.exists();
        }

        return result;
    }

    /**
     * 将内容写出到 指定文件地址
     */
    public static void writeContent(String filePath, String content) {
        if (StringUtil.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        // A directory path returns silently; otherwise FileOutputStream truncates any existing
        // file, so content replaces rather than appends.
        if (file.isDirectory()) {

            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // getBytes uses the platform default charset; a null content throws
            // NullPointerException here, which none of these catch blocks handles.
            fos.write(content.getBytes(), 0, content.getBytes().length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getFileContent(String filePath) {
        if (StringUtil.isEmpty(filePath)) {
            return "";
        }
        File file = new File(filePath);
        // Directories and missing paths both fail isFile and return an empty string, as empty
        // paths do.
        if (!file.isFile()) {
            return "";
        }
        if (!file.exists()) {
            return "";
        }
        BufferedReader in = null;
        StringBuilder result = new StringBuilder();
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line;
            // readLine drops line terminators, so lines are joined with no separator: a file
            // holding a, a newline and b returns ab.
            while ((line = in.readLine()) != null) {
                result.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // After a read error, the lines read so far are returned.
        return result.toString();
    }
}
