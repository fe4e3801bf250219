// Sends
// the job's bytes to the device in one go.
package rego.printlib.job;

import java.util.ArrayList;

import rego.printlib.printdeviceorganizer.interacion.PrinterDevice;

public final class StripPrintJob extends PrintJob {

    public StripPrintJob(PrinterDevice printer, ArrayList<byte[]> data) {
        super(printer, data);
    }

    /** 1 when every byte was sent, 0 otherwise. */
    @Override
    public int print(int factor) {
        if (length == 0) {
            return 1;
        }
        return device.write(data, 0, length) == length ? 1 : 0;
    }
}
