/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.pritalio.qxzst.erp.model.workshop;

public class ServiceItem {
}
