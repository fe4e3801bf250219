// Stand-in for the rego printer library's device link (rego.printlib.printdeviceorganizer.interacion.PrinterDevice).
// A printer is a device this machine lacks: an open link appends every byte sent to the printer
// to a file, the path of which the system property erp.printer.output gives (default
// printer-output.bin in the app's files directory, else in java.io.tmpdir). The printer never
// answers, so reads give 0 bytes.
package rego.printlib.printdeviceorganizer.interacion;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rego.printlib.printdeviceorganizer.protocol.PrinterAdapter;

public abstract class PrinterDevice {

    private OutputStream out;
    private String address;

    /** The file the bytes sent to the printer go to. */
    public static File outputFile() {
        String path = System.getProperty("erp.printer.output");
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        Context context = PrinterAdapter.context;
        File dir = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(dir, "printer-output.bin");
    }

    /** 1 when the link is open, 0 when it could not be. */
    public int open(String address) {
        close();
        File file = outputFile();
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        try {
            out = new FileOutputStream(file, true);
        } catch (IOException e) {
            return 0;
        }
        this.address = address;
        return 1;
    }

    public int close() {
        if (out == null) {
            return 0;
        }
        try {
            out.close();
        } catch (IOException e) {
            return 0;
        } finally {
            out = null;
        }
        return 1;
    }

    public boolean isConnected() {
        return out != null;
    }

    public boolean isReady() {
        return isConnected();
    }

    public String getAddress() {
        return address;
    }

    /** The number of bytes sent, or -1 when the link is closed or the file fails. */
    public int write(byte[] data, int offset, int length) {
        if (out == null) {
            return -1;
        }
        try {
            out.write(data, offset, length);
            out.flush();
            return length;
        } catch (IOException e) {
            return -1;
        }
    }

    /** The printer sends nothing back. */
    public int read(byte[] buffer, int length) {
        return 0;
    }

    /** Drops whatever the printer sent; it sends nothing. */
    public int clearReceive(byte[] buffer) {
        return 0;
    }
}
