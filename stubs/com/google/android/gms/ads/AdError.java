package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError (ad services are not rebuilt here).
 */
public class AdError {
}
