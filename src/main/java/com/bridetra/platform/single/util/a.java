package com.bridetra.platform.single.util;

public class a {
    /** Where a download comes from, for the download manager: a banner. */
    public static final String jN = "popularize_banner";
}
