package com.belnonex.pfu.mobile.device;

/**
 * <p style="color : gray;">Class for implementation of Scan Settings storage and retrieval
 */
class ScannerSettings {

    /**
     *  File compress (Largest)
     */
    public static final int FILE_COMPRESSION_LAGREST = 5;

    /**
     *  File compress (Large)
     */
    public static final int FILE_COMPRESSION_LARGE = 4;

    /**
     *  File compress (Normal)
     */
    public static final int FILE_COMPRESSION_NORMAL = 3;

    /**
     *  File compress (Smaller)
     */
    public static final int FILE_COMPRESSION_SMALLER = 2;

    /**
     *  File compress (Smallest)
     */
    public static final int FILE_COMPRESSION_SMALLEST = 1;

    /**
     * Quality Auto
     */
    public static final int QUALITY_AUTO = 0;
    /**
     * Quality Normal
     */
    public static final int QUALITY_NORMAL = 1;
    /**
     * Quality Fine
     */
    public static final int QUALITY_FINE = 2;
    /**
     * Quality Super Fine
     */
    public static final int QUALITY_SUPERFINE = 3;

    /**
     * Colour Mode Auto
     */
    public static final int COLOR_MODE_AUTO = 0;
    /**
     * Colour Mode Colour
     */
    public static final int COLOR_MODE_COLOR = 1;
    /**
     * Colour Mode Grey
     */
    public static final int COLOR_MODE_GRAY = 2;
    /**
     * Colour Mode Mono
     */
    public static final int COLOR_MODE_MONO = 3;
    /**
     * Colour Mode Mono_deep = Light Level1
     */
    public static final int COLOR_MODE_MONO_DEEP_LIGHT_1 = 1;
    /**
     * Colour Mode Mono_deep = Light Level2
     */
    public static final int COLOR_MODE_MONO_DEEP_LIGHT_2 = 2;
    /**
     * Colour Mode Mono_deep = Light Level3
     */
    public static final int COLOR_MODE_MONO_DEEP_LIGHT_3 = 3;
    /**
     * Colour Mode Mono_deep = Light Level4
     */
    public static final int COLOR_MODE_MONO_DEEP_LIGHT_4 = 4;
    /**
     * Colour Mode Mono_deep = Light Level5
     */
    public static final int COLOR_MODE_MONO_DEEP_LIGHT_5 = 5;
    /**
     * Colour Mode Mono_deep = Normal
     */
    public static final int COLOR_MODE_MONO_DEEP_NORMAL = 6;
    /**
     * Colour Mode Mono_deep = Heavy Level1
     */
    public static final int COLOR_MODE_MONO_DEEP_HEAVY_1 = 7;
    /**
     * Colour Mode Mono_deep = Heavy Level2
     */
    public static final int COLOR_MODE_MONO_DEEP_HEAVY_2 = 8;
    /**
     * Colour Mode Mono_deep = Heavy Level3
     */
    public static final int COLOR_MODE_MONO_DEEP_HEAVY_3 = 9;
    /**
     * Colour Mode Mono_deep = Heavy Level4
     */
    public static final int COLOR_MODE_MONO_DEEP_HEAVY_4 = 10;
    /**
     * Colour Mode Mono_deep = Heavy Level5
     */
    public static final int COLOR_MODE_MONO_DEEP_HEAVY_5 = 11;

    /**
     * Feed mode: continuous scan off
     */
    public static final int FEED_MODE_CONTINUE_OFF = 0;
    /**
     * Feed mode: continuous scan on
     */
    public static final int FEED_MODE_CONTINUE_ON = 1;
    /**
     * Feed mode: manual feed on
     */
    public static final int FEED_MODE_MANUAL_FEED_ON = 2;

    /**
     * File naming option: Naming (Long)
     */
    public static final int FILENAME_YMD_LONG = 0;
    /**
     * File naming option: Naming (Long) for IX500
     */
    public static final int FILENAME_YMD_LONG_IX500 = 1;
    /**
     * File naming option: Naming (Short)
     */
    public static final int FILENAME_YMD_SHORT = 2;
    /**
     * File naming option: Custom File Name
     */
    public static final int FILENAME_CUSTOM = 3;

    /**
     * Scan File Type JPG
     */
    public static final int SCAN_FILE_TYPE_JPG = 0;
    /**
     * Scan File Type PDF single mode
     */
    public static final int SCAN_FILE_TYPE_PDF_SINGLE_MODE = 1;
    /**
     * Scan File Type PDF multi mode
     */
    public static final int SCAN_FILE_TYPE_PDF_MULTI_MODE = 2;

    /**
     * File Format [yyyyMMddHHmmss]
     */
    public static final String SCANNER_FILE_NAME_SHORT_FORMAT = "yyyyMMddHHmmss";

    /**
     * File Format [yyyy-MM-dd-HH-mm-ss]
     */
    public static final String SCANNER_FILE_NAME_LONG_IX500_FORMAT = "yyyy-MM-dd-HH-mm-ss";

    /**
     * The setting file name
     */
    public static final String SCANSNAP_SETTINGS_NAME = "scanner_setting";

    /**
     * The file name
     */
    public static final String SCANNER_FILE_NAME = "scanner_filename";
    /**
     * The file save path
     */
    public static final String SCANNER_SCAN_FILE_SAVE_PATH = "scanner_scan_pdf_save_path";
    /**
     * The File save path is default
     */
    public static final String SCANNER_SCAN_FILE_SAVE_PATH_ISDEFAULT = "scanner_scan_file_save_path_isdefault";

    /**
     * The custom file name
     */
    public static final String SCANNER_CUSTOM_FILE_NAME = "scanner_custom_filename";

    /**
     * The image quality
     */
    public static final String SCANNER_IMAGE_QUALITY = "scanner_image_quality";

    /**
     * The color mode
     */
    public static final String SCANNER_COLOR_MODE = "scanner_color_mode";

    /**
     * The density of black and white color mode
     */
    public static final String SCANNER_SCAN_COLOR_MODE_MONO_DEEP_LEVEL = "scanner_scan_color_mode_mono_deep_level";

    /**
     * Flag of Bleed through
     */
    public static final String SCANNER_BLEED_THROUGH_REDUCTION = "scanner_bleed_through_reduction";

    /**
     * Number of surface to be scanned
     */
    public static final String SCANNER_SCANNING_SIDE = "scanner_scanning_side";

    /**
     * The paper size
     */
    public static final String SCANNER_PAPER_SIZE = "scanner_paper_size";

    /**
     * continuous scanning on iX100
     */
    public static final String SCANNER_CONTINUE_READ_IX100 = "scanner_continue_read_ix100";

    /**
     * continuous scanning on iX500
     */
    public static final String SCANNER_CONTINUE_READ_IX500 = "scanner_continue_read_ix500";

    /**
     * blank page removal
     */
    public static final String SCANNER_BLANK_PAGE_REMOVAL = "scanner_blank_page_removal";
    /**
     * multi feed detection
     */
    public static final String SCANNER_MULTI_FEED = "scanner_multi_feed";
    /**
     * File compression
     */
    public static final String SCANNER_FILE_COMPRESSION = "scanner_file_compression";

    /**
     * Scan file type
     */
    public static final String SCANNER_SCAN_FILE_TYPE = "scan_file_type";

    /**
     * Save jpeg files together
     */
    public static final String SCANNER_SCAN_FILE_TYPE_JPEG_SAVE_TOGETHER = "scanner_scan_file_type_jpeg_save_together";

    /**
     * ADF feed setting on iX100
     */
    public static final String SCANNER_FEED_SETTING_IX100 = "scanner_feed_setting_ix100";
    /**
     * ADF feed setting on iX500
     */
    public static final String SCANNER_FEED_SETTING_IX500 = "scanner_feed_setting_ix500";
    /**
     * ADF feed setting on iX1500
     */
    public static final String SCANNER_FEED_SETTING_IX1500 = "scanner_feed_setting_ix1500";

    /**
     * Default  color mode
     */
    public static final int DEFAULT_COLOR_MODE = COLOR_MODE_AUTO;
    /**
     * Default image quality
     */
    public static final int DEFAULT_IMAGE_QUALITY = QUALITY_AUTO;
    /**
     * Default color mode binary density
     */
    public static final int DEFAULT_COLOR_MODE_BINARY_DENSITY = COLOR_MODE_MONO_DEEP_NORMAL;
    /**
     * Default Read Face
     */
    public static final int DEFAULT_READ_FACE = ScannerSettings.READ_BOTH_FACES;
    /**
     * Default bleed-through reduction
     */
    public static final boolean DEFAULT_BLEED_THROUGH_REDUCTION = false;

    /**
     * Default Paper Size
     */
    public static final int DEFAULT_PAGE_SIZE = ScannerSettings.PAGE_SIZE_AUTO;
    /**
     * Default multi feed detection
     */
    public static final boolean DEFAULT_MULTI_FEED = true;
    /**
     * Default blank-page remove mode
     */
    public static final boolean DEFAULT_BLANK_PAGE_REMOVAL = true;
    /**
     * Default Compression
     */
    public static final int DEFAULT_FILE_COMPRESSION =  FILE_COMPRESSION_NORMAL;
    /**
     * The default file name type
     */
    public static final int DEFAULT_FILE_NAME_TYPE = FILENAME_YMD_LONG;
    /**
     * The default scan file type
     */
    public static final int DEFAULT_SCAN_FILE_TYPE = SCAN_FILE_TYPE_PDF_MULTI_MODE;
    /**
     * Default file save path is default
     */
    public static final boolean DEFAULT_FILE_SAVE_PATH_ISDEFAULT = true;
    /**
     * Default file save path
     */
    public static final String DEFAULT_FILE_SAVE_PATH = "";
    /**
     * Default: save JPEG files together
     */
    public static final boolean DEFAULT_JPEG_SAVE_TOGETHER = true;
    /**
     * Default E Doc Mode
     */
    public static final boolean DEFAULT_E_DOC_MODE = false;
    /**
     * Page size Auto
     */
    public static final int PAGE_SIZE_AUTO = 0;
    /**
     * Page size Hagaki
     */
    public static final int PAGE_SIZE_HAGAKI = 1;
    /**
     * Page size Namecard
     */
    public static final int PAGE_SIZE_NAMECARD = 2;
    /**
     * Page size Letter
     */
    public static final int PAGE_SIZE_LETTER = 3;
    /**
     * Page size Legal
     */
    public static final int PAGE_SIZE_LEGAL = 4;
    /**
     * Page size A4
     */
    public static final int PAGE_SIZE_A4 = 164;
    /**
     * Page size A5
     */
    public static final int PAGE_SIZE_A5 = 165;
    /**
     * Page size A6
     */
    public static final int PAGE_SIZE_A6 = 166;
    /**
     * Page size B5
     */
    public static final int PAGE_SIZE_B5 = 181;
    /**
     * Page size B6
     */
    public static final int PAGE_SIZE_B6 = 182;

    /**
     * Reading face Both faces
     */
    public static final int READ_BOTH_FACES = 3;
    /**
     * Reading face front face
     */
    public static final int READ_FRONT_FACE = 1;

    /**
     * The only instance, created by getInstance. The empty private constructor applies none of the
     * DEFAULT_* constants, so fields start at false, 0 and null. For example, scanFileType starts
     * as 0 (JPG) although DEFAULT_SCAN_FILE_TYPE is 2. faceToRead 0 matches neither READ_* value,
     * and fileCompression 0 is below FILE_COMPRESSION_SMALLEST. multiFeed and delWhitePage start
     * false although their defaults are true.
     */
    private static ScannerSettings instance = null;

    /* Singleton.
        private constructor.
    */
    private ScannerSettings() {
    }

    /**
     * getInstance.
     * @return singleton instance of ScannerSettings.
     */
    public static ScannerSettings getInstance() {
        // The first call creates the instance, and every later call returns the same one.
        if (null == instance) {
            instance = new ScannerSettings();
        }
        return instance;
    }

    /**
     * The continuous and sequential read flags are reachable only through protected accessors, so
     * only this package and subclasses can read or change them.
     */
    private boolean continueRead;
    private boolean sequentialRead;
    /**
     * Holds COLOR_MODE_MONO_DEEP_* values, 1 to 11 with 6 as normal. Values 1 to 3 overlap
     * COLOR_MODE_COLOR to COLOR_MODE_MONO, so this field and colorMode must not be swapped.
     */
    private int binaryDensity;
    /**
     * Holds COLOR_MODE_AUTO to COLOR_MODE_MONO, 0 to 3. DEFAULT_COLOR_MODE is AUTO, 0.
     */
    private int colorMode;      // Color-Mode-Detail
    /**
     * Holds READ_FRONT_FACE (1) or READ_BOTH_FACES (3). No constant defines 2.
     */
    private int faceToRead;  // Reading-Mode-Detail
    /**
     * PAGE_SIZE_* codes are not contiguous: 0 to 4, then 164 to 166 for A4 to A6, and 181 to 182
     * for B5 and B6. A simple 0-to-n range check would reject valid sizes.
     */
    private int paperSize;
    /**
     * Holds QUALITY_AUTO to QUALITY_SUPERFINE, 0 to 3.
     */
    private int quality;        // Image-Quality-Detail
    private boolean bleedThroughReduction;
    private boolean delWhitePage;   // Blank-Page-Removal-Detail
    /**
     * Holds FILE_COMPRESSION_SMALLEST 1 to FILE_COMPRESSION_LAGREST 5. DEFAULT_FILE_COMPRESSION is
     * NORMAL, 3.
     */
    private int fileCompression;     // File-Compression-Detail
    private boolean eDocMode;       // E-DOC
    private boolean multiFeed;

    protected void setContinueRead(boolean value) {
        this.continueRead = value;
    }

    protected boolean isContinueRead() {
        return continueRead;
    }

    protected void setSequentialRead(boolean value) {
        this.sequentialRead = value;
    }

    protected boolean isSequentialRead() {
        return sequentialRead;
    }

    public int getBinaryDensity() {
        return binaryDensity;
    }

    public int getColorMode() {
        return colorMode;
    }

    public int getFaceToRead() {
        return faceToRead;
    }

    public int getFileCompression() {
        return fileCompression;
    }

    public String getFileNameMain() {
        return fileNameMain;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public int getPaperSize() {
        return paperSize;
    }

    public int getQuality() {
        return quality;
    }

    public int getScanFileType() {
        return scanFileType;
    }

    public boolean isBleedThroughReduction() {
        return bleedThroughReduction;
    }

    public boolean isDelWhitePage() {
        return delWhitePage;
    }

    public boolean isEDocMode() {
        return eDocMode;
    }

    public boolean isMultiFeed() {
        return multiFeed;
    }

    public void setBinaryDensity(int binaryDensity) {
        this.binaryDensity = binaryDensity;
    }

    public void setBleedThroughReduction(boolean bleedThroughReduction) {
        this.bleedThroughReduction = bleedThroughReduction;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    public void setDelWhitePage(boolean delWhitePage) {
        this.delWhitePage = delWhitePage;
    }

    public void setEDocMode(boolean eDocMode) {
        this.eDocMode = eDocMode;
    }

    public void setFaceToRead(int faceToRead) {
        this.faceToRead = faceToRead;
    }

    public void setFileCompression(int fileCompression) {
        this.fileCompression = fileCompression;
    }

    /**
     * Stored as given. Null and empty names are not checked here.
     */
    public void setFileNameMain(String fileNameMain) {
        this.fileNameMain = fileNameMain;
    }

    /**
     * Takes FILENAME_* values 0 to 3. SCANNER_FILE_NAME_SHORT_FORMAT yields 14 digits with no
     * separators, and SCANNER_FILE_NAME_LONG_IX500_FORMAT yields 19 characters with dashes. This
     * setter is public while getFileNameType is protected.
     */
    public void setFileNameType(int fileNameType) {
        this.fileNameType = fileNameType;
    }

    /**
     * Stored as given, null included.
     */
    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public void setMultiFeed(boolean multiFeed) {
        this.multiFeed = multiFeed;
    }

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Takes SCAN_FILE_TYPE_JPG 0, PDF single 1 or PDF multi 2.
     */
    public void setScanFileType(int scanFileType) {
        this.scanFileType = scanFileType;
    }

    /**
     * These fields are declared after the accessors that use them. Java allows this for fields, so
     * their position here has no effect.
     */
    private String fileNameMain;
    private int fileNameType;
    private String fileSavePath;    // PDF save path
    private int scanFileType;       // Save Scanned file Type  0-"JPEG", 1-"PDF-Single-page", 2-"PDF-Multiple-pages"

    protected int getFileNameType() {
        return fileNameType;
    }

    /**
     * scanFlags is a raw int, stored and returned as given. No constant in this class defines its
     * bits.
     */
    protected int getScanFlags() {
        return scanFlags;
    }

    protected void setScanFlags(int value) {
        scanFlags = value;
    }

    private int scanFlags;

    // Does nothing
    protected void clearReserved(boolean swn) {
    }
}
