/*
 * Holds one set of scan settings as integer codes and a save folder path, with a getter and setter
 * pair for each. Every int field starts at INVALID_VALUE and the path starts at null, so an
 * untouched object carries no choices. Setters store whatever they are given without comparing it
 * to the constants, and getters hand back exactly what was stored. The constants grouped above
 * each field are the codes a caller is expected to pass to the matching setter.
 */
package com.belnonex.pfu.mobile.device;

/**
 * <p style="color : gray;">Contains all detailed settings for the scanning process.
 * (image quality, color mode, file compression level, file format, etc.)
 *  And the save directory path.
 */
public class ScanOptions {

    /**
     * Image Quality: ScanSnap determines the quality of the image automatically.
     */
    public static final int IMAGE_QUALITY_OPTION_AUTO = 0;
    /**
     * Image Quality: Normal quality
     */
    public static final int IMAGE_QUALITY_OPTION_NORMAL = 1;
    /**
     * Image Quality: Finer quality
     */
    public static final int IMAGE_QUALITY_OPTION_FINE = 2;
    /**
     * Image Quality: Superfine quality
     */
    public static final int IMAGE_QUALITY_OPTION_SUPERFINE = 3;

    /**
     * Color mode codes for setColorMode run from 0 to 3, so none of them collides with
     * INVALID_VALUE.
     */
    public static final int COLOR_MODE_OPTION_AUTO = 0;
    public static final int COLOR_MODE_OPTION_COLOR = 1;
    public static final int COLOR_MODE_OPTION_GRAY = 2;
    public static final int COLOR_MODE_OPTION_BW = 3;

    /**
     * Bleed-through codes for setBleedThrough form a plain 0/1 switch.
     */
    public static final int BLEED_THROUGH_OPTION_OFF = 0;
    public static final int BLEED_THROUGH_OPTION_ON = 1;

    /**
     * Scanning side codes for setScanningSide: 0 scans one surface, 1 scans both.
     */
    public static final int SCANNING_SIDE_OPTION_ONESURFACE = 0;
    public static final int SCANNING_SIDE_OPTION_BOTHSURFACES = 1;

    /**
     * Paper size codes for setPaperSize run without gaps from 0 to 9, with AUTO at 0.
     */
    public static final int PAPER_SIZE_OPTION_AUTO = 0;
    public static final int PAPER_SIZE_OPTION_LETTER = 1;
    public static final int PAPER_SIZE_OPTION_LEGAL = 2;
    public static final int PAPER_SIZE_OPTION_A4 = 3;
    public static final int PAPER_SIZE_OPTION_A5 = 4;
    public static final int PAPER_SIZE_OPTION_A6 = 5;
    public static final int PAPER_SIZE_OPTION_B5 = 6;
    public static final int PAPER_SIZE_OPTION_B6 = 7;
    public static final int PAPER_SIZE_OPTION_CARD = 8;
    public static final int PAPER_SIZE_OPTION_BUSINESSCARD = 9;

    /**
     * Multi-feed detection codes for setMultiFeed form a 0/1 switch.
     */
    public static final int MULTI_FEED_OPTION_OFF = 0;
    public static final int MULTI_FEED_OPTION_ON = 1;

    /**
     * E-Doc mode codes for setEDocMode form a 0/1 switch.
     */
    public static final int E_DOC_MODE_OPTION_OFF = 0;
    public static final int E_DOC_MODE_OPTION_ON = 1;

    /**
     * Compression levels start at 1 rather than 0, so 0 is not one of the listed compression
     * values.
     */
    public static final int COMPRESSION_OPTION_LEVEL1 = 1;
    public static final int COMPRESSION_OPTION_LEVEL2 = 2;
    public static final int COMPRESSION_OPTION_LEVEL3 = 3;
    public static final int COMPRESSION_OPTION_LEVEL4 = 4;
    public static final int COMPRESSION_OPTION_LEVEL5 = 5;

    /**
     * File format codes for setFileFormat: 0 selects JPEG, 1 selects PDF.
     */
    public static final int FILE_FORMAT_OPTION_JPEG = 0;
    public static final int FILE_FORMAT_OPTION_PDF = 1;

    /**
     * Blank page removal codes for setBlankRemove form a 0/1 switch.
     */
    public static final int BLANK_REMOVE_OPTION_OFF = 0;
    public static final int BLANK_REMOVE_OPTION_ON = 1;

    /**
     * Feed mode has three codes: 0 and 1 turn continuous scanning off and on, while 2 selects
     * manual feed.
     */
    public static final int FEED_MODE_CONTINUE_OFF = 0;
    public static final int FEED_MODE_CONTINUE_ON = 1;
    public static final int FEED_MODE_MANUAL_FEED_ON = 2;

    /**
     * Brightness level N has the value N minus 6, so LEVEL1 is -5, LEVEL6 is 0 and LEVEL11 is 5;
     * unlike the other groups this range includes negatives, and 0 is a real middle level rather
     * than an off value.
     */
    public static final int BRIGHTNESS_OPTION_LEVEL1 = -5;
    public static final int BRIGHTNESS_OPTION_LEVEL2 = -4;
    public static final int BRIGHTNESS_OPTION_LEVEL3 = -3;
    public static final int BRIGHTNESS_OPTION_LEVEL4 = -2;
    public static final int BRIGHTNESS_OPTION_LEVEL5 = -1;
    public static final int BRIGHTNESS_OPTION_LEVEL6 = 0;
    public static final int BRIGHTNESS_OPTION_LEVEL7 = 1;
    public static final int BRIGHTNESS_OPTION_LEVEL8 = 2;
    public static final int BRIGHTNESS_OPTION_LEVEL9 = 3;
    public static final int BRIGHTNESS_OPTION_LEVEL10 = 4;
    public static final int BRIGHTNESS_OPTION_LEVEL11 = 5;

    /**
     * Marker that every int field holds until its setter runs; -9999 lies outside all listed code
     * ranges, including brightness -5 to 5, so a getter returning it shows the setting was never
     * set or was set to this very value.
     */
    public static final int INVALID_VALUE = -9999;


    /**
     * Setting Item: Image Quality
     */
    private int  imageQuality = INVALID_VALUE;

    /**
     * Setting Item: Colour Mode
     */
    private int  colorMode = INVALID_VALUE;

    /**
     * Setting Item: ON/OFF of Bleed through reduction
     */
    private int  bleedThrough = INVALID_VALUE;

    /**
     * Setting Item: Scanning side (one or both surfaces)
     */
    private int  scanningSide = INVALID_VALUE;

    /**
     * Setting Item: Paper Size
     */
    private int  paperSize = INVALID_VALUE;

    /**
     * Setting Item: Enable/Disable Multi Feed Detect
     */
    private int  multiFeed = INVALID_VALUE;

    /**
     * Setting Item: File Compression Level
     */
    private int  compression = INVALID_VALUE;


    /**
     * Setting Item: Blank Page Removal
     */
    private int  blankRemove = INVALID_VALUE;

    /**
     * Setting Item: File format (JPEG or PDF)
     */
    private int  fileFormat = INVALID_VALUE;

    /**
     * Setting Item: Path of storage folder for storing scanned image files
     */
    private String saveFolderPath = null;

    /**
     * Setting Item: Brightness
     */
    private int  brightness = INVALID_VALUE;

    /**
     * Setting Item: E-Doc mode
     */
    private int  eDocMode = INVALID_VALUE;
    /**
     * Setting Item: Feed mode
     */
    private int feedMode = INVALID_VALUE;

    /**
     * Each getter returns the stored value unchanged, which is INVALID_VALUE when the matching
     * setter has not been called.
     */
    public int getBlankRemove() {
        return blankRemove;
    }

    public int getBleedThrough() {
        return bleedThrough;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getColorMode() {
        return colorMode;
    }

    public int getCompression() {
        return compression;
    }

    public int getEDocMode() {
        return eDocMode;
    }

    public int getFeedMode() {
        return feedMode;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public int getMultiFeed() {
        return multiFeed;
    }

    public int getPaperSize() {
        return paperSize;
    }

    public String getSaveFolderPath() {
        return saveFolderPath;
    }

    public int getScanningSide() {
        return scanningSide;
    }

    /**
     * Each setter stores its argument as given with no range check, so a value outside the
     * constants above is kept as is.
     */
    public void setBlankRemove(int blankRemove) {
        this.blankRemove = blankRemove;
    }

    public void setBleedThrough(int bleedThrough) {
        this.bleedThrough = bleedThrough;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    public void setCompression(int compression) {
        this.compression = compression;
    }

    public void setEDocMode(int eDocMode) {
        this.eDocMode = eDocMode;
    }

    public void setFeedMode(int feedMode) {
        this.feedMode = feedMode;
    }

    public void setFileFormat(int fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    public void setMultiFeed(int multiFeed) {
        this.multiFeed = multiFeed;
    }

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
    }

    /**
     * The path is stored without checking that the folder exists; null is accepted and is also the
     * initial value.
     */
    public void setSaveFolderPath(String saveFolderPath) {
        this.saveFolderPath = saveFolderPath;
    }

    public void setScanningSide(int scanningSide) {
        this.scanningSide = scanningSide;
    }
}
