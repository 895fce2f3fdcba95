/*
 * Converts Chinese text to pinyin with pinyin4j, either as full lowercase syllables run together
 * or as uppercase initials. Both public methods trim the input and pass it one char at a time
 * through a shared per-character lookup. That lookup uses a toneless, lowercase format that writes
 * ü as v. A char with no pinyin is kept as it is, and null input gives an empty string.
 */
package com.cyrirex.equipment.utils.cityselete;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j）；多音字取第一个读音，非汉字原样保留
 */
public class PingYinUtil {

    /**
     * A fresh format is built per call; WITH_V makes ü come out as v, so 女 gives nv.
     */
    private static HanyuPinyinOutputFormat format() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return format;
    }

    /**
     * Returns the first reading of a polyphonic character. It returns null for chars pinyin4j has
     * no reading for, such as letters, digits and punctuation, and when the format combination is
     * rejected.
     */
    private static String pinyinOf(char c, HanyuPinyinOutputFormat format) {
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (pinyins != null && pinyins.length > 0) {
                return pinyins[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 全拼（小写），例如 北京 为 beijing
     */
    public static String getPingYin(String input) {
        if (input == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = format();
        StringBuilder sb = new StringBuilder();
        for (char c : input.trim().toCharArray()) {
            String pinyin = pinyinOf(c, format);
            // Mixed text keeps its non-Chinese chars, so 北京2 becomes beijing2.
            sb.append(pinyin != null ? pinyin : String.valueOf(c));
        }
        return sb.toString();
    }

    /**
     * 每个字的拼音首字母（大写），例如 北京 为 BJ
     */
    public static String converterToFirstSpell(String input) {
        if (input == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = format();
        StringBuilder sb = new StringBuilder();
        for (char c : input.trim().toCharArray()) {
            String pinyin = pinyinOf(c, format);
            // A char with no reading falls back to itself, and letters are uppercased at the end:
            // 北京abc gives BJABC.
            sb.append(pinyin != null && pinyin.length() > 0 ? pinyin.charAt(0) : c);
        }
        return sb.toString().toUpperCase();
    }
}
