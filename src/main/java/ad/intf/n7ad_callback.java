/*
 * Callbacks through which ad units report a start, finish, error or click, each carrying one
 * string.
 */
package ad.intf;

/**
 * Receives the results of the ad units.
 */
public interface n7ad_callback {
	void adsStart(String obj);

	void adsFinish(String obj);

	void adsError(String obj);

	void adsClick(String obj);
}
