package com.jalmetro.common.common.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 把若干文件压缩为一个zip文件（只放文件本身，不带目录）
 */
public class ZipCompressor {
    private static final int BUFFER_SIZE = 8192;

    private final List<String> mSourceFiles;
    private final File mZipFile;

    public ZipCompressor(List<String> sourceFiles, String zipFilePath) {
        mSourceFiles = sourceFiles;
        mZipFile = new File(zipFilePath);
    }

    /**
     * 压缩；不存在的源文件被跳过
     *
     * @return 是否压缩成功
     */
    public boolean compress() {
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(mZipFile));
            byte[] buffer = new byte[BUFFER_SIZE];
            for (String path : mSourceFiles) {
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                if (!file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                BufferedInputStream in = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
                try {
                    int count;
                    while ((count = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            LogUtil.e("ZipCompressor", "compress fail " + mZipFile, e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
