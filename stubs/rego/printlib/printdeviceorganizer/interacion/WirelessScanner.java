// Stand-in for the rego printer library's Bluetooth link (rego.printlib.printdeviceorganizer.interacion.WirelessScanner):
// a printer device like the others (see PrinterDevice). The paired printers are the ones the
// system property erp.printer.devices names, entries "name,address" separated by ';' (default one
// RG-P80A printer); an empty setting means none is paired.
package rego.printlib.printdeviceorganizer.interacion;

import java.util.ArrayList;

public class WirelessScanner extends PrinterDevice {

    public static ArrayList<String> getDevices() {
        ArrayList<String> devices = new ArrayList<>();
        String setting = System.getProperty("erp.printer.devices", "RG-P80A,00:11:22:33:44:55");
        for (String entry : setting.split(";")) {
            if (!entry.trim().isEmpty()) {
                devices.add(entry.trim());
            }
        }
        return devices;
    }
}
