// Stand-in for Google Analytics' com.google.android.gms.analytics.Tracker (not served as a jar).
package com.google.android.gms.analytics;

public class Tracker {
}
