/*
 * Wraps the mediation configurations for a bidding signal request. The constructor takes four
 * arguments but stores only the list, so the other three cannot be read back from an instance.
 */
package g3;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.mediation.MediationConfiguration;

import java.util.List;

import com.google.android.gms.ads.AdSize;

/**
 * Holds only the configuration list; the context, network extras and ad size are not kept.
 */
public class RtbSignalData {

    public final List<MediationConfiguration> configurations;


    public RtbSignalData(@RecentlyNonNull Context context,
               @RecentlyNonNull List<MediationConfiguration> configurations,
               @RecentlyNonNull Bundle networkExtras, AdSize adSize) {

        // Keeps the caller's list reference, so later changes to that list show here.
        this.configurations = configurations;

    }
}
