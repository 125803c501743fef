package com.rennelor.ocular_fundus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStub;

/**
 * Runs each test against the backend stand-in on 127.0.0.1, on a phone with an id of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static BackendStub backend;
	private static int phones;

	@Before
	public void StartBackend() throws Exception {
		if (backend == null) {
			backend = BackendStub.start(0);
			System.setProperty("ocular_fundus.base_url", backend.baseUrl());
		}
		GivePhoneId("86000000000" + (++phones));
	}

	protected static void GivePhoneId(String id) {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
	}

	/**
	 * Runs the main looper, where the answers arrive, a task at a time until done holds. The
	 * programme grid's two lists can relayout each other frame after frame, so the looper is not
	 * run until it idles.
	 */
	protected static void WaitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		while (!done.getAsBoolean()) {
			assertTrue("no answer in time", System.currentTimeMillis() < end);
			if (looper.isIdle()) {
				Thread.sleep(20);
			} else {
				looper.runOneTask();
			}
		}
	}

	/** A tap after a pause, as Utils.isFastDoubleClick drops taps within 500 ms of the last. */
	protected static void Tap(View view) throws InterruptedException {
		Thread.sleep(600);
		view.performClick();
	}
}
