// Stand-in for Pangle's TTBaseActivity (its full-screen ad screens); empty, told apart by class.
package com.bytedance.sdk.openadsdk.activity;

public class TTBaseActivity extends android.app.Activity {}
