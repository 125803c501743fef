/*
 * Screen for resetting a password with a phone number, a verification code and a new password. One
 * shared TextWatcher enables the code button and the submit button according to which fields are
 * filled. lastTime links that watcher to the resend countdown: GetCodeFirst sets it to 60 and
 * posts the first tick, and myHandler lowers it once a second. While lastTime is above zero, the
 * watcher leaves the code button alone. The submit button only shows a toast.
 */
package com.rennelor.ocular_fundus.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.activity.BaseActivity;
import com.rennelor.ocular_fundus.config.Constant;
import com.rennelor.ocular_fundus.utils.ToastUtil;
import com.rennelor.ocular_fundus.utils.Utils;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener{
	private EditText et_login_phonenum,et_login_code,et_login_password;
	private TextView tv_get_code,tv_login;
	/**
	 * Seconds left before a new code may be requested. It starts at 0, meaning no countdown is
	 * running.
	 */
	private int lastTime;
	
	/**
	 * Countdown driver: each SendCode message takes one second off and schedules the next, until 0
	 * restores the button. Starting from 60, the first tick shows "59s后重发" and the button comes
	 * back after 60 ticks, about 60 s.
	 */
	private Handler myHandler = new Handler(){
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case Constant.SendCode:
				lastTime--;
				if (lastTime==0) {//如果倒计时到了0，则回复按钮到初始状态
					tv_get_code.setEnabled(true);
					tv_get_code.setText(R.string.str_login_06);
					tv_get_code.setBackgroundResource(R.drawable.selector_click_yuanjiao_button);
					tv_get_code.setTextColor(getResources().getColor(R.color.white));
				}else {
					tv_get_code.setText(lastTime+"s后重发");
					myHandler.sendEmptyMessageDelayed(Constant.SendCode, 1000);
				}
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgotpassword);
		// InitTitle and InitView look up views by id, so they must run after setContentView.
		InitTitle();
		InitView();
	}

	@Override
	protected void onDestroy() {
		// The countdown ends with the screen.
		myHandler.removeMessages(Constant.SendCode);
		super.onDestroy();
	}

	private void InitTitle() {
		TextView view_title_left = (TextView)findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(this);
		TextView view_title_center = (TextView)findViewById(R.id.view_title_center);
		view_title_center.setText("忘记密码");
	}

	private void InitView() {
		et_login_phonenum = (EditText)findViewById(R.id.et_login_phonenum);
		et_login_code = (EditText)findViewById(R.id.et_login_code);
		et_login_password = (EditText)findViewById(R.id.et_login_password);
		tv_get_code = (TextView)findViewById(R.id.tv_get_code);
		tv_get_code.setOnClickListener(this);
		tv_login = (TextView)findViewById(R.id.tv_login);
		tv_login.setOnClickListener(this);
		// All three fields share one watcher, so typing in any of them re-evaluates both buttons.
		et_login_phonenum.addTextChangedListener(listener);
		et_login_password.addTextChangedListener(listener);
		et_login_code.addTextChangedListener(listener);
	}
	
	/**
	 * After each edit, button states are worked out again from all three fields, not only from the
	 * one just edited.
	 */
	TextWatcher listener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void afterTextChanged(Editable s) {
        	String phonenum = et_login_phonenum.getText().toString();
        	String code = et_login_code.getText().toString();
        	String password = et_login_password.getText().toString();
        	// the code button stays locked while the countdown is running
        	if (lastTime <= 0) {
        		// For example, with lastTime at 0, clearing the phone field greys out and disables
        		// the code button, and typing one digit enables it again.
        		if (!TextUtils.isEmpty(phonenum)) {
        			tv_get_code.setBackgroundResource(R.drawable.selector_click_yuanjiao_button);
        			tv_get_code.setTextColor(getResources().getColor(R.color.white));
        			tv_get_code.setEnabled(true);
				}else {
					tv_get_code.setBackgroundResource(R.drawable.my_shape_yuanjiao_littlegray);
        			tv_get_code.setTextColor(getResources().getColor(R.color.Nomal_text));
        			tv_get_code.setEnabled(false);
				}
        	}
        	
        	// Submit is enabled only when phone, code and password are all non-empty. Only
        	// emptiness is tested here; the phone format is checked only when the code button is
        	// clicked.
        	if (!TextUtils.isEmpty(phonenum) && !TextUtils.isEmpty(password)
        			&& !TextUtils.isEmpty(code)) {
				tv_login.setBackgroundResource(R.drawable.selector_click_yuanjiao_button);
				tv_login.setEnabled(true);
				return;
			}else {
				tv_login.setBackgroundResource(R.drawable.my_shape_yuanjiao_gray);
				tv_login.setEnabled(false);
			}
        }
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_title_left:
			finish();
			break;
		case R.id.tv_get_code:
			//获取验证码
			if (Utils.isMobile(et_login_phonenum.getText().toString())) {
				GetCodeFirst();
			}else {
				ToastUtil.To_normal(getApplicationContext(), "请输入正确的电话号码", 0);
			}
			break;
		case R.id.tv_login:
			ToastUtil.To_normal(getApplicationContext(), "立即登录", 0);

			break;
		}
	}
	
	private void GetCodeFirst() {
		// Raising lastTime above zero is what stops the watcher from re-enabling the code button
		// until the countdown brings it back to 0.
		lastTime = 60;
		tv_get_code.setEnabled(false);
		tv_get_code.setBackgroundResource(R.drawable.my_shape_yuanjiao_littlegray);
		tv_get_code.setTextColor(getResources().getColor(R.color.Nomal_text));
		tv_get_code.setText(lastTime+"s后重发");
		// Focus moves to the code field, ready for the code to be typed.
		et_login_code.requestFocus();
		
		// Only the first tick is posted here; each later tick is posted by the handler itself. The
		// button stays disabled meanwhile, so clicks cannot start a second chain.
		myHandler.sendEmptyMessageDelayed(Constant.SendCode, 1000);
	}
}
