/*
 * Declares one int constant, _all, set to 0.
 */
package vn.prilerex.binancealert;

public class BR {
    public static final int _all = 0;
}
