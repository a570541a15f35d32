/*
 * Ends the whole process with exit status 0 when run.
 */
package com.zenbevio.gs;

final class AppExitTask implements Runnable {
	@Override
	public void run() {
		// process dead
		System.exit(0);
	}
}
