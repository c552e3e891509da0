// Stand-in for Meta Audience Network's AudienceNetworkActivity (its full-screen ad screen); empty, told apart by class.
package com.facebook.ads;

public class AudienceNetworkActivity extends android.app.Activity {}
