/* Stand-in for the IronSource SDK's impression data, written from the ad layer's calls alone. */
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

import java.util.Map;

public class ImpressionData {
	private final String adNetwork;
	private final String adUnit;
	private final String instanceName;
	private final Double revenue;

	public ImpressionData(String adNetwork, String adUnit, String instanceName, double revenue) {
		this.adNetwork = adNetwork;
		this.adUnit = adUnit;
		this.instanceName = instanceName;
		this.revenue = revenue;
	}

	/**
	 * Holds only these four keys, while the SDK's impression data carries many more.
	 */
	public JSONObject getAllData() {
		return new JSONObject(Map.of("adNetwork", adNetwork, "adUnit", adUnit, "instanceName", instanceName, "revenue", revenue));
	}

	public Double getRevenue() {
		return revenue;
	}

	public String getAdNetwork() {
		return adNetwork;
	}

	public String getAdUnit() {
		return adUnit;
	}

	public String getInstanceName() {
		return instanceName;
	}

	@Override
	public String toString() {
		return getAllData().toString();
	}
}
