// Stand-in for the rego printer library's serial link (rego.printlib.printdeviceorganizer.interacion.SerialPort):
// a printer device like the others, see PrinterDevice.
package rego.printlib.printdeviceorganizer.interacion;

public class SerialPort extends PrinterDevice {
}
