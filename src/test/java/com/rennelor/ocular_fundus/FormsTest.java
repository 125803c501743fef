/*
 * Exercises the login, register and reset forms. Buttons enable from what the fields hold, and
 * phone numbers must be 11 digits starting with 1. The code button runs a 60-second countdown on
 * the main looper's clock, so idleFor moves it on without real waiting.
 */
package com.rennelor.ocular_fundus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rennelor.ocular_fundus.login.ForgotPasswordActivity;
import com.rennelor.ocular_fundus.login.LoginActivity;
import com.rennelor.ocular_fundus.login.RegisteredActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FormsTest extends AppTestBase {

	private static EditText Field(Activity activity, int id) {
		return (EditText) activity.findViewById(id);
	}

	@Test
	public void LoginNeedsPhoneAndPasswordAndAMobileNumber() throws Exception {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		TextView tv_login = (TextView) activity.findViewById(R.id.tv_login);
		// The login button follows only the fields' contents. A ten-digit number still enables it
		// once a password is typed, and the number is checked on tap.
		assertFalse(tv_login.isEnabled());
		Field(activity, R.id.et_login_phonenum).setText("1380013800");
		assertFalse(tv_login.isEnabled());
		Field(activity, R.id.et_login_password).setText("secret");
		assertTrue(tv_login.isEnabled());

		// Tap waits 600 ms first, so the second tap is not dropped as a double click.
		Tap(tv_login);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		Field(activity, R.id.et_login_phonenum).setText("13800138000");
		Tap(tv_login);
		assertEquals("登录", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.tv_forgot_password).performClick();
		assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.tv_login_registered).performClick();
		assertEquals(RegisteredActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void RegisterCountsDownSixtySecondsForAMobileNumber() {
		RegisteredActivity activity = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
		TextView tv_get_code = (TextView) activity.findViewById(R.id.tv_get_code);
		TextView tv_login = (TextView) activity.findViewById(R.id.tv_login);
		assertFalse(tv_get_code.isEnabled());
		// Eleven digits starting with 2 enable the button, which needs only some text. They fail
		// the mobile check, so the screen toasts and the button stays enabled.
		Field(activity, R.id.et_login_phonenum).setText("23800138000");
		assertTrue(tv_get_code.isEnabled());
		tv_get_code.performClick();
		assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
		assertTrue(tv_get_code.isEnabled());

		Field(activity, R.id.et_login_phonenum).setText("13800138000");
		tv_get_code.performClick();
		assertFalse(tv_get_code.isEnabled());
		assertEquals("60s后重发", tv_get_code.getText().toString());
		// idleFor advances the looper clock by one second, and the label drops to 59.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("59s后重发", tv_get_code.getText().toString());
		// Text changes in the fields leave the code button locked while it counts down.
		Field(activity, R.id.et_login_code).setText("1234");
		assertFalse(tv_get_code.isEnabled());
		// Another 59 s brings the total to 60, so the label resets and the button unlocks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertEquals("获取验证码", tv_get_code.getText().toString());
		assertTrue(tv_get_code.isEnabled());

		// Phone and code are filled, but the register button still waits for the password.
		assertFalse(tv_login.isEnabled());
		Field(activity, R.id.et_login_password).setText("secret");
		tv_login.performClick();
		assertEquals("注册", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.tv_pact).performClick();
		assertEquals("协议", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ResetKeepsTheCodeButtonLockedWhileCountingDown() {
		ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
		TextView tv_get_code = (TextView) activity.findViewById(R.id.tv_get_code);
		TextView tv_login = (TextView) activity.findViewById(R.id.tv_login);
		Field(activity, R.id.et_login_phonenum).setText("13800138000");
		tv_get_code.performClick();
		assertEquals("60s后重发", tv_get_code.getText().toString());

		Field(activity, R.id.et_login_code).setText("1234");
		assertFalse(tv_get_code.isEnabled());
		assertFalse(tv_login.isEnabled());
		Field(activity, R.id.et_login_password).setText("secret");
		// With phone, code and password all filled, the reset button is enabled while the code
		// button stays locked.
		assertTrue(tv_login.isEnabled());
		tv_login.performClick();
		assertEquals("立即登录", ShadowToast.getTextOfLatestToast());

		// Sixty seconds from the first tap end the countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("获取验证码", tv_get_code.getText().toString());
		assertTrue(tv_get_code.isEnabled());
	}
}
