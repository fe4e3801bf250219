/*
 * Sorts CarTypePojo entries by their sortLetters string.
 */
package com.pritalio.qxzst.erp.model;

import java.util.Comparator;

/**
 * Orders car types by their sort letter: "@" first, "#" last, the rest alphabetically.
 */
public class PinyinComparator implements Comparator<CarTypePojo> {

    @Override
    public int compare(CarTypePojo o1, CarTypePojo o2) {
        // A null sortLetters is treated as "#", so entries without one sort last, together with
        // "#".
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        // Checked after equality, so two "@" entries compare as 0. For example, "@" against "B"
        // gives -1, and "B" against "#" also gives -1.
        if ("@".equals(l1) || "#".equals(l2)) {
            return -1;
        }
        if ("#".equals(l1) || "@".equals(l2)) {
            return 1;
        }
        // Plain String.compareTo, so case matters: "a" sorts after "Z".
        return l1.compareTo(l2);
    }
}
