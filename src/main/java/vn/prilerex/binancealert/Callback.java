/*
 * Generic single-method interface that receives one value of type T.
 */
package vn.prilerex.binancealert;

public interface Callback<T> {
    void onCallback(T t);
}
