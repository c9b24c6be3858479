/*
 * Takes a Context in its constructor and discards it, so the object holds no state.
 */
package com.briritec.shortcutkeys;

import android.content.Context;

public class ContextHolder {

	public ContextHolder(Context pContext){
	}
}
