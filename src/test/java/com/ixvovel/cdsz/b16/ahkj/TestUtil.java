package com.ixvovel.cdsz.b16.ahkj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import android.os.Looper;

/** Runs the main looper until background work has posted what {@code done} waits for. */
public class TestUtil {

	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Waits at most 200 rounds of 50 ms, about ten seconds. Idling the main looper runs posted
		// UI work such as showLists.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition never held.
		assertTrue(done.getAsBoolean());
	}
}
