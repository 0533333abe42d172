// Stand-in for Google Play services (sign-in services are not rebuilt here): names an API that a
// client is built with.
package com.google.android.gms.common.api;

public class Api<O> {
}
