/*
 * Callback through which a version code is delivered as a String.
 */
package com.dalneria.mygps.interfaces;

public interface CurrentVersionCodeInterface {
	void currentVersionCodeGetting(String versionCode);
}
