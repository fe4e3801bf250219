/*
 * Exposes printer connection, page layout, drawing and command queuing as one flat API, where
 * nearly every call returns an int status. Connection methods pass printer and device strings to a
 * PrinterAdapter, and later calls turn the device number into either a PrinterProtocol, which
 * queues named commands with positional arguments, or a PrinterRaster, whose canvas the DRAW_
 * methods paint on. Line width, fill mode and font are set through static setters on ShapeRenderer
 * and TextRenderer, so those settings are not tied to one device. A page is opened with a
 * PageStart call, filled with drawing or command calls, and finished with CON_PageEnd.
 * Driect_CPCLData runs that same sequence from a line-based script.
 */
package rego.printlib.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import rego.printlib.raster.PrinterRaster;
import rego.printlib.raster.ShapeRenderer;
import rego.printlib.raster.TableRenderer;
import rego.printlib.raster.TextRenderer;
import rego.printlib.printdeviceorganizer.protocol.PrinterAdapter;
import rego.printlib.printdeviceorganizer.protocol.PrinterProtocol;
import rego.printlib.printdeviceorganizer.interacion.WirelessScanner;

public class regoPrinter {

	/**
	 * Returned by CON_GetSupportPageMode as this very array, not as a copy.
	 */
	private static final String[] mSupportPageMode = { "NONE", "RG-DT1","RG-DT2" };

	/**
	 * Scratch argument array for addTextCommand. Most builders assign a fresh array before
	 * queuing, but ASCII2_CtrlLabelPage sends whatever the last builder on this instance left
	 * here.
	 */
	Integer[] m_dataPara = null;
	/**
	 * Static, so it is shared by every instance. CON_ConnectDevices sets it to true after a
	 * positive connect status, and nothing in this class sets it back to false.
	 */
	public static boolean verify=false;
	/**
	 * Holds the printer string from the most recent CON_ConnectDevices call.
	 */
	private String printname;
	/**
	 * Shared argument list for addDataCommand. Each builder clears it and refills it in the order
	 * the command expects, so its contents only hold until the next builder runs.
	 */
	ArrayList param = new ArrayList<>();

	private PrinterAdapter mPrinterAdapter = new PrinterAdapter();

	/**
	 * The context goes into a static field of PrinterAdapter, so each new instance replaces the
	 * context used by every adapter.
	 */
	public regoPrinter(Context Context) {
		PrinterAdapter.context = Context;
	}



	/**
	 * Hands back the adapter's static list directly, so changes made by the caller are seen by all
	 * users.
	 */
	public ArrayList CON_GetSupportPrinters() {
		return PrinterAdapter.supportedPrinters;
	}

	/**
	 * A connect status above zero counts as success. Zero or a negative value leaves verify
	 * unchanged and is returned as-is.
	 */
	public int CON_ConnectDevices(String printerInfo, String deviceInfo,
			int modeIndex) {
		printname=printerInfo;
		int connectStatus = mPrinterAdapter.connectDevice(printerInfo,
				deviceInfo);
		if (connectStatus>0) {
			verify=true;
		}
		return connectStatus;
	}

	public int CON_ConnectDevices2(String printerInfo, String deviceAddress,
			String devicePort, int modeIndex) {
		// The address and port are joined with a semicolon so that connectDevice receives one
		// string. Unlike CON_ConnectDevices, this method does not touch verify or printname.
		String deviceInfo = deviceAddress + ";" + devicePort;
		int connectStatus = mPrinterAdapter.connectDevice(printerInfo,
				deviceInfo);
		return connectStatus;
	}

	public int CON_CloseDevices(int device) {
		return mPrinterAdapter.closeDevice(device);
	}

	public String[] CON_GetSupportPageMode() {
		return mSupportPageMode;
	}

	public ArrayList CON_GetWirelessDevices(int deviceType) {
		// Only device type 0 triggers a wireless scan. Any other type returns null rather than an
		// empty list.
		return deviceType == 0 ? WirelessScanner.getDevices() : null;
	}

	/**
	 * Opens a raster page with offset 0 and quantity 1. Returns 0 when the device has no protocol,
	 * which Driect_CPCLData treats as failure.
	 */
	public int CON_PageStart(int device, boolean isDrawFillMode, int pageWidth,
			int pageHeight) {
		int pageStatus = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			pageStatus = protocol.startLabel(isDrawFillMode, pageWidth,
					pageHeight, 0, 1);
		}

		return pageStatus;
	}

	/**
	 * The integer cache mode is mapped to a PageFlag before the page is printed. Returns 0 when no
	 * protocol is bound.
	 */
	public int CON_PageEnd(int device, int mCacheMode) {
		int pageStatus = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			pageStatus = protocol
					.printLabel(PageFlag.fromValue(mCacheMode));
		}

		return pageStatus;

	}

	/**
	 * Passes no page data; it only returns protocol.getPrintStatus(), or 0 when no protocol is
	 * bound.
	 */
	public int CON_PageSend(int device) {
		int pageStatus = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			pageStatus = protocol.getPrintStatus();
		}
		return pageStatus;
	}

	public int CON_SetPrintDirection(int device, int direction) {
		int setStatus = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		// m_dataPara is replaced even when the protocol lookup fails, so ASCII2_CtrlLabelPage
		// still sees this one-element array afterward.
		m_dataPara = new Integer[1];
		m_dataPara[0] = direction;
		if (protocol != null) {
			setStatus = protocol.addTextCommand("direction", m_dataPara, null,
					null);
		}
		return setStatus;
	}

	/**
	 * Forwards the status type, mask, expected value and timeout unchanged to queryIdStatus.
	 * Returns 0 without a protocol.
	 */
	public int CON_QueryPrintStatus(int device, int statusType, int statusMask,
			int expectValue, int timeOut) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.queryIdStatus(statusType, statusMask,
					expectValue, timeOut);
		}

		return status;
	}

	/**
	 * This overload runs a handshake instead of an id query; bWaitPrint and timeOut are passed in
	 * swapped order to match performHandshake.
	 */
	public int CON_QueryPrintStatus(int device, int timeOut, boolean bWaitPrint) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {

			status = protocol.performHandshake(bWaitPrint, timeOut);
		}

		return status;
	}

	public int CON_SetSpeed(int device, int Speed) {
		int setStatus = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		m_dataPara = new Integer[1];
		m_dataPara[0] = Speed;
		if (protocol != null) {
			setStatus = protocol
					.addTextCommand("speed", m_dataPara, null, null);
		}

		return setStatus;
	}

	public int CON_SetDensity(int device, int density) {
		int setStatus = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		m_dataPara = new Integer[1];
		m_dataPara[0] = density;
		if (protocol != null) {
			setStatus = protocol.addTextCommand("density", m_dataPara, null,
					null);
		}

		return setStatus;
	}

	public int CON_SetBuzzer(int device, boolean value) {
		int setStatus = 0;
		// The third byte is the only part that varies: 0 by default and 1 when value is true. The
		// bytes are written directly rather than queued as a named command.
		byte[] byCmd = { 0x1b, 0x29, 0x00 };

		if (value) {
			byCmd[2] = 1;
		}
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			setStatus = protocol.writeBytes(byCmd, 0, byCmd.length);
		}

		return setStatus;
	}

	public int CON_QueryStatus(int device) {
		// Defaults to 4 rather than 0 when no protocol is bound, so callers must not read 0 as "no
		// device" here.
		int status = 4;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		if (protocol != null) {
			status = protocol.checkStatus();
		}

		return status;
	}

	/**
	 * Uses the same default of 4 as CON_QueryStatus when no protocol exists. Otherwise it returns
	 * whatever readParameter gives for dataType.
	 */
	public int CON_QueryStatus2(int device, int dataType) {
		int status = 4;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.readParameter(dataType);
		}

		return status;
	}

	/**
	 * Returns -1 when there is no protocol or when fewer than sendData.length bytes were written.
	 * Otherwise it returns the read length, and readWithTimeout fills recvData in place.
	 */
	public int CON_QueryStatusTest(int device, byte[] sendData, byte[] recvData,
			long timeOut) {
		int length = -1;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {

			int sendStatus = protocol.writeBytes(sendData, 0,
					sendData.length);
			if (sendStatus == sendData.length) {
				length = protocol.readWithTimeout(recvData, timeOut);
				if (length > 0) {
					byte temp[] = new byte[length];
					for (int j = 0; j < length; j++) {
						temp[j] = recvData[j];
					}
				}
			}
		}
		return length;
	}

	public String CON_QueryVersion() {
		// A fixed string, independent of any connected device.
		return "3.01.02";
	}

	/**
	 * Static setter, so it affects every later shape on every device. It always returns 1.
	 */
	public int DRAW_SetLineStyle(Paint.Style style) {
		ShapeRenderer.setLineStyle(style);

		return 1;
	}

	public int DRAW_SetLineWidth(int width) {
		ShapeRenderer.setLineWidth(width);
		return 1;
	}

	/**
	 * The font is set statically on TextRenderer and applies to all later DRAW_PrintText calls on
	 * any device.
	 */
	public int DRAW_SetFont(boolean isBold, float size, boolean isItalic,
			Typeface fontName, int kerning) {
		TextRenderer.setFont(isBold, size, isItalic, fontName, kerning);
		return 1;
	}

	/**
	 * Driect_CPCLData calls this with false after each page start, so later script shapes are
	 * drawn unfilled whatever mode the page opened with.
	 */
	public int DRAW_SetFillMode(boolean filled) {
		ShapeRenderer.setFillMode(filled);
		return 1;
	}

	/**
	 * Copies the region at raw pixel coordinates x and y from pageBitmap, rotated by rSOV degrees,
	 * then draws a blank ARGB_4444 layer and the rotated copy back at x and y. With a matrix,
	 * createBitmap returns the rotated bounding box, so a 100×40 region turned 90 degrees comes
	 * back 40×100. The region must lie inside pageBitmap, or createBitmap throws.
	 */
	public int DRAW_CreateRotalBlock(int device, int x, int y, int width,
			int height, int rSOV) {
		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if (term != null) {
			Matrix matrix = new Matrix();
			matrix.postRotate(rSOV);
			term.outputBitmap = Bitmap.createBitmap(term.pageBitmap, x, y,
					width, height, matrix, true);
			term.shadowBitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_4444);

			term.canvas.drawBitmap(term.shadowBitmap, x, y, null);
			term.canvas.drawBitmap(term.outputBitmap, x, y, null);
			return 1;
		}
		return 0;
	}

	/**
	 * Returns 1 whenever a raster exists, whatever the renderer draws. The last two arguments are
	 * passed through unchanged as ShapeRenderer's width and height.
	 */
	public int DRAW_PrintLine(int device, int x, int y, int width, int height) {
		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if (term != null) {
			ShapeRenderer.drawLine(term, x, y, width, height);
			return 1;
		}
		return 0;
	}

	public int DRAW_PrintOval(int device, int x1, int y1, int x2, int y2) {
		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if (term != null) {
			ShapeRenderer.drawOval(term, x1, y1, x2, y2);
			return 1;
		}
		return 0;
	}

	public int DRAW_PrintCircle(int device, int x, int y, int radius) {

		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if (term != null) {
			ShapeRenderer.drawCircle(term, x, y, radius);
			return 1;
		}
		return 0;
	}


	/**
	 * A null bitmap returns 0 only after the raster check, so a missing raster and a null bitmap
	 * both give 0.
	 */
	public int DRAW_PrintPicture(int device, Bitmap bmp, int x, int y,
			int width, int height) {
		boolean printpic = false;

		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if (term != null) {
			if (bmp == null) {
				return 0;
			}
			// Scales only when both width and height are non-zero. For example, a 200×100 bitmap
			// with width 100 and height 100 gets factors 0.5 and 1.0. If either is 0, the bitmap
			// is drawn at its own size.
			if (width != 0 && height != 0) {
				Matrix matrix = new Matrix();
				matrix.postScale(width / (float) bmp.getWidth(), height
						/ (float) bmp.getHeight());

				Bitmap scaled =
Bitmap.createBitmap(bmp, 0, 0,
						bmp.getWidth(), bmp.getHeight(), matrix, false);

				// Unlike DRAW_CreateRotalBlock, the position goes through toPixelX and toPixelY
				// before drawing.
				term.canvas.drawBitmap(scaled, term.toPixelX(x),
						term.toPixelY(y), new Paint());
			} else {
				term.canvas.drawBitmap(bmp, term.toPixelX(x),
						term.toPixelY(y), new Paint());
			}
			// The clip path is cleared after every picture, so a clip set earlier does not carry
			// over to later drawing.
			term.clipPath.reset();
			printpic = true;
		}

		return printpic ? 1 : 0;
	}

	public int DRAW_PrintPicture(int device, String fleName, int x, int y,
			int width, int height) {
		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if (term != null) {
			if (fleName == null) {
				return 0;
			}

			// decodeFile returns null for a missing or undecodable file, which yields 0 just like
			// a null path.
			Bitmap bmp = BitmapFactory.decodeFile(fleName);

			if (bmp == null) {
				return 0;
			}
			if (width != 0 && height != 0) {
				Matrix matrix = new Matrix();
				matrix.postScale(width / (float) bmp.getWidth(), height
						/ (float) bmp.getHeight());

				Bitmap scaled =
Bitmap.createBitmap(bmp, 0, 0,
						bmp.getWidth(), bmp.getHeight(), matrix, false);

				term.canvas.drawBitmap(scaled, term.toPixelX(x),
						term.toPixelY(y), new Paint());
			} else {
				term.canvas.drawBitmap(bmp, term.toPixelX(x),
						term.toPixelY(y), new Paint());
			}
			term.clipPath.reset();

			return 1;
		}
		return 0;
	}

	public int DRAW_PrintPicture(int device, InputStream is, int x, int y,
			int width, int height) {
		boolean printPic = false;

		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if (term != null) {

			if (is == null) {
				return 0;
			}
			// The stream is read to decode the image and then left open; this method does not
			// close it.
			Bitmap bmp = BitmapFactory.decodeStream(is);
			if (bmp == null) {
				return 0;
			}
			if (width != 0 && height != 0) {
				Matrix matrix = new Matrix();
				matrix.postScale(width / (float) bmp.getWidth(), height
						/ (float) bmp.getHeight());

				Bitmap scaled =
Bitmap.createBitmap(bmp, 0, 0,
						bmp.getWidth(), bmp.getHeight(), matrix, false);

				term.canvas.drawBitmap(scaled, term.toPixelX(x),
						term.toPixelY(y), new Paint());
			} else {
				term.canvas.drawBitmap(bmp, term.toPixelX(x),
						term.toPixelY(y), new Paint());
			}
			term.clipPath.reset();
			printPic = true;
		}

		return printPic ? 1 : 0;
	}

	public int DRAW_PrintPDF(int device, String PDFFilePath, RectF rect,
			int pageNo, int width, int height) {
		PrinterRaster term = mPrinterAdapter.getRaster(device);
		// Returns 0 without a raster. Otherwise it returns loadDocumentPage's status for the given
		// page, rectangle and size.
		return term != null ? term.loadDocumentPage(PDFFilePath, rect, pageNo, width,
				height) : 0;
	}

	public int DRAW_Print1D2DBarcode(int device, int nBarcodeType, int x, int y,
			int width, int height, String pString) {
		// Delegates with a rotation angle of 0.
		return DRAW_Print1D2DBarcode(device, nBarcodeType, x, y, width, height,
				pString, 0);
	}

	public int DRAW_Print1D2DBarcode(int device, int nBarcodeType, int x, int y,
			int width, int height, String pString, int nRotationalAngle) {
		PrinterRaster term = mPrinterAdapter.getRaster(device);

		if (term != null) {
			// The integer type is mapped through BarcodeType.fromCode, and TableRenderer draws the
			// barcode straight onto the raster.
			BarcodeType codeType = BarcodeType.fromCode(nBarcodeType);
			boolean statue = TableRenderer.drawBarcode(term, codeType, pString,
					x, y, width, height, nRotationalAngle);
			return statue ? 1 : 0;
		}
		return 0;

	}


	public int DRAW_PrintText(int device, int x, int y, String cText,
			int textWidth) {
		int drawText = 0;

		PrinterRaster term = mPrinterAdapter.getRaster(device);

		if (term != null) {
			// Returns 1 once a raster exists; TextRenderer's outcome does not affect the status.
			TextRenderer.drawText(term, x, y, cText, textWidth);
			drawText = 1;
		}

		return drawText;
	}

	public int DRAW_PrintRectangle(int device, int x, int y, int width,
			int height) {
		int drawRect = 0;
		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if (term != null) {
			ShapeRenderer.drawRectangle(term, x, y, width, height);
			drawRect = 1;
		}
		return drawRect;
	}


	/**
	 * Works only through TableRenderer's static state; device is never resolved to a raster here.
	 * Note that height and intercell are passed after the column and alignment arrays.
	 */
	public int DRAW_Table(int device, int x, int y, int height, int intercell,
			int maxRow, int maxColumn, int[] arColumn, int[] arAlign, int flags) {
		boolean isProductTable = TableRenderer.drawTable(x, y, maxRow,
				maxColumn, arColumn, arAlign, height, intercell, flags);
		return isProductTable ? 1 : 0;
	}

	public int DRAW_TableRow(int device, boolean[] arrayIsBold,
			String[] ponitRow, int[] arColumn, int[] arAlign, int[] arValign) {
		PrinterRaster term = mPrinterAdapter.getRaster(device);
		int tableRow = 0;
		if (term != null) {
			// Each alignment code is converted on its own through fromValue. The two arrays may
			// differ in length, and a null array throws before anything is drawn.
			CellAlign[] arCA = new CellAlign[arAlign.length];
			for (int i = 0; i < arAlign.length; i++) {
				arCA[i] = CellAlign.fromValue(arAlign[i]);
			}
			CellVAlign[] arCV = new CellVAlign[arValign.length];
			for (int i = 0; i < arValign.length; i++) {
				arCV[i] = CellVAlign.fromValue(arValign[i]);
			}

			boolean ifShowTable = TableRenderer.drawTableRow(term,
					arrayIsBold, ponitRow, arColumn, arCA, arCV);

			if (ifShowTable) {
				tableRow = 1;
			}
		}
		return tableRow;
	}

	/**
	 * The threshold is applied only when both a raster and a protocol exist. The protocol is then
	 * marked resetPending, and nothing is returned either way.
	 */
	public void DRAW_SetPhotoThreshold(int device, int threshold) {
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if ((term != null) && (protocol != null)) {
			term.setThreshold(threshold);
			protocol.resetPending = true;
		}

	}

	public int DRAW_SetRotate(int device, int angle) {
		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if (term != null) {
			// The angle is mapped through PrintSettings.fromAngle before it reaches the raster.
			term.setRotation(PrintSettings.fromAngle(angle));
			return 1;
		}

		return 0;
	}

	public int DRAW_SetPostion(int device, int x, int y) {
		PrinterRaster term = mPrinterAdapter.getRaster(device);
		if (term != null) {
			// Sets a drawing offset on the raster, not a printer-side position command.
			term.setOffset(x, y);
			return 1;
		}

		return 0;
	}

	public int LASCII_CtrlAlignType(int device, int alignType) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			String strType = "LEFT";
			// Codes 0, 1 and 2 map to LEFT, CENTER and RIGHT. Every other value, negatives
			// included, falls back to LEFT.
			switch (alignType) {
			case 0:
				strType = "LEFT";
				break;
			case 1:
				strType = "CENTER";
				break;
			case 2:
				strType = "RIGHT";
				break;
			default:
				strType = "LEFT";
				break;
			}
			param.add(strType);
			status = protocol.addDataCommand("l_align", param, null);
		}

		return status;
	}

	public int LASCII_UnderLine(int device, int underLineWidth) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(underLineWidth + "");
			// Queues l_rowspace with the width as text, which is the same command CPCL_UnderLine
			// uses.
			status = protocol.addDataCommand("l_rowspace", param, null);
		}
		return status;
	}

	public int LASCII_InverseText(int device, int nInverseMode) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(nInverseMode + "");
			status = protocol.addDataCommand("l_opposite", param, null);
		}

		return status;
	}

	public int LASCII_SetBold(int device, int width) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(width + "");
			status = protocol.addDataCommand("l_bold", param, null);
		}

		return status;
	}

	public int LASCII_RowSpace(int device, int rowspace) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(rowspace + "");
			// Queues l_chchar_spac, the same command CPCL_FontSpace uses, with the value as text.
			status = protocol.addDataCommand("l_chchar_spac", param, null);
		}
		return status;
	}

	public int LASCII_PreFeed(int device, int prefeed) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(prefeed + "");
			status = protocol.addDataCommand("l_prefeed", param, null);
		}
		return status;
	}

	public int LASCII_PostFeed(int device, int postfeed) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(postfeed + "");
			status = protocol.addDataCommand("l_postfeed", param, null);
		}

		return status;
	}

	public int LCON_PageStart(int device, boolean isText, int width,
			int height, int offset, int qty) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			// isText is not forwarded. The page always starts with fill mode false, together with
			// the given offset and quantity.
			status = protocol.startLabel(false, width, height, offset, qty);
		}

		return status;
	}

	 public int EPL_PrintString(int device, int x, int y, int horizontal,
	     int vertical, int rotation, boolean Reverse, int font,
			String string, String encoding) {

		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol == null) {
			return status;
		}
		// The list order is x, y, rotation, font, horizontal, vertical, "R" or "N", then the text.
		// This differs from the parameter order, so keep it when editing.
		param.clear();
		param.add(x + "");
		param.add(y + "");
		param.add(rotation + "");
		param.add(font + "");
		param.add(horizontal + "");
		param.add(vertical + "");
		param.add(Reverse ? "R" : "N");
		param.add(string);
		status = protocol.addDataCommand("text", param, encoding);

		return status;
	}

	public int EPL_PrintLine(int device, int xline, int yline,
	     int x, int y) {
		int iPrintLine = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol == null) {
			return iPrintLine;
		}
		param.clear();
		param.add(xline + "");
		param.add(yline + "");
		param.add(x + "");
		param.add(y + "");
		iPrintLine = protocol.addDataCommand("draw_line", param, null);

		return iPrintLine;
	}

	public int EPL_Print1DBarcode(int device, int nBarcodeType, int x, int y,
			int horizontal, int vertical, int height, int readable,
			boolean orientation, String string, String encoding) {

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		String strEplCode = "";
		if (protocol != null) {

			// The barcode type is translated into an EPL code string, and anything unmatched falls
			// back to "1". This lookup runs only when a protocol exists, and the null check below
			// then returns 0.
			switch (BarcodeType.fromCode(nBarcodeType)) {
				case BT_UPCA:
					strEplCode = "UA0";
					break;
				case BT_UPCE:
					strEplCode = "UE0";
					break;
				case BT_EAN13:
					strEplCode = "E30";
					break;
				case BT_EAN8:
					strEplCode = "E80";
					break;
				case BT_CODE39:
					strEplCode = "3";
					break;
				case BT_CODEITF:
					strEplCode = "1";
					break;
				case BT_CODABAR:
					strEplCode = "K";
					break;
				case BT_CODE93:
					strEplCode = "9";
					break;
				case BT_CODE128:
					strEplCode = "1";
					break;
				default:
					strEplCode = "1";
					break;
			}
		}
		
			if (protocol == null)
				return 0;
			// After the position come readable, the code, then vertical before horizontal, the
			// height, "B" or "N" for orientation, and the content.
			param.clear();
			param.add(x + "");
			param.add(y + "");
			param.add(readable + "");
			param.add(strEplCode);
			param.add(vertical + "");
			param.add(horizontal + "");
			param.add(height + "");
			param.add(orientation ? "B" : "N");
			param.add(string);
		
		int result = protocol.addDataCommand("barcode_1dprint", param, encoding);

		return result;
	}
	 public int EPL_Print2DBarcode(int device, int nBarcodeType, int x, int y,
	            int unitWidth, int ECClevel, int orientation, String string, String encoding) {
	        String strBarcode;
	        String strECC;

	        // The switch picks both the command name and the ECC letter. Types other than PDF417
	        // and DATAMATIC fall back to the QR pair.
	        switch (BarcodeType.fromCode(nBarcodeType)) {
	        case BT_PDF417:
	            strBarcode = "barcode_2dPDF417";
	            strECC = "y";
	            break;
	        case BT_QRcode:
	            strBarcode = "barcode_2dQRCODE";
	            strECC = "s";
	            break;
	        case BT_DATAMATIC:
	            strBarcode = "barcode_2dMATRIX";
	            strECC = "h";
	            break;
	        default:
	            strBarcode = "barcode_2dQRCODE";
	            strECC = "s";
	            break;
	        }

	        PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

	        if (protocol == null) {
	            return 0;
	        }
	        param.clear();
	        param.add(x + "");
	        param.add(y + "");
	        // The ECC letter and the orientation are joined into one entry; for example, QR with
	        // orientation 2 gives "s2".
	        param.add(strECC + orientation);
	        param.add(string);
	        int iresult = protocol.addDataCommand(strBarcode, param, encoding);

	        return iresult;
	    }

	public int EPL_SetPrintDirection(int device, int direction) {
		int iPrintDirection = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		m_dataPara = new Integer[1];
		m_dataPara[0] = direction;
		if (protocol != null) {
			iPrintDirection = protocol.addTextCommand("direction", m_dataPara,
					null, null);
		}
		return iPrintDirection;
	}

	public int CPCL_UnderLine(int device, int space) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(space + "");
			status = protocol.addDataCommand("l_rowspace", param, null);
		}

		return status;
	}

	public int CPCL_AlignType(int device, int alignType) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			String strType = "LEFT";
			// Uses the same 0/1/2 mapping as LASCII_CtrlAlignType, with every other value falling
			// back to LEFT.
			switch (alignType) {
			case 0:
				strType = "LEFT";
				break;
			case 1:
				strType = "CENTER";
				break;
			case 2:
				strType = "RIGHT";
				break;
			default:
				strType = "LEFT";
				break;
			}
			param.add(strType);
			status = protocol.addDataCommand("l_align", param, null);
		}

		return status;
	}

	public int CPCL_InverseText(int device, boolean isInverse) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			// The boolean is sent as the text "1" or "0".
			param.add(isInverse ? "1" : "0");
			status = protocol.addDataCommand("l_opposite", param, null);
		}

		return status;
	}

	public int CPCL_FontSpace(int device, int space) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(space + "");
			status = protocol.addDataCommand("l_chchar_spac", param, null);
		}
		return status;
	}

	public int CPCL_PreFeed(int device, int feedSize) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(feedSize + "");
			status = protocol.addDataCommand("l_prefeed", param, null);
		}
		return status;
	}

	public int CPCL_PostFeed(int device, int feedSize) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(feedSize + "");
			status = protocol.addDataCommand("l_postfeed", param, null);
		}
		return status;
	}

	public int CPCL_PageStart(int device, int width, int height, int offset,
			int qty) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			// Like LCON_PageStart, this opens the page with fill mode false.
			status = protocol.startLabel(false, width, height, offset, qty);
		}
		return status;
	}

	public int CPCL_SetBold(int device, boolean isBold) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(isBold ? "1" : "0");
			status = protocol.addDataCommand("l_bold", param, null);
		}
		return status;
	}

	public int CPCL_PrintString(int device, int x, int y, int xScale,
			int yScale, int fontType, int font, String string,
			String encoding) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol == null) {
			return status;
		}
		param.clear();
		// A fontType of 0 is sent as an empty string instead of "0".
		param.add(fontType == 0 ? "" : fontType + "");
		param.add(font + "");
		// The scales are packed into one number with xScale in the high nibble. For example,
		// xScale 2 and yScale 3 give 35. Each scale must stay within 0 to 15 to keep the two parts
		// separate.
		param.add(((xScale << 4) + yScale) + "");
		param.add(x + "");
		param.add(y + "");
		param.add(string);
		status = protocol.addDataCommand("l_text", param, encoding);
		return status;
	}

	public int CPCL_PrintLine(int device, int line, int x, int y, int w, int h) {
		int iPrintLine = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol == null) {
			return iPrintLine;
		}
		param.clear();
		param.add(line + "");
		param.add(x + "");
		param.add(y + "");
		param.add(w + "");
		param.add(h + "");
		// The entries are line, x, y, w and h, in parameter order.
		iPrintLine = protocol.addDataCommand("l_draw_line", param, null);
		return iPrintLine;
	}

	public int CPCL_PrintRectangle(int device, int line, int top, int left,
			int right, int bottom) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();
			param.add(line + "");
			param.add(top + "");
			param.add(left + "");
			param.add(right + "");
			param.add(bottom + "");
			// The four edges are queued in parameter order: top, left, right, bottom.
			status = protocol.addDataCommand("l_draw_rectang", param, null);
		}
		return status;
	}

	public int CPCL_Print1DBarcode(int device, int nBarcodeType, int x, int y,
			int wide, int unit, int height, int orientation,
			String string, String encoding) {
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		String strCPCLBarcodeType = null;
		if (protocol != null) {

			// CODEITF, CODE128 and any unmatched type all map to "128" here.
			switch (BarcodeType.fromCode(nBarcodeType)) {
			case BT_UPCA:
				strCPCLBarcodeType = "UPCA";
				break;
			case BT_UPCE:
				strCPCLBarcodeType = "UPCE";
				break;
			case BT_EAN13:
				strCPCLBarcodeType = "EAN13";
				break;
			case BT_EAN8:
				strCPCLBarcodeType = "EAN8";
				break;
			case BT_CODE39:
				strCPCLBarcodeType = "39";
				break;
			case BT_CODEITF:
				strCPCLBarcodeType = "128";
				break;
			case BT_CODABAR:
				strCPCLBarcodeType = "CODABAR";
				break;
			case BT_CODE93:
				strCPCLBarcodeType = "93";
				break;
			case BT_CODE128:
				strCPCLBarcodeType = "128";
				break;
			default:
				strCPCLBarcodeType = "128";
				break;
			}
		}
		
			if (protocol == null)
				return 0;
			param.clear();
			// A zero orientation sends an empty first entry; any other value sends "V".
			param.add(orientation == 0 ? "" : "V");
			param.add(strCPCLBarcodeType);
			param.add(wide + "");
			param.add(unit + "");
			param.add(height + "");
			param.add(x + "");
			param.add(y + "");
			param.add(string);
			int result = protocol.addDataCommand("l_barcode_1dprint", param,
					encoding);
	

		return result;
	}

	public int CPCL_Print2DBarcode(int device, int nBarCodeType, int x, int y,
			int itemSize, int ECClevel, int extra,
			String barcodeStr, String encoding) {
		String codeType = null;

		// Types other than PDF417 and DATAMATIC are queued as QR.
		switch (BarcodeType.fromCode(nBarCodeType)) {
		case BT_PDF417:
			codeType = "l_barcode_2dPDF417";
			break;
		case BT_QRcode:
			codeType = "l_barcode_2dQRCODE";
			break;
		case BT_DATAMATIC:
			codeType = "l_barcode_2dMATRIX";
			break;
		default:
			codeType = "l_barcode_2dQRCODE";
			break;
		}

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		if (protocol == null) {
			return 0;
		}
		param.clear();
		// The first entry is always an empty string, followed by x, y, itemSize, extra and the
		// content.
		param.add("");
		param.add(x + "");
		param.add(y + "");
		param.add(itemSize + "");
		param.add(extra + "");
		param.add(barcodeStr);
		int iresult = protocol.addDataCommand(codeType, param, encoding);

		return iresult;
	}



	public int TSPL_PrintString(int device, int x, int y, int xMultification, int yMultification, int rotation,
			boolean reverse, int font, String string, String encoding) {
		int iStatus = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol == null) {
			return iStatus;
		}
		param.clear();
		param.add(x + "");
		param.add(y + "");
		param.add(rotation + "");
		String fontName = "K";
		// Fonts up to 8 are sent as their number. Font 9 and font 10 are sent as the two named
		// font files, and any higher number becomes "K", so font 11 gives "K".
		if (font > 8) {
			switch (font) {
			case 9:
				fontName = "TST24.BF2";
				break;
			case 10:
				fontName = "TSS24.BF2";
				break;
			default:
				fontName = "K";
				break;
			}
			param.add(fontName);
		} else {
			param.add(font + "");
		}
		param.add(xMultification + "");
		param.add(yMultification + "");

		param.add(reverse ? "R" : "N");
		param.add(string);
		iStatus = protocol.addDataCommand("text", param, encoding);
		return iStatus;
	}


	public int TSPL_PrintLine(int device, int xline, int yline, int x, int y) {

		int iPrintLine = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol == null) {
			return iPrintLine;
		}
		param.clear();
		param.add(xline + "");
		param.add(yline + "");
		param.add(x + "");
		param.add(y + "");
		iPrintLine = protocol.addDataCommand("draw_line", param, null);

		return iPrintLine;
	}

	public int TSPL_PrintRectangle(int device, int line, int top, int left,
			int right, int bottom) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			param.clear();

			param.add(line + "");
			param.add(top + "");
			param.add(left + "");
			param.add(right + "");
			param.add(bottom + "");
			status = protocol.addDataCommand("draw_rectang", param, null);
		}
		return status;
	}

	public int TSPL_Print1DBarcode(int device, int nBarCodeType, int x, int y,
			int ratioNumber, int width, int height, int nOrintation,
			int readable, String string, String encoding) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		String codeType = null;
		if (protocol != null) {

			// CODEITF maps to "ITF14" and CODABAR to "CODA" here, which differs from the EPL and
			// CPCL tables.
			switch (BarcodeType.fromCode(nBarCodeType)) {
			case BT_UPCA:
				codeType = "UPCA";
				break;
			case BT_UPCE:
				codeType = "UPCE";
				break;
			case BT_EAN13:
				codeType = "EAN13";
				break;
			case BT_EAN8:
				codeType = "EAN8";
				break;
			case BT_CODE39:
				codeType = "39";
				break;
			case BT_CODEITF:
				codeType = "ITF14";
				break;
			case BT_CODABAR:
				codeType = "CODA";
				break;
			case BT_CODE93:
				codeType = "93";
				break;
			case BT_CODE128:
				codeType = "128";
				break;
			default:
				codeType = "128";
				break;
			}
		}
		
			if (protocol == null)
				return status;
			param.clear();
			param.add(x + "");
			param.add(y + "");


			// After the position come the type, height, readable, orientation, width (the narrow
			// module size), the ratio and the content. Keep this order, because it differs from
			// the parameter order.
			param.add(codeType);
			param.add(height + "");
			param.add(readable + "");
			param.add(nOrintation + "");

			param.add(width + "");

			param.add(ratioNumber + "");

			param.add(string);

		
		status = protocol.addDataCommand("barcode_1dprint", param, encoding);

		return status;
	}


	public int TSPL_Print2DBarcode(int device, int nbarcodeType, int x, int y,
			int nunit_width, String string, String encoding) {
		int statue = 0;

		String codeType = null;

		// Types other than PDF417 and DATAMATIC fall back to the QR command.
		switch (BarcodeType.fromCode(nbarcodeType)) {
		case BT_PDF417:
			codeType = "barcode_2dPDF417";
			break;
		case BT_QRcode:
			codeType = "barcode_2dQRCODE";
			break;
		case BT_DATAMATIC:
			codeType = "barcode_2dMATRIX";
			break;
		default:
			codeType = "barcode_2dQRCODE";
			break;
		}

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol == null) {
			return statue;
		}
		param.clear();

			param.add(x + "");
			param.add(y + "");
			param.add(nunit_width + "");

			param.add(string);
		
		statue = protocol.addDataCommand(codeType, param, encoding);

		return statue;
	}

	public int ASCII_PrintString(int device, int x, int y, int fontWidth,
			int h, int fontType, String string, String encoding) {
		int status = 0;
		int n = 0;
		m_dataPara = new Integer[9];

		// Nine values are sent: h, x, y, fontWidth and fontType, then h, y, x and fontType again.
		// The second group has x and y in swapped order.
		m_dataPara[n++] = h;
		m_dataPara[n++] = x;
		m_dataPara[n++] = y;
		m_dataPara[n++] = fontWidth;
		m_dataPara[n++] = fontType;

		m_dataPara[n++] = h;
		m_dataPara[n++] = y;
		m_dataPara[n++] = x;
		m_dataPara[n++] = fontType;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.addTextCommand("text", m_dataPara, string,
					encoding);
		}
		return status;
	}


	public int ASCII_PrintString(int device, int x, int y, int sx, int sy,
			String string, String encoding) {
		int status = 0;
		int n = 0;
		// This overload sends only x, y, sx and sy with the text.
		m_dataPara = new Integer[4];

		m_dataPara[n++] = x;
		m_dataPara[n++] = y;
		m_dataPara[n++] = sx;
		m_dataPara[n++] = sy;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.addTextCommand("text", m_dataPara, string,
					encoding);
		}

		return status;
	}

	public int ASCII_PrintString(int device, String string, String encoding) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			// A null command name with no arguments queues the text alone.
			status = protocol.addTextCommand(null, null, string, encoding);
		}

		return status;

	}

	public int ASCII_PrintBuffer(int device, byte[] buff, int oldLen) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			// Writes straight to the device, skipping the command queue. oldLen must not exceed
			// buff.length.
			status = protocol.writeBytes(buff, 0, oldLen);
		}

		return status;
	}

	public int ASCII_PrintFlashPic(int device, int picIndex) {
		// Uses a local array, so m_dataPara keeps whatever the previous builder left.
		Integer[] dataPara = { picIndex };
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.addTextCommand("printflsbitmap", dataPara, null,
					null);
		}

		return status;
	}

	public int ASCII_CtrlReset(int device) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.addTextCommand("init_printer", null, null, null);
		}

		return status;

	}

	public int ASCII_CtrlBlackMark(int device) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.addTextCommand("blackmark", null, null, null);
		}

		return status;
	}

	public int ASCII_CtrlCutPaper(int device, int mode, int feed) {
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		m_dataPara = new Integer[2];
		m_dataPara[0] = mode;
		m_dataPara[1] = feed;
		int status = 0;
		if (protocol != null) {
			status = protocol.addTextCommand("cutpaper", m_dataPara, null, null);
		}
		return status;
	}

	public int ASCII_CtrlFeedLines(int device, int actual_lines) {
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		m_dataPara = new Integer[1];
		m_dataPara[0] = actual_lines;

		int status = 0;
		if (protocol != null) {
			status = protocol
					.addTextCommand("feedlines", m_dataPara, null, null);
		}
		return status;
	}

	public int ASCII_CtrlOppositeColor(int device, boolean backcolor) {

		m_dataPara = new Integer[1];
		m_dataPara[0] = backcolor ? 1 : 0;
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.addTextCommand("opposite", m_dataPara, null, null);
		}
		return status;

	}

	public int ASCII_CtrlSetFont(int device, int fontType, int widthScale,
			int heightScale) {
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		m_dataPara = new Integer[2];
		m_dataPara[0] = fontType;
		// width scale in the high nibble, height scale in the low nibble
		m_dataPara[1] = (widthScale << 4) + heightScale;
		int status = 0;
		if (protocol != null) {
			status = protocol.addTextCommand("font", m_dataPara, null, null);
		}
		return status;
	}

	public int ASCII_CtrlSetLineSpace(int device, int gap) {
		m_dataPara = new Integer[1];
		m_dataPara[0] = gap;
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		if (protocol != null) {
			status = protocol
					.addTextCommand("linespace", m_dataPara, null, null);
		}
		return status;
	}

	public int ASCII_CtrlCashDraw(int device, int onTime, int offTime) {

		m_dataPara = new Integer[3];
		// The pin defaults to 0 in this overload.
		m_dataPara[0] = 0;
		m_dataPara[1] = onTime;
		m_dataPara[2] = offTime;
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol
					.addTextCommand("cashdraw", m_dataPara, null, null);
		}

		return status;

	}

	public int ASCII_CtrlCashDraw(int device, int pin, int onTime, int offTime) {

		m_dataPara = new Integer[3];
		m_dataPara[0] = pin;
		m_dataPara[1] = onTime;
		m_dataPara[2] = offTime;
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol
					.addTextCommand("cashdraw", m_dataPara, null, null);
		}

		return status;

	}

	public int ASCII_CtrlCashDraw(int device) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			m_dataPara = new Integer[3];
			m_dataPara[0] = 0;
			// Fixed on and off times of 70 are used for pin 0.
			m_dataPara[1] = 70;
			m_dataPara[2] = 70;
			status = protocol
					.addTextCommand("cashdraw", m_dataPara, null, null);
		}

		return status;

	}

	public int ASCII_CtrlPrintPosition(int device, int left, int width) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			m_dataPara = new Integer[2];
			// Each value is split into a low byte and a high byte. For example, left 300 gives 44
			// and 1. Values must lie between 0 and 65535 for this split to hold.
			m_dataPara[0] = left % 256;
			m_dataPara[1] = left / 256;
			// The left-margin status is discarded, so the returned value reflects only the
			// printwidth command.
			protocol.addTextCommand("leftmargin", m_dataPara, null, null);
			m_dataPara[0] = width % 256;
			m_dataPara[1] = width / 256;
			status = protocol.addTextCommand("printwidth", m_dataPara, null,
					null);
		}

		return status;
	}

	public int ASCII_CtrlPrintCRLF(int device, int number) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			// A number of 0 or less queues nothing and returns 0. Otherwise the result is the
			// status of the last crlf.
			for (int i = 0; i < number; i++) {
				status = protocol.addTextCommand("crlf", null, null, null);
			}

		}

		return status;
	}

	public int ASCII_PrintLine(int device, ArrayList PrintBuffer) {

		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {

			// A five-entry list is read as numeric strings. The first is passed as-is, and the
			// other four are multiplied by 8 and split into low and high bytes, so "50" becomes
			// 400, giving 144 and 1. A non-numeric entry throws NumberFormatException.
			if (PrintBuffer.size() == 5) {
				m_dataPara = new Integer[9];

				int n = 0;
				m_dataPara[n++] = Integer.parseInt((String) PrintBuffer.get(0));
				m_dataPara[n++] = ((Integer.parseInt((String) PrintBuffer.get(1))) << 3)
						% 256;
				m_dataPara[n++] = ((Integer.parseInt((String) PrintBuffer.get(1))) << 3)
						/ 256;
				m_dataPara[n++] = ((Integer.parseInt((String) PrintBuffer.get(2))) << 3)
						% 256;
				m_dataPara[n++] = ((Integer.parseInt((String) PrintBuffer.get(2))) << 3)
						/ 256;

				m_dataPara[n++] = ((Integer.parseInt((String) PrintBuffer.get(3))) << 3)
						% 256;
				m_dataPara[n++] = ((Integer.parseInt((String) PrintBuffer.get(3))) << 3)
						/ 256;
				m_dataPara[n++] = ((Integer.parseInt((String) PrintBuffer.get(4))) << 3)
						% 256;
				m_dataPara[n++] = ((Integer.parseInt((String) PrintBuffer.get(4))) << 3)
						/ 256;

				status = protocol.addTextCommand("draw_line", m_dataPara, null,
						null);
			} else {
				// Lists of any other size are queued unchanged as a data command.
				status = protocol
						.addDataCommand("draw_line", PrintBuffer, null);
			}

		}
		return status;
	}

	public int ASCII_PrintRectangle(int device, ArrayList PrintBuffer) {
		int status = 0;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			// A null is appended to the caller's own list before it is queued, so that list is
			// changed by this call.
			PrintBuffer.add(null);
			status = protocol
					.addDataCommand("draw_rectang", PrintBuffer, null);
		}

		return status;
	}


	public int ASCII_PrintString(int device, ArrayList PrintBuffer,
			String encoding) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {

			status = protocol.addDataCommand("text", PrintBuffer, encoding);
		}

		return status;

	}

	public int ASCII_SetBold(int device, boolean bold) {
		int status = 0;

		m_dataPara = new Integer[1];

		// The boolean is sent as 1 or 0 under the dupprint command.
		int boldfont = bold ? 1 : 0;

		m_dataPara[0] = boldfont;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.addTextCommand("dupprint", m_dataPara, null, null);
		}
		return status;
	}

	public int ASCII2_PageStart(int device, int PageWidth, int PageHeight,
			int Vgap, int offset) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.addLabelStartPage(PageWidth, PageHeight, Vgap, offset);
		}

		return status;

	}

	public int ASCII2_CtrlLabelPage(int device) {
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		int status = 0;
		if (protocol != null) {
			// Sends m_dataPara as the last builder on this instance left it, or null if no builder
			// has run yet.
			status = protocol.addTextCommand("label", m_dataPara, null, null);
		}

		return status;

	}

	public int ASCII2_PrintLine(int device, int x1, int y1, int x2, int y2,
			int ul_thickness) {
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		int status = 0;
		if (protocol == null) {
			return status;
		}
		param.clear();
		// Unlike ASCII_PrintLine, the coordinates and thickness are sent as plain decimal strings
		// with no scaling.
		param.add(Integer.toString(x1));
		param.add(Integer.toString(y1));
		param.add(Integer.toString(x2));
		param.add(Integer.toString(y2));
		param.add(Integer.toString(ul_thickness));
		status = protocol.addDataCommand("draw_line", param, null);

		return status;

	}

	public int ASCII2_RelativePosition(int device, int x, int y) {
		int status = 0;

		m_dataPara = new Integer[4];

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			// x and y are each split into a low byte then a high byte, so x 300 gives 44 and 1.
			// Values must lie between 0 and 65535.
			m_dataPara[0] = (x % 256);
			m_dataPara[1] = (x / 256);
			m_dataPara[2] = (y % 256);
			m_dataPara[3] = (y / 256);
			status = protocol.addTextCommand("relativeposition", m_dataPara,
					null, null);
		}
		return status;

	}

	public int ASCII2_AbsolutePosition(int device, int x, int y) {
		int status = 0;

		m_dataPara = new Integer[4];
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			// Uses the same low/high split as ASCII2_RelativePosition, but under the
			// absoluteposition command.
			m_dataPara[0] = (x % 256);
			m_dataPara[1] = (x / 256);
			m_dataPara[2] = (y % 256);
			m_dataPara[3] = (y / 256);
			status = protocol.addTextCommand("absoluteposition", m_dataPara,
					null, null);
		}
		return status;

	}

	public int ASCII_FloatPosition(int device, int x, int y) {
		int status = 0;
		m_dataPara = new Integer[4];
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			// Coordinates are multiplied by 8 before the split. For example, x 40 becomes 320,
			// giving 64 and 1, so x must stay below 8192.
			m_dataPara[0] = ((x << 3) % 256);
			m_dataPara[1] = ((x << 3) / 256);
			m_dataPara[2] = ((y << 3) % 256);
			m_dataPara[3] = ((y << 3) / 256);
			status = protocol.addTextCommand("floatposition", m_dataPara, null,
					null);
		}
		return status;

	}

	public int ASCII_CtrlAlignType(int device, int align_type) {
		int status = 0;

		m_dataPara = new Integer[1];
		// The code is sent raw, without the LEFT/CENTER/RIGHT mapping that LASCII_CtrlAlignType
		// applies.
		m_dataPara[0] = align_type;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.addTextCommand("align", m_dataPara, null, null);
		}

		return status;

	}


	public int ASCII_Print1DBarcode(int device, int nBarcodeType, int x, int y,
			int size, int unit, String lpContent) {
		int status = 0;
		m_dataPara = new Integer[5];

		// The array is x, y, unit, then size twice. The content is queued with gb2312 encoding.
		m_dataPara[0] = x;
		m_dataPara[1] = y;
		m_dataPara[2] = unit;
		m_dataPara[3] = size;
		m_dataPara[4] = size;

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		if (protocol != null) {

			status = protocol.addTextCommand("barcode_1dprint", m_dataPara,
					lpContent, "gb2312");
		}

		return status;
	}

	public int ASCII_Print1DBarcode(int device, int unit, int p2,
			int str, int type, String lpContent) {
		int status = 0;
		String temp = lpContent;
		m_dataPara = new Integer[1];
		// code set B prefix
		if (73 == unit)
			temp = "" + "{B" + lpContent;

		// The last entry is the character count of the possibly prefixed text. For example, "ABC"
		// with unit 73 gives "{BABC" and a count of 5.
		m_dataPara = new Integer[5];

		m_dataPara[0] = type;
		m_dataPara[1] = str;
		m_dataPara[2] = p2;
		m_dataPara[3] = unit;
		m_dataPara[4] = temp.length();

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		if (protocol != null) {

			status = protocol.addTextCommand("barcode_1dprint", m_dataPara,
					temp, "gb2312");
		}

		return status;

	}

	public int ASCII_Print1DBarcode(int device, ArrayList PrintBuffer,
			String string) {
		int status = 0;
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);

		if (protocol != null) {
			status = protocol.addDataCommand("barcode_1dprint", PrintBuffer,
					string);
		}
		return status;

	}


	public int ASCII_Print2DBarcode(int device, int nBarCodeType,
			String lpContent, int h, int format, int aspect) {
		String startup_string = null;

		// PDF417 and DATAMATIC get their own commands; every other type becomes QR.
		switch (BarcodeType.fromCode(nBarCodeType)) {
		case BT_PDF417:
			startup_string = "barcode_2dPDF417";
			break;
		case BT_DATAMATIC:
			startup_string = "barcode_2dMATRIX";
			break;
		default: {
			startup_string = "barcode_2dQRCODE";
		}
		}

		Integer[] dataPara = new Integer[5];

		int status = 0;

		dataPara[0] = h;
		dataPara[1] = format;
		dataPara[2] = aspect;
		try {
			// content length in bytes, low byte first
			dataPara[3] = lpContent.getBytes("gb2312").length % 256;
			// 300 content bytes give 44 and 1. If gb2312 were unavailable, both entries would stay
			// null and the command would still be queued.
			dataPara[4] = lpContent.getBytes("gb2312").length / 256;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {
			status = protocol.addTextCommand(startup_string, dataPara,
					lpContent, "gb2312");
		}

		return status;

	}

	public int ASCII_Print2DBarcode(int device, int BarCodeType, ArrayList pb,
			String string) {
		int status = 0;

		String startup_string = null;
		switch (BarcodeType.fromCode(BarCodeType)) {
		case BT_PDF417:
			startup_string = "barcode_2dPDF417";
			break;
		case BT_DATAMATIC:
			startup_string = "barcode_2dMATRIX";
			break;
		default: {
			startup_string = "barcode_2dQRCODE";
		}
		}

		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		if (protocol != null) {

			// The final argument is passed where other data commands take the encoding.
			status = protocol.addDataCommand(startup_string, pb, string);
		}

		return status;

	}

	public int ASCII_PrintTabString(int device, byte[] tab_str, ArrayList tabs,
			String string) {
		PrinterProtocol protocol = mPrinterAdapter.getProtocol(device);
		int status = 0;
		if (protocol != null) {
			// Each tab byte is widened to 0 to 255, so -1 becomes 255. A trailing 0 is then added
			// after the tab positions.
			m_dataPara = new Integer[tab_str.length + 1];
			for (int i = 0; i < tab_str.length; i++)
				m_dataPara[i] = tab_str[i] & 0xff;
			m_dataPara[tab_str.length] = 0;

			status = protocol.addTextCommand("tabposition", m_dataPara, null,
					null);
			{
				// The text is sent only when tabposition returns non-zero: the first entry goes as
				// text with nine zero arguments, and each later entry as a tab. The string
				// parameter acts as the encoding. An empty tabs list throws
				// IndexOutOfBoundsException.
				if (status != 0) {
					m_dataPara = new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0 };

					protocol.addTextCommand("text", m_dataPara,
							(String) tabs.get(0), string);
					for (int i = 1; i < tabs.size(); i++) {
						status = protocol.addTextCommand("tab", null,
								(String) tabs.get(i), string);
					}
				}
			}
		}

		return status;
	}


	// Renders a CPCL script line by line onto the page canvas.
	public int Driect_CPCLData(int device, String printInfo) {
		// Stays 0 until a PAGE-WIDTH or FORM line sets it. A script that fails before either one
		// therefore returns 0.
		int build_return=0;
		// Lines are split only on CRLF, so lines ending in a bare newline stay joined into one
		// entry.
		String[] Dirdata=printInfo.split("\r\n");
		
		int label_height=0;
		try{
			// Device 0 is rejected. Any missing field or bad number throws and
			// is swallowed. Processing then stops and the last build_return is returned.
			if(device==0||Dirdata==null)
			throw new Exception();
		// Each trimmed line is tested in a fixed order: header, comment, PAGE-WIDTH, FORM, PRINT,
		// LINE, "B ", BOX, SETBOLD, TEXT. Because matching uses contains, a line whose content
		// holds an earlier keyword is handled as that earlier keyword.
		for(int i=0;i<Dirdata.length;i++)
		{
			Dirdata[i]=Dirdata[i].trim();
			if(Dirdata[i].length()==0)
				continue;
			// A "!" in the first character marks the page header. Its fifth field is the label
			// height, so "! 0 200 200 400 1" gives 400. This line must come before PAGE-WIDTH, or
			// the page starts with height 0.
			if(Dirdata[i].charAt(0)=='!')
			{
				Log.d("REGOLIB","! node start page");
				String[]datasplit=Dirdata[i].split(" ");
				if(datasplit!=null)
				{
					String field=datasplit[4];
					field=field.trim();
					label_height=Integer.parseInt(field);
				}
				else
				{
					throw new Exception();
				}
				continue;
				
			}
			// Lines starting with a semicolon are skipped as comments.
			if(Dirdata[i].charAt(0)==';')
			{
				Log.d("REGOLIB","no use");
				continue;
			}
			// "PAGE-WIDTH 576" opens a page 576 wide, using fill mode true and the header height.
			// Fill mode is then turned off for the shapes that follow, and a start status of 0
			// aborts the script.
			if(Dirdata[i].contains("PAGE-WIDTH"))
			{
				Log.d("REGOLIB","page width setting");
				String[]datasplit=Dirdata[i].split(" ");
				int label_width;
				if(datasplit!=null)
				{
					String field=datasplit[1];
					field=field.trim();
					label_width=Integer.parseInt(field);
				}
				else
				{
					throw new Exception();
				}
				build_return=CON_PageStart(device,true,label_width,label_height);
				if(build_return==0)
					throw new Exception();
				DRAW_SetFillMode(false);	
				continue;
			}
			// Finishes the page with cache mode 0 and then queues the label command. The label
			// command sends m_dataPara as the last builder left it.
			if(Dirdata[i].contains("FORM"))
			{
				Log.d("REGOLIB","End page start print");
				build_return=CON_PageEnd(device,0);
				ASCII2_CtrlLabelPage(device);
				continue;
			}
			// Any line containing PRINT stops processing, and later lines are ignored.
			if(Dirdata[i].contains("PRINT"))
			{
				Log.d("REGOLIB","node PRINT");
				break;
			}
			
			// split never returns null. A double space, however, creates an empty field, and
			// parseInt on it throws, which ends the script.
			String[]datasplit=Dirdata[i].split(" ");
			if(datasplit==null)
				throw new Exception();
			// Expects "LINE x1 y1 x2 y2 width". The width is set statically before the line is
			// drawn.
			if(Dirdata[i].contains("LINE"))
			{
				Log.d("REGOLIB","Draw line");
			String field=datasplit[1];
			field=field.trim();
			int x1=Integer.parseInt(field);
			field=datasplit[2];
			field=field.trim();
			int y1=Integer.parseInt(field);
			field=datasplit[3];
			field=field.trim();
			int x2=Integer.parseInt(field);
			field=datasplit[4];
			field=field.trim();
			int y2=Integer.parseInt(field);
			field=datasplit[5];
			field=field.trim();
			int lineWidth=Integer.parseInt(field);
			DRAW_SetLineWidth(lineWidth);
			DRAW_PrintLine(device,x1,y1,x2,y2);
			continue;
			}
			// A line that is exactly "B" throws at charAt(1), which ends the script. Barcode types
			// other than 128 and QR are skipped.
			if(Dirdata[i].charAt(0)=='B'&&Dirdata[i].charAt(1)==' ')
			{
				Log.d("REGOLIB","Draw barcode 128");
				// Field 3 is not read. For example, "B 128 1 1 50 10 20 ABC" draws content ABC at
				// x 10 and y 20, with width 1 and height 50.
				if(datasplit[1].equalsIgnoreCase("128"))
				{
				String field=datasplit[2];
				field=field.trim();
				int width=Integer.parseInt(field);
				field=datasplit[4];
				field=field.trim();
				int height=Integer.parseInt(field);
				field=datasplit[5];
				field=field.trim();
				int x=Integer.parseInt(field);
				field=datasplit[6];
				field=field.trim();
				int y=Integer.parseInt(field);
				String Str_BaContnet=datasplit[7];
				DRAW_Print1D2DBarcode(device,BarcodeType.BT_CODE128.toCode(),x,y,width,height,Str_BaContnet.trim());
				continue;
				}
				if(datasplit[1].equalsIgnoreCase("QR"))
				{
					Log.d("REGOLIB","Draw QR code");
					String field=datasplit[2];
					field=field.trim();
					int x=Integer.parseInt(field);
					field=datasplit[3];
					field=field.trim();
					int y=Integer.parseInt(field);
					field=datasplit[7];
					field=field.trim();
					int size=Integer.parseInt(field);
					// The QR content is the whole next line. Field 7 sets both width and height.
					String tempstr=Dirdata[i+1].trim();
					DRAW_Print1D2DBarcode(device,BarcodeType.BT_QRcode.toCode(),x,y,size,size,tempstr);
					// This increment plus the loop's own increment skips the content line and the
					// line after it.
					i+=2;
				}
				continue;
			}
			// Expects "BOX x1 y1 x2 y2 width". The second corner is passed in the width and height
			// positions of DRAW_PrintRectangle.
			if(Dirdata[i].contains("BOX"))
			{
				Log.d("REGOLIB","Draw rectange");
				int line_width=0;
				String field=datasplit[5];
				field=field.trim();
				line_width=Integer.parseInt(field);
				DRAW_SetLineWidth(line_width);
				field=datasplit[1];
				field=field.trim();
				int x1=Integer.parseInt(field);
				field=datasplit[2];
				field=field.trim();
				int y1=Integer.parseInt(field);
				field=datasplit[3];
				field=field.trim();
				int x2=Integer.parseInt(field);
				field=datasplit[4];
				field=field.trim();
				int y2=Integer.parseInt(field);
				DRAW_PrintRectangle(device, x1, y1, x2, y2);
				continue;
			}
			if(Dirdata[i].contains("SETBOLD"))
			{
				// Only a leading '1' in field 1 selects bold. Either way the font is reset with
				// size 0 and a null typeface.
				if(datasplit[1].charAt(0)=='1')
					DRAW_SetFont(true, 0, false, null, 0);
				else
					DRAW_SetFont(false, 0, false, null, 0);
				continue;
			}
			if(Dirdata[i].contains("TEXT"))
			{
				Log.d("REGOLIB","Draw text");
				// Expects "TEXT font size x y content". Only field 5 is drawn, so words after the
				// first space in the content are not printed.
				String field=datasplit[3];
				field=field.trim();
				int x1=Integer.parseInt(field);
				field=datasplit[4];
				field=field.trim();
				int y1=Integer.parseInt(field);
				field=datasplit[5];
				String tempDirInf=field.trim();
				// The text is drawn 10 units below the script's y, with a fixed text width of 20.
				DRAW_PrintText(device,x1,y1+10,tempDirInf,20);
				continue;
			}
		}
		}catch(Exception e)
		{
		}
		// Exceptions are swallowed, so callers get the last page start or end status rather than
		// an error.
		return build_return;
	}

}
