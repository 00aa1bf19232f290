// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi); not the vendor's code.
package com.baidu.mapapi.search.core;

/**
 * Base of every search result: {@link #error} says whether the search found something.
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        AMBIGUOUS_ROURE_ADDR,
        RESULT_NOT_FOUND
    }
}
