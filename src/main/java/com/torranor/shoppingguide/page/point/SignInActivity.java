/*
 * Shows the title-page layout titled 签到 and closes when its back view is tapped.
 */
package com.torranor.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app771930.R;

/**
 * The 签到 screen lies outside this part of the app: its title and a back button.
 */
public class SignInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout as MessageActivity; only the title text differs.
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_title_page_title)).setText("签到");
        findViewById(R.id.tv_title_page_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the screen that started this one; no state is kept.
                finish();
            }
        });
    }
}
