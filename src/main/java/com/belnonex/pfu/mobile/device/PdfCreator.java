/*
 * Writes a multi-page PDF by copying JPEG (JFIF) or little-endian TIFF image data, unchanged, into
 * image XObjects, one page per image. The call order is createPdf, then addImage once per page,
 * then closeDocument. readImageInfo checks the image type and parses it into an ImageInfo.
 * addImage then streams the page objects and image bytes. All state lives in one PdfDocument: a
 * running byte count, the next object number, and the cross-reference offsets. At close,
 * writeTrailer uses these to emit the page tree, catalog, info, outlines, xref table and trailer.
 */
package com.belnonex.pfu.mobile.device;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.List;

class PdfCreator {
	/**
	 * Open only between a successful createPdf and closeDocument; addImage and closeDocument
	 * refuse to run while it is null.
	 */
	private BufferedOutputStream outputStream = null;

	/**
	 * One 12-byte TIFF directory entry, reduced to its 2-byte tag and its 4-byte value field read
	 * as little-endian.
	 */
	private class IfdEntry {
		int tag = 0;
		int value = 0;
	}

	/**
	 * Facts parsed from one image file, and also a node in the singly linked page list that
	 * writeTrailer walks to build /Kids.
	 */
	private class ImageInfo {
		/**
		 * 1 marks JPEG, 0 marks TIFF, and 255 means not yet recognised.
		 */
		public int imageType        = 255; // Image Type [ JPEG, TIFF ]
		public int componentCount   = 0; // component count [ 1, 3 ] (JPEG only)
		public int stripOffset      = 0; // strip offset (TIFF only)
		public int dataSize         = 0; // data Size
		public int width            = 0; // Image Width
		public int height           = 0; // Image Height
		public long xResolution     = 0; // X DPI Value
		public long yResolution     = 0; // Y DPI Value
		/**
		 * Despite the name, this holds the page width in points (width * 72 / xResolution, or the
		 * pixel count when no resolution is known); it becomes the MediaBox and the draw scale.
		 */
		public float dpiX           = 0; // render Width
		public float dpiY           = 0; // render Height
		/**
		 * Number of the page object, not the image object, so /Kids can reference it.
		 */
		public int objectNumber     = 0; // Object Index in PDF
		public ImageInfo nextPage   = null; // Next Node
	}

	/**
	 * Per-document state, created by createPdf and dropped by closeDocument.
	 */
	private class PdfDocument {
		public ImageInfo firstPage      = null; // Start page
		public ImageInfo lastPage       = null; // Last page
		public int pageCount            = 0; // Page count
		public byte[] headerBytes       = null;
		public byte[] footerBytes       = null;
		/**
		 * Replaced by a block from xrefBlocks on the first recordXrefEntry call, so its initial
		 * size is never used for offsets.
		 */
		public String[] currentXrefBlock = new String[10004]; // xref String Array
		/**
		 * Cross-reference lines stored in blocks of 2000, where object n sits in block n / 2000 at
		 * index n % 2000.
		 */
		public List<String[]> xrefBlocks = new ArrayList<String[]>();
		/**
		 * Next unused object number; writeHeader sets it to 5 because objects 1 to 4 are reserved
		 * for Pages, Catalog, Info and Outlines at close.
		 */
		public int objectNumber	       = 0; // Object index
		/**
		 * Byte count written or committed so far, which is the offset of the next object; every
		 * xref offset is derived from it, so each builder must add exactly the bytes it returns.
		 */
		public int fileSize             = 0; // File size
		public int imageIndex           = 0; // Image index
	}

	private PdfDocument m_pPDF   = null;
	/**
	 * Head of the current image file, filled by readImageInfo and cleared in addImage's finally
	 * block.
	 */
	private byte[] g_pImageTmp   = null;

	private PfuLogger logger = PfuLogger.getInstance();
	private String logTag    = "";

	/**
	 * Returns false without touching the stream when the path is empty or the file already exists.
	 * On success it leaves the header written, fileSize at 9 and objectNumber at 5.
	 */
	public boolean createPdf(String pdfPath) {
		logger.addLog(logTag, "Method : Begin", 3);

		if (pdfPath == null || pdfPath.equals("")) {
			logger.addLog(logTag, "PDF Create pdfPath null", 2);
			logger.addLog(logTag, "Method End", 3);
			return false;
		}

		File f = new File(pdfPath);
		if (f.exists()) {
			logger.addLog(logTag, "PDF Create pdf file has existed", 2);
			logger.addLog(logTag, "Method : End", 3);
			return false;
		}

		try {
			outputStream = new BufferedOutputStream(new FileOutputStream(pdfPath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			logger.addLog(logTag, " Fail to creat pdf file.", 2);
			logger.printExceptionLog(e, 3);
			outputStream = null;
			logger.addLog(logTag, "Method : End", 3);
			return false;
		}

		try {
			m_pPDF = new PdfDocument();
		} catch (OutOfMemoryError e) {
			logger.addLog(logTag, " PDF Create failed to new PFUPDFDocument.", 2);
			m_pPDF = null;
			outputStream = null;
			logger.addLog(logTag, "Method : End", 3);
			throw e;
		}

		// Write File Header
		writeHeader();
		// The header bytes go to disk at once; later page data is appended after them in offset
		// order.
		try {
			outputStream.write(m_pPDF.headerBytes, 0, m_pPDF.headerBytes.length);
		} catch (IOException e) {
			e.printStackTrace();
			logger.addLog(logTag, " PDF Create failed to write PDF file.", 2);
			logger.printExceptionLog(e, 3);
			m_pPDF = null;
			outputStream = null;
			logger.addLog(logTag, "Method : End", 3);
			return false;
		}

		logger.addLog(logTag, "Method : End", 3);
		return true;
	}

	/**
	 * Returns 0 on success or a negative code: -10 no open document, -1 empty path, -13 missing
	 * file, -14 invalid image, -18 size limit, -11 write failure, -15 out of memory. Codes from
	 * readImageInfo are passed through as they are. The page is linked into the list only after
	 * all its bytes are written.
	 */
	public int addImage(String imagePath) {
		logger.addLog(logTag, "Method : Begin", 3);
		logger.addLog(logTag, " PDF Add image path = " + imagePath, 3);

		int nResult = 0;

		if (m_pPDF == null || outputStream == null) {
			logger.addLog(logTag, "PDF Add m_pPDF null", 2);
			logger.addLog(logTag, "Method : End", 3);
			return -10;
		}

		if (imagePath == null || imagePath.equals("")) {
			logger.addLog(logTag, "PDF Add imagePath null", 2);
			logger.addLog(logTag, "Method : End", 3);
			return -1;
		}

		File f = new File(imagePath);
		if (!f.exists()) {
			logger.addLog(logTag, "PDF Add image file does not exist", 2);
			logger.addLog(logTag, "Method : End", 3);
			return -13;
		}

		ImageInfo pageInfo = new ImageInfo();
		nResult = readImageInfo(imagePath, pageInfo);

		if (nResult != 0) {
			logger.addLog(logTag, "PDF Add nResult : " + nResult, 2);
			logger.addLog(logTag, "Method : End", 3);
			return nResult;
		}

		// Refuses a page when the current size plus its data and 1024 bytes of slack would pass
		// the fixed ceiling, so the int fileSize and the 10-digit offsets stay in range.
		if (m_pPDF.fileSize > (2147252544L - pageInfo.dataSize - 512L - 512L)){
			logger.addLog(logTag, " pdf size over max 2147483648", 2);
			logger.addLog(logTag, "Method : End", 3);
			return -18;
		}

		pageInfo.nextPage = null;

		// Write Page
		recordXrefEntry(-1, m_pPDF.fileSize);
		byte[] pageHeaderBytes = null;
		pageHeaderBytes = buildPageHeader(pageInfo);

		// buildPageHeader has already advanced objectNumber to the image object, so the value
		// minus one is the page object. On the first page that is 5 (image 6, contents 7).
		pageInfo.objectNumber = m_pPDF.objectNumber - 1;
		// The image bytes are counted before buildPageFooter runs, because the footer records the
		// contents object's offset from fileSize.
		m_pPDF.fileSize += pageInfo.dataSize;

		byte[] pageFooterBytes = null;
		pageFooterBytes = buildPageFooter(pageInfo);

		try {
			outputStream.write(pageHeaderBytes, 0, pageHeaderBytes.length);

			// readImageInfo buffered at most 524288 bytes, so any strip ending beyond that must be
			// re-read from the file.
			int nTmpSize = pageInfo.stripOffset + pageInfo.dataSize;
			if(nTmpSize > 524288){
				// Over max size than buffer
				FileInputStream fs = new FileInputStream(imagePath);
				try {
				byte[] bufTmp = new byte[524288];

				// FileInputStream.skip may skip fewer bytes than asked, so it loops until the
				// strip start is reached or nothing more can be skipped.
				if(0 < pageInfo.stripOffset) {
					long remaining = pageInfo.stripOffset;
					while (remaining > 0) {
						long skipped = fs.skip(remaining);
						if (skipped <= 0) {
							break;
						}
						remaining -= skipped;
					}
				}

				int nReadSize = fs.read(bufTmp, 0, 524288);
				int sum = 0; // total size
				// Copies in 524288-byte chunks and truncates the final chunk so exactly dataSize
				// bytes are written. For example, dataSize 600000 at offset 0 gives writes of
				// 524288 and then 75712.
				while(0 < nReadSize) {
					if (nReadSize > (pageInfo.dataSize - sum)) {
						outputStream.write(bufTmp, 0, (pageInfo.dataSize - sum));
						break;
					}
					outputStream.write(bufTmp, 0, nReadSize);
					sum += nReadSize;
					nReadSize = fs.read(bufTmp, 0, 524288);
				}
				} finally {
					fs.close();
				}
			}else{
				// Normal Case
				outputStream.write(g_pImageTmp, pageInfo.stripOffset, pageInfo.dataSize);
			}

			outputStream.write(pageFooterBytes, 0, pageFooterBytes.length);

			// Link Node
			m_pPDF.pageCount++;
			if(1 == m_pPDF.pageCount) {
				m_pPDF.firstPage = pageInfo;
			} else {
				m_pPDF.lastPage.nextPage = pageInfo;
			}
			m_pPDF.lastPage = pageInfo;

			logger.addLog(logTag, " page add successed: " + m_pPDF.pageCount, 3);
		} catch (IOException e) {
			e.printStackTrace();
			logger.addLog(logTag, "PDF Add failed to write PDF file.", 2);
			logger.printExceptionLog(e, 3);
			return -11;
		} catch(OutOfMemoryError e) {
			e.printStackTrace();
			logger.addLog(logTag, "PDF Add failed to new byte[].", 2);
			logger.printExceptionLog(e, 3);
			return -15;
		} finally {
			g_pImageTmp = null;
		}

		logger.addLog(logTag, "Method : End", 3);
		return nResult;
	}

	/**
	 * The parameter is written into the info dictionary as /Creator. Returns -1 for no document or
	 * a null value, -10 for no stream, -17 for no pages, and -11 when writing or closing fails.
	 */
	public int closeDocument(String pPassWard) {
		logger.addLog(logTag, "Method : Begin", 3);
		if (m_pPDF == null || pPassWard == null) {
			logger.addLog(logTag, " m_pPDF null", 2);
			logger.addLog(logTag, "Method : End", 3);
			return -1;
		}

		if (outputStream == null) {
			logger.addLog(logTag, " m_fPDF null", 2);
			logger.addLog(logTag, "Method : End", 3);
			return -10;
		}

		if (0 == m_pPDF.pageCount) {
			logger.addLog(logTag, " nodeCount 0", 2);
			logger.addLog(logTag, "Method : End", 3);
			return -17;
		}

		// Write File Footer
		int nResult = writeTrailer(pPassWard);

		if (nResult != 0) {
			logger.addLog(logTag, " failed to make File Footer.", 2);
		} else {
			try {
				outputStream.write(m_pPDF.footerBytes, 0, m_pPDF.footerBytes.length);
			} catch (IOException e) {
				e.printStackTrace();
				logger.addLog(logTag, " PDF Close failed to write PDF file.", 2);
				logger.addLog(logTag, " PDF Close failed to write PDF file. throwable.e = " + e.toString(), 3);
				nResult = -11;
			} finally {
				// Flush and close run even after a failed footer write, so the file handle is
				// released whenever a trailer was built.
				try {
					if (outputStream != null) {
						outputStream.flush();
						outputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					logger.addLog(logTag, " failed to close PDF file.", 2);
					logger.printExceptionLog(e, 3);
					nResult = -11;
				}
			}
		}

		if (0 == nResult) {
			logger.addLog(logTag, " finish at pdf size= " + m_pPDF.fileSize, 3);
		}

		// State is cleared on every path past the checks, so a later createPdf starts fresh.
		m_pPDF = null;
		outputStream = null;

		logger.addLog(logTag, "Method : End", 3);
		return nResult;
	}

	/**
	 * Java bytes are signed, so masking with 0xFF turns, for example, -1 into 255; the marker
	 * tests against 0xFF and 0xD8 rely on this.
	 */
	private int[] toUnsignedArray(byte[] bArray) {
		logger.addLog(logTag, "Method : Begin", 3);

		int[] iArray = new int[ bArray.length ];
		int value;
		for( int i = 0; i < bArray.length; i++ ) {
			value = bArray[i];
			iArray[i] = value & 0xFF;
		}

		logger.addLog(logTag, "Method : End", 3);
		return iArray;
	}

	/**
	 * Expects SOI followed directly by an APP0 JFIF segment, then follows segment lengths until
	 * the 0xC0 start-of-frame marker. It returns 0 with size and resolution filled in, or -14.
	 */
	private int parseJpegInfo(int nBuf[], int nImageSize, ImageInfo pInfo) {
		logger.addLog(logTag, "Method : Begin", 3);

		// Check for valid Start Of Image (SOI) marker #1 and #2
		if (nBuf[0] != 0xFF || nBuf[1] != 0xD8) {
			logger.addLog(logTag, " Not a valid SOI header", 3);
			logger.addLog(logTag, "Method : End", 3);
			return -14;
		}

		int offset = 0;
		// Check for valid JFIF marker #1 and #2
		if (nBuf[2] != 0xFF || nBuf[3] != 0xE0) {
			logger.addLog(logTag, " Not a valid SOI header", 3);
			logger.addLog(logTag, "Method : End", 3);
			return -14;
		}
		offset = 4;

		// Reads the signed buffer here, which is fine for ASCII letters and the zero terminator.
		if (g_pImageTmp[6] != 'J' || g_pImageTmp[7] != 'F' || g_pImageTmp[8] != 'I' || g_pImageTmp[9] != 'F'
				|| g_pImageTmp[10] != 0) {
			logger.addLog(logTag, " Not a valid JFIF string", 3);
			logger.addLog(logTag, "Method : End", 3);
			return -14;
		}

		// JFIF unit byte 1 means dots per inch; 2 means dots per centimetre, converted by * 2.54,
		// so 118 dpcm gives 299.
		if (nBuf[13] == 1) {
			pInfo.xResolution = nBuf[14] * 256 + nBuf[15];
			pInfo.yResolution = nBuf[16] * 256 + nBuf[17];
		} else if (nBuf[13] == 2) {
			pInfo.xResolution = (long) ((nBuf[14] * 256 + nBuf[15]) * 2.54);
			pInfo.yResolution = (long) ((nBuf[16] * 256 + nBuf[17]) * 2.54);
		} else {
			// Density is in undefined units
			pInfo.xResolution = 0;
			pInfo.yResolution = 0;
		}

		// offset 4 is the APP0 length field, and the length counts its own two bytes, so offset +
		// length lands on the next marker's 0xFF.
		int block_length = nBuf[offset] * 256 + nBuf[offset + 1];

		// Only the first buffer is scanned, so a frame header past 524288 bytes is not found and
		// -14 results.
		while (offset < nImageSize) {
			offset += block_length;

			// Check to protect against segmentation faults
			if (offset >= nImageSize) {
				logger.addLog(logTag, " Check to protect against segmentation faults Error", 3);
				logger.addLog(logTag, "Method : End", 3);
				return -14;
			}
			// Check that we are truly at the start of another block
			if (nBuf[offset] != 0xFF) {
				logger.addLog(logTag, " Error Check that we are truly at the start of another block Error", 3);
				logger.addLog(logTag, "Method : End", 3);
				return -14;
			}

			// marker #2
			offset++;

			// A start-of-frame needs bytes up to offset + 8, so this guards every read below,
			// including the next length field.
			if (offset + 8 >= nImageSize) {
				logger.addLog(logTag, " Check to protect against segmentation faults Error", 3);
				logger.addLog(logTag, "Method : End", 3);
				return -14;
			}

			// 0xFFC0 is the "Start of frame" marker which contains the
			// image size
			if (nBuf[offset] == 0xC0) {
				pInfo.height = nBuf[offset + 4] * 256 + nBuf[offset + 5];
				pInfo.width = nBuf[offset + 6] * 256 + nBuf[offset + 7];
				pInfo.componentCount = nBuf[offset + 8];

				// Converts pixels to points: 2480 px at 300 dpi gives 2480 * 72 / 300 = 595.2.
				if (0 != pInfo.xResolution && 0 != pInfo.yResolution) {
					pInfo.dpiX = pInfo.width * 72.0F / pInfo.xResolution;
					pInfo.dpiY = pInfo.height * 72.0F / pInfo.yResolution;
				} else {
					pInfo.dpiX = pInfo.width;
					pInfo.dpiY = pInfo.height;
				}
				return 0;
			} else {
				// The block size is stored in the 2 bytes immediately
				// after the marker
				offset++;
				block_length = nBuf[offset] * 256 + (nBuf[offset + 1]);
			}
		}

		logger.addLog(logTag, "Method : End", 3);
		return -14;
	}

	/**
	 * Reads the first image file directory of a little-endian TIFF. Width, height, strip offset
	 * and byte count must all be non-zero, or it returns -14.
	 */
	private int parseTiffInfo(int nBuf[], int nImageSize, ImageInfo pInfo) {
		logger.addLog(logTag, "Method : Begin", 3);

		int nEntryCount   = 0;       // Number of directory entries (2byte)
		int j             = 0;
		int nOffsetOffset = 0;

		// Bytes 4 to 7 hold the little-endian directory offset, which must leave room for the
		// 2-byte entry count.
		nOffsetOffset = nBuf[4] + nBuf[5] * 256 + nBuf[6] * 256 * 256 + nBuf[7] * 256 * 256 * 256;
		if (nOffsetOffset < 0 || nOffsetOffset + 2 > nImageSize) {
			logger.addLog(logTag, " file size check Error", 3);
			logger.addLog(logTag, "Method : End", 3);
			return -14;
		}
		j = nOffsetOffset;

		// Read The Entry Count
		nEntryCount = nBuf[j + 0] + nBuf[j + 1] * 256;

		// Initialize
		IfdEntry dirEntry = null;
		int tmpTile = 0;             // Low byte of the current value

		j += 2;

		// Check nEntryCount
		if(nImageSize < (long) nOffsetOffset + 2L + nEntryCount * 12L) {
			logger.addLog(logTag, " file size check Error", 3);
			logger.addLog(logTag, "Method : End", 3);
			return -14;
		}

		while (nEntryCount > 0) {
			nEntryCount--;
			dirEntry = new IfdEntry();
			tmpTile = nBuf[j];
			dirEntry.tag = tmpTile + nBuf[j + 1] * 256;
			tmpTile = nBuf[j + 8];
			// The 4-byte value field at entry bytes 8 to 11 is used for every tag, whatever its
			// type.
			dirEntry.value = tmpTile + (nBuf[j + 9] * 256) + (nBuf[j + 10] * 256) * 256 + (nBuf[j + 11] * 256)
			* 256 * 256;
			j += 12;

			switch(dirEntry.tag) {
			case 256: //256	ImageWidth
				pInfo.width       = dirEntry.value;
				break;
			case 257: //257	ImageLength
				pInfo.height     = dirEntry.value;
				break;
			case 259: //259	Compression
				break;
			case 262: //262	PhotometricInterpretation
				break;
			// The value field is used directly as the data offset, so the image is handled as a
			// single strip with one byte count.
			case 273: //273	StripOffsets
				pInfo.stripOffset = dirEntry.value;
				break;
			case 274: //274	Orientation
				break;
			case 277: //277	SamplesPerPixel
				break;
			case 279: //279	StripByteCounts
				pInfo.dataSize = dirEntry.value;
				break;
			case 282: //282	XResolution
				// The value points at a rational; only its first four bytes, the numerator, are
				// read, and only when they lie inside the buffer. The resolution unit tag is
				// ignored.
				if(dirEntry.value >= 0 && dirEntry.value < nImageSize - 3) {
					pInfo.xResolution = nBuf[dirEntry.value + 0] + nBuf[dirEntry.value + 1] * 256 + nBuf[dirEntry.value + 2] * 256 *256
							+ nBuf[dirEntry.value + 3] * 256 * 256 * 256;
				}
				break;
			case 283: //283	YResolution
				if(dirEntry.value >= 0 && dirEntry.value < nImageSize - 3) {
					pInfo.yResolution = nBuf[dirEntry.value + 0] + nBuf[dirEntry.value + 1] * 256 + nBuf[dirEntry.value + 2] * 256
							* 256 + nBuf[dirEntry.value + 3] * 256 * 256 * 256;
				}
				break;
			case 284: //284	PlanarConfiguration
				break;
			case 296: //296	ResolutionUnit
				break;
			default:
			}
		}

		// Check Required Item
		if ((0 == pInfo.width) ||
		        (0 == pInfo.height) ||
		        (0 == pInfo.stripOffset) ||
		        (0 == pInfo.dataSize)) {
			logger.addLog(logTag, " tiff image data check Error", 3);
			logger.addLog(logTag, "Method : End", 3);
			return -14;
		}

		// Same points conversion as for JPEG: a 1728 px width at 200 dpi gives 622.08.
		if (0 != pInfo.xResolution && 0 != pInfo.yResolution) {
			pInfo.dpiX = pInfo.width * 72.0F / pInfo.xResolution;
			pInfo.dpiY = pInfo.height * 72.0F / pInfo.yResolution;
		} else {
			pInfo.dpiX = pInfo.width;
			pInfo.dpiY = pInfo.height;
		}

		logger.addLog(logTag, "Method : End", 3);
		return 0;
	}

	/**
	 * Returns 0, -1, -13, -14 or -15. On success g_pImageTmp holds the file head for addImage, and
	 * pNode has type, size, offset and page size set.
	 */
	private int readImageInfo(String fileName, ImageInfo pNode) {
		logger.addLog(logTag, "Method : Begin", 3);
		if (fileName == null || pNode == null) {
			logger.addLog(logTag, " fileName | pNode null", 2);
			logger.addLog(logTag, "Method : End", 3);
			return -1;
		}

		int nResult = 0;
		FileInputStream imgFile = null;
		int nImageSize  = 0;       // Image size
		int nFileSize   = 0;       // File size
		int nImageType  = 255;         // Image Type

		try {
			imgFile = new FileInputStream(fileName);
			// available() serves as the file length here; nFileSize keeps it, while nImageSize is
			// capped to the buffered part.
			nImageSize = imgFile.available();
			nFileSize = nImageSize;

			g_pImageTmp = null;

			// Files under 256 bytes are rejected before any header fields are indexed.
			if (nImageSize < 256) {
				imgFile.close();
				logger.addLog(logTag, "result : PFU_PDF_CREATOR_RTN_ERR_IMAGE_NOT_VALIDATE", 2);
				logger.addLog(logTag, "Method : End", 3);
				return -14;
			} else if (nImageSize < 524288) {
				// whole file fits in the buffer
				g_pImageTmp = new byte[nImageSize];
				imgFile.read(g_pImageTmp, 0, nImageSize); // get file to buffer
			} else {
				// read only the first buffer of the file
				g_pImageTmp = new byte[524288];
				imgFile.read(g_pImageTmp, 0, 524288); // get file to buffer
				nImageSize = 524288;
			}

			// data transform
			int nBuff[] = toUnsignedArray(g_pImageTmp);

			// check image type
			if (nBuff[0] == 0xFF && nBuff[1] == 0xD8 && nBuff[2] == 0xFF && nBuff[3] == 0xE0) { // check image type
				// Only an SOI immediately followed by an APP0 JFIF segment counts as JPEG; other
				// JPEG layouts stay unrecognised.
				if (g_pImageTmp[6] == 'J' && g_pImageTmp[7] == 'F' && g_pImageTmp[8] == 'I' &&
				        g_pImageTmp[9] == 'F' && g_pImageTmp[10] == 0) {
					nImageType = 1;
				}
			} else if (nBuff[0] == 'I' && nBuff[1] == 'I' && nBuff[2] == 42) {
				// "II" followed by 42 is the little-endian TIFF signature; big-endian files fall
				// through to -14.
				nImageType = 0;
			}

			if (nImageType == 1) {
				// JPEG
				nResult = parseJpegInfo(nBuff, nImageSize, pNode);

				if (nResult != 0) {
					g_pImageTmp = null;
					imgFile.close();
					logger.addLog(logTag, " Get JPEGInfo Result : " + nResult, 2);
					logger.addLog(logTag, "Method : End", 3);
					return nResult;
				}

				// The whole JPEG file is embedded as the DCTDecode stream, so the data starts at
				// offset 0 and spans the full file length.
				pNode.imageType  = nImageType;
				pNode.stripOffset = 0;
				pNode.dataSize    = nFileSize;

				logger.addLog(logTag, " Jpeg info width=" + pNode.width + " height=" + pNode.height +
						" noc=" + pNode.componentCount + " imagesize=" + pNode.dataSize + " DPI=" + pNode.xResolution,
						3);
			} else if (nImageType == 0) {
				// TIFF
				nResult = parseTiffInfo(nBuff, nImageSize, pNode);
				if (nResult != 0) {
					g_pImageTmp = null;
					imgFile.close();
					logger.addLog(logTag, " Get TIFF Info Result : " + nResult, 2);
					logger.addLog(logTag, "Method : End", 3);
					return nResult;
				}

				// The strip must lie fully inside the file; the long sum stops offset plus size
				// from overflowing.
				if (pNode.stripOffset < 0 || pNode.dataSize <= 0
						|| (long) pNode.stripOffset + pNode.dataSize > nFileSize) {
					g_pImageTmp = null;
					imgFile.close();
					logger.addLog(logTag, "result : PFU_PDF_CREATOR_RTN_ERR_IMAGE_NOT_VALIDATE", 2);
					logger.addLog(logTag, "Method : End", 3);
					return -14;
				}

				pNode.imageType = nImageType;
				logger.addLog(logTag, " Tiff info width=" + pNode.width + " height=" + pNode.height + " noc=" + pNode.componentCount +
						" imagesize=" + pNode.dataSize + " DPI=" + pNode.xResolution, 3);
			} else {
				imgFile.close();
				g_pImageTmp = null;
				logger.addLog(logTag, "result : PFU_PDF_CREATOR_RTN_ERR_IMAGE_NOT_VALIDATE", 2);
				logger.addLog(logTag, "Method : End", 3);
				return -14;
			}
			imgFile.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			logger.addLog(logTag, "result : PFU_PDF_CREATOR_RTN_ERR_FILE_NOT_EXIST", 2);
			logger.printExceptionLog(e, 3);
			logger.addLog(logTag, "Method : End", 3);
			return -13;
		} catch (IOException e) {
			e.printStackTrace();
			logger.addLog(logTag, "result : PFU_PDF_CREATOR_RTN_ERR_IMAGE_NOT_VALIDATE", 2);
			logger.printExceptionLog(e, 3);
			logger.addLog(logTag, "Method : End", 3);
			return -14;
		} catch(OutOfMemoryError e) {
			e.printStackTrace();
			logger.addLog(logTag, "result : PFU_PDF_CREATOR_RTN_ERR_NO_MEM", 2);
			logger.printExceptionLog(e, 3);
			logger.addLog(logTag, "Method : End", 3);
			return -15;
		} finally {
			if (imgFile != null) {
				try {
					imgFile.close();
				} catch (IOException e) {
					logger.printExceptionLog(e, 3);
				}
			}
		}

		return nResult;
	}

	/**
	 * Stores a 20-byte xref line for object nIndex, or for the current objectNumber when given -1.
	 * For example, offset 9 becomes "0000000009 00000 n " plus a newline.
	 */
	private void recordXrefEntry(int nIndex, long lPos) {
		logger.addLog(logTag, "Method : Begin", 3);
		if (nIndex == -1) {
			nIndex = m_pPDF.objectNumber;
		}
		int nBlockNum = nIndex / 2000;

		// Add new blocks until block nBlockNum exists
		while (m_pPDF.xrefBlocks.size() <= nBlockNum) {
			// List.add at an index needs that index to be no greater than the size, so this grows
			// the list one block at a time; it works because object numbers rise one by one from
			// 1.
			m_pPDF.xrefBlocks.add(nBlockNum, new String[2000]);
		}
		// 获取nBlockNum引用
		m_pPDF.currentXrefBlock = m_pPDF.xrefBlocks.get(nBlockNum);

		// 将字符串写入数组的指定坐标
		m_pPDF.currentXrefBlock[nIndex - nBlockNum * 2000] = String.format("%010d 00000 n \n", lPos);

		// 更新数组
		m_pPDF.xrefBlocks.set(nBlockNum, m_pPDF.currentXrefBlock);
		logger.addLog(logTag, "Method : End", 3);
	}

	/**
	 * "%%" in the format yields a single percent, so the header is the 9-byte "%PDF-1.3" line.
	 */
	private void writeHeader() {
		logger.addLog(logTag, "Method : Begin", 3);
		String szHeader = null;
		szHeader = String.format("%%PDF-1.3\n");

		m_pPDF.headerBytes = szHeader.getBytes();
		m_pPDF.fileSize = m_pPDF.headerBytes.length;
		m_pPDF.imageIndex = 0;
		m_pPDF.objectNumber = 5;
		logger.addLog(logTag, "Method : End", 3);
	}

	/**
	 * Returns the page object followed by the image dictionary and "stream" keyword. It advances
	 * objectNumber to the image object, records that object's offset, and adds the returned length
	 * to fileSize. Page N references image N+1 and contents N+2.
	 */
	private byte[] buildPageHeader(ImageInfo pNode) {
		logger.addLog(logTag, "Method : Begin", 3);
		String szHeader = null;
		Formatter fmt = new Formatter();
		byte[] header = null;

		// For JPEG, 3 components select RGB and /ImageC; any other count is written as gray.
		if (1 == pNode.imageType) {
			fmt.format("%010d 0 obj\n<< /Type /Page /Parent 1 0 R /Resources << " +
					"/XObject << /Im%05d %010d 0 R >> %s/MediaBox [ 0 0 %010d.%02d %010d.%02d ] /Contents %010d 0 R >>\n" +
					"endobj\n", m_pPDF.objectNumber, m_pPDF.imageIndex, (m_pPDF.objectNumber + 1),
				(pNode.componentCount == 3) ? "/ProcSet [ /PDF /ImageC ] >> " : "/ProcSet [ /PDF /ImageB ] >> ",
				(int)pNode.dpiX, (int)(pNode.dpiX * 100.0f % 100.0f), (int)pNode.dpiY, (int)(pNode.dpiY * 100.0f % 100.0f),
				m_pPDF.objectNumber + 2);
			szHeader = fmt.toString();
			// 更新Xref表
			++(m_pPDF.objectNumber);
			// The image object starts right after the page object text, so its offset is fileSize
			// plus that text's length.
			recordXrefEntry(-1, szHeader.getBytes().length + m_pPDF.fileSize);

			// Formatter appends, so the returned bytes hold both objects. Fixed-width numbers keep
			// lengths predictable; 595.2 points, for example, prints as 0000000595.20.
			fmt.format("%010d 0 obj\n<< /Type /XObject " +
					"/Subtype /Image /Name /Im%05d /Width %010d /Height %010d /BitsPerComponent 8 " +
					"/Filter /DCTDecode %s%s" +
					"/Length %020d >>\nstream\n", m_pPDF.objectNumber, m_pPDF.imageIndex, pNode.width, pNode.height,
				(pNode.componentCount == 3) ? "/ColorSpace /DeviceRGB     " : "/ColorSpace /DeviceGray    ",
				(pNode.componentCount == 3) ? "/Decode [ 0.0 1.0 0.0 1.0 0.0 1.0 ]\n"
				: "/Decode                                                [ 0.0 1.0 ]\n",
				pNode.dataSize);
			szHeader = fmt.toString();
			header = szHeader.getBytes();
			m_pPDF.fileSize += header.length;
			fmt.close();
		} else {
			// TIFF pages are always declared as 1-bit gray images.
			fmt.format("%010d 0 obj\n<< /Type /Page /Parent 1 0 R /Resources << " +
					"/XObject << /Im%05d %010d 0 R >> /ProcSet [ /PDF /ImageB ] >> /MediaBox [ 0 0 %010d.%02d %010d.%02d ] " +
					"/Contents %010d 0 R >>\nendobj\n", m_pPDF.objectNumber, m_pPDF.imageIndex, (m_pPDF.objectNumber + 1),
					(int)pNode.dpiX, (int)(pNode.dpiX * 100.0f % 100.0f), (int)pNode.dpiY, (int)(pNode.dpiY * 100.0f % 100.0f),
					m_pPDF.objectNumber + 2);

			szHeader = fmt.toString();
			// 更新Xref表
			++(m_pPDF.objectNumber);
			recordXrefEntry(-1, szHeader.getBytes().length + m_pPDF.fileSize);

			// The strip is embedded as CCITT data with /K -1, which in PDF means pure Group 4
			// coding.
			fmt.format("%010d 0 obj\n<< /Type /XObject /Subtype /Image " +
					"/Name /Im%05d /Width %010d /Height %010d /BitsPerComponent 1 " +
					"/Filter /CCITTFaxDecode /ColorSpace /DeviceGray    /DecodeParms << /K -1 /Columns %010d /Rows %010d >>\n" +
					"/Length %020d >>\nstream\n", m_pPDF.objectNumber,
					m_pPDF.imageIndex, pNode.width, pNode.height, pNode.width, pNode.height, pNode.dataSize);

			szHeader = fmt.toString();
			header = szHeader.getBytes();
			m_pPDF.fileSize += header.length;
			fmt.close();
		}
		logger.addLog(logTag, "Method : End", 3);
		return header;
	}

	/**
	 * Closes the image stream and adds the contents object that draws it. It uses two object
	 * numbers, advances the image name index, and adds the returned length to fileSize.
	 */
	private byte[] buildPageFooter(ImageInfo pNode) {
		logger.addLog(logTag, "Method : Begin", 3);
		String szHeader = null;
		Formatter fmt = new Formatter();
		byte[] footer = null;

		fmt.format("\nendstream\nendobj\n");
		szHeader = fmt.toString();

		// 更新Xref表
		++(m_pPDF.objectNumber);
		// fileSize already includes the image data, so the contents object begins after the image
		// data plus the endstream text.
		recordXrefEntry(-1, m_pPDF.fileSize + szHeader.getBytes().length);

		Formatter fmtTmp = new Formatter();
		// The matrix scales the unit image square to the page size in points, so the image fills
		// the MediaBox exactly.
		fmtTmp.format("q %010d.%02d 0 0 %010d.%02d 0 0 cm /Im%05d Do Q\n", (int)(pNode.dpiX - 0.0),
		    (int)((float)(pNode.dpiX - 0.0) * 100.f % 100.f), (int)(pNode.dpiY - 0.0), (int)((float)(pNode.dpiY - 0.0) * 100.f % 100.f),
		    m_pPDF.imageIndex);

		// 计算数据长度
		String szStream = fmtTmp.toString();
		fmtTmp.close();
		// /Length is the byte count of the drawing command, formatted before it is embedded.
		fmt.format("%010d 0 obj\n<< /Length %010d >>\nstream\n%s" +
				"endstream\nendobj\n",
				m_pPDF.objectNumber, szStream.getBytes().length, szStream);

		szHeader = fmt.toString();
		footer = szHeader.getBytes();
		m_pPDF.fileSize += footer.length;
		++(m_pPDF.objectNumber);
		++(m_pPDF.imageIndex);
		fmt.close();
		logger.addLog(logTag, "Method : End", 3);
		return footer;
	}

	/**
	 * Builds the closing objects, xref table and trailer in memory, records their offsets, and
	 * stores the bytes in footerBytes. fileSize then equals the final file length.
	 */
	private int writeTrailer(String pPassWard) {
		logger.addLog(logTag, "Method : Begin", 3);
		if (pPassWard == null) {
			logger.addLog(logTag, "result : PFU_PDF_CREATOR_RTN_ERR_PARAM", 3);
			logger.addLog(logTag, "Method : End", 3);
			return -1;
		}

		// make PDF Trailer
		recordXrefEntry(1, m_pPDF.fileSize);
		ImageInfo node = null;
		Formatter fmt = null;
		String szKids = null;
		int nPartialLen = 0;      // Partial  length
		int nLength = 0;          // xref table offset
		String szCreator = pPassWard;
		String szPdfCreateTime = null;
		Date date = new Date();
		String szCreateDate = null;

		// Change to PDF Date Time Type
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssZ");
		// A "Z" zone such as +0530 is rewritten as +05'30', the form PDF date strings use.
		szPdfCreateTime = df.format(date);
		szCreateDate = szPdfCreateTime.substring(0, szPdfCreateTime.length() - 2)
				+ "'" + szPdfCreateTime.substring(szPdfCreateTime.length() - 2) + "'";

		// Kids Entry
		node = m_pPDF.firstPage;
		fmt = new Formatter();

		// Lists the page objects in insertion order, one reference per page.
		while (node != null) {
			fmt.format(" %010d 0 R", node.objectNumber);
			node = node.nextPage;
		}
		szKids = fmt.toString();
		fmt.close();

		// PDF Page
		fmt = new Formatter();
		fmt.format("1 0 obj\n<< /Type /Pages /Kids [%s ] /Count %05d >>\nendobj\n", szKids, m_pPDF.pageCount);
		// Because fmt accumulates, nPartialLen is the length of everything built so far, so adding
		// fileSize gives each next object's absolute offset.
		nPartialLen = fmt.toString().getBytes().length;

		// PDF Catalog
		recordXrefEntry(2, m_pPDF.fileSize + nPartialLen);
		fmt.format("2 0 obj\n<< /Type /Catalog /Pages 1 0 R /Outlines 4 0 R >>\nendobj\n");
		nPartialLen = fmt.toString().getBytes().length;

		// PDF Infomation
		recordXrefEntry(3, m_pPDF.fileSize + nPartialLen);
		fmt.format("3 0 obj\n<< /Creator(%s) /Producer(PFU PDF Scan Library %s) " +
				"/CreationDate(D:%s) " +
				"/ModDate(D:%s) >>\nendobj\n", szCreator, "1.0",
				szCreateDate, szCreateDate);
		nPartialLen = fmt.toString().getBytes().length;

		// PDF Bookmark
		recordXrefEntry(4, m_pPDF.fileSize + nPartialLen);
		fmt.format("4 0 obj\n<< /Type /Outlines /Count 0 >>\nendobj\n");
		nPartialLen = fmt.toString().getBytes().length;
		// The xref keyword starts right after the outlines object; this offset becomes startxref.
		nLength = m_pPDF.fileSize + nPartialLen;

		// PDF XrefEntry
		fmt.format("xref\n0 %010d\n0000000000 65535 f \n", m_pPDF.objectNumber);

		// With two pages the count is 11: the free entry 0, objects 1 to 4, and three per page (5
		// to 10).
		int j = 0;
		int i = 0;
		m_pPDF.currentXrefBlock = m_pPDF.xrefBlocks.get(0);

		// Index 0 is never recorded, so the literal free entry above stands for object 0 and the
		// stored lines follow for objects 1 onward.
		for (i = 0; i < m_pPDF.objectNumber; ++i) {
			if (j != i / 2000) {
				j = i / 2000;
				m_pPDF.currentXrefBlock = m_pPDF.xrefBlocks.get(j);
			}
			if (null != m_pPDF.currentXrefBlock[i - j * 2000]) {
				fmt.format("%s", m_pPDF.currentXrefBlock[i - j * 2000]);
			}
		}

		// /Size equals objectNumber, which matches the xref count.
		fmt.format("trailer\n<<\n/Size %010d\n/Root 2 0 R\n/Info 3 0 R\n>>\nstartxref\n%020d\n%%%%EOF\n",
				m_pPDF.objectNumber, nLength);

		// store for saving
		m_pPDF.footerBytes = fmt.toString().getBytes();
		// Counted here so that the size logged by closeDocument includes the trailer.
		m_pPDF.fileSize += m_pPDF.footerBytes.length;

		fmt.close();

		int len = m_pPDF.headerBytes.length;
		len = m_pPDF.footerBytes.length;
		if(0 != m_pPDF.headerBytes.length && 0 != m_pPDF.footerBytes.length) {
			len = m_pPDF.fileSize;
		}
		logger.addLog(logTag, "Method : End", 3);
		return 0;
	}
}
