/*
 * Login screen with phone and password fields, links to the forgot-password and registration
 * screens, and a back control in the title bar. One TextWatcher on both fields enables the login
 * button only when both are non-empty. A login click then passes a fast-double-click guard and a
 * phone-format check before it shows a toast.
 */
package com.rennelor.ocular_fundus.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennelor.ocular_fundus.R;
import com.rennelor.ocular_fundus.activity.BaseActivity;
import com.rennelor.ocular_fundus.utils.ToastUtil;
import com.rennelor.ocular_fundus.utils.Utils;

public class LoginActivity extends BaseActivity implements View.OnClickListener{
	private EditText et_login_phonenum,et_login_password;
	private TextView tv_forgot_password,tv_login,tv_login_registered;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// InitTitle and InitView look up views by id, so they must follow setContentView.
		setContentView(R.layout.activity_login);
		InitTitle();
		InitView();
	}

	private void InitTitle() {
		TextView view_title_left = (TextView)findViewById(R.id.view_title_left);
		view_title_left.setOnClickListener(this);
		TextView view_title_center = (TextView)findViewById(R.id.view_title_center);
		view_title_center.setText("登录");
	}

	private void InitView() {
		et_login_phonenum = (EditText)findViewById(R.id.et_login_phonenum);
		et_login_password = (EditText)findViewById(R.id.et_login_password);
		tv_forgot_password = (TextView)findViewById(R.id.tv_forgot_password);
		// The underline flag is added to the paint flags already set.
		tv_forgot_password.getPaint().setFlags(tv_forgot_password.getPaint().getFlags()|Paint.UNDERLINE_TEXT_FLAG);
		tv_login = (TextView)findViewById(R.id.tv_login);
		tv_login_registered = (TextView)findViewById(R.id.tv_login_registered);
		tv_forgot_password.setOnClickListener(this);
		tv_login.setOnClickListener(this);
		tv_login_registered.setOnClickListener(this);
		
		// Both fields share one watcher. Until the first edit, the login button keeps whatever
		// state the layout gives it.
		et_login_phonenum.addTextChangedListener(listener);
		et_login_password.addTextChangedListener(listener);
	}
	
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
        	String password = et_login_password.getText().toString();
        	// Only emptiness is tested here. For example, phone "1" with any password enables the
        	// button, and the number format is checked later, on click.
        	if (!TextUtils.isEmpty(phonenum) && !TextUtils.isEmpty(password)) {
				tv_login.setBackgroundResource(R.drawable.selector_click_yuanjiao_button);
				tv_login.setEnabled(true);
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
		case R.id.tv_login:
			//登录
			if (!Utils.isFastDoubleClick()) {
				if (Utils.isMobile(et_login_phonenum.getText().toString())) {
					ToastUtil.To_normal(getApplicationContext(), "登录", 0);
				}else {
					ToastUtil.To_normal(getApplicationContext(), "请输入正确的手机号码", 0);
				}
			}
			break;
		case R.id.tv_forgot_password:
			// The forgot-password and registration screens open on top of this one, which stays on
			// the back stack and is shown again when they close.
			Intent intent = new Intent(this, ForgotPasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_login_registered:
			Intent intent_registered = new Intent(this, RegisteredActivity.class);
			startActivity(intent_registered);
			break;
		}
	}
	
	
}
