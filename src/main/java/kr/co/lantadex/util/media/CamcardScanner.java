/*
 * Lists the image files under the bcr/imgs folder of shared external storage, but only below
 * Android 10; from that version on it reports no folder and an empty list. It walks subfolders
 * recursively, skips hidden and other ignored folder names, wraps each file that UrlUtils judges
 * to be an image in a GalleryPicture, and sorts the result by GalleryPicture's natural order.
 */
package kr.co.lantadex.util.media;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.lantadex.ui.gallery.picture.GalleryPicture;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.url.UrlUtils;

public class CamcardScanner {

    /**
     * Q is API level 29, where scoped storage blocks direct paths like the one scanned here.
     */
    public static boolean hasScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Checks only that the folder exists, not that it holds any images.
     */
    public static boolean hasCamcard() {
        if (hasScopedStorage()) {
            return false;
        }

        String camcardPath = Environment.getExternalStorageDirectory().getPath() + "/bcr/imgs";
        File camcardFile = new File(camcardPath);
        return camcardFile.exists();
    }

    public static List<GalleryPicture> findCamcard() {
        if (hasScopedStorage()) {
            return new ArrayList<>();
        }

        String camcardPath = Environment.getExternalStorageDirectory().getPath() + "/bcr/imgs";

        List<GalleryPicture> files = scanPictures(camcardPath);
        // Sorts by GalleryPicture's own compareTo.
        Collections.sort(files);

        return files;
    }

    private static List<GalleryPicture> scanPictures(String folderPath) {
        List<GalleryPicture> files = new ArrayList<>();
        if (StringUtils.isEmpty(folderPath)) {
            return files;
        }

        File folder = new File(folderPath);
        if (!folder.exists()) {
            return files;
        }

        // listFiles returns null on an I/O error or when the path is not a directory.
        File[] allFiles = folder.listFiles();
        if (allFiles == null) {
            return files;
        }
        for (File file : allFiles) {
            if (file.exists()) {
                if (file.isDirectory()) {
                    // The root folder is never checked against the ignore list; only the
                    // subfolders found during the walk are.
                    if (!isIgnoredFolder(file)) {
                        files.addAll(scanPictures(file.getPath()));
                    }
                } else if (UrlUtils.isImage(file.getPath())) {
                    files.add(new GalleryPicture(file));
                }
            }
        }
        return files;
    }

    private static boolean isHiddenOrSystemFolder(File folder) {
        String folderName = folder.getName();
        // "android" is matched case-insensitively, but "thumbnail" only in lowercase.
        return folderName.toLowerCase().equals("android") || folderName.startsWith(".") || folderName.equals("thumbnail");
    }

    private static boolean isIgnoredFolder(File folder) {
        String folderName = folder.getName();
        return isHiddenOrSystemFolder(folder) || folderName.toLowerCase().equals("bcr") || folderName.toLowerCase().equals("remember");
    }
}
