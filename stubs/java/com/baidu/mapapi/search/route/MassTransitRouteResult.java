// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Result type of a search this stand-in never runs; it only completes the listener.
 */
public class MassTransitRouteResult extends SearchResult {
}
