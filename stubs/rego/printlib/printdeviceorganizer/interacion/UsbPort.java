// Stand-in for the rego printer library's USB link (rego.printlib.printdeviceorganizer.interacion.UsbPort):
// a printer device like the others, see PrinterDevice.
package rego.printlib.printdeviceorganizer.interacion;

public class UsbPort extends PrinterDevice {
}
