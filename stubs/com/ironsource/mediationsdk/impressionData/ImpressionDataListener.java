/* Stand-in for the IronSource SDK's impression listener, written from the ad layer's calls alone. */
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
	void onImpressionSuccess(ImpressionData impressionData);
}
