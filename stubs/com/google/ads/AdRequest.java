// Stand-in for the old ad SDK, which no registry here serves: a request for one ad.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		/**
		 * Only NO_FILL here. The real enum also has other codes, such as NETWORK_ERROR.
		 */
		NO_FILL
	}
}
