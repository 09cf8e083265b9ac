/*
 * Callback reporting an ad load result as a single boolean.
 */
package com.lorsaria.rto.vehiclenumberfinder.datalayers.serverad;

public interface OnAdLoaded {

    public void adLoad(boolean value);
}
