/*
 * Base for print jobs: the constructor joins the given byte slices into one array, sets length to
 * their total and empties the caller's list. Subclasses send data through device in print and
 * return a result code.
 */
package rego.printlib.job;

import java.util.ArrayList;

import rego.printlib.printdeviceorganizer.interacion.PrinterDevice;

public abstract class PrintJob {
    protected PrinterDevice device;
    protected byte[] data;
    protected int length;

    PrintJob(PrinterDevice printer, ArrayList<byte[]> data) {
        this.device = printer;

        this.length = 0;
        for(byte[] slice : data)
            this.length+=slice.length;

        this.data = new byte[this.length];
        int i = 0;
        for(byte[] slice : data) {
            for (byte b : slice)
                this.data[i++] = b;
        }

        data.removeAll(data);
        data.clear();
    }

    abstract public int print(int clear);
}
