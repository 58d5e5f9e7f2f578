package com.google.android.tz;

/** Stand-in for the colour picker library's wheel types (see if_); the stand-in draws no wheel. */
public class jf {
    public enum c { CIRCLE }
}
