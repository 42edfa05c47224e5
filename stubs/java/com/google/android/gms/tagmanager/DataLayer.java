// Stand-in for the tag manager SDK's data layer: none of its members are called.
package com.google.android.gms.tagmanager;

public class DataLayer {
}
