/*
 * Holds permission names as static string constants, nested in a class named permission so they
 * read as Manifest.permission.NAME.
 */
package com.cyrirex.equipment;

public final  class  Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.hyphenate.chatui.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.hyphenate.chatui.permission.MIPUSH_RECEIVE";
        /**
         * Unlike the two names above, this one uses the app's own package as its prefix.
         */
        public static final String JPUSH_MESSAGE = "com.cyrirex.equipment.permission.JPUSH_MESSAGE";
    }
}
