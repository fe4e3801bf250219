/*
 * An empty class with no fields or methods of its own.
 */
package com.pritalio.qxzst.erp.model.qxb;

public class InquiryIdQxbResult {
}
