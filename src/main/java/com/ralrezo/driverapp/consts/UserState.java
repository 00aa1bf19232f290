/*
 * Enumerates five user states, covering login and certification status.
 */
package com.ralrezo.driverapp.consts;

/**
 * 用户状态
 */
public enum UserState {
	FIRESTUSE, LOGGED,LOGOUT , CERTIFIED, UNCERTIFIED
}
