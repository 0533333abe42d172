// Stand-in for Google Play services (sign-in services are not rebuilt here): the result of a call.
package com.google.android.gms.common.api;

public class Status {
}
