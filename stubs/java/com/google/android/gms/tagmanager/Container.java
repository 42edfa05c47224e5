// Stand-in for the tag manager SDK's container: none of its members are called.
package com.google.android.gms.tagmanager;

public class Container {
}
