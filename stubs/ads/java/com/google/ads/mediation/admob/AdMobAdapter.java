/*
 * Stand-in for the Google Mobile Ads SDK (not served by any package registry): only the members
 * the app calls. Each load is filled with a plain test ad, as the ad network does for a test
 * device, and the listener is told on the main thread. See README.md, "Stand-ins".
 */
package com.google.ads.mediation.admob;

/**
 * The key under which a request carries the AdMob network's extras (such as npa=1).
 */
public class AdMobAdapter {
}
