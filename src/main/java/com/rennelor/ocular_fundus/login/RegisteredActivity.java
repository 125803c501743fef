/*
 * Runs the registration screen, which takes a phone number, a verification code and a password,
 * turns its two buttons on or off as the fields change, and runs a 60-second countdown before a
 * code can be requested again. One TextWatcher works out both buttons' state after every edit. A
 * valid number on the code button calls GetCodeFirst, which starts the countdown. The handler then
 * reposts a message each second until lastTime reaches zero and the button unlocks. Because the
 * watcher reads lastTime too, typing during a countdown cannot unlock the button early. The
 * register and agreement buttons only show a toast.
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

public class RegisteredActivity extends BaseActivity implements View.OnClickListener{
	
	private EditText et_login_phonenum,et_login_code,et_login_password;//手机号，验证码，登录密码
	private TextView tv_get_code,tv_login,tv_pact;//获取验证码，注册，注册协议，
	
	/**
	 * Seconds left in the resend countdown, starting at 60 in GetCodeFirst; its initial 0 means no
	 * countdown is running.
	 */
	private int lastTime;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so each tick may change views directly.
	 */
	private Handler myHandler=new Handler(){
		@Override
		public void dispatchMessage(Message msg) { 
		     switch (msg.what) {
		     // Countdown tick: each SendCode message lowers lastTime by one and posts the next tick a
		     // second later, so the chain ends itself at zero.
		     case Constant.SendCode:
		            lastTime--;
		            // Starting from 60, the sixtieth tick brings lastTime to 0 about a minute
		            // after the click, restores the enabled look and posts nothing more.
		            if (lastTime==0) {
		            	tv_get_code.setEnabled(true);
		            	tv_get_code.setText(R.string.str_login_06);
		            	tv_get_code.setBackgroundResource(R.drawable.selector_click_yuanjiao_button);
		            	tv_get_code.setTextColor(getResources().getColor(R.color.white));
					}else{
						// After the first tick lastTime is 59, so the button reads "59s后重发".
						tv_get_code.setText(lastTime+"s后重发");
						myHandler.sendEmptyMessageDelayed(Constant.SendCode, 1000);
					}
		            break;
		     default:
		            break;
		     }
		}	
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered);
		// Both setup calls come after setContentView because findViewById needs the inflated
		// layout.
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
		TextView view_title_left=(TextView)findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(this);
		TextView view_title_center=(TextView)findViewById(R.id.view_title_center);
		view_title_center.setText("注册");
	}
	
	private void InitView() {
		et_login_phonenum=(EditText)findViewById(R.id.et_login_phonenum);
		et_login_code=(EditText)findViewById(R.id.et_login_code);
		et_login_password=(EditText)findViewById(R.id.et_login_password);
		
		tv_get_code=(TextView)findViewById(R.id.tv_get_code);
		tv_get_code.setOnClickListener(this);
		tv_login=(TextView)findViewById(R.id.tv_login);
		tv_login.setOnClickListener(this);
		tv_pact=(TextView)findViewById(R.id.tv_pact);
		tv_pact.setOnClickListener(this);
		
		// All three fields share one watcher, so any edit works out both buttons again; until the
		// first edit the buttons keep their layout state.
		et_login_phonenum.addTextChangedListener(listener);
		et_login_password.addTextChangedListener(listener);
		et_login_code.addTextChangedListener(listener);
	}

	/**
	 * The watcher is built as a field, before onCreate, but it only reads the views on a text
	 * change, and by then InitView has assigned them.
	 */
	TextWatcher listener=new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {		
		}
		@Override
		public void afterTextChanged(Editable s) {
		    String phonenum=et_login_phonenum.getText().toString();
		    String code=et_login_code.getText().toString();
		    String password=et_login_password.getText().toString();	    
		    // While no countdown runs, any non-empty phone number enables the code button; the
		    // format is only checked on click.
		    if (lastTime <= 0 && !TextUtils.isEmpty(phonenum)) {
				tv_get_code.setBackgroundResource(R.drawable.selector_click_yuanjiao_button);
				tv_get_code.setTextColor(getResources().getColor(R.color.white));
				tv_get_code.setEnabled(true);
			}else{
				tv_get_code.setBackgroundResource(R.drawable.my_shape_yuanjiao_littlegray);
				tv_get_code.setTextColor(getResources().getColor(R.color.Nomal_text));
				tv_get_code.setEnabled(false);
			}			
		    // Registration needs all three fields to be non-empty; no format is checked here.
		    if (!TextUtils.isEmpty(phonenum)&&!TextUtils.isEmpty(password)&&!TextUtils.isEmpty(code)) {
				tv_login.setBackgroundResource(R.drawable.selector_click_yuanjiao_button);
				tv_login.setEnabled(true);
			}else{
				tv_login.setBackgroundResource(R.drawable.my_shape_yuanjiao_gray);
				tv_login.setEnabled(false);
			}	
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_title_left:
			finish();
			break;
		case R.id.tv_get_code:
			// Only a number that Utils.isMobile accepts starts the countdown; otherwise a short
			// toast appears and the button stays as it was.
			if (Utils.isMobile(et_login_phonenum.getText().toString())) {
				GetCodeFirst();
			}else {
				ToastUtil.To_normal(getApplicationContext(), "请输入正确的电话号码", 0);
			}
			break;
		case R.id.tv_login:
			ToastUtil.To_normal(getApplicationContext(), "注册", 0);
			break;
		case R.id.tv_pact:
			ToastUtil.To_normal(getApplicationContext(), "协议", 0);
			break;
		default:
			break;
		}		
	}
	
	//获取验证码
	private void GetCodeFirst() {
		// Reset before the first post so the count starts at 60; the button stays locked until
		// the chain ends.
		lastTime=60;
		tv_get_code.setEnabled(false);
    	tv_get_code.setBackgroundResource(R.drawable.my_shape_yuanjiao_littlegray);
    	tv_get_code.setTextColor(getResources().getColor(R.color.Nomal_text));
		// Shows "60s后重发" at once, because the first tick only arrives a second later.
		tv_get_code.setText(lastTime+"s后重发");
		et_login_code.requestFocus();
		myHandler.sendEmptyMessageDelayed(Constant.SendCode, 1000);
	}	
}
