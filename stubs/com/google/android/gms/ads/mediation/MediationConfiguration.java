// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package com.google.android.gms.ads.mediation;

/** One mediation network's configuration, an item of the list that g3.RtbSignalData holds. */
public class MediationConfiguration {
}
