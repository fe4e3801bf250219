// Keeps the open printer connections under the handles callers pass back (1, 2, ...).
package rego.printlib.printdeviceorganizer.protocol;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rego.printlib.raster.PrinterRaster;

public class PrinterAdapter {

    /** The context the printer links use; the latest regoPrinter sets it. */
    public static Context context;

    /** The printer models this library drives. */
    public static final ArrayList<String> supportedPrinters = new ArrayList<>(Arrays.asList(PrinterProfile.MODELS));

    private final Map<Integer, PrinterProtocol> protocols = new HashMap<>();
    private int nextHandle = 1;

    /** The handle of the new connection, or 0 when it could not be made. */
    public int connectDevice(String printerModel, String deviceInfo) {
        if (printerModel == null || deviceInfo == null) {
            return 0;
        }
        PrinterProtocol protocol = new PrinterProtocol(printerModel);
        if (protocol.connect(deviceInfo) != 1) {
            return 0;
        }
        int handle = nextHandle++;
        protocols.put(handle, protocol);
        return handle;
    }

    public int closeDevice(int handle) {
        PrinterProtocol protocol = protocols.remove(handle);
        return protocol == null ? 0 : protocol.disconnect();
    }

    public PrinterProtocol getProtocol(int handle) {
        return protocols.get(handle);
    }

    public PrinterRaster getRaster(int handle) {
        PrinterProtocol protocol = protocols.get(handle);
        return protocol == null ? null : protocol.labelBitmap;
    }
}
