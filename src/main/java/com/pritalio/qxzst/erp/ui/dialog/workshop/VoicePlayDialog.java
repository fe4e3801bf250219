/*
 * Declares an empty class with no fields or methods.
 */
package com.pritalio.qxzst.erp.ui.dialog.workshop;

public class VoicePlayDialog{
}
