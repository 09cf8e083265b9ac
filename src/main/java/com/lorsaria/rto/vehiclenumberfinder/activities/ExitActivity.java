/*
 * A two-button exit prompt. Yes calls finishAffinity, which closes this screen and every one below
 * it in the task; no only finishes this screen and returns to whichever screen opened it.
 */
package com.lorsaria.rto.vehiclenumberfinder.activities;

import android.os.Bundle;

import com.lorsaria.rto.vehiclenumberfinder.R;
import com.lorsaria.rto.vehiclenumberfinder.callback.TaskCompleteListener;

/**
 * Asks whether to leave: yes closes every screen of the app, no returns to the start screen.
 */
public class ExitActivity extends BaseActivity {

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_exit;
    }

    @Override
    protected TaskCompleteListener getCallbacks() {
        // No consent prompt on this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btnYes).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btnNo).setOnClickListener(v -> finish());
    }
}
