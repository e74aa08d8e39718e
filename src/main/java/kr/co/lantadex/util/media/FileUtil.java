/*
 * Holds storage paths, MIME and extension constants, and helpers that create files, turn them into
 * URIs, delete trees and format byte sizes. The static paths are computed when the class first
 * loads, through BaseApplication.get(), so the application must exist before any use. Internal
 * temp files are named by a millisecond timestamp and reused if that name already exists. External
 * temp files get unique names from File.createTempFile, in a folder that is given a .nomedia
 * marker.
 */
package kr.co.lantadex.util.media;

import static android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION;
import static android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.text.NumberUtils;
import kr.co.lantadex.util.text.StringUtils;

public class FileUtil {
    public static final String MIME_RFC822 = "message/rfc822";
    public static final String MIME_IMAGE = "image/*";
    public static final String MIME_TEXT = "text/plain";
    public static final String EXTENSION_JPG = ".jpg";
    public static final String EXTENSION_PNG = ".png";
    public static final String EXTENSION_CSV = ".csv";
    public static final String EXTENSION_VCARD = ".vcf";
    public static final String EXTENSION_XLS = ".xls";
    public static final String EXTENSION_TXT = ".txt";

    public static final String INTERNAL_PATH = BaseApplication.get().getFilesDir().getAbsolutePath();
    public static final String INTERNAL_MESSENGER_PATH = INTERNAL_PATH + "/messenger";
    public static final String INTERNAL_TEMP_PATH = INTERNAL_PATH + "/temp";
    /**
     * Falls back to the internal files folder when getExternalFilesDir returns null, for example
     * when external storage is unavailable.
     */
    public static final String EXTERNAL_TEMP_PATH = getExternalFilesPath();

    public static final String DEFAULT_IMAGE_NAME = "image.jpg";

    public static final int UNIT_BYTE = 1;
    public static final int UNIT_KB = 1024;
    public static final int UNIT_MB = 1024 * 1024;

    private static String getExternalFilesPath() {
        BaseApplication application = BaseApplication.get();
        File externalFile = application.getExternalFilesDir(null);
        if (externalFile == null) {
            return application.getFilesDir().getPath();
        } else {
            return externalFile.getAbsolutePath();
        }
    }

    public static Uri uriFromFile(File file) {
        return uriFromFile(file, true);
    }
    /**
     * From API 24, and only when requested, it returns a FileProvider content URI. The authority
     * must match a declared provider whose paths cover the file, or getUriForFile throws. The
     * grant goes to the app's own package.
     */
    public static Uri uriFromFile(File file, boolean isSetProvider) {
        BaseApplication application = BaseApplication.get();
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isSetProvider) {
            fileUri = FileProvider.getUriForFile(application, "kr.co.lantadex.fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        application.grantUriPermission(application.getPackageName(), fileUri, FLAG_GRANT_READ_URI_PERMISSION | FLAG_GRANT_WRITE_URI_PERMISSION);
        return fileUri;
    }


    /**
     * Treats each URI's path as a local file path and rebuilds the URI through FileProvider.
     */
    public static ArrayList<Uri> convertUriForFile(List<Uri> uris) {
        ArrayList<Uri> files = new ArrayList<>();
        for (Uri uri : uris) {
            files.add(uriFromFile(new File(uri.getPath())));
        }

        return files;
    }

    public static String getMimeType(File file) {
        return getMimeType(uriFromFile(file));
    }

    /**
     * Returns "" when the URI has no extension. MimeTypeMap returns null for an extension it does
     * not know.
     */
    public static String getMimeType(Uri uri) {
        String type = "";
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString().toLowerCase(Locale.US));
        if (!StringUtils.isEmpty(extension)) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        }

        return type;
    }

    /**
     * The name comes from a timestamp in milliseconds. Two calls in the same millisecond with the
     * same extension therefore get the same file back.
     */
    public static File createInternalTempFile(String extension) throws IOException {
        return createFile(new File(INTERNAL_TEMP_PATH), currentTimestamp(), extension);
    }

    private static String currentTimestamp() {
        // Gives 17 digits, year down to milliseconds, in the default locale.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }

    /**
     * Creates missing parent folders. An existing file is returned as it is, without being
     * truncated. A null extension adds no suffix.
     */
    public static File createFile(File parent, String name, String extension) throws IOException {
        if (!parent.exists()) {
            parent.mkdirs();
        }

        File file = new File(parent, name + StringUtils.nullToEmpty(extension));
        if (!file.exists()) {
            file.createNewFile();
        }

        return file;
    }

    public static File createExternalTempFile(String extension) throws IOException {
        return createTempFileIn(prepareTempDir(new File(EXTERNAL_TEMP_PATH)), extension);
    }

    private static File prepareTempDir(File temp) {
        if (!temp.exists()) {
            temp.mkdirs();
        }

        createNoMediaFile(temp);

        return temp;
    }

    /**
     * A failure to create the marker is only logged, and the caller still gets the folder.
     */
    private static void createNoMediaFile(File temp) {
        try {
            File nomedia = new File(temp.getAbsolutePath() + "/.nomedia");
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * createTempFile appends random digits to the timestamp prefix, so names stay unique. A null
     * extension becomes ".tmp".
     */
    private static File createTempFileIn(File parent, String extension) throws IOException {
        File temp;
        String fileName = currentTimestamp();
        if (parent == null) {
            temp = File.createTempFile(fileName, extension);
        } else {
            temp = File.createTempFile(fileName, extension, parent);
        }
        // Deletion only happens if the VM exits normally.
        temp.deleteOnExit();

        return temp;
    }

    /**
     * Deletes every file in a tree, but the folders themselves, including the given one, are kept.
     */
    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }

            for (File f : files) {
                deleteFile(f);
            }
        } else if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * getExternalFilesDir may return null, which deleteFile ignores. The folders remain, so the
     * path constants stay usable.
     */
    public static void clear() {
        BaseApplication application = BaseApplication.get();
        deleteFile(application.getCacheDir());
        deleteFile(application.getFilesDir());
        deleteFile(application.getExternalFilesDir(null));
    }

    public static boolean existsReal(File file) {
        return file.exists() && file.length() > 0;
    }

    /**
     * Sizes below 1024 are shown in bytes and sizes below 1048576 in KB. For example, 1536 takes
     * the KB branch as 1536/1024 = 1.5 with one decimal.
     */
    public static String formatSizeWithUnit(double size) {
        String formattedText;
        if (size < UNIT_KB) {
            formattedText = NumberUtils.cutDouble(size, 0) + " byte";
        } else if (size < UNIT_MB) {
            formattedText = NumberUtils.cutDouble(size / UNIT_KB, 1) + " KB";
        } else {
            formattedText = NumberUtils.cutDouble(size / UNIT_MB, 1) + " MB";
        }

        return formattedText;
    }

    /**
     * unit is expected to be UNIT_BYTE, UNIT_KB or UNIT_MB, usually the value from getUnit.
     */
    public static double formatSize(double size, int unit) {
        double formattedSize;
        if (unit == UNIT_BYTE) {
            formattedSize = NumberUtils.cutDouble(size, 0);
        } else {
            formattedSize = NumberUtils.cutDouble(size / unit, 1);
        }

        return formattedSize;
    }

    public static int getUnit(double size) {
        if (size < UNIT_KB) {
            return UNIT_BYTE;
        } else if (size < UNIT_MB) {
            return UNIT_KB;
        } else {
            return UNIT_MB;
        }
    }
}
