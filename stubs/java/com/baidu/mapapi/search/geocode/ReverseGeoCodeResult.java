// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Result of a reverse geocoding search (this stand-in runs none).
 */
public class ReverseGeoCodeResult extends SearchResult {
}
