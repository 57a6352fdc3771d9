package g3;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import media.f_2;

import java.util.List;

import com.google.android.gms.ads.AdSize;

/**
 * Holds only the item list; the context, options and helper arguments are not kept.
 */
public class a_2 {

    public final List<f_2> a;


    public a_2(@RecentlyNonNull Context context,
               @RecentlyNonNull List<f_2> items,
               @RecentlyNonNull Bundle options, AdSize adRequestHelper) {

        // Keeps the caller's list reference, so later changes to that list show here.
        this.a = items;

    }
}
