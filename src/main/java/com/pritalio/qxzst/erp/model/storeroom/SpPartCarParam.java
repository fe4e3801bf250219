/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.pritalio.qxzst.erp.model.storeroom;

public class SpPartCarParam {
}
