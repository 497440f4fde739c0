// Stand-in for the ironSource SDK's integration check (an ad service that can't be had here): it only logs.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("ironSource", "validateIntegration");
    }
}
