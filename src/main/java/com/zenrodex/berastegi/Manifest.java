/*
 * Holds the string constant naming this package's RECEIVE_ADM_MESSAGE permission.
 */
package com.zenrodex.berastegi;

public final class Manifest
{
    public static final class permission
    {
        public static final java.lang.String RECEIVE_ADM_MESSAGE =
            "com.zenrodex.berastegi.permission.RECEIVE_ADM_MESSAGE";
    }
}
