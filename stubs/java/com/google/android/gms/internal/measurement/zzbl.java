// Stand-in for an internal enum of Google Play services measurement (a command name), served only by Google's
// own repository and tied to one version of it.
package com.google.android.gms.internal.measurement;

public enum zzbl {
    GET
}
