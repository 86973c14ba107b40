/*
 * Logs a user in from a typed user name. The trimmed name must be non-empty; LoginUtil.login then
 * receives the activity and a token made by prefixing the name with token_, and the screen closes.
 * Example: typing " abc " gives the token token_abc.
 */
package com.torranor.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.util.common.LoginUtil;

/**
 * Stand-in for the sign-in service, which is not rebuilt here: a user name logs that user in, with a
 * token made from it, and the screen closes. An empty name is refused.
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        final EditText userName = (EditText) findViewById(R.id.et_login_user_name);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name of only spaces counts as empty and is refused with a toast,
                // leaving the screen open.
                String name = userName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(UserLoginActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
                    return;
                }
                LoginUtil.login(UserLoginActivity.this, "token_" + name);
                // Closes only after login is called; an empty name returns earlier and keeps the
                // screen open.
                finish();
            }
        });
    }
}
