// Stand-in for Play services' Status (not served here): only handed to the failures it makes.
package com.google.android.gms.common.api;

public final class Status {
}
