/*
 * Opens one printer connection chosen from an address string, checks the device with a DES-based
 * challenge when the profile asks for it, and assembles label print data as a list of byte arrays
 * built by CommandBuilder. The usual order is connect, then startLabel, which creates the pending
 * list and an optional raster; then the add methods append command bytes; then printLabel appends
 * image and label-end bytes and hands the list to a PrintJob chosen by PageFlag. getPrintStatus
 * polls that same job again. performHandshake and queryIdStatus send an "id" command and look for
 * an echoed fingerprint, while checkStatus compares a status reply with a template.
 */
package rego.printlib.printdeviceorganizer.protocol;

import android.text.format.Time;
import android.util.Log;

import com.common.hex.HexUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Random;

import rego.printlib.core.command.CommandBuilder;
import rego.printlib.job.ChunkedPrintJob;
import rego.printlib.job.PrintJob;
import rego.printlib.job.StripPrintJob;
import rego.printlib.job.TimedPrintJob;
import rego.printlib.raster.PrinterRaster;
import rego.printlib.export.PageFlag;
import rego.printlib.export.regoPrinter;
import rego.printlib.printdeviceorganizer.interacion.EthernetPort;
import rego.printlib.printdeviceorganizer.interacion.PrinterDevice;
import rego.printlib.printdeviceorganizer.interacion.SerialPort;
import rego.printlib.printdeviceorganizer.interacion.UsbPort;
import rego.printlib.printdeviceorganizer.interacion.WirelessScanner;

public final class PrinterProtocol {
	private PrinterDevice connection;
	private CommandBuilder commandBuilder;
	private PrinterProfile profile;
	/**
	 * Parts of the connection string split on ';'. Index 0 is the address, and verifyProtocolV3
	 * reads it to reject keys.
	 */
	private String[] settings;
	/**
	 * Command byte arrays queued for the next print job. The field is null until startLabel
	 * creates it.
	 */
	private ArrayList pendingData;
	String printerModel;
	/**
	 * Outcome of the last id exchange: 0 after a failed id write, 1 on timeout or failure, 2 on a
	 * matched reply, 4 if a handshake sleep was interrupted.
	 */
	private int idStatus;
	/**
	 * The four random bytes from the last performHandshake that wrote an id. When a later call
	 * passes skipId, it reuses them to rebuild the expected fingerprint.
	 */
	private Integer[] idParams;
	public PrinterRaster labelBitmap;
	private boolean needsLabelEnd;
	private PrintJob printJob;
	/**
	 * When true, the next printLabel dithers the raster instead of grayscaling it, then clears
	 * this flag.
	 */
	public boolean resetPending;
	/**
	 * Last ';' segment of the connection string, passed as the hex key to verifyProtocolV3 and
	 * verifyProtocolV4.
	 */
	private String lastSegment;

	public PrinterProtocol(final String printerModel) {
		// Starting at 2 means the first queryIdStatus call does not drain the receive buffer.
		this.idStatus = 2;
		this.needsLabelEnd = false;
		this.resetPending = false;
		this.printJob = null;
		this.lastSegment = null;
		this.printerModel = printerModel;
		this.connection = null;
		this.commandBuilder = new CommandBuilder();
		this.profile = new PrinterProfile(this);
		this.pendingData = null;
	}

	// Compares the tail of the printer's 48-byte reply with the value derived from the key.
	private boolean verifyProtocolV3(final String s) {
		new DesCipher();
		final byte[] request = { 27, 118 };
		final byte[] recv = new byte[48];
		final byte[] encry = new byte[9];
		// The key is rejected when it is null or when it ends with the address segment.
		if (s == null || s.endsWith(this.settings[0])) {
			return false;
		}
		final byte[] des = HexUtil.hexToBytes(s);
		try {
			this.connection.write(request, 0, request.length);
			// The 100 ms pause gives the printer time to answer before the single read.
			Thread.sleep(100L);
			// Only a full 48-byte reply is checked, so a shorter read returns false.
			if (this.connection.read(recv, 48) == 48) {
				DesCipher.deriveResponse(des, encry);
				// n runs from 47 down to 39, so recv[46] is compared with encry[8] and recv[38]
				// with encry[0]. All nine derived bytes are checked against reply bytes 38 to 46,
				// and byte 47 is ignored.
				int n = 47;
				while (n > 38) {
					if (recv[n - 1] != encry[n - 39]) {
						return false;
					}
					--n;
				}
				return true;
			}
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
		}
		return false;
	}
	
	private boolean verifyProtocolV4(final String s) {
		new DesCipher();
		final byte[] request = { 27, 64, 29, -128, 1 };
		final byte[] recv = new byte[17];
		final byte[] expected = new byte[12];
		if (s == null || s.equals("")) {
			return false;
		}
		final byte[] des = HexUtil.hexToBytes(s);
		try {
			this.connection.write(request, 0, request.length);
			Thread.sleep(100L);
			// The reply must be exactly 17 bytes long. Only its first 12 bytes are compared with
			// the derived value.
			if (this.connection.read(recv, 17) != 17) {
				return false;
			}
			DesCipher.deriveResponse(des, expected);
			for (int i = 0; i < 12; ++i) {
				if (recv[i] != expected[i]) {
					return false;
				}
			}
			return true;
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
		}
		return false;
	}
	
	// Sends a timestamp challenge encrypted twice and checks it against the decrypted reply.
	private boolean verifyProtocolV2() {
		final DesCipher desCipher = new DesCipher();
		final byte[] request = new byte[13];
		request[0] = 31;
		request[1] = 12;
		request[2] = 29;
		request[3] = 47;
		request[4] = 62;
		final byte[] plain = new byte[8];
		// The low 32 bits of the clock are written big-endian twice. For example, low bits
		// 0x12345678 give the block 12 34 56 78 12 34 56 78.
		final long currentTimeMillis = System.currentTimeMillis();
		plain[0] = (byte)(0xFFL & currentTimeMillis >> 24);
		plain[1] = (byte)(0xFFL & currentTimeMillis >> 16);
		plain[2] = (byte)(0xFFL & currentTimeMillis >> 8);
		plain[3] = (byte)(0xFFL & currentTimeMillis);
		plain[4] = (byte)(0xFFL & currentTimeMillis >> 24);
		plain[5] = (byte)(0xFFL & currentTimeMillis >> 16);
		plain[6] = (byte)(0xFFL & currentTimeMillis >> 8);
		plain[7] = (byte)(0xFFL & currentTimeMillis);
		final byte[] output = new byte[8];
		desCipher.encrypt(plain, output);
		final byte[] des = new byte[8];
		desCipher.encrypt(output, des);
		// Bytes 5 to 12 of the request carry the doubly encrypted block after the five header
		// bytes. The challenge field keeps the plaintext for the later comparison.
		for (int i = 0; i < 8; ++i) {
			request[i + 5] = des[i];
			desCipher.challenge[i] = plain[i];
		}
		final byte[] dataRecv = new byte[16];
		final byte[] dataTmp = new byte[256];
		final byte[] dataDec1 = new byte[8];
		final byte[] dataEnc2 = new byte[8];
		try {
			// Stale bytes are drained first so the following read sees only the reply to this
			// challenge.
			this.connection.clearReceive(dataTmp);
			this.connection.write(request, 0, request.length);
            Log.d("REGOLIB", HexUtil.bytesToHex(request, request.length));
			Thread.sleep(100L);
			if (this.connection.read(dataRecv, 8) < 8) {
				return false;
			}
			// The two decryptions undo a double encryption done by the printer.
			desCipher.decrypt(dataRecv, dataDec1);
			desCipher.decrypt(dataDec1, dataEnc2);
			// The reply must hold the first four challenge bytes in reverse order: challenge[0]
			// must equal dataEnc2[7], and so on down to challenge[3] and dataEnc2[4].
			for (int j = 0; j < 4; ++j) {
				if (desCipher.challenge[j] != dataEnc2[7 - j]) {
					return false;
				}
			}
			return true;
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns the close result, or 0 when nothing was open. The field is cleared so later calls
	 * treat the printer as disconnected.
	 */
	public final int disconnect() {
		int result = 0;
		if (this.connection != null) {
			result = this.connection.close();
			this.connection = null;
		}
		return result;
	}

	/**
	 * Parameters 2, 3 and 4 are read after switching the printer into setting mode. Any other
	 * value, or any failed write or short read, falls through and returns 1.
	 */
	public final int readParameter(int parameter) {
		if (this.connection == null) {
			return 1;
		}
		final byte[] dataTmp = new byte[256];
		this.connection.clearReceive(dataTmp);
		final byte[] cmdEnterSettingMode = { 29, 26, 27, 28, 29, 77, 79, 68, 69, 0 };
		final byte[] cmdExitSettingMode1 = { 29, -124, 2 };
		final byte[] cmdExitSettingMode2 = { 29, -124, 1 };
		final byte[] cmdLeaveSettingMode = { 29, 26, 27, 28, 29, 77, 79, 68, 69, 2 };
		// The seventh byte stays 0.
		final byte[] expectedReply = new byte[7];
		expectedReply[0] = 49;
		expectedReply[1] = 49;
		expectedReply[2] = 54;
		expectedReply[3] = 48;
		expectedReply[4] = 48;
		expectedReply[5] = 48;
		try {
			this.connection.write(cmdEnterSettingMode, 0, cmdEnterSettingMode.length);
			// After a one-second wait, up to 10 bytes are read into dataTmp to drain the reply to
			// the setting-mode command.
			Thread.sleep(1000L);
            this.connection.read(dataTmp , 10);
			Log.d("read",new String(dataTmp,"gb2312") + "-----clearRecv1" );
			switch (parameter) {
			case 2: {
				cmdExitSettingMode1[2] = 2;
				final int sent = this.connection.write(cmdExitSettingMode1, 0, cmdExitSettingMode1.length);
				Thread.sleep(1000L);
				Log.d("read",new String(dataTmp,"gb2312") + "-----clearRecv2" );
				if (sent > 0) {
					final byte[] reply = new byte[expectedReply.length + 5];
					final int received = this.connection.read(reply, reply.length);
					if (received >= expectedReply.length) {
						Log.d("read",received + "-----iRet" );
						// the value is the reply byte facing position 5 of the expected reply
						for (int n = expectedReply.length - 1; n >= 0; --n) {
							final byte actual = reply[received - 1 - (expectedReply.length - 1 - n)];
							if (expectedReply[n] != actual && n == 5) {
								return actual - 48;
							}
						}
						return 0;
					}
				}
				break;
			}
			case 3: {
				cmdExitSettingMode1[2] = 3;
				final byte[] ribbonReply = new byte[2];
				int sentLength = this.connection.write(cmdExitSettingMode1, 0, cmdExitSettingMode1.length);
				Thread.sleep(1000L);
				Log.d("read",new String(dataTmp,"gb2312") + "-----clearRecv2" );
				if (sentLength > 0) {
					if (this.connection.read(ribbonReply, ribbonReply.length) >= ribbonReply.length) {
						Log.d("read",((ribbonReply[0] << 8) + ribbonReply[1] & 0xFF) + "-------sedai -----" );
						// The two reply bytes form a big-endian unsigned value, so 0x01, 0x2C
						// gives 300.
						return ((ribbonReply[0] & 0xFF) << 8) + (ribbonReply[1] & 0xFF);
					}
				}
				break;
			}
			case 4: {
				cmdExitSettingMode1[2] = 4;
				final byte[] valueReply = new byte[4];
				final int sentLength = this.connection.write(cmdExitSettingMode1, 0, cmdExitSettingMode1.length);
				Thread.sleep(1000L);
				Log.d("read",new String(dataTmp,"gb2312") + "-----clearRecv2" );
				if (sentLength > 0) {
					if (this.connection.read(valueReply, valueReply.length) >= valueReply.length) {
						// A reply of all zeros returns 0 without the write-back. Otherwise the
						// four bytes are echoed in a command and then returned as a value.
						for (int i = 0; i < 4; ++i) {
							if (valueReply[i] != 0) {
								final byte[] writeBack = { 29, -124, 6, valueReply[0], valueReply[1], valueReply[2], valueReply[3] };
								this.connection.write(writeBack, 0, writeBack.length);
								int value = 0;
								for (int j = 0; j < 4; ++j) {
									// The shifts are 24, 16, 8 and 0, so the value is big-endian:
									// 00 00 01 00 gives 256.
									value = ((valueReply[j] & 0xFF) << ((3 - j) << 3)) + value;
								}
								return value;
							}
						}
						return 0;
					}
				}
				break;
			}
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		} finally {
			// The finally block sends the leave command even when a case has already returned a
			// value.
			this.connection.write(cmdLeaveSettingMode, 0, cmdLeaveSettingMode.length);
		}
		return 1;
	}

	public final int addLabelStartPage(final int width, final int height, final int left, final int top) {
		// When width or height is zero, nothing is queued and 0 is returned.
		if (width == 0 | height == 0) {
			return 0;
		}
		// Each coordinate is split into a low byte and a high byte. For example, left = 300
		// becomes 44 and 1.
		final Integer[] pageParams = { left % 256, (left == 0) ? 0 : (left / 256),
				top % 256, (top == 0) ? 0 : (top / 256), width % 256,
				width / 256, height % 256, height / 256, };
		final byte[] data = this.commandBuilder.build(this.printerModel, "labelstartpage", pageParams, null, null);
		if (data != null) {
			this.pendingData.add(data);
		}
		return 1;
	}

	public final int connect(final String connectionStr) {

		String address = connectionStr;
		// Without ';', the settings and lastSegment fields keep whatever an earlier connect
		// stored.
		if (connectionStr.contains(";")) {
			this.settings = connectionStr.split(";");
			address = this.settings[0];
			this.lastSegment = this.settings[this.settings.length - 1];
		}

		// The type is worked out before disconnect closes any previous connection. If the profile
		// lacks the matching interface, the connection stays null and 0 is returned.
		final int connectionType = this.parseConnectionType(address);
		this.disconnect();

		switch (connectionType) {

		case 0: {
			if (this.profile.supportsInterface("bluetooth")) {
				this.connection = new WirelessScanner();
				break;
			}
			break;
		}
		case 1: {
			if (this.profile.supportsInterface("ethernet")) {
				this.connection = new EthernetPort();
				break;
			}
			break;
		}
		case 2: {
			if (this.profile.supportsInterface("usb")) {
				this.connection = new UsbPort();
				break;
			}
			break;
		}
		case 3: {
			if (this.profile.supportsInterface("serial")) {
				this.connection = new SerialPort();
				break;
			}
			break;
		}
		default: {
			this.connection = null;
			break;
		}
		}
		int connectionResult = 0;
		if (this.connection != null) {
			connectionResult = this.connection.open(address);
		}
		// Verification runs only after open reports 1, and a failed check closes the port and
		// returns 0.
		if (connectionResult == 1) {
			if (this.profile.hasVerifyMode("v2")) {
				// For v2, the static regoPrinter.verify flag limits the check to once per process,
				// and it is set only after a success. v3 runs on every connect. v4 is skipped once
				// the flag is set but never sets it here.
				if (!regoPrinter.verify) {
					if (!this.verifyProtocolV2()) {
						this.connection.close();
						return 0;
					}
					regoPrinter.verify = true;
				}
			} else if(this.profile.hasVerifyMode("v3")) {
				if (!this.verifyProtocolV3(lastSegment)) {
					this.connection.close();
					return 0;
				}
			} else if(this.profile.hasVerifyMode("v4")) {
				if (!regoPrinter.verify) {
					if (!this.verifyProtocolV4(lastSegment)) {
						this.connection.close();
						return 0;
					}
				}
			}
		}
		
		return connectionResult;
	}

	/**
	 * Returns 1 only when the builder produced bytes, which are then queued.
	 */
	public final int addDataCommand(final String command, final ArrayList params,
			final String text) {
		if (this.connection == null) {
			return 0;
		}
		if (command == null) {
			return 0;
		}
		final byte[] dataCommand = this.commandBuilder.buildFromList(this.printerModel, command, params, text);
		if (dataCommand != null) {
			this.pendingData.add(dataCommand);
			return 1;
		}
		return 0;
	}

	public final int addTextCommand(final String command, final Integer[] params, final String text,
			final String charset) {
		if (this.connection == null)
			return 0;
		// A null command queues the text encoded in the given charset. That path still returns 0,
		// and an unknown charset queues nothing.
		if (command != null) {
			final byte[] commandData = this.commandBuilder.build(this.printerModel, command, params, text, charset);
			if (commandData != null) {
				this.pendingData.add(commandData);
				return 1;
			}
		} else {
			try {
				this.pendingData.add(text.getBytes(charset));
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			}
		}
		return 0;
	}

	public final int printLabel(final PageFlag pageFlag) {
		if (this.pendingData == null) {
			return 0;
		}
		if (this.connection == null || !this.connection.isConnected()) {
			return 0;
		}
		if (this.labelBitmap != null) {
			// The first image mode the profile lists, checked in the order v1 to v6 then v9, sets
			// n. The default is 1.
			int n = 1;
			if (this.profile.hasImageMode("v1")) {
				n = 1;
			} else if (this.profile.hasImageMode("v2")) {
				n = 2;
			} else if (this.profile.hasImageMode("v3")) {
				n = 3;
			} else if (this.profile.hasImageMode("v4")) {
				n = 4;
			} else if (this.profile.hasImageMode("v5")) {
				n = 5;
			} else if (this.profile.hasImageMode("v6")) {
				n = 6;
			} else if (this.profile.hasImageMode("v9")) {
				n = 9;
			}
			byte[] imageData = null;
			if (this.resetPending) {
				imageData = this.labelBitmap.ditherAndEncode(n);
				this.resetPending = false;
			} else if (n == 5) {
				// mode 5 sends the image straight to the device
				this.labelBitmap.buildPrintData(this.connection, pageFlag.getValue());
			} else {
				imageData = this.labelBitmap.grayscaleAndEncode(n);
			}
			if (imageData != null) {
				this.pendingData.add(imageData);
			}
		}
		final byte[] data = this.commandBuilder.build(this.printerModel, "labelend", null, null, null);
		// The label-end bytes are always built but queued only when startLabel set needsLabelEnd,
		// which happens for a nonzero height.
		if (this.needsLabelEnd && data != null) {
			this.pendingData.add(data);
		}
		// PageFlag selects how the job sends the queue. Any flag other than the two DT variants
		// uses StripPrintJob.
		switch (pageFlag) {

		case TM_NONE: {
			this.printJob = new StripPrintJob(this.connection, this.pendingData);
			break;
		}
		case TM_DT_V1: {
			this.printJob = new ChunkedPrintJob(this.connection, this.pendingData);
			break;
		}
		case TM_DT_V2: {
			this.printJob = new TimedPrintJob(this.connection, this.pendingData);
			break;
		}
		default: {
			this.printJob = new StripPrintJob(this.connection, this.pendingData);
			break;
		}
		}
		// Only a job result of 0 returns 0. A result of 2 falls into the default, so every other
		// result returns 1.
		switch (this.printJob.print(0)) {

		case 0: {
			return 0;
		}
		case 1: {
			return 1;
		}
		case 2: {

		}
		default: {
			return 1;
		}
		}
	}

	/**
	 * Returns 2 when the printer echoes the fingerprint, 1 on timeout or with no connection, and 0
	 * when the id write fails.
	 */
	public final int performHandshake(final boolean skipId, final int timeout) {
		final byte[] valA = new byte[14];
		final byte[] valB = new byte[14];
		if (!skipId) {
			final Random random = new Random();
			final Time time = new Time();
			time.setToNow();
			// nextInt(95) yields 0 to 94, so each byte lies between 32 and 126.
			final byte val1 = (byte) (32 + random.nextInt(95));
			final byte val2 = (byte) (32 + random.nextInt(95));
			final byte val3 = (byte) (32 + random.nextInt(95));
			final byte val4 = (byte) (32 + random.nextInt(95));
			if (this.connection == null) {
				return 1;
			}
			this.idParams = new Integer[] { (int) val1, (int) val2, (int) val3, (int) val4 };
			final byte[] data = this.commandBuilder.build(this.printerModel, "id", this.idParams, null, null);
			if (data != null) {
				this.idStatus = this.connection.write(data, 0, data.length);
				if (this.idStatus <= 0) {
					this.idStatus = 0;
					return 0;
				}
			}
		}
		// The values are joined as decimal text, so 65, 66, 67 and 68 give "553465666768".
		final String fingerPrint = "5534" + this.idParams[0] + this.idParams[1] + this.idParams[2] + this.idParams[3];
		String reply = "";
		int count = 0;
		// Each attempt sleeps 50 ms and reads once. A timeout under 500 gives zero attempts and an
		// immediate return of 1.
		final int repeatCount = timeout / 500;
		int attempt = 0;
		while (true) {
			if (attempt >= repeatCount) {
				this.idStatus = 1;
				return 1;
			}
			try {
				Thread.sleep(50L);
			} catch (InterruptedException ex) {
				this.idStatus = 4;
			}
			final int received = this.connection.read(valA, 14);
			if (received != 0) {
				int src = 0;
				// Each received byte is appended to reply as signed decimal text, which is the
				// form the fingerprint is matched in. Only the first 14 bytes are kept in valB.
				for (int j = count; j < count + received; ++j) {
					if (j < valB.length)
						valB[j] = valA[src];
					reply = new StringBuilder(String.valueOf(reply)).append(valA[src]).toString();
					++src;
				}
			}
			count += received;
			// The fingerprint is looked for only after more than 6 bytes have arrived in total.
			if (count > 6) {
				if (reply.contains(fingerPrint)) {
					break;
				}
			}
			++attempt;
		}
		this.idStatus = 2;
		return 2;
	}

	public final int startLabel(final boolean useRaster, final int width, final int height, final int left, final int top) {
		// The pending list is created if missing but not emptied, so entries queued earlier stay
		// in it.
		this.labelBitmap = null;
		if (this.pendingData == null) {
			this.pendingData = new ArrayList();
		}
		// A zero height queues the text-mode label start and no label end.
		if (height == 0) {
			this.needsLabelEnd = false;
			final byte[] labelStartAscii = this.commandBuilder.build(this.printerModel, "labelstartascii",
					null, null, null);
			if (labelStartAscii != null) {
				this.pendingData.add(labelStartAscii);
			}
		} else if (useRaster) {
			this.needsLabelEnd = true;
			final byte[] data = this.commandBuilder.build(this.printerModel, "labelstartascii", null, null, null);
			if (data != null) {
				this.pendingData.add(data);
			}
			// profile.scale is read as "x,y", so "1.5,2" scales the raster by 1.5 horizontally and
			// 2 vertically.
			float scaleX = 1.0f, scaleY = 1.0f;
			if (this.profile.scale != null) {
				final String[] scaleParts = this.profile.scale.split(",");
				scaleX = Float.parseFloat(scaleParts[0]);
				scaleY = Float.parseFloat(scaleParts[1]);
			}
			this.labelBitmap = PrinterRaster.obtain(width, height, scaleX, scaleY);
		} else {
			this.needsLabelEnd = true;
			Integer[] pageParams;
			// This model takes four page parameters in the order left, height, top, width. Other
			// models take only width and height.
			if (this.printerModel.equalsIgnoreCase("RG-MLP80A")) {
				pageParams = new Integer[] { left, height, top, width };
			} else {
				pageParams = new Integer[] { width, height };
			}
			final byte[] data2 = this.commandBuilder.build(this.printerModel, "labelstartpage", pageParams, null, null);
			if (data2 != null) {
				this.pendingData.add(data2);
			}
		}
		return 1;
	}

	public final int writeBytes(final byte[] data, final int offset, final int length) {
		return this.connection.write(data, offset, length);
	}

	public final int readWithTimeout(final byte[] buffer, final long timeout) {
		if (this.connection == null) {
			return 0;
		}
		int total = 0;
		// timeout / 10 read attempts are made with no pause between them, so 100 gives 10 reads.
		// Each read asks only for the bytes still missing.
		for (int i = 0; i < timeout / 10L; ++i) {
			final byte[] chunk = new byte[buffer.length - total];
			final int got = this.connection.read(chunk, chunk.length);
			if (got > 0) {
				System.arraycopy(chunk, 0, buffer, total, got);
				total += got;
			}
			if (total == buffer.length) {
				break;
			}
		}
		// The count can be less than buffer.length when the attempts run out.
		return total;
	}

	public final int getPrintStatus() {
		// Calls print(0) again on the job from the last printLabel and maps the result the same
		// way, so printLabel must have run first.
		switch (this.printJob.print(0)) {

		case 0: {
			return 0;
		}
		case 1: {
			return 1;
		}
		case 2: {

		}
		default: {
			return 1;
		}
		}
	}

	public final int queryIdStatus(final int statusType, final int statusMask, final int expectValue, final int timeOut) {

		if (this.connection == null) {

			return 1;
		}

		// The four arguments fill the id command and also make up the fingerprint expected back.
		final Integer[] params = { statusType, statusMask, expectValue, timeOut };
		final byte[] idCmd = this.commandBuilder.build(this.printerModel, "id", params, null, null);
		final String expected = "5534" + params[0] + params[1] + params[2] + params[3];
		String idReply = "";
		if (idCmd != null) {
			final byte[] val = new byte[14];
			// Leftover bytes are drained unless the previous exchange matched.
			if (this.idStatus != 2) {
				this.connection.clearReceive(val);
			}
			this.idStatus = this.connection.write(idCmd, 0, idCmd.length);
			if (this.idStatus > 0) {
				// At most 7 bytes are read, but all 14 buffer entries are appended as signed
				// decimal text, so unread entries add "0".
				this.idStatus = this.connection.read(val, 7);
				for (int k = 0; k < val.length; ++k) {
					idReply += val[k];
				}
                Log.d("read",idReply + "-----" + expected);
				if (idReply.contains(expected)) {
					return this.idStatus = 2;
				} else {

					// When the reply does not match, the result of checkStatus (0, 1 or 3) is
					// returned and stored instead.
					return this.idStatus = this.checkStatus();
				}
			} else {

				return this.idStatus = 1;
			}
		} else {

			return this.idStatus = 1;
		}
	}

	private int parseConnectionType(final String address) {
		// The "/dev" test runs before the "usb" test, so an address such as "/dev/usb0" counts as
		// serial.
		if (address.contains("/dev") || address.contains("/DEV")) {
			return 3;
		}
		if (address.contains("usb") || address.contains("USB")) {
			return 2;
		}
		int colons = 0;
		int dots = 0;
		for (int i = 0; i < address.length(); ++i) {
			if (address.charAt(i) == '.') {
				++dots;
			}
			if (address.charAt(i) == ':') {
				++colons;
			}
		}
		// an "a.b.c.d:port" address means ethernet, anything else bluetooth
		if (dots == 3 && colons == 1) {
			return 1;
		}
		return 0;
	}
	
	public final int checkStatus() {
		if (this.connection == null) {
			return 1;
		}
		final byte[] buffer = new byte[256];
		// The receive buffer is drained so that the read sees only the reply to this status
		// command.
		this.connection.clearReceive(buffer);
		final byte[] statusCmd = this.commandBuilder.build(this.printerModel, "status", null, null, null);
		final byte[] statusResp = this.commandBuilder.build(this.printerModel, "statusreply", null, null, null);
		if (statusCmd != null) {
			if (statusResp != null) {
				// The buffer is twice the template length, but only the template length is
				// requested.
				final byte[] recv = new byte[statusResp.length << 1];
				int sendCode = this.connection.write(statusCmd, 0, statusCmd.length);
				if (sendCode <= 0) {
					return 1;
				}
				sendCode = this.connection.read(recv, statusResp.length);
				// Bytes are compared up to the template length. The first position where the reply
				// differs from the template and holds 114 returns 3, and a full pass returns 0.
				if (sendCode >= statusResp.length) {
					Log.d("read",recv[0] + "-----dataRecv[0]" );
					int n = 0;
					while (true) {
						if (n >= statusResp.length) {
							return 0;
						}
						if (statusResp[n] != recv[n] && recv[n] == 114)
							return 3;
						++n;
					}
				}
			}
		}
		// A missing command or template, a failed write or a short read all return 1.
		return 1;
	}
}
