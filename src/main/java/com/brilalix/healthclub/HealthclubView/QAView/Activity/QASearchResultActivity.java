/*
 * Shows the search result layout, and closes with a fade when the user goes back.
 */
package com.brilalix.healthclub.HealthclubView.QAView.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brilalix.healthclub.R;

public class QASearchResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qasearch_result);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the fade applies to the closing transition.
        overridePendingTransition(R.anim.aty_fade_in, R.anim.aty_fade_out);
    }
}
