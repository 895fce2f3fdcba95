/*
 * Strings that start with an ASCII letter come before all others. Within each group the order is
 * compareToIgnoreCase, so "#" sorts after "Z" and "b" sorts after "A".
 */
package com.cyrirex.equipment.utils.cityselete;

import java.util.Comparator;

/**
 * 按拼音首字母串排序：字母开头的在前按字母序，其它字符（如 #）开头的排在最后
 */
public class PinyinComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        boolean letter1 = startsWithLetter(o1);
        boolean letter2 = startsWithLetter(o2);
        if (letter1 != letter2) {
            return letter1 ? -1 : 1;
        }
        return o1.compareToIgnoreCase(o2);
    }

    private static boolean startsWithLetter(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        char c = Character.toUpperCase(s.charAt(0));
        // Only ASCII letters count, and an empty string is treated as a non-letter.
        return c >= 'A' && c <= 'Z';
    }
}
