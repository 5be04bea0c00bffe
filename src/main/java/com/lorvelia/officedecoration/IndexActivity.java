/*
 * Launch screen that shows the launcher layout, then after one second starts MainActivity and
 * finishes itself. The delay is posted to the guide image view, with the activity itself as the
 * Runnable.
 */
package com.lorvelia.officedecoration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

public class IndexActivity extends Activity implements Runnable {

    private ImageView guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ben>>", "进来了===========onCreate========");
        setContentView(R.layout.activity_launcher);
        guide = findViewById(R.id.iv_guide);
        guide.postDelayed(this, 1*1000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing the pending run keeps Back from launching MainActivity a second later.
        guide.removeCallbacks(this);
    }

    @Override
    public void run() {
        Log.e("ben>>", "进来了===========run========");
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        // Finishing here means Back from MainActivity does not return to this screen.
        finish();
    }
}
