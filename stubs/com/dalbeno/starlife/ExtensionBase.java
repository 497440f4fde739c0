// Stand-in for the GameMaker runner's base of every extension: the runner calls onPause/onResume on each with its activity's.
package com.dalbeno.starlife;

public class ExtensionBase {
    public void onPause() {}
    public void onResume() {}
}
