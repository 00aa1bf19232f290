// Plain stand-in for the Getui push SDK (com.igexin.sdk); not the vendor's code.
package com.igexin.sdk.message;

/**
 * Result of a push command (this stand-in sends none).
 */
public class GTCmdMessage {
}
