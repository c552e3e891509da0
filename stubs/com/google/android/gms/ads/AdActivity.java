// Stand-in for Google Mobile Ads' AdActivity (the screen a full-screen ad runs in); empty, told apart by class.
package com.google.android.gms.ads;

public class AdActivity extends android.app.Activity {}
