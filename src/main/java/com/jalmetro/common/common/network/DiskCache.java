package com.jalmetro.common.common.network;

import com.jalmetro.common.common.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Response bodies kept on disk, one file per key (the MD5 of the request's cache key).
 */
public class DiskCache {
    private static final String TAG = "DiskCache";
    private final File mDirectory;

    public static class Entry {
        public final byte[] data;

        Entry(byte[] data) {
            this.data = data;
        }
    }

    public DiskCache(File directory) {
        mDirectory = directory;
        if (!mDirectory.exists() && !mDirectory.mkdirs()) {
            LogUtil.w(TAG, "cannot create " + mDirectory);
        }
    }

    public synchronized Entry get(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
            return new Entry(data);
        } catch (IOException e) {
            LogUtil.w(TAG, "read " + key + " failed: " + e);
            return null;
        }
    }

    public synchronized void put(String key, byte[] data) {
        try (OutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(data);
        } catch (IOException e) {
            LogUtil.w(TAG, "write " + key + " failed: " + e);
        }
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(mDirectory, name.toString());
        } catch (NoSuchAlgorithmException | IOException e) {
            return new File(mDirectory, String.valueOf(key.hashCode()));
        }
    }
}
