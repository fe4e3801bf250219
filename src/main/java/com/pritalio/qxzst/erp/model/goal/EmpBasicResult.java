/*
 * Declares an empty result type with no fields or methods of its own.
 */
package com.pritalio.qxzst.erp.model.goal;

public class EmpBasicResult {
}
