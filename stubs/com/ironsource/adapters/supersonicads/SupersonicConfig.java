// Stand-in for the ironSource SDK's offerwall settings (an ad service that can't be had here): it logs what it is given.
package com.ironsource.adapters.supersonicads;

import android.util.Log;

public class SupersonicConfig {
    private static final SupersonicConfig configObj = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return configObj;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        Log.i("ironSource", "setClientSideCallbacks " + clientSideCallbacks);
    }
}
