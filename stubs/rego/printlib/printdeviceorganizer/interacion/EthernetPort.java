// Stand-in for the rego printer library's ethernet link (rego.printlib.printdeviceorganizer.interacion.EthernetPort):
// a printer device like the others, see PrinterDevice.
package rego.printlib.printdeviceorganizer.interacion;

public class EthernetPort extends PrinterDevice {
}
