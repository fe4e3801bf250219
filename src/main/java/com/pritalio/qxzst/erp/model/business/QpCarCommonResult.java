/*
 * Declares an empty class with no fields or methods, only the default constructor.
 */
package com.pritalio.qxzst.erp.model.business;

public class QpCarCommonResult {
}
