/*
 * Converts a rendered PDF page region into monochrome printer data, either as one byte array in a
 * command format picked by mode or as a series of 24-row band jobs sent straight to a device. A
 * caller gets the shared instance from obtain, calls loadDocumentPage to render the page region
 * into pageBitmap, and may call setRotation, setThreshold and setOffset. ditherAndEncode and
 * grayscaleAndEncode rotate and scale pageBitmap into processedBitmap, reduce it to a 0/1 grid
 * padded to whole bands, and hand that grid to one encoder. buildPrintData instead thresholds
 * pageBitmap strip by strip, renders each next strip itself, and sends each band through
 * StripPrintJob. All state lives on one static instance, so settings from one job persist into the
 * next unless obtain or a setter replaces them.
 */
package rego.printlib.raster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import com.util.text.IntegerArrayText;

import java.util.ArrayList;

import org.vudroid.pdfdroid.codec.PdfContext;
import org.vudroid.pdfdroid.codec.PdfDocument;
import org.vudroid.pdfdroid.codec.PdfPage;

import rego.printlib.job.StripPrintJob;
import rego.printlib.export.PrintSettings;
import rego.printlib.printdeviceorganizer.interacion.PrinterDevice;

/**
 * On a reused instance, obtain resets only the scale factors, the canvas fill and the rotation;
 * threshold, offsets, cropRect, hasMoreStrips and pageBitmap carry over from earlier calls.
 */
public final class PrinterRaster{
	/**
	 * Bound to the bitmap made in the constructor; loadDocumentPage and renderPage assign a new
	 * bitmap to pageBitmap, after which drawing on this canvas no longer reaches pageBitmap.
	 */
	public  Canvas canvas;
	private String documentPath;
	private int pageIndex;
	/**
	 * Bottom edge of the requested region as a page fraction, kept while cropRect.bottom is moved
	 * strip by strip; buildPrintData stops walking once cropRect.top reaches it.
	 */
	private float clipBottom;
	private int offsetX=0;
	private int offsetY=0;
	private int bitmapWidth=0;
	private int bitmapHeight=0;
	private float scaleX=1;
	private float scaleY=1;
	/**
	 * Output width in pixels: the page region is scaled so its width becomes this value, and its
	 * height follows the same ratio.
	 */
	private int targetSize;
	/**
	 * Luminance at or below this value counts as black in ditherAndEncode and buildPrintData;
	 * grayscaleAndEncode uses its own fixed cutoff instead.
	 */
	private int threshold=128;
	/**
	 * Page region as fractions from 0 to 1; loadDocumentPage makes this the caller's own RectF
	 * object, which buildPrintData then moves down in steps of 0.1.
	 */
	private RectF cropRect=new RectF(0,0,1,1);
	/**
	 * True while strip mode still has page area below the current strip; buildPrintData sends no
	 * bands while it is false.
	 */
	private boolean hasMoreStrips=false;
	/**
	 * Set by setRotation and cleared by obtain, so a job that needs rotation must call setRotation
	 * after obtain.
	 */
	private Matrix rotationMatrix;
	private static PrinterRaster sharedInstance;//singleton
	public Bitmap pageBitmap;//Bitmap rendered from the PDF
	public Bitmap shadowBitmap;
	private Bitmap processedBitmap;//rotated and scaled Bitmap
	public Bitmap outputBitmap;
	/**
	 * Scratch path: obtain adds the full bitmap rectangle, fills it and resets it, so it is empty
	 * between calls.
	 */
	public Path clipPath=new Path();
	
	/**
	 * Creates the ARGB_4444 page bitmap at the already rounded size and binds canvas to it; only
	 * obtain calls this.
	 */
	private PrinterRaster(int w,int h,float sx,float sy)
	{
		bitmapWidth=w;
		bitmapHeight=h;
		scaleX=sx;
		scaleY=sy;
		pageBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,Bitmap.Config.ARGB_4444);
		canvas=new  Canvas(pageBitmap);
	}

	/**
	 * Packs eight pixel flags into one byte with the first argument in the most significant bit;
	 * only a value of exactly 1 sets a bit, so packBits(1,0,0,0,0,0,0,1) gives 0x81 and a 2
	 * anywhere counts as 0.
	 */
	private static byte packBits(int zero, int one, int two, int three, int four, int five, int six, int seven) {
		byte bit = 0;
		byte bit0 = (byte) (zero == 1 ? 128 : 0);
		byte bit1 = (byte) (one == 1 ? 64 : 0);
		byte bit2 = (byte) (two == 1 ? 32 : 0);
		byte bit3 = (byte) (three == 1 ? 16 : 0);
		byte bit4 = (byte) (four == 1 ? 8 : 0);
		byte bit5 = (byte) (five == 1 ? 4 : 0);
		byte bit6 = (byte) (six == 1 ? 2 : 0);
		byte bit7 = (byte) (seven == 1 ? 1 : 0);
		bit = (byte) (bit0 | bit1 | bit2 | bit3 | bit4 | bit5 | bit6 | bit7);
		return bit;
	}

	// Adds weight/16 of the quantization error to a pixel, clamping each channel
	private static int adjustPixel(int pixel, int redQuant, int greenQuant, int blueQuant,int alpha)
	{
		// alpha here is the error weight, not a colour alpha. Example: a channel of 180 receiving
		// error -55 with weight 7 gets -385/16, which Java truncates to -24, giving 156; the
		// result is always fully opaque.
		int rValue0=(redQuant*alpha/16)+((pixel>>16)&0xFF);
		int gValue0=(greenQuant*alpha/16)+((pixel>>8)&0xFF);
		int bValue0=(blueQuant*alpha/16)+(pixel&0xFF);
		
		int rValue1=rValue0>255?255:rValue0<0?0:rValue0;
		int gValue1=gValue0>255?255:gValue0<0?0:gValue0;
		int bValue1=bValue0>255?255:bValue0<0?0:bValue0;
		
		return (0xFF000000|(rValue1<<16)|(gValue1<<8)|bValue1);
	}
	/**
	 * Renders the region rect of the current document page into pageBitmap at targetSize width,
	 * without the strip adjustment loadDocumentPage makes; buildPrintData calls it to fetch each
	 * next strip.
	 */
	private int renderPage(RectF rect) {
		int result=-1;
		try {
			if(documentPath!=null)
			{
				PdfContext context=new PdfContext();
				PdfDocument doc= (PdfDocument) context.openDocument(documentPath);
				PdfPage page= (PdfPage) doc.getPage(pageIndex);
				// The rect fractions pick out part of the page: with a page 792 high and a strip
				// from 0.3 to 0.4, the region is about 79.2 high before scaling.
				float pageHeight=page.getHeight()*(rect.bottom-rect.top);
				float pageWidth=page.getWidth()*(rect.right-rect.left);
				float scaleRatio=this.targetSize/pageWidth;
				int bitmapHeight = (int) (pageHeight * scaleRatio);
				int bitmapWidth= (int) (pageWidth * scaleRatio);
				try {
					pageBitmap = page.renderBitmap(bitmapWidth, bitmapHeight,rect);
				} finally {
					// Page, document and context are recycled even when rendering throws, before
					// the exception reaches the catch below.
					page.recycle();
					doc.recycle();
					context.recycle();
				}
				if(pageBitmap!=null)
				{
					return 1;
				}
			}
		} catch (Exception e) {
			// Only an Exception yields -1; a null path, a null bitmap or an Error all end at 1.
			return result;
		} catch (Throwable e) {
		}
		return 1;
	}

	// Counts the blank columns at the right end of the matrix
	private static int countEmptyColumns(byte[][] matrix, int matrixHeightUnit, int processedWidth) {
		// Scans from the last column leftwards and stops at the first column holding a nonzero
		// byte in any row. Example: with five columns of which columns 3 and 4 are all zero, it
		// returns 2; an all-zero matrix returns processedWidth.
		int position = processedWidth - 1;
		int count = 0;
		while(position >= 0){
			boolean flag = true;
			for(int i=0; i<matrixHeightUnit; i++){
				if(matrix[i][position] != 0x00){
					position = -1;
					flag = false;
					break;
				}
			}
			if(flag){
				count ++;
			}
			position --;
		}
		return count;
	}
	/**
	 * Returns the shared instance for the given size, creating one when none exists or the rounded
	 * size differs.
	 */
	public static PrinterRaster obtain(int w,int h,float sx,float sy)
	{
	    // Both sizes are rounded up to multiples of 24, so a width of 100 becomes (100+23)/24*24 =
	    // 120, and 120 stays 120.
	    w=(w+23)/24*24;
	    h=(h+23)/24*24;
	    
		// The instance is reused when the rounded size matches. In that case sx and sy replace its
		// scale factors.
		if(sharedInstance==null||sharedInstance.bitmapWidth!=w||sharedInstance.bitmapHeight!=h)
		{
			// A size change discards the previous instance along with its bitmaps and settings.
			sharedInstance=new PrinterRaster(w,h,sx,sy);
		}
		sharedInstance.scaleX=sx;
		sharedInstance.scaleY=sy;
		// The canvas is cleared to white here and again by filling clipPath below, so a reused
		// bitmap starts blank.
		sharedInstance.canvas.drawRGB(255, 255, 255);
  	    Paint paint=new Paint();
  	    paint.setStrokeWidth(1);
  		paint.setColor(Color.WHITE);
  		paint.setStyle(Paint.Style.FILL);
  		RectF rect=new RectF();
  	    rect.left=0;rect.top=0;rect.right=sharedInstance.bitmapWidth;rect.bottom=sharedInstance.bitmapHeight;
  		sharedInstance.clipPath.addRect(rect, Path.Direction.CCW);
  		sharedInstance.canvas.drawPath(sharedInstance.clipPath, paint);
  		sharedInstance.clipPath.reset();
  		
		// applyTransform reads this field, so rotation has to be set again for each job.
		sharedInstance.rotationMatrix=null;
		
		return sharedInstance;
	}
	
	// Rotates the page bitmap, then scales it when a scale factor is set
	private void applyTransform()
	{
		// Rotation runs first on the full pageBitmap, then scaling runs on the rotated result, so
		// scaleX applies to the rotated width. Example: a 400x200 page rotated by 90 becomes
		// 200x400, and scaleX 0.5 then gives width 100.
		processedBitmap=Bitmap.createBitmap(pageBitmap,0,0,pageBitmap.getWidth(),pageBitmap.getHeight(),rotationMatrix,true);
		int origW=processedBitmap.getWidth();
		int origH=processedBitmap.getHeight();
		// At 1:1 processedBitmap stays the rotated copy.
		if(scaleX!=1||scaleY!=1)
		{
			  Matrix matrix = new Matrix();
              matrix.postScale( scaleX, scaleY);
              processedBitmap = Bitmap.createBitmap(processedBitmap , 0, 0,origW, origH, matrix, true);
		}
		
	}
	
	// Drops blank byte columns on the left of a 24-row strip; returns null when the strip is blank
	private static byte[] trimLeftBlank(byte[] processedArray, int processedWidth, int matrixHeight, int reserve) {
		// The array holds reserve header bytes followed by 24 rows of processedWidth bytes. num
		// counts leading byte columns that are zero in all 24 rows; the first column with any set
		// bit ends the scan. With num 0 the same array is returned; otherwise a shorter copy is
		// built whose header bytes are left zero for the caller to fill. Example: width 10 with 3
		// blank leading columns gives 7*24+reserve bytes.
		int num = 0;
		for(int i=0; i<processedWidth; i++){
			for(int j=0; j<24; j++){
				if(processedArray[j*processedWidth+reserve+i] != 0x00){
					if(num != 0){
						byte[] trimmed = new byte[(processedWidth - num) * 24 + reserve];
						int counter = reserve;
						for(int row=0; row<24; row++){
							for(int col=num; col<processedWidth; col++){
								trimmed[counter] = processedArray[row*processedWidth+reserve+col];
								counter ++;
							}
						}
						return trimmed;
					}
					return processedArray;
				}
			}
			num ++;
		}
		return null;
	}
	// Drops blank byte columns on the right of a 24-row strip; returns null when the strip is blank
	private static byte[] trimRightBlank(byte[] outputArray, int tallOutputWidth, int matrixHeight, int reserve) {
		// Mirror of trimLeftBlank working from the right edge: the copy keeps the first
		// tallOutputWidth-num columns of each row and leaves the header bytes zero. The caller
		// derives the width from the trimmed array's length, so both trims must share the same
		// 24-row layout.
		int num = 0;
		for(int position = tallOutputWidth-1; position >= 0; position--){
			for(int j=0; j<24; j++){
				if(outputArray[j*tallOutputWidth+reserve+position] != 0x00){
					if(num != 0){
						byte[] doubleTrimmed = new byte[(tallOutputWidth - num) * 24 + reserve];
						int position2 = reserve;
						for(int row=0; row<24; row++){
							for(int i=0; i<tallOutputWidth-num; i++){
								doubleTrimmed[position2] = outputArray[row*tallOutputWidth+reserve+i];
								position2 ++;
							}
						}
						return doubleTrimmed;
					}
					return outputArray;
				}
			}
			num ++;
		}
		return null;
	}
	private static byte[] flattenColumns(byte[][] matrix, int matrixHeight, int altProcessedWidth) {
		// Writes column by column: column j's bytes for rows 0 to matrixHeight-1 start at
		// j*matrixHeight, so with three rows column 2 fills indices 6, 7 and 8. Only the first
		// altProcessedWidth columns are copied, dropping trailing blank ones.
		byte[] list = new byte[matrixHeight*altProcessedWidth];
		for(int j=0; j<altProcessedWidth; j++){
			for(int i=0; i<matrixHeight; i++){
				list[j*matrixHeight+i] = matrix[i][j];
			}
		}
		return  list;
	}
//	ESC/POS bit image, 24-dot rows
	private byte[] encodeEscP24(int[][] blackspotArray, int processedWidth, int processedHeight) {
		byte[] result = null;
		// Number of 24-row bands, rounded up; blackspotArray must have height*24 rows, which the
		// callers' padding provides.
		int height = (processedHeight + 23) / 24;
		int len = 0;
		ArrayList<byte[]> list = new ArrayList<byte[]>();//Segmented data
		byte[] next = new byte[]{0x0A};
		byte[] beginRow = new byte[] {0x1B, 0x33, 0x00}; 
		byte[] endRow = new byte[] {0x1B, 0x32};
		// Three bytes per column hold the 24 dots of one band, the band's top row in the most
		// significant bit of matrix[0].
		byte[][] matrix = new byte[3][processedWidth];
		list.add(beginRow);
		len = len + beginRow.length;
		for(int i = 0; i < height; i++){
			for(int j=0; j<processedWidth; j++){
				byte bit0 = packBits(
						blackspotArray[i*24+0][j], blackspotArray[i*24+1][j], blackspotArray[i*24+2][j], blackspotArray[i*24+3][j],
						blackspotArray[i*24+4][j], blackspotArray[i*24+5][j], blackspotArray[i*24+6][j], blackspotArray[i*24+7][j]
					);
				byte bit1 = packBits(
						blackspotArray[i*24+8][j], blackspotArray[i*24+9][j], blackspotArray[i*24+10][j], blackspotArray[i*24+11][j],
						blackspotArray[i*24+12][j], blackspotArray[i*24+13][j], blackspotArray[i*24+14][j], blackspotArray[i*24+15][j]
					);
				byte bit2 = packBits(
						blackspotArray[i*24+16][j], blackspotArray[i*24+17][j], blackspotArray[i*24+18][j], blackspotArray[i*24+19][j],
						blackspotArray[i*24+20][j], blackspotArray[i*24+21][j], blackspotArray[i*24+22][j], blackspotArray[i*24+23][j]
					);
				matrix[0][j] = bit0;
				matrix[1][j] = bit1;
				matrix[2][j] = bit2;
			}
			// Trailing blank columns are cut so each image command covers only up to the rightmost
			// printed column.
			int zeroColumn= countEmptyColumns(matrix, 3, processedWidth);
			int altProcessedWidth = processedWidth - zeroColumn;
			// A fully blank band emits a three-byte command instead of image data; its last byte,
			// 0x18, equals the band's 24 rows.
			if(altProcessedWidth == 0){
				byte[] feedRow = new byte[]{0x1B, 0x4A, 0x18};
				list.add(feedRow);
				len = len + feedRow.length;
			}else{
				// The column count follows as low byte then high byte: 300 columns give 44 and 1.
				byte[] row0 = new byte[]{0x1B, 0x2A, 0x21, (byte) (altProcessedWidth % 256), (byte) (altProcessedWidth / 256)};
				byte[] row1 = flattenColumns(matrix, 3, altProcessedWidth);
	            if(row1!=null)	{		
					list.add(row0);
					list.add(row1);
					list.add(next);
					len = len + row0.length + row1.length + next.length;
	            }
			}
		}
		list.add(endRow);          
		len = len + endRow.length;
		// len was summed alongside every list.add, so the array exactly fits the concatenated
		// pieces in list order.
		result = new byte[len];
		int number = 0;
		for(byte[] byteArray : list){  
			for(int i=0; i<byteArray.length; i++){
				result[number] = byteArray[i];
				number ++;
			}
		}
		return result;
	}
	private static byte[] flatten24Rows(byte[][] matrix, int rowNum, int workingWidth) {
		// Row-major copy: row i occupies indices i*workingWidth up to
		// i*workingWidth+workingWidth-1.
		byte[] list = new byte[24*workingWidth];
		for(int i=0; i<24; i++){
			for(int j=0; j<workingWidth; j++){
				list[i*workingWidth+j] = matrix[i][j];
			}
		}
		return  list;
	}
	private byte[] encodeEscRaster(int[][] blackspotArray, int processedWidth, int processedHeight) {
		byte[] result = null;
		// Starts at 3 and grows by 24 per band; each bloc carries the value current when its band
		// is built.
		int rowPosition = 3;
		ArrayList<byte[]> list = new ArrayList<byte[]>();//Segmented data
		// Bytes per row, rounded up: 203 pixels give 26 bytes.
		int workingWidth=processedWidth%8>0?processedWidth/8+1:processedWidth/8;
		// Every band is encoded, the last one filled from the zero rows padding the array: a height
		// of 100 gives (100+23)/24 = 5 bands of 24 rows.
		int ignoredRows=processedHeight+23;
		int mainRowNum=ignoredRows/24;
		
		byte[][] matrix = new byte[24][processedWidth];
		// Fixed byte sequence placed once before the first band.
		byte[] initialize = new byte[]{27,64,27,40, 71, 1,0,1,27,40, 85, 1,0,10,27,
				                      114,0,   27,25,0x30,   27,40,67,2,0,102,16,
				                     27,40,99,4,0,0,0, 102,16,13,  27,  114, 0,  27, 40,  86, 2,0,2,  0, 27,36,(byte) 0xD0,2,  0,0};
		byte[] close=new byte[]{0x1B,0x40,0x1B,0x1D, 0x1E, 0x06, 0x01,0,0x1B,0x1D,0x1F};
		
		list.add(initialize);
		int len = initialize.length;
		
		for(int i = 0; i < mainRowNum; i++){
			for(int j=0; j<24; j++){
				for(int k=0; k<workingWidth;k++){
							byte bit0 = packBits(
									blackspotArray[i*24+j][k*8+0], blackspotArray[i*24+j][k*8+1], blackspotArray[i*24+j][k*8+2], blackspotArray[i*24+j][k*8+3],
									blackspotArray[i*24+j][k*8+4], blackspotArray[i*24+j][k*8+5], blackspotArray[i*24+j][k*8+6], blackspotArray[i*24+j][k*8+7]
							);
							matrix[j][k] = bit0;
					}
		     }
			
			// Appended after each band with rowPosition as low and high bytes, so the bloc after
			// the third band holds 51 and 0.
			byte[] bloc={27,40,86,2,0,(byte) (rowPosition%256),(byte) (rowPosition/256),27,36,(byte) 0xD0,2};
	    	// Band header whose last two bytes are processedWidth*8 split into low and high bytes.
	    	byte[] beginRow = new byte[] {0x1B, 0x2E, 0x00, 0x0A, 0x0A, 0x18 , (byte) ((processedWidth<<3)%256), (byte) ((processedWidth<<3)/256)};
	    	byte[] row1 = flatten24Rows(matrix, 24, processedWidth);
            if(row1!=null)	{		
				list.add(beginRow);
				list.add(row1);
				list.add(bloc);
				
				len = len + beginRow.length + row1.length + bloc.length;
				rowPosition += 24;
            }
		}
		
		// The bloc following the last band is dropped and a single 0x0C byte takes its place
		// before close.
		len=len-list.remove(list.size()-1).length;
		list.add(new byte[]{0x0C});
		len=len+1;
		list.add(close);          
		// len never counted close, so its length is added here.
		result = new byte[close.length + len];
		int key = 0;
		for(byte[] byteArray : list){
			for(int i=0; i<byteArray.length; i++){
				result[key] = byteArray[i];
				key ++;
			}
		}
		return result;
	}

//	ESC/POS bit image, 8-dot rows
	private byte[] encodeEscP8(int[][] blackspotArray, int processedWidth, int processedHeight) {
		byte[] result = null;
		// Bands of 8 rows, rounded up; i<<3 below is i*8.
		int height = (processedHeight + 7) / 8;
		int len = 0;
		ArrayList<byte[]> list = new ArrayList<byte[]>();//Segmented data
		byte[] next = new byte[]{0x0A};
		byte[] beginRow = new byte[] {0x1B, 0x33, 0x00}; 
		byte[] endRow = new byte[] {0x1B, 0x32};
		byte[][] matrix = new byte[1][processedWidth];
		list.add(beginRow);
		len = len + beginRow.length;
		for(int i = 0; i < height; i++){
			for(int j=0; j<processedWidth; j++){
				byte bit0 = packBits(
						blackspotArray[i<<3][j], blackspotArray[(i<<3)+1][j], blackspotArray[(i<<3)+2][j], blackspotArray[(i<<3)+3][j],
						blackspotArray[(i<<3)+4][j], blackspotArray[(i<<3)+5][j], blackspotArray[(i<<3)+6][j], blackspotArray[(i<<3)+7][j]
					);
				matrix[0][j] = bit0;
			}
			int zeroColumn= countEmptyColumns(matrix, 1, processedWidth);
			// Trailing blank columns are dropped as in the 24-row form; zero remaining columns
			// means a blank band.
			int altProcessedWidth = processedWidth - zeroColumn;
			if(altProcessedWidth == 0){
				// Blank band: a feed command whose last byte, 0x08, equals the band's 8 rows.
				byte[] feedRow = new byte[]{0x1B, 0x4A, 0x08};
				list.add(feedRow);
				len = len + feedRow.length;
			}else{
				// Same layout as the 24-row variant but with one byte per column and a different
				// third header byte.
				byte[] row0 = new byte[]{0x1B, 0x2A, 0x01, (byte) (altProcessedWidth % 256), (byte) (altProcessedWidth / 256)};
				byte[] row1 = flattenColumns(matrix, 1, altProcessedWidth);
	            if(row1!=null)	{		
					list.add(row0);
					list.add(row1);
					list.add(next);
					len = len + row0.length + row1.length + next.length;
	            }
			}
		}
		list.add(endRow);          
		len = len + endRow.length;
		result = new byte[len];
		int number = 0;
		for(byte[] byteArray : list){  
			for(int i=0; i<byteArray.length; i++){
				result[number] = byteArray[i];
				number ++;
			}
		}
		return result;
	}
	/**
	 * Same banding as encodeEscP8, differing only in the begin, end and image header bytes; the
	 * image header here is four bytes with the column count as low and high bytes.
	 */
	private byte[] encodeEscP8Alt(int[][] blackspotArray, int processedWidth, int processedHeight) {		
		byte[] result = null;
		int height = (processedHeight + 7) / 8;
		int len = 0;
		ArrayList<byte[]> list = new ArrayList<byte[]>();	//Segmented data
		byte[] next = new byte[]{0x0A};
		byte[] beginRow = new byte[] {0x1B, 0x31, 0x00};
		byte[] endRow = new byte[] {0x1B, 0x31, 0x06};
		byte[][] matrix = new byte[1][processedWidth];
		list.add(beginRow);
		len = len + beginRow.length;
		for(int i = 0; i < height; i++){
			for(int j=0; j<processedWidth; j++){
				byte bit0 = packBits(
						blackspotArray[i<<3][j], blackspotArray[(i<<3)+1][j], blackspotArray[(i<<3)+2][j], blackspotArray[(i<<3)+3][j],
						blackspotArray[(i<<3)+4][j], blackspotArray[(i<<3)+5][j], blackspotArray[(i<<3)+6][j], blackspotArray[(i<<3)+7][j]
					);
				matrix[0][j] = bit0;

			}
			int zeroColumn= countEmptyColumns(matrix, 1, processedWidth);
			int altProcessedWidth = processedWidth - zeroColumn;
			if(altProcessedWidth == 0){
				byte[] feedRow = new byte[]{0x1B, 0x4A, 0x08};
				list.add(feedRow);
				len = len + feedRow.length;
			}else{
				byte[] row0 = new byte[]{0x1B, 0x4B, (byte) (altProcessedWidth % 256), (byte) (altProcessedWidth / 256)};
				byte[] row1 = flattenColumns(matrix, 1, altProcessedWidth);
	            if(row1!=null)	{		
					list.add(row0);
					list.add(row1);
					list.add(next);
					len = len + row0.length + row1.length + next.length;
	            }
			}
		}
		list.add(endRow);          
		len = len + endRow.length;
		result = new byte[len];
		int number = 0;
		for(byte[] byteArray : list){  
			for(int i=0; i<byteArray.length; i++){
				result[number] = byteArray[i];
				number ++;
			}
		}
		return result;
	}
//	Text mode
	private byte[] encodeTextMode(int[][] blackspotArray, int processedWidth, int processedHeight) {
		byte[] textModeByte = null;
		// One row of (processedWidth+7)/8 bytes per pixel row; the padding columns of
		// blackspotArray supply the last byte's missing pixels.
		Integer[][] matrix = new Integer[processedHeight][(processedWidth + 7)/ 8];
		Integer[] binListASCII = new Integer[processedHeight*((processedWidth + 7)/ 8)];
		for(int i=0; i<processedHeight; i++){
			for(int j=0, length = (processedWidth + 7)/ 8; j<length; j++){
				int bit0 = 0x00;
				// Packed with int shifts rather than packBits, so each value is 0 to 255 with no
				// sign, and each flag must be 0 or 1 to stay in its own bit.
				bit0 = blackspotArray[i][j<<3] << 7;
				bit0 = bit0 | (blackspotArray[i][(j<<3)+1] << 6);
				bit0 = bit0 | (blackspotArray[i][(j<<3)+2] << 5);
				bit0 = bit0 | (blackspotArray[i][(j<<3)+3] << 4);
				bit0 = bit0 | (blackspotArray[i][(j<<3)+4] << 3);
				bit0 = bit0 | (blackspotArray[i][(j<<3)+5] << 2);
				bit0 = bit0 | (blackspotArray[i][(j<<3)+6] << 1);
				bit0 = bit0 | (blackspotArray[i][(j<<3)+7]);
				matrix[i][j] = bit0;
				binListASCII[i*((processedWidth + 7)/ 8)+j] = matrix[i][j];
			}
		}
		// Header fields are bytes per row, row count and the offsets from setOffset, separated by
		// spaces.
		String head = "EG " + (processedWidth + 7)/ 8 + " " + processedHeight + " " + offsetX + " " + offsetY + " ";
		head = head + IntegerArrayText.toText(binListASCII);
		head = head + " \r\n";
		
		Log.d("string mes", head);
		// String.getBytes uses the platform default charset.
		textModeByte = head.getBytes();
		return textModeByte;
	}
	
//	GW command
	private byte[] encodeGwCommand(int[][] blackspotArray, int processedWidth, int processedHeight) {
		byte[] result = null;
		byte[][] matrix = new byte[processedHeight][(processedWidth + 7)/ 8];
		byte[] binListASCII = new byte[processedHeight*((processedWidth + 7)/ 8)];
		for(int i=0; i<processedHeight; i++){
			for(int j=0, length = (processedWidth + 7)/ 8; j<length; j++){
				byte bit0 = packBits(
						blackspotArray[i][j<<3], blackspotArray[i][(j<<3)+1], blackspotArray[i][(j<<3)+2], blackspotArray[i][(j<<3)+3],
						blackspotArray[i][(j<<3)+4], blackspotArray[i][(j<<3)+5], blackspotArray[i][(j<<3)+6], blackspotArray[i][(j<<3)+7]
					);
				matrix[i][j] = bit0;
				// Each byte is inverted, so in the output a black pixel is a 0 bit and a white one
				// a 1 bit: eight black pixels become 0x00.
				binListASCII[i*((processedWidth + 7)/ 8)+j] = (byte) ~matrix[i][j];
			}
		}
		// ASCII header with offsets from setOffset, bytes per row and row count; the binary rows
		// follow it directly.
		String head = "GW" + offsetX + "," + offsetY + "," + (processedWidth + 7)/ 8 + "," + processedHeight + ",";
		byte[] headByteArray = head.getBytes();
		// head, data, CR LF
		result = new byte[headByteArray.length + binListASCII.length + 2];
		int key = 0;
		for(int i = 0; i < headByteArray.length; i++){
			result[key] = headByteArray[i];
			key ++;
		}
		for(int i = 0; i < binListASCII.length; i++){
			result[key] = binListASCII[i];
			key ++;
		}
		result[key] = 0x0D;
		key ++;
		result[key] = 0x0A;
		key ++;
		return result;
	}

	private byte[] encodeBitmapCommand(int[][] imgPixelBlackTag, int wid, int hei) {
		int width = wid;
        int height = hei;
		// Bytes per row, rounded up: a width of 203 gives 26.
		int widByte = (width + 7) / 8;
		byte[][] multiBinList = new byte[height][widByte];
		byte[] binListASCII = new byte[height*widByte];
		for(int i=0; i<height; i++){
			for(int j=0; j<widByte; j++){
				byte bit = packBits(
						imgPixelBlackTag[i][j<<3],imgPixelBlackTag[i][(j<<3)+1],imgPixelBlackTag[i][(j<<3)+2],imgPixelBlackTag[i][(j<<3)+3],
						imgPixelBlackTag[i][(j<<3)+4],imgPixelBlackTag[i][(j<<3)+5],imgPixelBlackTag[i][(j<<3)+6],imgPixelBlackTag[i][(j<<3)+7]
						);
				multiBinList[i][j] = bit;
				// Inverted like encodeGwCommand, so black dots are 0 bits in the payload.
				binListASCII[i*widByte+j] = (byte) ~multiBinList[i][j];
			}
		}
		// The position is fixed at 0,0, so setOffset has no effect on this format.
		String head = "BITMAP 0,0," + widByte + "," + height + "," + 1 + ",";
		byte[] headByteArray = head.getBytes();
		// head, data, CR LF
		byte[] result = new byte[headByteArray.length + binListASCII.length + 2];
		int key = 0;
		for(int i = 0; i < headByteArray.length; i++){
			result[key] = headByteArray[i];
			key ++;
		}
		for(int i = 0; i < binListASCII.length; i++){
			result[key] = binListASCII[i];
			key ++;
		}
		result[key] = 0x0D;
		key ++;
		result[key] = 0x0A;
		key ++;
		return result;
	}
	
	public final int toPixelX(float value)
	{
		// Converts a length in the caller's units to pixels by dividing by the scale factor and
		// truncating: with scaleX 2, a value of 301 gives 150.
		return (int)(value/scaleX);
	}
	
	public final int toPixelY(float value)
	{
		return (int)(value/scaleY);
	}
	
	/**
	 * Stores the document, page, size and region for later strips, then renders the first region
	 * into pageBitmap; in strip mode only the first 0.1 of page height below rect.top is rendered.
	 */
	public final int loadDocumentPage(String path,RectF rect,int page,int targetSize,int direction)
	{
		// Returns 0 when path is null, -1 when an Exception or Error is thrown, and 1 otherwise, even if
		// rendering gave no bitmap.
		int result=0;
		this.targetSize=targetSize;
		this.pageIndex=page;
		this.documentPath=path;
		// cropRect becomes the caller's RectF itself, so the edits below and in buildPrintData
		// also show in the caller's object.
		this.cropRect=rect;
		// The full requested bottom is kept before rect.bottom is shortened to the first strip;
		// the next line writes the same value back.
		clipBottom=rect.bottom;
		this.cropRect.bottom=clipBottom;
		if(path!=null)
		{
			result=-1;
			try {
				PdfContext context=new PdfContext();
				PdfDocument doc= (PdfDocument) context.openDocument(path);
				PdfPage page1= (PdfPage) doc.getPage(page);
		 
					float pageHeight=page1.getHeight()*(rect.bottom-rect.top);
					float pageWidth=page1.getWidth()*(rect.right-rect.left);
					// Scales so the rendered width equals targetSize: a region 612 wide with
					// targetSize 1224 gives a ratio of 2.
					float scaleRatio=this.targetSize/pageWidth;
					int bitmapWidth= (int) (pageWidth * scaleRatio);
					// Wide output is rendered in strips of 0.1 page height
					if(this.targetSize>800&&direction==-1)
					{
						
						// An empty or inverted region turns strip mode off.
						if(rect.bottom>rect.top)
						{
							hasMoreStrips=true;
							// Example: top 0.95 gives bottom 1.05, which the next check clamps to
							// 1.
							rect.bottom=rect.top+0.100f;
							if(rect.bottom>1)
							{
								rect.bottom=1;
							}
						}
						else
						{
							hasMoreStrips=false;							
						}
					}
					// Height is recomputed from the possibly shortened rect, with the same ratio
					// as the width.
					pageHeight=page1.getHeight()*(rect.bottom-rect.top);
					int bitmapHeight = (int) (pageHeight * scaleRatio);
					
					try {
						pageBitmap = page1.renderBitmap(bitmapWidth, bitmapHeight,rect);
					} finally {
						page1.recycle();
						doc.recycle();
						context.recycle();
					}
					
					if(pageBitmap!=null)
					{
						return 1;
					}
				
			} catch (Exception e) {
				return result;
			} catch (Throwable e) {
				return result;
			}
			result=1;
		}
		return result;
	}
	
	public final boolean setThreshold(int value)
	{
		// Takes any value; it is compared against luminance on a 0 to 255 scale.
		threshold=value;
		return true;
	}
	
	public final boolean setOffset(int x,int y)
	{
		// Offsets are written into the headers of encodeTextMode and encodeGwCommand only.
		offsetX=x;
		offsetY=y;
		return true;
	}
	
	public final boolean setRotation(PrintSettings  outProperty)
	{
		 // Replaces any earlier rotation with a fresh matrix holding only this angle, in degrees
		 // as Matrix.postRotate takes it.
		 this.rotationMatrix = new Matrix();
		 this.rotationMatrix.postRotate(outProperty.getRotation());
		 return true;
	}
	
	// Renders the page strip by strip and sends every band of 24 rows as its own job
	public final byte[] buildPrintData(PrinterDevice dev,int factor)
	{
		// 53 bytes sent ahead of the first band; bytes 40 to 50 follow the same 11-byte layout as
		// stripHeader, which is why indices 45, 46, 49 and 50 are patched below in place of
		// stripHeader's 5, 6, 9 and 10.
		byte[] initialize = new byte[]{27,64,27,40, 71, 1,0,1,27,40, 85, 1,0,10,27,
                114,0,    27,25,0x30,   27,40,67,2,0,102,16,
               27,40,99,4,0,0,0, 102,16,13,  27,114,0,   27, 40,   86, 2,0,0,  0, 27,36,0x00,0,  0,0};
		// Header for each band after the first: bytes 5 and 6 take the vertical position and bytes
		// 9 and 10 the left offset, each low byte first.
		byte[] stripHeader = new byte[]{27,40,86,2,0,0,0,27,36,0,0};
		// rowInBand counts printable rows gathered in the current band; nextRowPosition is the row
		// after the last band sent; leadingBlank is 1 until the band's first printed row.
		int rowInBand=0;
		int nextRowPosition=0;
		int leadingBlank=1;
		ArrayList<byte[]> list=null;
		if(pageBitmap!=null)
		{
			int bitmapWidth=pageBitmap.getWidth();
			// Bytes per row, rounded up; the band header stores this times 8 as its pixel width.
			int byteTempRowWidth=(bitmapWidth+7)/8;
			byte[] beginRow = new byte[]{0x1B,0x2E,0x00,0x0A,0x0A,0x18,(byte) ((byteTempRowWidth<<3)%256),(byte) ((byteTempRowWidth<<3)/256)};
			// Header space kept at the front of matrixData: 53 + 8 = 61 bytes for the first band,
			// then 11 + 8 = 19 for later ones.
			int reserve=beginRow.length+initialize.length;
			byte[] matrixData=new byte[byteTempRowWidth*24+reserve];
			int skippedRows=0;
			// Each pass handles the strip currently in pageBitmap, then renders the next one at
			// the end of the loop body.
			while(hasMoreStrips)
			{
				int stripHeight=pageBitmap.getHeight();
				for(int y=0;y<stripHeight;y++)
				{
					for(int x=0;x<bitmapWidth;x++)
					{
						int pixel=pageBitmap.getPixel(x, y);
						// Luminance from green 0.59, red 0.3 and blue 0.11; with the default
						// threshold 128, a pixel scoring 128 prints and one scoring 129 does not.
						int black=(int) (((pixel>>8)&0xFF)*0.59+((pixel>>16)&0xFF)*0.3+(pixel&0xFF)*0.11)<=threshold?1:0;
						// Pixel x goes to byte x/8 of the current row at bit 7-x%8: x = 10 sets
						// 0x20 in byte 1. Bits are OR'ed in, so a slot must be zero before a row
						// is written into it.
						int index=rowInBand*byteTempRowWidth+reserve+x/8;
						matrixData[index]=(byte) ((black<<(7-x%8))|matrixData[index]);
					}
					// Blank rows before the first printed row of a band are skipped
					if(leadingBlank!=0)
					{
						boolean blankRow=true;
						for(int k=0;k<byteTempRowWidth;k++)
						{
							if(matrixData[rowInBand*byteTempRowWidth+reserve+k]!=0)
							{
								blankRow=false;
								break;
							}
						}
						// A blank leading row leaves rowInBand unchanged, so the next row is
						// written into the same all-zero slot and only skippedRows records the
						// gap.
						if(blankRow)
						{
							skippedRows++;
						}else
						{
							leadingBlank=0;
							rowInBand++;
						}
					}else
					{
						rowInBand++;
					}
					// A band goes out as soon as 24 printable rows are collected, or with the rows
					// left at the end of the last strip. rowInBand and
					// matrixData are not reset between strips, so a band may span the end of one
					// strip and the start of the next.
					if(rowInBand!=0&&(rowInBand%24==0||(y==stripHeight-1&&clipBottom<=cropRect.top+0.1f)))
					{
						list=new ArrayList<byte[]>();
						byte[] leftTrimmed=trimLeftBlank(matrixData,byteTempRowWidth,24,reserve);
						// Pixels trimmed on the left: removed bytes over 24 rows, times 8.
						// Example: 3 blank byte columns remove 72 bytes, giving 72*8/24 = 24
						// pixels.
						int leftOffset=((byteTempRowWidth*24+reserve-leftTrimmed.length)<<3)/24;
						byte[] stripData=trimRightBlank(leftTrimmed,(leftTrimmed.length-reserve)/24,24,reserve);
						// Remaining pixel width in low and high bytes: 50 byte columns give 400,
						// written as 144 and 1.
						beginRow[6]=(byte) (((stripData.length-reserve)<<3)/24%256);
						beginRow[7]=(byte) (((stripData.length-reserve)<<3)/24/256);
						// Rows from the top of the run: a first band after 10 skipped rows is
						// placed at 10, and the next band then starts from 34 plus its own skipped
						// rows.
						int verticalPosition=skippedRows+nextRowPosition;
						Log.d("pdf", "ver1:"+verticalPosition);
						// reserve is 19 only once a band has been sent, so the first band carries
						// initialize and later bands carry stripHeader.
						if(reserve==19)
						{
							stripHeader[5]=(byte) (verticalPosition%256);
							stripHeader[6]=(byte) (verticalPosition/256);
							stripHeader[9]=(byte) (leftOffset%256);
							stripHeader[10]=(byte) (leftOffset/256);
							for(int k=0;k<stripHeader.length;k++)
							{
								stripData[k]=stripHeader[k];
							}
							for(int k=0;k<beginRow.length;k++)
							{
								stripData[stripHeader.length+k]=beginRow[k];
							}
						}else
						{
							initialize[45]=(byte) (verticalPosition%256);
							initialize[46]=(byte) (verticalPosition/256);
							initialize[49]=(byte) (leftOffset%256);
							initialize[50]=(byte) (leftOffset/256);
							for(int k=0;k<initialize.length;k++)
							{
								stripData[k]=initialize[k];
							}
							for(int k=0;k<beginRow.length;k++)
							{
								stripData[initialize.length+k]=beginRow[k];
							}
						}
						if(reserve==19)
						{
							stripHeader[5]=(byte) (verticalPosition%256);
							stripHeader[6]=(byte) (verticalPosition/256);
							stripHeader[9]=(byte) (leftOffset%256);
							stripHeader[10]=(byte) (leftOffset/256);
							for(int k=0;k<stripHeader.length;k++)
							{
								stripData[k]=stripHeader[k];
							}
							for(int k=0;k<beginRow.length;k++)
							{
								stripData[stripHeader.length+k]=beginRow[k];
							}
						}else
						{
							initialize[45]=(byte) (verticalPosition%256);
							initialize[46]=(byte) (verticalPosition/256);
							initialize[49]=(byte) (leftOffset%256);
							initialize[50]=(byte) (leftOffset/256);
							for(int k=0;k<initialize.length;k++)
							{
								stripData[k]=initialize[k];
							}
							for(int k=0;k<beginRow.length;k++)
							{
								stripData[initialize.length+k]=beginRow[k];
							}
						}
						list.add(stripData);
						// Each band is printed as its own job as soon as it is complete.
						new StripPrintJob(dev, list).print(factor);
						// State for the next band: a fresh buffer with the smaller 19-byte header
						// space and the counters cleared.
						nextRowPosition=verticalPosition+24;
						reserve=beginRow.length+stripHeader.length;
						matrixData=new byte[byteTempRowWidth*24+reserve];
						rowInBand=0;
						leadingBlank=1;
						skippedRows=0;
					}
				}
				// Move to the next strip of the page
				RectF strip=cropRect;
				cropRect.top=cropRect.top+0.1f;
				if(cropRect.top>1)
				{
					cropRect.top=1;
				}
				// More strips remain while the requested bottom lies below the new top; the strip
				// bottom is capped at 1.
				if(clipBottom>cropRect.top)
				{
					hasMoreStrips=true;
					strip.bottom=cropRect.top+0.1f;
					if(strip.bottom>1)
					{
						strip.bottom=1;
					}
					cropRect.top=strip.top;
				}else
				{
					hasMoreStrips=false;
				}
				// Renders the moved region into a new pageBitmap; the next pass reads its height
				// afresh.
				renderPage(cropRect);
			}
			// A final job with a single 0x0C byte follows all bands.
			list=new ArrayList<byte[]>();
			list.add(new byte[]{0x0C});
			new StripPrintJob(dev, list).print(factor);
			if(pageBitmap!=null&&(!pageBitmap.isRecycled()))
			{
				// The page bitmap is recycled after the run, so loadDocumentPage must be called
				// again before another encode.
				pageBitmap.recycle();
				pageBitmap=null;
				System.gc();
			}
			// Always returns null; output goes out through the StripPrintJob calls.
			return null;
		}
		return null;
	}
	
	// Error-diffusion dithering (serpentine), then encoding for the given mode
	public final byte[] ditherAndEncode(int mode)
	{
		 int width=0;
		 int height=0;
		 int[][] blackspotArray=null;
		 applyTransform();
		 if(processedBitmap!=null)
		 {
			 height=processedBitmap.getHeight();
			 width=processedBitmap.getWidth();
			 // Rows padded to a multiple of 24 and columns to a multiple of 8, left 0 so the
			 // encoders can read whole bands and bytes.
			 blackspotArray=new int[(height+23)/24*24][(width+7)/8*8];
			 for(int i=0;i<height;i++)
			 {
				 if(i%2==0)
				 {
					 for(int j=0;j<width;j++)
					 {
						 int pixelTmp=processedBitmap.getPixel(j, i);
						 int red=(pixelTmp>>16)&0xFF;
						 int green=(pixelTmp>>8)&0xFF;
						 int blue=pixelTmp&0xFF;
						 // Integer luminance with weights 30, 59 and 11 plus 50 for rounding: pure
						 // red gives (7650+50)/100 = 77.
						 int gray=(int) (red*30f+green*59f+blue*11+50)/100;
						 int grayT=gray;
						 int quant=0;
						  // A white pixel leaves an error of channel minus 255 (zero or negative);
						  // a black one leaves the channel value itself, since black is 0.
						  if(grayT > threshold) 
						  {
							   quant =0;
							   red=  red-255;
							   green=green-255;
							   blue= blue-255;
						  } 
						  else 
						  {
							   quant =1;
						  }
						 blackspotArray[i][j]=quant;
						 // Even rows run left to right and spread the error with weights 7 right,
						 // 3 below-left, 5 below and 1 below-right, out of 16; each neighbour is
						 // read, adjusted and written back, so later pixels see the accumulated
						 // error.
						 if((i+1)<height&&(j-1>=0))
						 {
							 int newColor1=adjustPixel(processedBitmap.getPixel(j-1, i+1),red,green,blue,3);
							 processedBitmap.setPixel(j-1, i+1, newColor1);
						 }
						 if(j+1<width)
						 {
							 int newColor2=adjustPixel(processedBitmap.getPixel(j+1, i),red,green,blue,7);
							 processedBitmap.setPixel(j+1, i, newColor2);
						 }
						 if((i+1)<height)
						 {
							 int newColor3=adjustPixel(processedBitmap.getPixel(j, i+1),red,green,blue,5);
							 processedBitmap.setPixel(j, i+1, newColor3);
						 }
						 if((i+1)<height&&j+1<width)
						 {
							 int newColor4=adjustPixel(processedBitmap.getPixel(j+1, i+1),red,green,blue,1);
							 processedBitmap.setPixel(j+1, i+1, newColor4);
						 }
						
					 }
				 }else
				 {
					 // Odd rows run right to left with the weights mirrored: 7 left, 3
					 // below-right, 5 below, 1 below-left.
					 for(int j=width-1;j>=0;j--)
					 {
						 int pixelTmp=processedBitmap.getPixel(j, i);
						 int red=(pixelTmp>>16)&0xFF;
						 int green=(pixelTmp>>8)&0xFF;
						 int blue=pixelTmp&0xFF;
						 int gray=(int) (red*30f+green*59f+blue*11+50)/100;
						 int grayT=gray;
						 int quant=0;
						  if(grayT > threshold) 
						  {
							   quant =0;
							   red=  red-255;
							   green=green-255;
							   blue= blue-255;
						  } 
						  else 
						  {
							   quant =1;
						  }
						 blackspotArray[i][j]=quant;
						 if((i+1)<height&&(j-1>=0))
						 {
							 int newColor1=adjustPixel(processedBitmap.getPixel(j-1, i+1),red,green,blue,1);
							 processedBitmap.setPixel(j-1, i+1, newColor1);
						 }
						 if(j-1>=0)
						 {
							 int newColor2=adjustPixel(processedBitmap.getPixel(j-1, i),red,green,blue,7);
							 processedBitmap.setPixel(j-1, i, newColor2);
						 }
						 if((i+1)<height)
						 {
							 int newColor3=adjustPixel(processedBitmap.getPixel(j, i+1),red,green,blue,5);
							 processedBitmap.setPixel(j, i+1, newColor3);
						 }
						 if((i+1)<height&&j+1<width)
						 {
							 int newColor4=adjustPixel(processedBitmap.getPixel(j+1, i+1),red,green,blue,3);
							 processedBitmap.setPixel(j+1, i+1, newColor4);
						 }
					 }
				 }
			 }
		}
		 
		// Mode 1 gives 24-dot bands, 5 the raster form, 6 the alternative 8-dot form and any other
		// value the text form.
		if(mode==1)
		{
			return encodeEscP24(blackspotArray, width, height);
		}else if(mode==5)
		{
			return encodeEscRaster(blackspotArray, width, height);
		}
		else if(mode==6)
		{
			return encodeEscP8Alt(blackspotArray, width, height);
		}else
		{
			return encodeTextMode(blackspotArray, width, height);
		}
	}
	
	public final byte[] grayscaleAndEncode(int mode) {
		applyTransform();
		if(processedBitmap != null){
			int[][] binArray = null;
			int height = processedBitmap.getHeight();
			int width = processedBitmap.getWidth();
			int heightUnit= (height + 23) / 24;
			// Rows padded to whole 24-row bands so every encoder can read complete bands; padding
			// stays 0.
			int heightByte = heightUnit * 24;
			binArray = new int[heightByte][(width+7)/8*8];
			
			Log.d("PRINTLIB", "Pic width: " + width + " Pic height: " + height + " 2darray x:" + heightByte + "2darray y: " + width);
			for(int j=0; j<width; j++){  
				for(int i=0; i<height; i++){
					int pixel = processedBitmap.getPixel(j, i); 
					int red = (pixel >> 16) & 0xFF;
					int green = (pixel >> 8) & 0xFF;
					int blue = pixel & 0xFF;
					// Weights sum to 1.01 with a fixed cutoff of 195 and no use of threshold: a
					// neutral gray of 194 scores 195.94 and prints, while 195 scores 196.95 and
					// does not.
					double detectGray = red * 0.06 + green * 0.77 + blue * 0.18;
					int integerDetectGray = (int) detectGray;
					int bit = 0;
					if(integerDetectGray <= 195){
						bit = 1;
					}
					binArray[i][j] = bit;
				}
			}
			// Modes 1 to 6 pick an encoder; any other value gives the text form.
			if(mode==1)
			{
				return encodeEscP24(binArray, width, height);
			}
			else if(mode==2){
				return encodeEscP8(binArray, width, height);
			}else if (mode == 3) {
				return encodeGwCommand(binArray, width, height);
			}else if (mode == 4) {
				return encodeBitmapCommand(binArray, width, height);
			}
			else if (mode == 6) {
				return encodeEscP8Alt(binArray, width, height);
			}else if (mode == 5) {
				return encodeEscRaster(binArray, width, height);
			}
			else{
				return encodeTextMode(binArray, width, height);
			}
			
		}
		// Reached only when applyTransform left no processedBitmap.
		return null;
	}
	

}
