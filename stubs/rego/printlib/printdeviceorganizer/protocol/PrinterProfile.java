// Stand-in for the rego printer library (rego.printlib.printdeviceorganizer.protocol.PrinterProfile):
// what a printer model offers. The stand-in models are ESC/POS receipt printers reachable over
// every link, taking raster images in mode v1, asking on connect for the genuine-printer handshake
// v2 (which the stand-in printers, never answering, fail).
package rego.printlib.printdeviceorganizer.protocol;

import java.util.Arrays;

final class PrinterProfile {

    static final String[] MODELS = {"RG-MLP80A", "RG-P80A", "RG-E48"};

    /** "x,y" scale of raster pages, or null for 1,1. */
    String scale;

    private final boolean known;

    PrinterProfile(PrinterProtocol protocol) {
        known = Arrays.asList(MODELS).contains(protocol.printerModel);
    }

    boolean supportsInterface(String kind) {
        return known && Arrays.asList("bluetooth", "ethernet", "usb", "serial").contains(kind);
    }

    boolean hasVerifyMode(String mode) {
        return known && "v2".equals(mode);
    }

    boolean hasImageMode(String mode) {
        return known && "v1".equals(mode);
    }
}
