// Plain stand-in for the Baidu Trace (yingyan) SDK (com.baidu.trace); not the vendor's code.
package com.baidu.trace.model;

/**
 * A message pushed by the trace service (this stand-in pushes none).
 */
public class PushMessage {
}
