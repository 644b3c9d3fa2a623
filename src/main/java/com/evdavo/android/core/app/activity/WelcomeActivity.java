/*
 * Shows the welcome layout. Its continue button opens the now-playing screen and finishes this
 * one, so back does not return to it.
 */
package com.evdavo.android.core.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evdavo.android.core.R;

public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        findViewById(R.id.btn_continue).setOnClickListener(view -> {
            startActivity(new Intent(this, NowPlayingActivity.class));
            finish();
        });
    }
}
